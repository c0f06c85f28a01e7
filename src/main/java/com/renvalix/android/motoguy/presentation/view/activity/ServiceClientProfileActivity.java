/*
 * Shows a customer's profile. The customer record arrives as a Parcelable intent extra and is
 * handed to the injected BookingDetailPresenter. The presenter's getters then supply the toolbar
 * title, name, masked phone, email, vehicle details and circular photo. onCreate must bind views,
 * inject, and read the extra before it builds the toolbar and fills the layout, because those
 * later steps read both the presenter and the bound views.
 */
package com.renvalix.android.motoguy.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.data.entity.CustomerVehiclesEntity;
import com.renvalix.android.motoguy.presentation.base.BaseActivity;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.ProfileModule;
import com.renvalix.android.motoguy.presentation.presenter.BookingDetailPresenter;
import com.renvalix.android.motoguy.tools.BitmapUtil;
import com.renvalix.android.motoguy.tools.DesignUtils;

import javax.inject.Inject;

/**
 * shows the profile of the user who wants to book a sevice.
 */
public class ServiceClientProfileActivity extends BaseActivity {

    /**
     * Extra key shared by newIntent and getArguments. Both must use the same key for the record to
     * arrive.
     */
    private static final String CUSTOMER_MODEL = "customer";

    @Inject
    BookingDetailPresenter bookingDetailPresenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.iv_booking_photo)
    ImageView ivBookingPhoto;

    @BindView(R.id.tv_user_phone)
    TextView tvPhone;

    @BindView(R.id.tv_user_email)
    TextView tvEmail;

    @BindView(R.id.tv_car_info)
    TextView tvCarInfo;

    @BindView(R.id.tv_number_info)
    TextView tvCarNumber;

    @BindView(R.id.tv_year_info)
    TextView tvCarYear;

    @BindView(R.id.tv_booking_user_name)
    TextView tvUserName;

    private CustomerVehiclesEntity customerEntity;

    /**
     * Builds the launch intent. The entity goes in as a Parcelable extra, which getArguments reads
     * back with getParcelableExtra.
     */
    public static Intent newIntent(Context context, CustomerVehiclesEntity customerModel) {
        return new Intent(context, ServiceClientProfileActivity.class)
                .putExtra(CUSTOMER_MODEL, customerModel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_other_user_activity);
        ButterKnife.bind(this);

        // Injection comes after ButterKnife.bind and before getArguments, because getArguments
        // calls the injected presenter.
        getDaggerInjecting(this);
        getArguments();
        initActionBar();
        fillLayout();
    }

    @Override
    public void injectComponent(AppComponent component) {
        component.profileComponent(new ProfileModule())
                .inject(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up arrow is handled, and it acts like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return false;
    }

    private void getArguments() {
        // This is null when the extra is absent. The presenter receives the value either way, and
        // fillLayout then skips filling.
        customerEntity = getIntent().getParcelableExtra(CUSTOMER_MODEL);
        bookingDetailPresenter.setCustomerEntity(customerEntity);
    }

    private void initActionBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The title comes from the presenter, so getArguments must run first to give it the
        // customer.
        toolbar.setTitle(bookingDetailPresenter.getUserName());
        toolbar.setNavigationIcon(R.drawable.ic_back_white);

        DesignUtils.applyDefaultFontForToolbarTitle(toolbar);
    }

    private void fillLayout() {

        // With no customer, the views keep their layout defaults.
        if (customerEntity != null) {
            tvUserName.setText(bookingDetailPresenter.getCustomerName());
            String mobile = bookingDetailPresenter.getCustomerPhoneNumber();
            // mask all but the last four characters of the phone number
            char[] c = mobile.toCharArray();
            // The bound mobile.length() - 5 is the last index masked. A 10-character value such as
            // 0123456789 has indices 0 to 5 masked and shows XXXXXX6789. A value of 4 characters
            // or fewer runs no iterations and is shown unchanged.
            for (int i = 0; i <= (mobile.length() - 5); i++) {
                c[i]= 'X';
            }
            tvPhone.setText(new String(c));
            tvEmail.setText(bookingDetailPresenter.getCustomerEmail());
            tvCarInfo.setText(bookingDetailPresenter.getVehicleInfo());
            tvCarNumber.setText(bookingDetailPresenter.getVehicleNumber());
            tvCarYear.setText(bookingDetailPresenter.getVehicleYear());

            BitmapUtil.setCircleImageByUrl(bookingDetailPresenter.getCustomerImageUrl(),
                    ivBookingPhoto);
        }
    }
}
