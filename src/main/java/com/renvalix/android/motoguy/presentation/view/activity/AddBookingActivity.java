/*
 * Runs a four-page booking wizard. Each tap on the proceed button checks the current page, which
 * either writes its input into the shared bundle or relies on the shared service list, and then
 * moves the pager and progress bar forward one step. On the last page it hands the bundle, the
 * selected services, the last known location and the service id to CreateBookingPresenter. When
 * showSuccessNotifyView is called, it shows the success overlay, sends an SMS, looks up the
 * service's push token and posts a notification. The three presenters are attached in onResume and
 * detached in onDestroy, and the fragments reach the shared bundle and list through the listener
 * interfaces.
 */
package com.renvalix.android.motoguy.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.data.entity.CustomerEntity;
import com.renvalix.android.motoguy.data.entity.ServiceEntity;
import com.renvalix.android.motoguy.data.entity.ServiceItemEntity;
import com.renvalix.android.motoguy.data.rest.PushNotificationRetrofit;
import com.renvalix.android.motoguy.data.rest.RetrofitManager;
import com.renvalix.android.motoguy.domain.interfaces.IOnSelectItemsListener;
import com.renvalix.android.motoguy.presentation.base.BaseActivity;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.BookingModule;
import com.renvalix.android.motoguy.presentation.dialogs.DialogInfo;
import com.renvalix.android.motoguy.presentation.dialogs.ProgressBarDialog;
import com.renvalix.android.motoguy.presentation.interfaces.ICustomerProfileView;
import com.renvalix.android.motoguy.presentation.interfaces.ILeaveFeedbackView;
import com.renvalix.android.motoguy.presentation.interfaces.IMapView;
import com.renvalix.android.motoguy.presentation.model.Data;
import com.renvalix.android.motoguy.presentation.model.PushNotificationRequest;
import com.renvalix.android.motoguy.presentation.model.Tokenbody;
import com.renvalix.android.motoguy.presentation.presenter.CreateBookingPresenter;
import com.renvalix.android.motoguy.presentation.presenter.CustomerProfilePresenter;
import com.renvalix.android.motoguy.presentation.presenter.GetLocationPresenter;
import com.renvalix.android.motoguy.presentation.view.NoScrollViewPager;
import com.renvalix.android.motoguy.presentation.view.adapter.SignUpPagerAdapter;
import com.renvalix.android.motoguy.presentation.view.fragment.BookingConfirmStep;
import com.renvalix.android.motoguy.presentation.view.fragment.BookingFirstStep;
import com.renvalix.android.motoguy.presentation.view.fragment.BookingSecondStep;
import com.renvalix.android.motoguy.presentation.view.fragment.BookingThirdStep;
import com.renvalix.android.motoguy.presentation.view.interfaces.IGetDataBookingListener;
import com.renvalix.android.motoguy.presentation.view.interfaces.ISignUp;
import com.renvalix.android.motoguy.presentation.view.utils.SmsAlertUser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class AddBookingActivity extends BaseActivity implements IOnSelectItemsListener, IMapView,
        IGetDataBookingListener, ILeaveFeedbackView, ICustomerProfileView {
    /**
     * Extra key for the Parcelable ServiceEntity. newIntent writes it and getArguments reads it,
     * so both sides must use this constant.
     */
    private static final String KEY_SERVICE_ENTITY = "service_entity";

    public static final String KEY_OFFER_DATA = "offer_data";
    public static final String KEY_OFFER_TIME = "offer_time";
    public static final String KEY_OFFER_COMMENTS = "offer_comments";
    public static final String KEY_OFFER_DATATIME_FORMAT = "offer_data_time_format";
    public static boolean isAppRunning = false;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.add_booking_successful)
    RelativeLayout successLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.proceed_button)
    TextView proceedButton;
    @BindView(R.id.pr_bar_booking)
    ProgressBar progressBar;

    private ProgressBarDialog progressBarDialog;
    private SignUpPagerAdapter adapter;
    private CustomerEntity customer;
    /**
     * Services picked by the pages through addItem and removeItem. sendBooking submits it, and
     * ProceedListener requires it to be non-empty before leaving a page that does not implement
     * ISignUp.
     */
    private List<ServiceItemEntity> serviceList = new ArrayList<>();
    /**
     * One bundle shared by all steps. Each ISignUp page adds its input here, and the same object
     * is later passed to createBooking and to the success SMS.
     */
    private Bundle bundle = new Bundle();
    private Animation animation;
    private SmsAlertUser smsAlertUser;
    private LocationManager locationManager;
    /**
     * Stays null until updateLocation(Location) receives a non-null fix. It is passed to
     * createBooking in whatever state it is in at that moment.
     */
    private Location currentLocation;
    private ServiceEntity serviceEntity;
    @Inject
    CreateBookingPresenter presenter;
    @Inject
    GetLocationPresenter locationPresenter;
    @Inject
    CustomerProfilePresenter profilePresenter;

    /**
     * Builds the start intent. The service travels as a Parcelable extra, and the first wizard
     * step needs it.
     */
    public static Intent newIntent(Context context, ServiceEntity serviceEntity) {
        Intent intent = new Intent(context, AddBookingActivity.class);
        intent.putExtra(KEY_SERVICE_ENTITY, serviceEntity);
        return intent;
    }

    /**
     * The order matters here: views are bound before the setup methods use them, and getArguments
     * runs before setupViewPager because getPages passes serviceEntity to the first step.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.booking_activity);
        ButterKnife.bind(this);
        getDaggerInjecting(this);

        getArguments();
        setupToolbar();
        setupViewPager();
        setupProceedButton();
        initAnimation();

        progressBarDialog = new ProgressBarDialog(this);
        // Obtained here so that isGpsEnabled can use it from onResume, which runs after onCreate.
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
    }

    private void getArguments() {
        serviceEntity = getIntent().getParcelableExtra(KEY_SERVICE_ENTITY);
    }

    @Override
    protected void injectComponent(AppComponent component) {
        component.bookingComponent(new BookingModule()).inject(this);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_back_white);
        toolbar.setTitle(getResources().getString(R.string.customer_booking));
    }

    private void setupViewPager() {
        adapter = new SignUpPagerAdapter(getSupportFragmentManager(), getPages());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(getPageChangeListener());
        // With four pages the maximum is 3, so the bar runs from 0 on the first page to 3 on the
        // confirm page and moves by one per step.
        progressBar.setMax(adapter.getCount() - 1);
    }

    /**
     * The page order drives the logic: index count-1 triggers sendBooking, and onPageSelected
     * picks the button label from the last two indices.
     */
    private Fragment[] getPages() {
        return new Fragment[]{
                BookingFirstStep.newInstance(serviceEntity),
                BookingSecondStep.newInstance(),
                BookingThirdStep.newInstance(),
                BookingConfirmStep.newInstance()
        };
    }

    private void initAnimation() {
        animation = AnimationUtils.loadAnimation(this, R.anim.sign_up_success);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Routes the toolbar arrow through onBackPressed, so it steps back one page instead of
        // always closing the screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.add_booking_successful)
    void onClickSuccessLayout() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Pages after the first go back one step and lower the progress bar to match. Only the
        // first page lets the activity close.
        if (viewPager.getCurrentItem() > 0) {
            viewPager.arrowScroll(View.FOCUS_LEFT);
            progressBar.setProgress(progressBar.getProgress() - 1);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        // Runs on every resume. A location fix is requested only when the GPS provider is enabled,
        // and the profile fetch fills customer, which the success SMS uses.
        super.onResume();
        presenter.attachView(this);
        locationPresenter.attachView(this);
        updateLocation();
        profilePresenter.attachView(this);
        profilePresenter.getMyProfileData();
    }

    private void updateLocation() {
        if (isGpsEnabled()) {
            locationPresenter.prepareLocation();
        }
    }

    private boolean isGpsEnabled() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        locationPresenter.detachView();
        profilePresenter.detachView();
        isAppRunning = false;
    }

    /**
     * The selected services are handed to the presenter before createBooking, which receives the
     * bundle, the location and the service id.
     */
    private void sendBooking() {
        presenter.setSelectedServices(serviceList);
        presenter.createBooking(bundle, currentLocation, serviceEntity.getServiceId());
    }

    /**
     * Shows and animates the overlay, sends the SMS built from the service, the customer and the
     * bundle, and then starts the asynchronous push-token lookup.
     */
    private void showBookingSuccess() {
        successLayout.setVisibility(View.VISIBLE);
        successLayout.startAnimation(animation);
        smsAlertUser = new SmsAlertUser(this);
        smsAlertUser.bookingSuccessMessage(serviceEntity,customer,bundle,"\nYou've service booking from ");
        getservicetoken(serviceEntity.getServiceId());
    }

    @Override
    public void updateLocation(Location location) {
        // A null fix is ignored, so the last known location is kept.
        if (location != null) {
            currentLocation = location;
        }
    }

    private void setupProceedButton() {
        proceedButton.setOnClickListener(getProceedListener());
    }

    private View.OnClickListener getProceedListener() {
        return new AddBookingActivity.ProceedListener();
    }


    private ViewPager.OnPageChangeListener getPageChangeListener() {
        return new PageChangeListener();
    }

    @Override
    public void addItem(ServiceItemEntity item) {
        // Duplicates are allowed, and remove drops only the first equal entry.
        serviceList.add(item);
    }

    @Override
    public void removeItem(ServiceItemEntity item) {
        serviceList.remove(item);
    }


    @Override
    public Bundle getBundle() {
        return bundle;
    }

    @Override
    public List<ServiceItemEntity> getServicesList() {
        return serviceList;
    }

    @Override
    public void showSuccessNotifyView() {
        // Dismisses the progress dialog before the success overlay appears.
        progressBarDialog.dismiss();
        showBookingSuccess();
    }

    @Override
    public void removeFeedbackWithPosition(int position) {

    }

    @Override
    public void showErrorMessage(String message) {
        // Clears the progress dialog first so that it does not stay over the error dialog.
        hideProgressDialog();
        DialogInfo.newInstance(message).showDialog(getSupportFragmentManager());
    }

    @Override
    public void showProgressDialog() {
        progressBarDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        progressBarDialog.dismiss();
    }

    @Override
    public void onGetProfileData(CustomerEntity entity) {
        customer = entity;
    }

    /**
     * On the last index the booking is sent instead of moving. For example, with four pages,
     * currentItem 2 scrolls to page 3 and raises the progress from 2 to 3, while currentItem 3
     * calls sendBooking.
     */
    private void goNextFragment(int currentItem) {
        if (currentItem == adapter.getCount() - 1) {
            sendBooking();
        } else {
            viewPager.arrowScroll(View.FOCUS_RIGHT);
            progressBar.setProgress(progressBar.getProgress() + 1);
        }
    }
    /**
     * Fetches, asynchronously, the tokens registered for the given service id. Only the first
     * token is used, and an empty reply or a failure ends the flow without any notice to the user.
     */
    public void getservicetoken(int id)
    {
        RetrofitManager retrofitManager = new RetrofitManager(this);

        retrofitManager.getRestService().getUserToken(id)
                .enqueue(new retrofit2.Callback<List<Tokenbody>>() {
                    @Override
                    public void onResponse(Call<List<Tokenbody>> call, Response<List<Tokenbody>> response) {
                        List<Tokenbody> tokens = response.body();
                        // Error responses give a null body in Retrofit, so they stop here along
                        // with empty lists.
                        if (tokens == null || tokens.isEmpty()) {
                            return;
                        }
                        Log.d("respond",tokens.toString());
                        sendPushNot(tokens.get(0).getUserToken().toString());
                    }

                    @Override
                    public void onFailure(Call<List<Tokenbody>> call, Throwable t) {

                    }
                });
    }
    public void sendPushNot(String token )
    {
        // Builds a payload with a fixed title, message and image and addresses it to the single
        // token, then posts it through PushNotificationRetrofit.
        Data data= new Data();
        PushNotificationRequest  notificationRequest = new PushNotificationRequest();

        data.setImageUrl("http://images.example/img/slide01.jpg");
        data.setMessage("You have new service booking request");
        data.setTitle("Planned Service");

        notificationRequest.setTo(token);
        notificationRequest.setData(data);
        PushNotificationRetrofit retrofitManager = new PushNotificationRetrofit(this);
        retrofitManager.getRestService().sendNotification(notificationRequest)
                .enqueue(new retrofit2.Callback<ResponseBody>() {


                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // A null body, as with error responses, is skipped. Otherwise the body is
                        // read once and logged.
                        if (response.body() == null) {
                            return;
                        }
                        try {
                            Log.d("result",response.body().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
    }

    /**
     * Pages that implement ISignUp must accept their input through addInfoToBundle before the
     * wizard advances, and a rejected input shows a toast instead. Other pages advance only when
     * at least one service is selected. A null fragment does nothing.
     */
    private class ProceedListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int currentItem = viewPager.getCurrentItem();
            Fragment fragment = adapter.getItem(currentItem);
            if (fragment != null) {
                if (fragment instanceof ISignUp) {
                    ISignUp bookingFragment = (ISignUp) fragment;
                    if (bookingFragment.addInfoToBundle(bundle)) {
                        goNextFragment(currentItem);
                    } else {
                        Toast.makeText(
                                AddBookingActivity.this,
                                AddBookingActivity.this.getResources().getString(R.string.customer_booking_message),
                                Toast.LENGTH_SHORT)
                                .show();
                    }
                } else if (!serviceList.isEmpty()){
                    goNextFragment(currentItem);
                }
            }
        }
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * Sets the button label from the page position. With four pages, position 3 shows the
         * confirm label, position 2 shows the finish label, and positions 0 and 1 show the
         * next-step label.
         */
        @Override
        public void onPageSelected(int position) {
            if (position == adapter.getCount() - 1) {
                proceedButton.setText(R.string.customer_booking_check_confirm);
            } else if (position == adapter.getCount() - 2) {
                proceedButton.setText(R.string.customer_booking_finish);
            } else {
                proceedButton.setText(R.string.customer_booking_next_step);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

}
