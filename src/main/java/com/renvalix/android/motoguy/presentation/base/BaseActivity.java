/*
 * Base for activities that take their dependencies from the app-wide component held by MotoguyApp.
 * onCreate fills the navigator field, and getDaggerInjecting sends each subclass to the
 * subcomponent it picks in injectComponent.
 */
package com.renvalix.android.motoguy.presentation.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.renvalix.android.motoguy.presentation.MotoguyApp;
import com.renvalix.android.motoguy.presentation.dagger.ActivityModule;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.IDaggerInit;
import com.renvalix.android.motoguy.presentation.interfaces.IBaseView;
import com.renvalix.android.motoguy.presentation.navigators.Navigator;

import javax.inject.Inject;

public abstract class BaseActivity extends AppCompatActivity implements IDaggerInit, IBaseView {

    @Inject protected Navigator navigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injecting through inject(BaseActivity) fills only members of BaseActivity. navigator is
        // usable once this onCreate returns, and subclass fields depend on injectComponent.
        super.onCreate(savedInstanceState);
        ((MotoguyApp) getApplicationContext()).getAppComponent().inject(this);
    }

    @Override
    public void getDaggerInjecting(Context context) {
        // The context argument is ignored; the component comes from this activity's own
        // application.
        AppComponent component = ((MotoguyApp) getApplicationContext()).getAppComponent();
        injectComponent(component);
    }
    protected abstract void injectComponent(AppComponent component);

    public ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }
}
