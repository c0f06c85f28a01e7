/*
 * Sign-up step where the car service picks its location. The injected presenter keeps the chosen
 * place. Clicking the location text asks the presenter to start choosing, and
 * showLocationChoosingView opens the location screen through the navigator. The screen's result
 * returns in onActivityResult, where the use case turns it into a status and place for the
 * presenter. The presenter holds this view between onResume and onPause, and the step counts as
 * valid once a place is set.
 */
package com.renvalix.android.motoguy.presentation.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.LocationChoosingModule;
import com.renvalix.android.motoguy.presentation.dagger.ProfileModule;
import com.renvalix.android.motoguy.presentation.dagger.scope.LocationChooserScope;
import com.renvalix.android.motoguy.presentation.interfaces.contracts.LocationChoosingContract;
import com.renvalix.android.motoguy.presentation.navigators.LocationChoosingNavigator;
import com.renvalix.android.motoguy.presentation.presenter.LocationChoosingPresenter;

import javax.inject.Inject;

public class SignUpCarServiceSecondStepFragment extends AbstractSignUpFragment implements LocationChoosingContract.View {

    @BindView(R.id.sign_up_car_service_location)
    TextView mLocationTextView;

    @LocationChooserScope
    @Inject
    LocationChoosingContract.Presenter presenter;
    @Inject
    LocationChoosingContract.UseCase locationChoosingUseCase;
    @Inject
    LocationChoosingContract.Navigator locationChoosingNavigator;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fields are injected in onCreate, before the later lifecycle methods read the presenter
        // or the navigators.
        getDaggerInjecting(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with detachView in onPause, so the presenter holds this view only while the
        // fragment is resumed.
        presenter.attachView(this);
    }

    @Override
    public void onPause() {
        presenter.detachView();
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.signup_car_service_second_step_fragment, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void showLocation(String location) {
        // Puts the chosen location text into the field.
        mLocationTextView.setText(location);
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        return super.onGetLayoutInflater(savedInstanceState);
    }

    @OnClick(R.id.sign_up_car_service_location)
    public void onLocationTextViewClicked() {
        presenter.startLocationChoosing();
    }

    @Override
    public void showLocationChoosingView() {
        locationChoosingNavigator.goToLocationChoosing();
    }

    @Override
    void proceedStep(Bundle bundle) {
        // The place id, address and coordinates all come from the presenter's current place.
        bundle.putString("place_id", presenter.getPlaceId());
        bundle.putString("service_address", presenter.getAddress());
        bundle.putParcelable("location", presenter.getCoordinates());
    }

    @Override
    protected boolean isInputValid() {
        return presenter.isPlaceSet();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The cast needs the injected presenter to be a LocationChoosingPresenter, because getView
        // and handleLocationChosen are called on that class.
        LocationChoosingPresenter locationPresenter = ((LocationChoosingPresenter) this.presenter);
        // An activity result is delivered before onResume, while the view is still detached, so
        // the view is attached here to receive the outcome.
        if (locationPresenter.getView() == null) {
            locationPresenter.attachView(this);
        }
        // result of the location choosing screen
        if (requestCode == LocationChoosingNavigator.LOCATION_REQUEST_CODE) {
            // Only the location request code is handled. The pair carries the result status first
            // and the place second.
            Pair<Status, Place> statusAndPlace = locationChoosingUseCase
                    .getChosenPlace(resultCode, data);
            locationPresenter.handleLocationChosen(statusAndPlace.first, statusAndPlace.second);
        }
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Base injection runs first. Then the profile and location-choosing components inject this
        // step's own fields; the location module needs getActivity() to return a non-null activity
        // at this point.
        super.injectComponent(appComponent);
        appComponent
                .profileComponent(new ProfileModule())
                .locationChoosingComponent(new LocationChoosingModule(getActivity()))
                .inject(this);
    }
}
