/*
 * Shows one booking, received as JSON in the launching intent, and lets the customer cancel it,
 * leave feedback or pay for it. onCreate binds views, injects the presenter, decodes the extras
 * and fills the layout. Which buttons appear depends on the booking type extra and on whether the
 * booking status is "closed". Cancelling goes through an in-layout confirmation panel and then
 * BookingPresenter, which answers through the ICancelBookingView methods while attached between
 * onResume and onPause. Paying fetches the amount over Retrofit after a three-second delay, shows
 * it in a payment panel and opens Razorpay Checkout, whose result arrives in onPaymentSuccess or
 * onPaymentError.
 */
package com.renvalix.android.motoguy.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.data.entity.ServiceEntity;
import com.renvalix.android.motoguy.data.entity.bookings.BookingEntity;
import com.renvalix.android.motoguy.data.entity.bookings.BookingItemEntity;
import com.renvalix.android.motoguy.data.rest.RetrofitManager;
import com.renvalix.android.motoguy.presentation.base.BaseActivity;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.BookingModule;
import com.renvalix.android.motoguy.presentation.dialogs.DialogInfo;
import com.renvalix.android.motoguy.presentation.dialogs.ProgressBarDialog;
import com.renvalix.android.motoguy.presentation.interfaces.ICancelBookingView;
import com.renvalix.android.motoguy.presentation.model.Paymentmodel;
import com.renvalix.android.motoguy.presentation.presenter.BookingPresenter;
import com.renvalix.android.motoguy.tools.DateConverter;
import com.renvalix.android.motoguy.tools.DesignUtils;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerBookingDetailActivity extends BaseActivity implements ICancelBookingView,PaymentResultWithDataListener {

    /**
     * Status value that marks a booking as finished; in the non-"new_button" case only such
     * bookings switch to showing pay and, when not yet rated, feedback.
     */
    private static final String DONE_STATUS = "closed";
    /**
     * Extra keys written by newIntent and read back by getArguments; both sides must use these
     * same constants.
     */
    private static final String KEY_BOOKING_TYPE = "booking_type";
    private static final String KEY_BOOKING_OBJECT = "booking_object";
    @BindView(R.id.tv_date)
    AppCompatTextView bookingDate;
    @BindView(R.id.tv_time)
    AppCompatTextView bookingTime;
    @BindView(R.id.place_name)
    AppCompatTextView serviceName;
    @BindView(R.id.place_description)
    AppCompatTextView serviceDescription;
    @BindView(R.id.item_layout)
    LinearLayout bookingItemsLayout;
    @BindView(R.id.service_item_container)
    LinearLayout bookingItemsContainer;
    @BindView(R.id.service_notes_container)
    LinearLayout bookingNotesContainer;
    @BindView(R.id.tv_pay)
    TextView payButton;
    @BindView(R.id.tv_cancel)
    TextView cancelButton;
    @BindView(R.id.tv_leave_feedback)
    TextView feedbackButton;
    @BindView(R.id.dialog_cancel_layout)
    View dialogCancelLayout;
    @BindView(R.id.dialog_background)
    View background;

    @BindString(R.string.customer_booking_canceled_dialog_title)
    String dialogTitle;
    @BindString(R.string.customer_booking_canceled_dialog_description)
    String dialogDescription;

    @Inject
    BookingPresenter bookingPresenter;

    @BindView(R.id.notification_layout)
    View notificationLayout;
    @BindView(R.id.notification_image)
    ImageView notificationImage;
    @BindView(R.id.notification_title)
    TextView notificationTitle;
    @BindView(R.id.notification_description)
    TextView notificationDescription;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.note_ll)
    View noteLayout;
    @BindView(R.id.payment_rzp_layout)
    View paymentLayout;
    @BindView(R.id.razorpay)
    Button rzpButton;
    /**
     * The hide animation's listener sets the panel GONE when it ends, so the panel stays visible
     * while it slides out.
     */
    private Animation showDialogAnimation;
    private Animation hideDialogAnimation;

    /**
     * Played on the notification layout when the presenter reports a finished cancellation.
     */
    private Animation showNotificationAnimation;

    /**
     * Both are set by getArguments in onCreate before fillLayout runs; fillLayout calls
     * type.equals and bookingEntity getters directly, so a missing extra throws there.
     */
    private String type;
    private BookingEntity bookingEntity;

    /**
     * Shared dialog driven by the presenter callbacks; onClickPay creates its own separate dialog.
     */
    private ProgressBarDialog progressBarDialog;

    /**
     * Runs the delayed amount request; onDestroy removes its pending callbacks so the request is
     * not started after the activity is gone.
     */
    private final Handler payHandler = new Handler();
    /**
     * Kept in fields only so onDestroy can dismiss the dialog and cancel an in-flight amount
     * request.
     */
    private ProgressBarDialog payProgressDialog;
    private Call<Paymentmodel> amountCall;

    /**
     * The booking travels as a Gson JSON string, and getArguments decodes it back into a
     * BookingEntity with the same Gson mapping.
     */
    public static Intent newIntent(Context context, String type, BookingEntity bookingEntity) {

        Intent intent = new Intent(context, CustomerBookingDetailActivity.class);
        intent.putExtra(KEY_BOOKING_TYPE, type);
        intent.putExtra(KEY_BOOKING_OBJECT, new Gson().toJson(bookingEntity));
        return intent;
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        appComponent.bookingComponent(new BookingModule()).inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.booking_detail_customer_activity);
        // Views are bound before the arguments are read and fillLayout runs, because fillLayout
        // writes straight into the bound views.
        ButterKnife.bind(this);
        getDaggerInjecting(this);
        getArguments();
        initToolbar();
        fillLayout();
        initAnimation();
        progressBarDialog=new ProgressBarDialog(this);
        // Warms up Razorpay Checkout ahead of a possible payment and clears any user data it kept
        // from an earlier session.
        Checkout.preload(getApplicationContext());
        Checkout.clearUserData(getApplicationContext());
    }

    private void getArguments() {
        type = getIntent().getStringExtra(KEY_BOOKING_TYPE);
        String bookingJson = getIntent().getStringExtra(KEY_BOOKING_OBJECT);
        bookingEntity = new Gson().fromJson(bookingJson, BookingEntity.class);
    }

    private void initAnimation() {
        showDialogAnimation= AnimationUtils.loadAnimation(this,R.anim.show_dialog);
        hideDialogAnimation= AnimationUtils.loadAnimation(this,R.anim.hide_dialog);
        showNotificationAnimation=AnimationUtils.loadAnimation(this,R.anim.sign_up_success);
        // Only the hide animation needs a listener, because hideCancelLayout starts it without
        // hiding the panel itself.
        hideDialogAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dialogCancelLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Treats the toolbar up arrow as back; false is returned for every item, home included, so the
     * selection is reported as not consumed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return false;
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle(getResources().getString(R.string.service_details_booking));
        toolbar.setNavigationIcon(R.drawable.ic_back_white);
        DesignUtils.applyDefaultFontForToolbarTitle(toolbar);
    }

    /**
     * Picks the visible action buttons, then fills service, items, notes and dates, and prepares
     * the cancellation notice text ahead of time so showCancelBookingView only has to show it.
     * With type "new_button" only cancel is shown. Otherwise a "closed" booking shows pay instead
     * of cancel, plus feedback when getFeedbackMark is null; for any other status these buttons
     * keep the visibility the layout gives them.
     */
    private void fillLayout() {
        if (type.equals("new_button")) {
            cancelButton.setVisibility(View.VISIBLE);
            feedbackButton.setVisibility(View.GONE);
            payButton.setVisibility(View.GONE);
        } else {
            if (bookingEntity.getStatus().equals(DONE_STATUS)) {
                cancelButton.setVisibility(View.GONE);
                payButton.setVisibility(View.VISIBLE);
                if (bookingEntity.getFeedbackMark() == null) {
                    feedbackButton.setVisibility(View.VISIBLE);
                }
            }
        }

        setServiceData();
        setBookingItems();
        setBookingNotes();
        setBookingDates();

        ServiceEntity serviceEntity = bookingEntity.getService();
        if (serviceEntity != null) {
            serviceName.setText(serviceEntity.getServiceName());
            // dialogDescription is a format string; the service name fills its placeholder.
            notificationDescription.setText(String.format(dialogDescription,serviceEntity.getServiceName()));
        }
        notificationImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_booking_canceled));
        notificationTitle.setText(dialogTitle);

    }

    /**
     * Name and address stay as the layout has them when the booking carries no service.
     */
    private void setServiceData() {
        ServiceEntity serviceEntity = bookingEntity.getService();
        if (serviceEntity != null) {
            serviceName.setText(serviceEntity.getServiceName());
            serviceDescription.setText(serviceEntity.getServiceAddress());
        }
    }

    /**
     * Shows a progress dialog, waits three seconds, then asks the server for the amount owed using
     * the booking's vehicle, service and booking ids. With a response body it fills the payment
     * panel, shows it and wires the Razorpay button to startPayment. A null body only dismisses
     * the dialog, and a network failure shows a toast.
     */
    @OnClick(R.id.tv_pay)
    void onClickPay(){
        // The final local is captured by the callbacks; the field copy lets onDestroy dismiss the
        // same dialog.
        final ProgressBarDialog progressBarDialog = new ProgressBarDialog(this);
        payProgressDialog = progressBarDialog;
        progressBarDialog.show();

        payHandler.postDelayed(new Runnable() {
            public void run() {

        RetrofitManager retrofitManager = new RetrofitManager(CustomerBookingDetailActivity.this);
        // Ids are turned into strings to serve as the request parameters.
        String cust_id=String.valueOf(bookingEntity.getVehicleId());
        String serv_id=String.valueOf(bookingEntity.getServiceId());
        String book_id=String.valueOf(bookingEntity.getId());
        amountCall = retrofitManager.getRestService().getamount(cust_id,serv_id,book_id);
        amountCall
                .enqueue(new Callback<Paymentmodel>() {
                    @Override
                    public void onResponse(Call<Paymentmodel> call, Response<Paymentmodel> response) {
                        // A call cancelled in onDestroy returns here before touching any view of
                        // the finished activity.
                        if (call.isCanceled()) {
                            return;
                        }
                        progressBarDialog.dismiss();
                        if (response.body() == null) {
                            return;
                        }
                        // The fetched total is written into payAmount, which startPayment later
                        // parses back as the sum to charge.
                        payAmount.setText(response.body().getTotalAmount().toString());
                        payServiceName.setText(bookingEntity.getService().getServiceName());
                        payDate.setText("");
                        paymentLayout.setVisibility(View.VISIBLE);
                        rzpButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startPayment();
                            }
                        });


                    }

                    @Override
                    public void onFailure(Call<Paymentmodel> call, Throwable t) {
                        if (call.isCanceled()) {
                            return;
                        }
                        progressBarDialog.dismiss();
                        Toast.makeText(CustomerBookingDetailActivity.this,"Unable to fetch the amount. Please try again.",Toast.LENGTH_LONG).show();
                    }
                });
            }
        }, 3000);


    }

    @BindView(R.id.tv_pay_name)
    TextView payName;
    @BindView(R.id.tv_pay_service)
    TextView payServiceName;
    @BindView(R.id.tv_pay_date)
    TextView payDate;
    @BindView(R.id.tv_input)
    TextView payAmount;
    /**
     * Parses the amount from payAmount, rejects anything below 1 with a toast, otherwise builds
     * the Checkout options and opens the Razorpay screen, whose outcome comes back through the
     * PaymentResultWithDataListener methods. An empty or non-numeric amount makes parseDouble
     * throw, and the outer catch turns that into the enter-the-amount toast.
     */
    private void startPayment() {
        try{
final Checkout checkout=new Checkout();
        final Double amount=Double.parseDouble(payAmount.getText().toString());

        if(amount < 1.0){
            Toast.makeText(CustomerBookingDetailActivity.this,"Minimum amount is Re.1",Toast.LENGTH_LONG).show();
        }
        else {
            try {
                JSONObject options = new JSONObject();
                options.put("name", "Motoguy Pvt. Ltd.");
                options.put("description", "Payment via RazorPay");
                options.put("currency", "INR");
                // amount in the smallest currency unit
                options.put("amount", Math.round(amount * 100));

                // getService() is dereferenced here, so a booking without a service raises a
                // NullPointerException that only the outer catch handles, showing the
                // enter-the-amount toast.
                JSONObject notes = new JSONObject();
                notes.put("Service Center ID", bookingEntity.getService().getServiceId());
                notes.put("Service Center Name", bookingEntity.getService().getServiceName());
                notes.put("Service Center Contact", bookingEntity.getService().getServiceMobileNumber());
                notes.put("order_id", bookingEntity.getId());
                options.put("notes", notes);
                checkout.open(this, options);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        }catch (Exception e){
            Toast.makeText(CustomerBookingDetailActivity.this,"Please enter the amount.",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Hides both the payment panel and the pay button so this screen offers no second payment; the
     * payment id and data are not read.
     */
    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
        paymentLayout.setVisibility(View.GONE);
        payButton.setVisibility(View.GONE);
        Toast.makeText(CustomerBookingDetailActivity.this,"Payment Successful!",Toast.LENGTH_LONG).show();
    }

    /**
     * Leaves the payment panel open, so the Razorpay button can be pressed again.
     */
    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        Toast.makeText(CustomerBookingDetailActivity.this,"Payment has Failed!!",Toast.LENGTH_LONG).show();
    }

    /**
     * ICancelBookingView callbacks reuse the shared dialog created in onCreate.
     */
    @Override
    public void showProgressDialog() {
        progressBarDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        progressBarDialog.dismiss();
    }

    /**
     * Falls back to the creation time when the booking has no scheduled date; the same string is
     * formatted once as a date and once as a time.
     */
    private void setBookingDates() {
        String date = bookingEntity.getDate();
        if (date == null) {
            date = bookingEntity.getCreatedAt();
        }
        bookingDate.setText(DateConverter.getStringDate(this, date));
        bookingTime.setText(DateConverter.getStringTime(this, date));
    }

    /**
     * Appends one inflated title row per note to the container, so calling it twice would list
     * every note twice.
     */
    private void setBookingNotes() {
        if (bookingEntity != null) {
            List<String> noteList = bookingEntity.getNoteList();
            if (noteList == null || noteList.isEmpty()) {
                noteLayout.setVisibility(View.GONE);
            } else {
                noteLayout.setVisibility(View.VISIBLE);
                for (String note : bookingEntity.getNoteList()) {
                    // Inflated with a null parent, so the row root's layout attributes are not
                    // applied as params when it is added.
                    View view = LayoutInflater.from(this).inflate(R.layout.booking_item_title_view, null);
                    ((AppCompatTextView) view.findViewById(R.id.item_title)).setText(note);
                    bookingNotesContainer.addView(view);
                }
            }
        }
    }

    /**
     * Uses the same row layout as the notes, one row per booking item showing its name; the whole
     * items section is hidden for a null or empty list.
     */
    private void setBookingItems() {
        List<BookingItemEntity> services = bookingEntity.getBookingItems();
        if (services == null || services.isEmpty()) {
            bookingItemsLayout.setVisibility(View.GONE);
        } else {
            bookingItemsLayout.setVisibility(View.VISIBLE);
            for (BookingItemEntity itemEntity : services) {
                View view = LayoutInflater.from(this).inflate(R.layout.booking_item_title_view, null);
                ((AppCompatTextView) view.findViewById(R.id.item_title)).setText(itemEntity.getName());
                bookingItemsContainer.addView(view);
            }
        }
    }

    @OnClick(R.id.tv_leave_feedback)
    void onClickFeedback() {
        // The booking id is passed as a string together with the service entity.
        navigator.openLeaveFeedbackActivity(this, String.valueOf(bookingEntity.getId()), bookingEntity.getService());
    }

    @OnClick(R.id.tv_cancel)
    void onClickCancel(){
        showCancelLayout();
    }
    @OnClick(R.id.dialog_background)
    void onClickBackground() {
        hideCancelLayout();
    }
    /**
     * Hides the panel first, then asks the presenter to cancel by booking id; success arrives in
     * showCancelBookingView and errors in showErrorDialog.
     */
    @OnClick(R.id.tv_dialog_yes)
    void onClickDialogBtnYes(){
        hideCancelLayout();
        bookingPresenter.cancelBooking(bookingEntity.getId());
    }

    /**
     * Attaching here and detaching in onPause means presenter callbacks reach the activity only
     * while it is in the foreground.
     */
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

    /**
     * Tears down the payment flow in order: drop the pending delayed request, cancel the call so
     * its callbacks return early, then dismiss the dialog so its window does not outlive the
     * activity.
     */
    @Override
    protected void onDestroy() {
        payHandler.removeCallbacksAndMessages(null);
        if (amountCall != null) {
            amountCall.cancel();
        }
        if (payProgressDialog != null) {
            payProgressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Tapping the cancellation notice closes the screen.
     */
    @OnClick(R.id.notification_layout) void onClickNotifLayout(){
        onBackPressed();
    }

    @OnClick(R.id.tv_dialog_no) void onClickDialogBtnNo(){
        hideCancelLayout();
    }

    /**
     * The background is shown with the panel so taps outside the panel reach onClickBackground and
     * dismiss it.
     */
    private void showCancelLayout() {
        background.setVisibility(View.VISIBLE);
        dialogCancelLayout.setVisibility(View.VISIBLE);
        dialogCancelLayout.startAnimation(showDialogAnimation);
    }
    /**
     * Only the background is hidden at once; the panel itself goes GONE in the hide animation's
     * end listener.
     */
    private void hideCancelLayout() {
        background.setVisibility(View.GONE);
        dialogCancelLayout.startAnimation(hideDialogAnimation);
    }

    @Override
    public void showCancelBookingView() {
        notificationLayout.setVisibility(View.VISIBLE);
        notificationLayout.startAnimation(showNotificationAnimation);
    }

    @Override
    public void showErrorDialog(String errorMessage) {
        // The shared progress dialog is dismissed before the message is shown in a DialogInfo
        // fragment.
        progressBarDialog.dismiss();

        DialogInfo.newInstance(errorMessage)
                .showDialog(getSupportFragmentManager());
    }
}
