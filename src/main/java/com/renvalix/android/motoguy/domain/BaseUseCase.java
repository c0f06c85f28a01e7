package com.renvalix.android.motoguy.domain;

import android.content.Context;

import com.renvalix.android.motoguy.presentation.MotoguyApp;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;

/**
 * Base for use cases: keeps the context it was injected with, and subclasses inject their fields
 * through injectComponent.
 */
public abstract class BaseUseCase {

    protected Context context;

    /**
     * The component comes from the given context's application, which must be a MotoguyApp.
     */
    public void getDaggerInjecting(Context context) {
        this.context = context;
        AppComponent component = ((MotoguyApp) context.getApplicationContext()).getAppComponent();
        injectComponent(component);
    }

    protected abstract void injectComponent(AppComponent component);
}
