/*
 * Dagger module that keeps the Activity given at construction only through a WeakReference and
 * hands it to a new PermissionRequestUseCase, kept once per PermissionRequestScope.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import android.app.Activity;

import com.renvalix.android.motoguy.domain.PermissionRequestUseCase;
import com.renvalix.android.motoguy.presentation.dagger.scope.PermissionRequestScope;

import dagger.Provides;

import java.lang.ref.WeakReference;

@dagger.Module
public class PermissionRequestModule {

    private WeakReference<Activity> activityWeakReference;


    public PermissionRequestModule(Activity activity) {
        this.activityWeakReference = new WeakReference<>(activity);
    }

    @PermissionRequestScope
    @Provides
    public PermissionRequestUseCase providePermissionUseCase() {
        // If the Activity has been collected, get() yields null and the use case is built with
        // null.
        return new PermissionRequestUseCase(activityWeakReference.get());
    }
}
