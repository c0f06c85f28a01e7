/*
 * Presents the splash screen. sessionRepository is filled through the auth component in
 * injectComponent, and attaching a view immediately tells it whether a user session exists.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import android.content.Context;

import com.renvalix.android.motoguy.data.repository.SessionRepository;
import com.renvalix.android.motoguy.presentation.base.BasePresenter;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.AuthModule;
import com.renvalix.android.motoguy.presentation.interfaces.ISplashView;

import javax.inject.Inject;

public class SplashPresenter extends BasePresenter<ISplashView> {

    @Inject
    SessionRepository sessionRepository;

    public SplashPresenter(Context context) {
        getDaggerInjecting(context);
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        appComponent.authComponent(new AuthModule()).inject(this);
    }

    @Override
    public void attachView(ISplashView view) {
        // The base attach runs first, then the view gets the session result on every attach, not
        // only the first.
        super.attachView(view);
        view.isUserExist(sessionRepository.isUserSessionExist());
    }
}
