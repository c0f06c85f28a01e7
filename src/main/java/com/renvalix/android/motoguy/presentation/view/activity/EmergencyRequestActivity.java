package com.renvalix.android.motoguy.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.data.entity.CustomerEntity;
import com.renvalix.android.motoguy.data.entity.ServiceEntity;
import com.renvalix.android.motoguy.presentation.base.BaseActivity;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.ProfileModule;
import com.renvalix.android.motoguy.presentation.dialogs.DialogInfo;
import com.renvalix.android.motoguy.presentation.dialogs.ProgressBarDialog;
import com.renvalix.android.motoguy.presentation.interfaces.ICreateEmergencyView;
import com.renvalix.android.motoguy.presentation.interfaces.ICustomerProfileView;
import com.renvalix.android.motoguy.presentation.interfaces.IMapView;
import com.renvalix.android.motoguy.presentation.presenter.CustomerProfilePresenter;
import com.renvalix.android.motoguy.presentation.presenter.EmergencyPresenter;
import com.renvalix.android.motoguy.presentation.presenter.GetLocationPresenter;
import com.renvalix.android.motoguy.tools.DesignUtils;

import javax.inject.Inject;

/**
 * Sends an emergency request with notes and the current location to one service. The booking is
 * made for the customer's vehicle; a success overlay closes the screen when tapped.
 */
public class EmergencyRequestActivity extends BaseActivity implements IMapView,
        ICreateEmergencyView, ICustomerProfileView {

    private static final String KEY_SERVICE_ENTITY = "service_entity";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_emergency)
    EditText etNotes;
    @BindView(R.id.add_booking_successful)
    RelativeLayout successLayout;

    @Inject
    GetLocationPresenter locationPresenter;
    @Inject
    EmergencyPresenter emergencyPresenter;
    @Inject
    CustomerProfilePresenter presenter;

    private ServiceEntity serviceEntity;
    private Location currentLocation;
    private ProgressBarDialog progressBarDialog;

    public static Intent newIntent(Context context, ServiceEntity serviceEntity) {
        return new Intent(context, EmergencyRequestActivity.class)
                .putExtra(KEY_SERVICE_ENTITY, serviceEntity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emergency_request_activity);
        ButterKnife.bind(this);
        getDaggerInjecting(this);
        serviceEntity = getIntent().getParcelableExtra(KEY_SERVICE_ENTITY);
        initActionBar();
        progressBarDialog = new ProgressBarDialog(this);
    }

    @Override
    protected void injectComponent(AppComponent component) {
        component.profileComponent(new ProfileModule())
                .inject(this);
    }

    private void initActionBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.emergency_request_title);
        toolbar.setNavigationIcon(R.drawable.ic_back_white);
        DesignUtils.applyDefaultFontForToolbarTitle(toolbar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The profile request also stores the customer's vehicle id, which the booking is made for.
     */
    @Override
    protected void onResume() {
        super.onResume();
        emergencyPresenter.attachView(this);
        locationPresenter.attachView(this);
        locationPresenter.prepareLocation();
        presenter.attachView(this);
        presenter.getMyProfileData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        emergencyPresenter.detachView();
        locationPresenter.detachView();
        presenter.detachView();
    }

    @OnClick(R.id.tv_send)
    void onClickSend() {
        if (currentLocation == null) {
            Toast.makeText(this, R.string.emergency_request_no_location, Toast.LENGTH_SHORT).show();
        } else {
            emergencyPresenter.createEmergency(serviceEntity.getServiceId(),
                    etNotes.getText().toString(), currentLocation);
        }
    }

    @OnClick(R.id.add_booking_successful)
    void onClickSuccessLayout() {
        finish();
    }

    @Override
    public void updateLocation(Location location) {
        // Null updates are ignored, so the last known fix is kept.
        if (location != null) {
            currentLocation = location;
        }
    }

    @Override
    public void onGetProfileData(CustomerEntity profileEntity) {
    }

    @Override
    public void showEmergencySuccessView() {
        successLayout.setVisibility(View.VISIBLE);
        successLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.sign_up_success));
    }

    @Override
    public void showErrorDialog(String message) {
        progressBarDialog.dismiss();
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
}
