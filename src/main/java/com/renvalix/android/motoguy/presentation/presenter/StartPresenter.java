/*
 * A presenter for a base view whose only behaviour is injecting itself through the auth component;
 * it adds no view logic.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import android.content.Context;

import com.renvalix.android.motoguy.presentation.base.BasePresenter;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.AuthModule;
import com.renvalix.android.motoguy.presentation.interfaces.IBaseView;

import javax.inject.Inject;

public class StartPresenter extends BasePresenter<IBaseView> {

    private int radius;

    @Inject
    public StartPresenter(Context context) {
        getDaggerInjecting(context);
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        // A new AuthModule is passed on each injection.
        appComponent.authComponent(new AuthModule()).inject(this);
    }
}
