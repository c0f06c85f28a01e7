/*
 * Presenter for a base view whose only state is an injected Navigator. The constructor passes the
 * context to the base class, and injectComponent fills the navigator through the profile
 * subcomponent built on a new ProfileModule.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import android.content.Context;

import com.renvalix.android.motoguy.presentation.base.BasePresenter;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.ProfileModule;
import com.renvalix.android.motoguy.presentation.interfaces.IBaseView;
import com.renvalix.android.motoguy.presentation.navigators.Navigator;

import javax.inject.Inject;

public class FilterSearchPresenter extends BasePresenter<IBaseView> {

    @Inject
    Navigator navigator;

    @Inject
    public FilterSearchPresenter(Context context) {
        getDaggerInjecting(context);
    }

    @Override
    public void injectComponent(AppComponent component) {
        component.profileComponent(new ProfileModule()).inject(this);
    }

}
