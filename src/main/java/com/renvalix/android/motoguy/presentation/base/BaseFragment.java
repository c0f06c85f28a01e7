/*
 * Base for fragments that inject themselves: getDaggerInjecting reaches the app component through
 * the given context's application and passes it to the subclass's injectComponent. The context
 * must therefore be non-null and belong to a MotoguyApp.
 */
package com.renvalix.android.motoguy.presentation.base;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.renvalix.android.motoguy.presentation.MotoguyApp;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.IDaggerInit;

public abstract class BaseFragment extends Fragment implements IDaggerInit {

    @Override
    public void getDaggerInjecting(Context context) {
        AppComponent component = ((MotoguyApp) context.getApplicationContext()).getAppComponent();
        injectComponent(component);
    }

    protected abstract void injectComponent(AppComponent component);
}
