/*
 * Holds the place a user picks. startLocationChoosing asks the view to open its chooser.
 * handleLocationChosen takes the chooser's status and place, stores the place id, address and
 * coordinates, and shows the address on the view. The stored values are plain fields behind the
 * contract's getters and setters. isPlaceSet reports true once a place id is stored. The
 * no-argument constructor is the Dagger entry point.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;
import com.renvalix.android.motoguy.data.entity.LocationEntity;
import com.renvalix.android.motoguy.presentation.base.BasePresenter;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.interfaces.contracts.LocationChoosingContract;

import javax.inject.Inject;

public class LocationChoosingPresenter extends BasePresenter<LocationChoosingContract.View>
        implements LocationChoosingContract.Presenter {

    /**
     * The status code from the chooser is compared with this value. Any other code leaves the
     * stored place unchanged.
     */
    public static final int STATUS_SUCCESS = 49;
    public static final int STATUS_UNDEFINED = 81;

    private String placeId;
    private String address;
    private LocationEntity locationEntity;

    @Inject
    public LocationChoosingPresenter() {

    }

    @Override
    public void startLocationChoosing() {
        LocationChoosingContract.View view = getView();
        if (view != null) {
            view.showLocationChoosingView();
        }
    }

    @Override
    public void handleLocationChosen(@NonNull Status status, @Nullable Place place) {
        // Example: status 49 with a place sets the id, the address string and the latitude and
        // longitude taken from getLatLng, then shows that stored address.
        if (status.getStatusCode() == STATUS_SUCCESS) {
            setPlaceId(place.getId());
            setAddress(place.getAddress().toString());
            LatLng latLng = place.getLatLng();
            setCoordinates(new LocationEntity(latLng.latitude, latLng.longitude));
            handleLocationChanged(getAddress());
        }
    }

    @Override
    public void handleLocationChanged(String location) {
        getView().showLocation(location);
    }

    @Override
    protected void injectComponent(AppComponent component) {

    }

    @Override
    @NonNull
    public LocationChoosingContract.View getView() {
        return super.getView();
    }

    @Override
    @Nullable
    public String getPlaceId() {
        return placeId;
    }

    @Override
    @Nullable
    public String getAddress() {
        return address;
    }

    @Override
    @Nullable
    public LocationEntity getCoordinates() {
        return locationEntity;
    }

    @Override
    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    @Override
    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public void setCoordinates(LocationEntity locationEntity) {
        this.locationEntity = locationEntity;
    }

    @Override
    public boolean isPlaceSet() {
        // Only the place id decides this. Setting the address or coordinates alone leaves it
        // false.
        return placeId != null;
    }

}
