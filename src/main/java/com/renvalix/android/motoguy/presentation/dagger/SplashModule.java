/*
 * Binds SplashPresenter for Dagger, building it from the Context that the surrounding graph
 * provides.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import android.content.Context;

import com.renvalix.android.motoguy.presentation.dagger.scope.ActivityScope;
import com.renvalix.android.motoguy.presentation.presenter.SplashPresenter;

import dagger.Provides;

import javax.inject.Inject;

@dagger.Module
public class SplashModule {

    @Provides
    @ActivityScope
    @Inject SplashPresenter splashPresenter(Context context){ return new SplashPresenter(context);}

}
