/*
 * Shows one booking's details to a service provider and lets them accept, decline, cancel,
 * reschedule or complete it. newIntent packs a type string and the booking into the intent.
 * onCreate binds views, injects the presenters, reads the extras, hands the booking to
 * BookingDetailPresenter and fills the layout by type and status. onResume attaches the three
 * presenters and requests the provider profile, which completing needs, and onPause detaches them.
 * Accept, cancel and complete go through BookingPresenter; its callbacks dismiss the progress
 * dialog, show an animated notification overlay and pass a message to SmsAlertUser, and tapping
 * the overlay closes the screen.
 */
package com.renvalix.android.motoguy.presentation.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.data.entity.ServiceEntity;
import com.renvalix.android.motoguy.data.entity.bookings.BookingEntity;
import com.renvalix.android.motoguy.data.entity.bookings.BookingItemEntity;
import com.renvalix.android.motoguy.data.rest.RetrofitManager;
import com.renvalix.android.motoguy.domain.PermissionRequestUseCase;
import com.renvalix.android.motoguy.presentation.base.BaseActivity;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.BookingModule;
import com.renvalix.android.motoguy.presentation.dialogs.DialogInfo;
import com.renvalix.android.motoguy.presentation.dialogs.ProgressBarDialog;
import com.renvalix.android.motoguy.presentation.interfaces.IAcceptBookingView;
import com.renvalix.android.motoguy.presentation.interfaces.ICancelBookingView;
import com.renvalix.android.motoguy.presentation.interfaces.ICompleteBookingView;
import com.renvalix.android.motoguy.presentation.interfaces.IServiceProfileView;
import com.renvalix.android.motoguy.presentation.interfaces.IUpdateBookingAddressView;
import com.renvalix.android.motoguy.presentation.presenter.BookingDetailPresenter;
import com.renvalix.android.motoguy.presentation.presenter.BookingPresenter;
import com.renvalix.android.motoguy.presentation.presenter.ServiceProfilePresenter;
import com.renvalix.android.motoguy.presentation.view.utils.SmsAlertUser;
import com.renvalix.android.motoguy.tools.DesignUtils;

import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as the view for all three presenters: they call back into the show*, getAddress and
 * onGetProfileData methods below, and the map fragment calls onMapReady.
 */
