/*
 * Carries one activity into the graph and provides it as a plain Activity. Because the binding is
 * activity-scoped, the same instance is returned for the life of the component that uses this
 * module.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

import com.renvalix.android.motoguy.presentation.dagger.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ActivityModule {

    private final Activity activity;

    public ActivityModule(AppCompatActivity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides Activity activity() {
        return activity;
    }
}
