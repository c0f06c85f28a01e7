/*
 * Base for sign-up step fragments: each step reports whether its input is valid and, if it is,
 * writes its data into a shared Bundle. addInfoToBundle is final, so every step follows the same
 * check-then-write order and reports the outcome as a boolean.
 */
package com.renvalix.android.motoguy.presentation.view.fragment;

import android.os.Bundle;

import com.renvalix.android.motoguy.presentation.base.BaseFragment;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.AuthModule;
import com.renvalix.android.motoguy.presentation.navigators.Navigator;
import com.renvalix.android.motoguy.presentation.view.interfaces.ISignUp;

import javax.inject.Inject;

public abstract class AbstractSignUpFragment extends BaseFragment implements ISignUp {

    @Inject Navigator navigator;

    @Override
    protected void injectComponent(AppComponent graph) {
        // Builds the auth subcomponent and injects the navigator field into this fragment.
        graph.authComponent(new AuthModule())
            .inject(this);
    }

    @Override
    public final boolean addInfoToBundle(Bundle incomingBundle) {
        if (isInputValid()) {
            proceedStep(incomingBundle);
            return true;
        }
        return false;
    }

    protected abstract boolean isInputValid();

    /**
     * Package-private, so only subclasses in this package can implement it; it is called only
     * after isInputValid returns true.
     */
    abstract void proceedStep(Bundle incomingBundle);
}
