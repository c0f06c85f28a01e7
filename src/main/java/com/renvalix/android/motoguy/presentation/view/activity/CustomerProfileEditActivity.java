/*
 * Screen where a customer edits their name and their first vehicle's details. onCreate binds the
 * views, builds field validators, runs injection and sets up the toolbar and the success
 * notification. Each onResume attaches the presenter and requests the profile, which comes back
 * through onGetProfileData and fills the fields. Saving validates the fields, writes them into the
 * loaded entity, sends it to the presenter and shows a progress dialog. The presenter's success or
 * error callback then dismisses that dialog and shows either the notification or an error dialog;
 * tapping the notification closes the screen.
 */
package com.renvalix.android.motoguy.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.data.entity.CustomerEntity;
import com.renvalix.android.motoguy.data.entity.CustomerVehiclesEntity;
import com.renvalix.android.motoguy.presentation.base.BaseActivity;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.ProfileModule;
import com.renvalix.android.motoguy.presentation.dialogs.DialogInfo;
import com.renvalix.android.motoguy.presentation.dialogs.ProgressBarDialog;
import com.renvalix.android.motoguy.presentation.interfaces.ICustomerProfileView;
import com.renvalix.android.motoguy.presentation.interfaces.IEditProfileView;
import com.renvalix.android.motoguy.presentation.presenter.CustomerProfilePresenter;
import com.renvalix.android.motoguy.tools.DesignUtils;
import com.renvalix.android.motoguy.tools.KeyboardUtils;
import com.renvalix.android.motoguy.tools.ValidationHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

/**
 * The two view interfaces are the channels through which the presenter reports loaded data, a
 * successful save and errors.
 */
