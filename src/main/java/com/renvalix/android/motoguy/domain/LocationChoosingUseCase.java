/*
 * Turns the result of a place-autocomplete activity into a pair of Status and Place for the
 * location-choosing presenter. Only RESULT_OK yields a place. An error result carries the status
 * read from the intent, and any other code, such as a cancel, gets STATUS_UNDEFINED with a null
 * place.
 */
package com.renvalix.android.motoguy.domain;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.renvalix.android.motoguy.presentation.interfaces.contracts.LocationChoosingContract;
import com.renvalix.android.motoguy.presentation.presenter.LocationChoosingPresenter;

import java.lang.ref.WeakReference;

public class LocationChoosingUseCase implements LocationChoosingContract.UseCase {

    /**
     * The activity is held weakly so this object doesn't keep it alive; get() may then return
     * null, and that null is passed on to PlaceAutocomplete.
     */
    private final WeakReference<Activity> activityWeakReference;

    public LocationChoosingUseCase(Activity activity) {
        this.activityWeakReference = new WeakReference<>(activity);
    }

    @Override
    public Pair<Status, Place> getChosenPlace(int resultCode, @Nullable Intent data) {
        Status status;
        Place place = null;
        Activity activity = activityWeakReference.get();

        if (resultCode == Activity.RESULT_OK) {
            status = new Status(LocationChoosingPresenter.STATUS_SUCCESS);
            place = PlaceAutocomplete.getPlace(activity, data);
        } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
            status = PlaceAutocomplete.getStatus(activity, data);
        } else {
            status = new Status(LocationChoosingPresenter.STATUS_UNDEFINED);
        }

        return new Pair<>(status, place);
    }
}
