/*
 * Declares an activity-scoped Dagger subcomponent that takes its bindings from SplashModule. It
 * extends ActivityComponent, so it also exposes that interface's members.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import com.renvalix.android.motoguy.presentation.dagger.scope.ActivityScope;
import com.renvalix.android.motoguy.presentation.view.activity.SplashActivity;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(
        modules = {
                SplashModule.class
        }
)
public interface SplashComponent extends ActivityComponent {

    // Fills the injectable members of the given SplashActivity from this subcomponent's graph.
    void inject(SplashActivity splashActivity);
}