public class CustomerProfileEditActivity extends BaseActivity implements ICustomerProfileView, IEditProfileView {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.notification_layout) View notificationLayout;
    @BindView(R.id.notification_image) ImageView notificationImage;
    @BindView(R.id.notification_title) TextView notificationTitle;
    @BindView(R.id.notification_description) TextView notificationDescription;
    @BindView(R.id.customer_profile_first_name) EditText firstName;
    @BindView(R.id.customer_profile_last_name) EditText lastName;
    @BindView(R.id.sign_up_customer_car_make) EditText carMake;
    @BindView(R.id.sign_up_customer_car_model) EditText carModel;
    @BindView(R.id.sign_up_customer_car_variant) EditText carVariant;
    @BindView(R.id.sign_up_customer_vehicle_number) EditText carNumber;
    @BindView(R.id.sign_up_customer_car_registration_year) EditText carYear;
    @BindView(R.id.scroll_view) ScrollView scrollView;
    /**
     * Filled from string resources at bind time and used as the text of the success notification.
     */
    @BindString(R.string.customer_profile_changes_saved) String titleText;
    @BindString(R.string.customer_profile_changes_description) String descriptionText;

    /**
     * Null until injection in onCreate; onResume and saving both rely on it being set.
     */
    @Inject CustomerProfilePresenter presenter;

    private Animation showNotificationAnimation;
    /**
     * Null until the first profile load arrives, and saving does nothing while it is null; each
     * load replaces it with the new entity.
     */
    private CustomerEntity customerEntity;
    private ValidationHelper validationHelper;
    /**
     * Shown when a save is sent and dismissed by either presenter callback.
     */
    private ProgressBarDialog progressDialog;

    public static Intent newIntent(Context context) {
        return new Intent(context, CustomerProfileEditActivity.class);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_edit_profile_activity);
        // Binding must come before initValidator, because each validator is built with the
        // EditText fields and would otherwise receive nulls.
        ButterKnife.bind(this);
        initValidator();
        // Runs injectComponent, which sets the presenter before onResume uses it.
        getDaggerInjecting(this);
        progressDialog = new ProgressBarDialog(this);
        initToolbar();
        initScrollListener();
        // Depends on the string fields that the bind call above filled in.
        fillNotificationLayout();
        initAnimation();
    }

    @Override public void injectComponent(AppComponent component) {
        // Builds a profile subcomponent with a new ProfileModule and injects this activity's
        // presenter through it.
        component.profileComponent(new ProfileModule()).inject(this);
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_back_white);
        toolbar.setTitle(R.string.customer_profile_my_profile_edit);
        DesignUtils.applyDefaultFontForToolbarTitle(toolbar);
    }

    private void initScrollListener() {
        // Any touch on the scroll area hides the soft keyboard; returning false leaves the touch
        // unconsumed, so scrolling still works.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                KeyboardUtils.hideSoftKeyboard(view);
                return false;
            }
        });
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow acts like the back button; the superclass is still asked and
        // its answer is returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void fillNotificationLayout() {
        notificationImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_saved_changes));
        notificationDescription.setText(descriptionText);
        notificationTitle.setText(titleText);
    }

    private void initAnimation() {
        // Loaded once and reused each time a save succeeds.
        showNotificationAnimation = AnimationUtils.loadAnimation(this, R.anim.sign_up_success);
    }

    /**
     * Saves only when every validator passes and the profile has loaded. Otherwise nothing is sent
     * and no progress dialog appears. The values are written into the loaded entity itself; a
     * customer without a vehicle gets one from the vehicle fields.
     */
    @OnClick(R.id.tv_save_changes)
    void onClickSaveChanges() {
        if (validationHelper.isValid() && customerEntity != null) {
            customerEntity.setCustomerName(firstName.getText().toString());
            customerEntity.setCustomerLastName(lastName.getText().toString());
            // A customer with a null or empty vehicle list gets a new list holding one vehicle
            // with five empty strings, stored in the entity so the setters below update it.
            List<CustomerVehiclesEntity> vehiclesEntityList = customerEntity.getCustomerVehicles();
            if (vehiclesEntityList == null || vehiclesEntityList.isEmpty()) {
                vehiclesEntityList = new ArrayList<>();
                vehiclesEntityList.add(new CustomerVehiclesEntity("", "", "", "", ""));
                customerEntity.setCustomerVehicles(vehiclesEntityList);
            }
            // Only the first vehicle is edited; any further vehicles in the list are sent
            // unchanged.
            CustomerVehiclesEntity vehiclesEntity = vehiclesEntityList.get(0);
            vehiclesEntity.setMake(carMake.getText().toString());
            vehiclesEntity.setModel(carModel.getText().toString());
            vehiclesEntity.setNumber(carNumber.getText().toString());
            vehiclesEntity.setVariant(carVariant.getText().toString());
            vehiclesEntity.setRegistrationYear(carYear.getText().toString());

            // The dialog stays up until showSuccessSaveNotificationView or showErrorDialog
            // dismisses it.
            presenter.saveChanges(customerEntity);
            progressDialog.show();
        }
    }

    private void initValidator() {
        // Validators are added in order: the three name and vehicle text fields plus model and
        // number must be non-empty, and the year must fall in a range. carVariant has no
        // validator.
        validationHelper = new ValidationHelper(this)
                .addValidator(new ValidationHelper.EmptyFieldValidator(firstName))
                .addValidator(new ValidationHelper.EmptyFieldValidator(lastName))
                .addValidator(new ValidationHelper.EmptyFieldValidator(carMake))
                .addValidator(new ValidationHelper.EmptyFieldValidator(carModel))
                .addValidator(new ValidationHelper.EmptyFieldValidator(carNumber))
                .addValidator(new ValidationHelper.FieldValidator(carYear, getString(R.string.irregular_year_error)) {
                    private final int UPPER_BOUND;
                    private final int LOWER_BOUND;

                    {
                        Calendar calendar = Calendar.getInstance();
                        this.UPPER_BOUND = calendar.get(Calendar.YEAR);
                        calendar.set(Calendar.YEAR, 1900);
                        this.LOWER_BOUND = calendar.get(Calendar.YEAR);
                    }

                    @Override public boolean isValid(String input) {
                        int inputYear = Integer.parseInt(input);
                        // Both ends are inclusive: "1900" and the current year pass, while "1899"
                        // or next year fail.
                        return inputYear >= LOWER_BOUND && inputYear <= UPPER_BOUND;
                    }
                });
    }

    @OnClick(R.id.notification_layout)
    void onClickNotifLayout() {
        // Hides the notification and then closes the screen, so tapping the success message ends
        // the edit.
        notificationLayout.setVisibility(View.GONE);
        finish();
    }

    @Override public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen requests the profile again; when it
        // arrives, fillViews rewrites the fields with the stored values.
        presenter.attachView(this);
        presenter.getMyProfileData();
    }

    @Override public void onGetProfileData(CustomerEntity customerEntity) {
        // Keeps the same object that onClickSaveChanges later changes in place and sends back.
        this.customerEntity = customerEntity;
        fillViews();
    }

    @Override public void showSuccessSaveNotificationView() {
        progressDialog.dismiss();
        notificationLayout.setVisibility(View.VISIBLE);
        // Makes the notification visible before starting the animation, so the animation plays on
        // a shown view.
        notificationLayout.startAnimation(showNotificationAnimation);
    }

    @Override public void showErrorDialog(String message) {
        progressDialog.dismiss();
        DialogInfo.newInstance(message).showDialog(getSupportFragmentManager());
    }

    private void fillViews() {
        firstName.setText(customerEntity.getCustomerName());
        lastName.setText(customerEntity.getCustomerLastName());
        List<CustomerVehiclesEntity> vehiclesEntityList = customerEntity.getCustomerVehicles();
        // With no vehicle, the five vehicle fields keep whatever text they already had.
        if (vehiclesEntityList != null && !vehiclesEntityList.isEmpty()) {
            CustomerVehiclesEntity vehiclesEntity = vehiclesEntityList.get(0);
            carMake.setText(vehiclesEntity.getMake());
            carModel.setText(vehiclesEntity.getModel());
            carNumber.setText(vehiclesEntity.getNumber());
            carVariant.setText((vehiclesEntity.getVariant()));
            carYear.setText(vehiclesEntity.getRegistrationYear());
        }
    }
}
