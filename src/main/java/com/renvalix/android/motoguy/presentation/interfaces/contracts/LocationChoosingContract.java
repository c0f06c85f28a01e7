/*
 * Declares the pieces of a place-picking screen. A Navigator opens the picker, and a UseCase turns
 * the returned result code and Intent into a Status and Place pair of the shape
 * handleLocationChosen takes. The Presenter holds the chosen coordinates, place id and address,
 * and the View shows an address string.
 */
package com.renvalix.android.motoguy.presentation.interfaces.contracts;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.renvalix.android.motoguy.data.entity.LocationEntity;
import com.renvalix.android.motoguy.presentation.interfaces.IBasePresenter;
import com.renvalix.android.motoguy.presentation.interfaces.IBaseView;

public interface LocationChoosingContract {

    interface Presenter extends IBasePresenter<View> {

        void startLocationChoosing();

        void handleLocationChanged(String address);

        /**
         * Place may be null while Status is not, so implementations must check the place before
         * reading it.
         */
        void handleLocationChosen(@NonNull Status status, @Nullable Place place);

        LocationEntity getCoordinates();

        String getPlaceId();

        String getAddress();

        boolean isPlaceSet();

        void setCoordinates(LocationEntity coordinates);

        void setPlaceId(String placeId);

        void setAddress(String address);
    }

    interface View extends IBaseView {
        void showLocationChoosingView();

        void showLocation(String address);
    }

    interface Navigator {
        void goToLocationChoosing();
    }

    interface UseCase {
        /**
         * The Intent may be null, as annotated, so implementations must cope with a result that
         * carries no data.
         */
        Pair<Status, Place> getChosenPlace(int resultCode, @Nullable Intent data);
    }
}
