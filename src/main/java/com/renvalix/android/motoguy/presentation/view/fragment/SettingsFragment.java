/*
 * Shows the settings section of the drawer screen. It inflates its layout and asks the base
 * fragment to inject it, which gives it a Navigator from the profile component. The navigator is
 * stored but not used by any code in this class.
 */
package com.renvalix.android.motoguy.presentation.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.presentation.base.BaseFragment;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.ProfileModule;
import com.renvalix.android.motoguy.presentation.navigators.Navigator;

import javax.inject.Inject;

/**
 * Settings section of the drawer screen: a plain screen with no settings of its own yet.
 */
public class SettingsFragment extends BaseFragment {

    @Inject
    Navigator navigator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.settings_fragment, container, false);
        // Injection is requested each time the view is created, and it uses the fragment's current
        // context.
        getDaggerInjecting(getContext());
        return rootView;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // A new ProfileModule is built on every injection, and injecting this fragment fills the
        // navigator field.
        appComponent.profileComponent(new ProfileModule()).inject(this);
    }
}
