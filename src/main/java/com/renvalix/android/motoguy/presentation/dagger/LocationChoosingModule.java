/*
 * Binds the use case, navigator and presenter of LocationChoosingContract, each scoped to
 * LocationChooserScope. The use case and navigator are built around the Activity given to the
 * constructor, and the presenter takes no arguments.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.renvalix.android.motoguy.domain.LocationChoosingUseCase;
import com.renvalix.android.motoguy.presentation.dagger.scope.LocationChooserScope;
import com.renvalix.android.motoguy.presentation.interfaces.contracts.LocationChoosingContract;
import com.renvalix.android.motoguy.presentation.navigators.LocationChoosingNavigator;
import com.renvalix.android.motoguy.presentation.presenter.LocationChoosingPresenter;

import dagger.Provides;

@dagger.Module
public class LocationChoosingModule {

    /**
     * The constructor does not check this annotation at runtime, so callers must pass a non-null
     * Activity. It goes straight into the use case and the navigator.
     */
    @NonNull
    private Activity activity;

    public LocationChoosingModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @LocationChooserScope
    LocationChoosingContract.UseCase provideLocationChoosingUseCase() {
        return new LocationChoosingUseCase(activity);
    }

    @Provides
    @LocationChooserScope
    LocationChoosingContract.Navigator provideLocationChoosingNavigator() {
        return new LocationChoosingNavigator(activity);
    }

    @Provides
    @LocationChooserScope
    LocationChoosingContract.Presenter provideLocationChoosingPresenter() {
        return new LocationChoosingPresenter();
    }
}
