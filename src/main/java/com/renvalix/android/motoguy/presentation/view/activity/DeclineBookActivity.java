package com.renvalix.android.motoguy.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.presentation.base.BaseActivity;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.BookingModule;
import com.renvalix.android.motoguy.presentation.dialogs.DialogInfo;
import com.renvalix.android.motoguy.presentation.dialogs.ProgressBarDialog;
import com.renvalix.android.motoguy.presentation.interfaces.IDeclineBookingView;
import com.renvalix.android.motoguy.presentation.presenter.BookingDetailPresenter;
import com.renvalix.android.motoguy.presentation.presenter.BookingPresenter;
import com.renvalix.android.motoguy.presentation.presenter.ServiceProfilePresenter;
import com.renvalix.android.motoguy.tools.DesignUtils;

import javax.inject.Inject;

/**
 * Declines one booking with a reason. On success the screen finishes with RESULT_OK, so the
 * booking detail screen that started it closes too.
 */
public class DeclineBookActivity extends BaseActivity implements IDeclineBookingView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_decline_reason)
    EditText etDeclineReason;
    @BindString(R.string.customer_booking_message)
    String toastMessage;
    @Inject
    BookingPresenter bookingPresenter;
    /**
     * Filled by the component like the presenter; this screen does not use it.
     */
    @Inject
    BookingDetailPresenter bookingDetailPresenter;
    /**
     * Filled by the component like the presenter; this screen does not use it.
     */
    @Inject
    ServiceProfilePresenter serviceProfilePresenter;

    private static final String BOOKING_ID = "booking_id";
    /**
     * Means no id was passed. While bookingId holds it, onClickSend() sends nothing.
     */
    private static final int BOOKING_ID_DEFAULT = -1;
    private ProgressBarDialog progressBarDialog;
    private int bookingId;

    public static Intent newIntent(Context context, int bookingId) {
        return new Intent(context, DeclineBookActivity.class)
                .putExtra(BOOKING_ID, bookingId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.decline_book_activity);
        ButterKnife.bind(this);
        getDaggerInjecting(this);
        initActionBar();
        bookingId = getIntent().getIntExtra(BOOKING_ID, BOOKING_ID_DEFAULT);
        progressBarDialog = new ProgressBarDialog(this);
    }

    @Override
    public void injectComponent(AppComponent component) {
        component
                .bookingComponent(new BookingModule())
                .inject(this);
    }

    private void initActionBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.decline_book_title);
        toolbar.setNavigationIcon(R.drawable.ic_back_white);
        DesignUtils.applyDefaultFontForToolbarTitle(toolbar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        bookingPresenter.attachView(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        bookingPresenter.detachView();
    }

    @OnClick(R.id.tv_send)
    void onClickSend() {
        if (bookingId != BOOKING_ID_DEFAULT) {
            // Whitespace-only input counts as empty and shows the toast instead of sending.
            String reason = etDeclineReason.getText().toString().trim();
            if (reason.isEmpty())
                Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT).show();
            else
                bookingPresenter.declineBooking(bookingId, reason);
        }
    }

    @Override
    public void showDeclineBookingView() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showErrorDialog(final String error) {
        progressBarDialog.dismiss();
        DialogInfo.newInstance(error).showDialog(getSupportFragmentManager());
    }

    @Override
    public void showProgressDialog() {
        progressBarDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        progressBarDialog.dismiss();
    }
}
