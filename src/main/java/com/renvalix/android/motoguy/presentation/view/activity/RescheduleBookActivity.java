/*
 * Screen where the user writes a message and asks for a booking to be rescheduled, with the
 * booking id passed in the launching intent built by newIntent. onCreate binds views and strings,
 * injects the presenter, sets up the toolbar and animation, reads the id and fills the
 * confirmation panel. The presenter is attached only between onResume and onPause. Tapping send
 * hands the trimmed message to the presenter, which calls back to show or hide the progress
 * dialog, report an error, or reveal the confirmation panel; tapping that panel returns RESULT_OK
 * to the caller and closes the screen.
 */
package com.renvalix.android.motoguy.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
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
import com.renvalix.android.motoguy.presentation.interfaces.IRescheduleBookingView;
import com.renvalix.android.motoguy.presentation.presenter.BookingPresenter;
import com.renvalix.android.motoguy.tools.DesignUtils;

import javax.inject.Inject;

public class RescheduleBookActivity extends BaseActivity implements IRescheduleBookingView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.notification_layout)
    View notificationLayout;
    @BindView(R.id.notification_image)
    ImageView notificationImage;
    @BindView(R.id.notification_title)
    TextView notificationTitle;
    @BindView(R.id.notification_description)
    TextView notificationDescription;
    @BindView(R.id.et_message_for_customer)
    EditText etMessageForCustomer;
    @BindString(R.string.service_booking_notify_booking_reschedule_title)
    String notificateTitle;
    @BindString(R.string.service_booking_notify_booking_reschedule_description)
    String notificateDescription;
    @BindString(R.string.customer_booking_message)
    String toastMessage;
    @Inject
    BookingPresenter bookingPresenter;

    /**
     * Extra key shared by newIntent, which writes it, and getArguments, which reads it.
     */
    private static final String BOOKING_ID = "booking_id";
    /**
     * Used when the intent has no id; onClickSend ignores taps while bookingId holds this value.
     */
    private static final int BOOKING_ID_DEFAULT = -1;
    private Animation notificationAnimation;
    private ProgressBarDialog progressBarDialog;
    private int bookingId;

    public static Intent newIntent(Context context, int bookingId) {
        return new Intent(context, RescheduleBookActivity.class)
                .putExtra(BOOKING_ID, bookingId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reschedule_activity);
        // Binding must precede initActionBar and fillNotificationLayout, which read bound views
        // and strings, and injection must happen before onResume attaches the presenter.
        ButterKnife.bind(this);
        getDaggerInjecting(this);
        initActionBar();
        initAnimation();
        getArguments();
        fillNotificationLayout();
        // Created last; the show, hide and error callbacks rely on it existing once onCreate has
        // returned.
        progressBarDialog = new ProgressBarDialog(this);
    }

    /**
     * Example: an intent from newIntent(context, 42) gives 42; an intent without the extra gives
     * -1.
     */
    private void getArguments() {
        bookingId = getIntent().getIntExtra(BOOKING_ID, BOOKING_ID_DEFAULT);
    }

    private void fillNotificationLayout() {
        notificationImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_message_sent));
        notificationTitle.setText(notificateTitle);
        notificationDescription.setText(notificateDescription);
    }

    private void initAnimation() {
        notificationAnimation = AnimationUtils.loadAnimation(RescheduleBookActivity.this, R.anim.sign_up_success);
    }

    /**
     * The panel is made visible only by showRescheduleBookingView, so tapping it tells the caller
     * the reschedule went through.
     */
    @OnClick(R.id.notification_layout)
    void onClickNotification() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void injectComponent(AppComponent component) {
        component
                .bookingComponent(new BookingModule())
                .inject(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Presenter callbacks reach this view only while resumed; onPause detaches it again.
        bookingPresenter.attachView(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        bookingPresenter.detachView();
    }

    @Override
    public void showProgressDialog() {
        progressBarDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        progressBarDialog.dismiss();
    }

    private void initActionBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_back_white);
        DesignUtils.applyDefaultFontForToolbarTitle(toolbar);
    }

    /**
     * Example: "  hi  " is sent as "hi"; "   " trims to empty, shows the toast and never reaches
     * the presenter.
     */
    @OnClick(R.id.tv_send)
    void onClickSend() {
        if (bookingId != BOOKING_ID_DEFAULT) {
            String message = etMessageForCustomer.getText().toString().trim();
            if (message.isEmpty())
                Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT).show();
            else
                bookingPresenter.rescheduleBooking(bookingId, message);
        }
    }

    @Override
    public void showErrorDialog(final String error) {
        // The progress dialog is dismissed first so the spinner is not left showing behind the
        // error dialog.
        progressBarDialog.dismiss();
        DialogInfo.newInstance(error).showDialog(getSupportFragmentManager());
    }

    @Override
    public void showRescheduleBookingView() {
        // Shows the confirmation panel and plays the animation loaded in initAnimation.
        notificationLayout.setVisibility(View.VISIBLE);
        notificationLayout.startAnimation(notificationAnimation);
    }
}
