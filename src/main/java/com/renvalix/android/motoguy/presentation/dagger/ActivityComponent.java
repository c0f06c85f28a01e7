/*
 * Activity-scoped subcomponent holding ActivityModule; it declares no methods and is the parent
 * type of both AuthComponent and BookingComponent.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import com.renvalix.android.motoguy.presentation.dagger.scope.ActivityScope;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = {
        ActivityModule.class
})
interface ActivityComponent {
}