public class ServiceBookingDetailActivity extends BaseActivity
        implements OnMapReadyCallback,
        IAcceptBookingView,
        ICompleteBookingView,
        ICancelBookingView,
        IUpdateBookingAddressView, IServiceProfileView {

    /**
     * The two extra keys are written by newIntent and read back by getArguments, so both must keep
     * using these constants.
     */
    private static final String KEY_BOOKING_TYPE = "booking_type";
    private static final String KEY_BOOKING_OBJECT = "booking_object";
    /**
     * Booking statuses compared with equals in fillLayout; any other status leaves the action
     * buttons as the layout declares them.
     */
    private static final String PENDING_STATUS = "pending";
    private static final String ACCEPTED_STATUS = "accepted";
    /**
     * Zoom level passed to newLatLngZoom when centring on the booking location.
     */
    private static final int MAP_ZOOM = 14;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tv_date) AppCompatTextView bookingDate;
    @BindView(R.id.tv_time) AppCompatTextView bookingTime;
    @BindView(R.id.emergency_address) AppCompatTextView bookingAddress;
    @BindView(R.id.buttons_ll) View actionButtons;
    @BindView(R.id.complete_ll) View completeView;
    @BindView(R.id.decline_reason) View declineView;
    @BindView(R.id.iv_booking_photo) ImageView bookingUserPhoto;
    @BindView(R.id.tv_booking_user_name) TextView bookingUserName;
    @BindView(R.id.tv_booking_car) TextView bookingUserCar;
    @BindView(R.id.note_ll) View noteLayout;
    @BindView(R.id.services_layout) LinearLayout bookingItemsLayout;
    @BindView(R.id.service_item_container) LinearLayout bookingItemsContainer;
    @BindView(R.id.service_notes_container) LinearLayout bookingNotesContainer;
    @BindView(R.id.notification_layout) View notificationLayout;
    @BindView(R.id.notification_description) TextView notificationDescription;
    @BindView(R.id.notification_title) TextView notificationTitle;
    @BindView(R.id.notification_image) ImageView notificationImage;
    @BindView(R.id.tv_accept) TextView tvAccept;
    @BindView(R.id.tv_decline) TextView tvDecline;
    @BindView(R.id.tv_cancel) TextView tvCancel;
    @BindView(R.id.tv_complete) TextView tvComplete;
    @BindView(R.id.address_ll) LinearLayout bookingAddressLayout;
    @BindView(R.id.decline_reason_textView)
    TextView declineReasonTextView;
    @BindView(R.id.note_payment)
    LinearLayout paymentLayout;
    @BindView(R.id.tv_reschedule) TextView rescheduleTextView;
    /**
     * Free text the provider types before completing; onClickComplete sends it to the server as
     * the amount.
     */
    @BindView(R.id.tv_enteramount) EditText amountInput;

    @BindString(R.string.service_booking_notify_booking_accepted) String dialogAccepted;
    @BindString(R.string.service_booking_notify_booking_complited) String dialogComplited;
    @BindString(R.string.customer_booking_canceled_dialog_description) String dialogDescription;
    @BindString(R.string.customer_booking_canceled_dialog_title) String dialogTitle;

    /**
     * Read from the intent in getArguments and also handed to bookingDetailPresenter, which
     * derives the date, time, customer and location strings from it.
     */
    private BookingEntity bookingEntity;
    private ProgressBarDialog progressBarDialog;
    /**
     * Chooses the branch in fillLayout: "new_button", "declined_button", or anything else.
     */
    private String type;
    /**
     * Null until onMapReady runs; putMarkerOnMap does nothing while it is null.
     */
    private GoogleMap googleMap;
    private PermissionRequestUseCase useCase;
    private Animation showNotificationAnimation;
    private SmsAlertUser smsAlertUser;
    @Inject BookingPresenter bookingPresenter;
    @Inject BookingDetailPresenter bookingDetailPresenter;
    /**
     * Null until onGetProfileData delivers the profile; onClickComplete refuses to send an amount
     * while it is still null.
     */
    ServiceEntity service;
    @Inject ServiceProfilePresenter presenter;

    /**
     * Builds the intent this screen reads in getArguments; the booking travels as a Parcelable
     * extra.
     */
    public static Intent newIntent(Context packageContext, String type, BookingEntity bookingEntity) {
        Intent intent = new Intent(packageContext, ServiceBookingDetailActivity.class);
        intent.putExtra(KEY_BOOKING_TYPE, type);
        intent.putExtra(KEY_BOOKING_OBJECT, bookingEntity);
        return intent;
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        // Builds the booking subcomponent and fills the @Inject presenter fields of this activity.
        appComponent.bookingComponent(new BookingModule()).inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.booking_detail_service_activity);
        // Order matters: views are bound and the presenters injected before getArguments, which
        // uses bookingDetailPresenter, and getArguments must run before fillLayout, which reads
        // type and bookingEntity.
        ButterKnife.bind(this);
        getDaggerInjecting(this);
        progressBarDialog = new ProgressBarDialog(this);
        useCase = new PermissionRequestUseCase(this);
        getArguments();
        initToolbar();
        fillLayout();
        // The animation is loaded once here and only used later by the presenter callbacks.
        initAnimation();
    }

    private void getArguments() {
        type = getIntent().getStringExtra(KEY_BOOKING_TYPE);
        bookingEntity = getIntent().getParcelableExtra(KEY_BOOKING_OBJECT);
        // The presenter must hold the booking before fillLayout calls its getters.
        bookingDetailPresenter.setBookingEntity(bookingEntity);
    }

    private void initAnimation() {
        showNotificationAnimation = AnimationUtils.loadAnimation(this, R.anim.sign_up_success);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return false;
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_back_white);
        DesignUtils.applyDefaultFontForToolbarTitle(toolbar);
    }

    @Override
    public void onResume() {
        super.onResume();
        bookingPresenter.attachView(this);
        bookingDetailPresenter.attachView(this);
        presenter.attachView(this);
        // Profile data is requested on every resume; the result lands in onGetProfileData and sets
        // service.
        presenter.getMyProfileData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The address service is unbound before the presenter detaches, so no address result
        // arrives while paused.
        bookingDetailPresenter.unbindAddressService(this);
        bookingDetailPresenter.detachView();
        bookingPresenter.detachView();
        presenter.detachView();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // The marker may be placed here or from showAddress, whichever runs once the map exists;
        // the null check in putMarkerOnMap makes the earlier call a no-op.
        putMarkerOnMap();
    }

    private void fillLayout() {
        // Example: type "new_button" with status "accepted" shows Complete, Cancel and the payment
        // field and hides Accept, Decline and Reschedule; with status "pending" only Accept and
        // Decline show.
        switch (type) {
            case "new_button":
                if (bookingEntity.getStatus().equals(PENDING_STATUS)) {
                    actionButtons.setVisibility(View.VISIBLE);
                    tvAccept.setVisibility(View.VISIBLE);
                    tvDecline.setVisibility(View.VISIBLE);
                    tvComplete.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.GONE);
                    paymentLayout.setVisibility(View.GONE);
                } else if (bookingEntity.getStatus().equals(ACCEPTED_STATUS)) {
                    actionButtons.setVisibility(View.VISIBLE);
                    tvAccept.setVisibility(View.GONE);
                    tvComplete.setVisibility(View.VISIBLE);
                    tvDecline.setVisibility(View.GONE);
                    paymentLayout.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.VISIBLE);
                    rescheduleTextView.setVisibility(View.GONE);
                }
                // The decline view hidden here can still be shown again by
                // setDeclineReasonTextView, which runs last and decides its visibility for every
                // type.
                completeView.setVisibility(View.GONE);
                declineView.setVisibility(View.GONE);
                break;
            case "declined_button":
                completeView.setVisibility(View.GONE);
                actionButtons.setVisibility(View.GONE);
                break;
            default:
                completeView.setVisibility(View.VISIBLE);
                actionButtons.setVisibility(View.GONE);
                declineView.setVisibility(View.GONE);
                break;
        }
        // The description line starts hidden.
        notificationDescription.setVisibility(View.GONE);
        setBookingItems();
        setBookingNotes();
        setBookingDates();
        setCustomerInfo();
        setBookingAddress();
        setDeclineReasonTextView();
    }

    private void setCustomerInfo() {
        bookingUserCar.setText(bookingDetailPresenter.getVehicleData());
        bookingUserName.setText(bookingDetailPresenter.getUserName());
        bookingDetailPresenter.setPhoto(bookingUserPhoto);
    }

    private void setBookingDates() {
        bookingDate.setText(bookingDetailPresenter.getBookingDate());
        bookingTime.setText(bookingDetailPresenter.getBookingTime());
    }

    private void setDeclineReasonTextView() {
        // A non-null decline reason shows the view whatever branch fillLayout took.
        if (bookingEntity.getDeclineReason() != null) {
            declineView.setVisibility(View.VISIBLE);
            declineReasonTextView.setText(bookingEntity.getDeclineReason());
        } else {
            declineView.setVisibility(View.GONE);
        }
    }

    private void setBookingAddress() {
        // Without a location the whole address section is hidden and no map is requested.
        if (bookingEntity.getLocation() != null) {
            setSupportMapFragment();
            checkPermissions();
            showAddress();
        } else {
            hideAddress();
        }
    }

    private void setSupportMapFragment() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // getMapAsync calls onMapReady later, so googleMap is not yet set when showAddress runs
        // right after.
        mapFragment.getMapAsync(this);
    }

    @OnClick(R.id.map)
    void onClickMap() {
        // The geo URI comes from the presenter's view of the booking location.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bookingDetailPresenter.getMapUri()));
        // Restricting the intent to this package sends it only to that maps app.
        intent.setPackage("com.google.android.apps.maps");
        startActivity(intent);
    }

    private void checkPermissions() {
        boolean isLocationAvailable = useCase.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION);
        // Both fine and coarse location must be granted; otherwise a request is made and the
        // answer arrives in onRequestPermissionsResult.
        if (isLocationAvailable & useCase.isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            bookingDetailPresenter.startIntentService(this);
        } else {
            useCase.requestLocationAccessPermission();
        }
    }

    private void hideAddress() {
        bookingAddressLayout.setVisibility(View.GONE);
    }

    private void showAddress() {
        bookingAddressLayout.setVisibility(View.VISIBLE);
        putMarkerOnMap();
        bookingDetailPresenter.startIntentService(this);
    }

    private void putMarkerOnMap() {
        // A marker is added only when both the map and the location exist.
        LatLng location = bookingDetailPresenter.getLocation();
        if (googleMap != null && location != null) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, MAP_ZOOM));
            // Each call adds another marker; the camera moves to the location first.
            googleMap.addMarker(new MarkerOptions().position(location)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_current_location)));
        }
    }

    private void setBookingNotes() {
        // Notes are optional: a null or empty list hides the notes section.
        if (bookingEntity != null) {
            List<String> noteList = bookingEntity.getNoteList();
            if (noteList == null || noteList.isEmpty()) {
                noteLayout.setVisibility(View.GONE);
            } else {
                noteLayout.setVisibility(View.VISIBLE);
                for (String note : noteList) {
                    // One row per note, using the same row layout as booking items, inflated
                    // without a parent and then added to the container.
                    View view = LayoutInflater.from(this).inflate(R.layout.booking_item_title_view, null);
                    AppCompatTextView itemTitle = ButterKnife.findById(view, R.id.item_title);
                    itemTitle.setText(note);
                    bookingNotesContainer.addView(view);
                }
            }
        }
    }

    private void setBookingItems() {
        String itemName;
        List<BookingItemEntity> bookingItemEntities = bookingEntity.getBookingItems();
        // A null or empty item list hides the services section; otherwise one titled row is added
        // per item name.
        if (bookingItemEntities == null || bookingItemEntities.isEmpty()) {
            bookingItemsLayout.setVisibility(View.GONE);
        } else {
            bookingItemsLayout.setVisibility(View.VISIBLE);
            for (BookingItemEntity itemEntity : bookingEntity.getBookingItems()) {
                itemName = itemEntity.getName();
                View view = LayoutInflater.from(this).inflate(R.layout.booking_item_title_view, null);
                AppCompatTextView itemTitle = ButterKnife.findById(view, R.id.item_title);
                itemTitle.setText(itemName);
                bookingItemsContainer.addView(view);
            }
        }
    }

    private void setCompletedNotificationLayout() {
        // Accepted and completed both use the success icon and differ only in title.
        notificationImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_booking_success));
        notificationTitle.setText(dialogComplited);
    }

    private void setAcceptedNotificationLayout() {
        notificationImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_booking_success));
        notificationTitle.setText(dialogAccepted);
    }

    private void setCancelNotificationLayout() {
        // Cancel uses its own icon and sets both description and title.
        notificationImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_booking_canceled));
        notificationDescription.setText(dialogDescription);
        notificationTitle.setText(dialogTitle);
    }

    @Override
    public void showProgressDialog() {
        progressBarDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        progressBarDialog.dismiss();
    }

    @OnClick(R.id.notification_layout)
    void onClickNotifLayout() {
        finish();
    }

    @OnClick(R.id.tv_complete)
    void onClickComplete() {
        // The raw text is sent as is; only the empty string is rejected.
        final String amount = amountInput.getText().toString();
        if(amount.matches("")) {
            Toast.makeText(this, "please enter the amount", Toast.LENGTH_SHORT).show();
        } else {
            RetrofitManager retrofitManager = new RetrofitManager(this);
            final String cust_id = String.valueOf(bookingDetailPresenter.getCustomerModel().getId());
            // Completion needs the service id from the profile, so tapping before onGetProfileData
            // has run only shows a wait message.
            if (service == null) {
                Toast.makeText(this, "please wait, profile is loading", Toast.LENGTH_SHORT).show();
                return;
            }
            String serv_id = String.valueOf(service.getServiceId());
            String book_id = String.valueOf(bookingEntity.getId());
            // The amount goes to the server first, using customer, service and booking ids as
            // strings; only a successful response goes on to completeBooking, whose result reaches
            // showCompleteBookingView or showErrorDialog.
            retrofitManager.getRestService().sendamount(cust_id, serv_id, book_id, amount).
                    enqueue(new retrofit2.Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            // The HTTP status message is shown whether or not the call succeeded.
                            Toast.makeText(ServiceBookingDetailActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                            // A non-2xx response stops here, so the booking is not marked
                            // complete.
                            if (!response.isSuccessful()) {
                                return;
                            }
                            progressBarDialog.show();
                            bookingPresenter.completeBooking(bookingEntity.getId());
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // On a network failure nothing is completed and the provider can tap
                            // Complete again.
                            Toast.makeText(ServiceBookingDetailActivity.this, "could not send the amount, please try again", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    @OnClick(R.id.tv_accept)
    void onClickAccepted() {
        // The progress dialog shown here is dismissed by showAcceptBookingView or showErrorDialog.
        progressBarDialog.show();
        bookingPresenter.acceptBooking(bookingEntity.getId());
    }

    @OnClick(R.id.tv_cancel)
    void onClickCancel() {
        progressBarDialog.show();
        bookingPresenter.cancelBooking(bookingEntity.getId());
    }

    @OnClick(R.id.tv_decline)
    void onClickDecline() {
        // Declining is done on a separate screen that receives only the booking id.
        navigator.openDenyBookingActivity(this, bookingEntity.getId());
    }

    @OnClick(R.id.tv_reschedule)
    void onClickReschedule() {
        navigator.openRescheduleBookingActivity(this, bookingEntity.getId());
    }

    @OnClick(R.id.user_profile)
    void onClickProfile() {
        navigator.openServiceClientProfileActivity(this, bookingDetailPresenter.getCustomerModel());
    }

    @Override
    public void showErrorDialog(String errorMessage) {
        progressBarDialog.dismiss();
        // Every error path dismisses the progress dialog before showing the message.
        DialogInfo.newInstance(errorMessage).showDialog(this.getSupportFragmentManager());
    }

    @Override
    public void showAcceptBookingView() {
        progressBarDialog.dismiss();
        notificationLayout.setVisibility(View.VISIBLE);
        setAcceptedNotificationLayout();
        notificationLayout.startAnimation(showNotificationAnimation);
        // The service name is read from the "pref" file under "servicename", defaulting to an
        // empty string, and goes to SmsAlertUser with the message prefix.
        SharedPreferences prefs = this.getSharedPreferences(
                "pref", Context.MODE_PRIVATE);
        String serviceName = prefs.getString("servicename", "");
        smsAlertUser = new SmsAlertUser(ServiceBookingDetailActivity.this);
        smsAlertUser.bookingAccepted(bookingDetailPresenter.getCustomerModel(), serviceName, "Your booking is accepted by ");
    }

    @Override
    public void showCancelBookingView() {
        progressBarDialog.dismiss();
        setCancelNotificationLayout();
        // The cancel view fills the notification layout before showing it, while accept and
        // complete make it visible first.
        notificationLayout.setVisibility(View.VISIBLE);
        notificationLayout.startAnimation(showNotificationAnimation);
        SharedPreferences prefs = this.getSharedPreferences(
                "pref", Context.MODE_PRIVATE);
        String serviceName = prefs.getString("servicename", "");
        smsAlertUser = new SmsAlertUser(ServiceBookingDetailActivity.this);
        smsAlertUser.bookingCancele(bookingDetailPresenter.getCustomerModel(), serviceName, "Your booking is canceled by ");
    }

    @Override
    public void showCompleteBookingView() {
        progressBarDialog.dismiss();
        notificationLayout.setVisibility(View.VISIBLE);
        setCompletedNotificationLayout();
        notificationLayout.startAnimation(showNotificationAnimation);
        smsAlertUser = new SmsAlertUser(ServiceBookingDetailActivity.this);
        // The completion message carries no service name, unlike the accept and cancel messages.
        smsAlertUser.bookingCompletd(bookingDetailPresenter.getCustomerModel(), "Your car service is completed ");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 401 and RESULT_OK finishes this screen as well.
        if (requestCode == 401 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked; when it is granted the address lookup starts.
        if (requestCode == PermissionRequestUseCase.LOCATION_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            bookingDetailPresenter.startIntentService(this);
        }
    }

    @Override
    public void getAddress(String address) {
        // The looked-up address text from the presenter fills the address line.
        bookingAddress.setText(address);
    }

    @Override
    public void onGetProfileData(ServiceEntity serviceEntity) {
        // Stored so onClickComplete can read the service id.
        service = serviceEntity;
    }
}
