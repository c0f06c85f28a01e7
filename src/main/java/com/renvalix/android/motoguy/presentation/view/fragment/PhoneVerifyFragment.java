/*
 * Screen for entering a phone verification code, with a 15-second countdown that gates resending
 * the code and going back. The phone number arrives through arguments built by ArgsBuilder; it is
 * read in onCreate and shown once the view is bound. The countdown starts in onCreate and again on
 * each resend. While it runs, timerIsRun is true, the timer view is shown, and back and resend
 * clicks are ignored; when it finishes, the resend link reappears. Verify and resend go to the
 * host activity, which must implement IVerifyPhoneListener and ILoginErrorDialogListener.
 */
package com.renvalix.android.motoguy.presentation.view.fragment;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.domain.interfaces.ILoginErrorDialogListener;
import com.renvalix.android.motoguy.domain.interfaces.IVerifyPhoneListener;
import com.renvalix.android.motoguy.presentation.base.BaseFragment;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.AuthModule;
import com.renvalix.android.motoguy.presentation.input_code_view.VerifyCodeView;

public class PhoneVerifyFragment extends BaseFragment {

    /**
     * Countdown length in milliseconds (15 s), with ticks arriving about every
     * TIMER_COUNTDOWN_INTERVAL ms.
     */
    private static final int TIMER_VALUE = 15 * 1000;
    private static final int TIMER_COUNTDOWN_INTERVAL = 1000;
    /**
     * Set from the first tick until onFinish; onBackClick and onResendClick do nothing while it is
     * true. It starts false, so both actions are allowed before the first tick.
     */
    private boolean timerIsRun = false;

    private String pasteCode = "";

    @BindView(R.id.code_verify_view)          VerifyCodeView verifyCodeView;
    @BindView(R.id.tv_phone_number)           TextView phoneNumberTextView;
    @BindView(R.id.timer_value)               TextView timerValueTextView;
    @BindView(R.id.code_resend_tv)            TextView resendCodeTextView;
    @BindView(R.id.code_input_layout)         TextInputLayout codeInputLayout;
    @BindView(R.id.resend_timer_view)         View resendTimerView;

    public static final String TAG = PhoneVerifyFragment.class.getSimpleName();
    public static final String PHONE_NUMBER = "phone_number";

    private IVerifyPhoneListener verifyListener;
    private ILoginErrorDialogListener dialogErrorListener;
    private String phoneNumber;

    private ClipboardManager clipboardManager;

    public interface OnCodeCompleteListener {
        void isCompleted(boolean inputComplete);
    }

    public static PhoneVerifyFragment getInstance(ArgsBuilder builder) {
        PhoneVerifyFragment fragment = new PhoneVerifyFragment();
        // A null builder leaves the fragment with no arguments at all.
        if (builder != null) {
            fragment.setArguments(builder.build());
        }
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both casts require the host activity to implement these interfaces; otherwise onAttach
        // throws ClassCastException.
        verifyListener = (IVerifyPhoneListener) getActivity();
        dialogErrorListener = (ILoginErrorDialogListener) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDaggerInjecting(getActivity());

        // A missing key yields an empty string, which is then shown as a blank number.
        phoneNumber = getArguments().getString(PHONE_NUMBER, "");

        initClipboardManager();
        // Starting here makes the countdown run from fragment creation rather than from when the
        // view appears.
        timer.start();
    }

    private void initClipboardManager() {
        clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        appComponent.authComponent(new AuthModule()).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.phone_verify_fragment, container, false);
        ButterKnife.bind(this, view);
        fillLayout();

        return view;
    }

    private void fillLayout() {
        phoneNumberTextView.setText(phoneNumber);
    }

    public static class ArgsBuilder {

        private String phoneNumber;

        public ArgsBuilder appendKey(final String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        protected Bundle build() {
            final Bundle bundle = new Bundle();
            bundle.putString(PHONE_NUMBER, phoneNumber);
            return bundle;
        }
    }

    /**
     * A field initialiser gives one timer per fragment; calling start() on it again restarts the
     * countdown from the full 15 seconds.
     */
    CountDownTimer timer = new CountDownTimer(TIMER_VALUE, TIMER_COUNTDOWN_INTERVAL) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The isAdded check skips view work once the fragment is no longer added, because the
            // timer keeps firing on its own.
            if (isAdded()) {
                showTimerView();
                timerIsRun = true;

                // Whole seconds, truncated: for example, 9800 ms left gives 9.
                int seconds = (int) (millisUntilFinished / 1000);
                timerValueTextView.setText(String.format(getResources().
                        getString(R.string.resend_time_format), seconds));
            }
        }

        @Override
        public void onFinish() {
            if (isAdded()) {
                timerIsRun = false;
                timerValueTextView.setText("");
                showResendButton();
            }
        }
    };

    private void showTimerView() {
        // Swapping only while the timer view is GONE avoids setting visibility again on every
        // tick.
        if (resendTimerView.getVisibility() == View.GONE) {
            resendTimerView.setVisibility(View.VISIBLE);
            resendCodeTextView.setVisibility(View.GONE);
        }
    }

    private void showResendButton() {
        resendTimerView.setVisibility(View.GONE);
        resendCodeTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackClick();
        }
        // Returns false even for home, so the event still goes on to normal menu handling.
        return false;
    }

    @OnClick(R.id.back_btn)
    void onBackClick() {
        if (!timerIsRun) {
            getActivity().onBackPressed();
        }
    }

    @OnClick(R.id.tv_verify)
    void onVerifyClick() {
        // For an empty code, an error is shown through the activity and verify is not called.
        if (!verifyCodeView.isPinCodeEmpty()) {
            verifyListener.verifyCodeListener(verifyCodeView.getPinCode());
        } else {
            if (dialogErrorListener != null) {
                dialogErrorListener.showErrorDialog(getResources().getString(R.string.code_empty_error_message));
            }
        }
    }

    @OnClick(R.id.code_resend_tv)
    void onResendClick() {
        if (!timerIsRun) {
            // Restarts the full countdown, then asks the activity to send a new code.
            timer.start();
            verifyListener.verifyPhoneListener(false, null);
        }
    }

    @OnClick(R.id.ic_paste)
    void onPasteCode() {
        // Only a plain-text clip is taken; the text of its first item is trimmed and put into the
        // code view.
        if (clipboardManager.hasPrimaryClip() &&
                clipboardManager.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            ClipData.Item item = clipboardManager.getPrimaryClip().getItemAt(0);
            pasteCode = item.getText().toString().trim();
            verifyCodeView.setCode(pasteCode);
        }
    }
}
