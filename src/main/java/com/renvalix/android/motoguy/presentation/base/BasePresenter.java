package com.renvalix.android.motoguy.presentation.base;

import android.content.Context;

import com.renvalix.android.motoguy.presentation.MotoguyApp;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.interfaces.IBasePresenter;
import com.renvalix.android.motoguy.presentation.interfaces.IBaseView;

/**
 * Base for presenters: holds the attached view, null while detached, and injects subclasses
 * through injectComponent.
 */
public abstract class BasePresenter<V extends IBaseView> implements IBasePresenter<V> {

    protected V view;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    public V getView() {
        return view;
    }

    /**
     * The component comes from the given context's application, which must be a MotoguyApp.
     */
    public void getDaggerInjecting(Context context) {
        AppComponent component = ((MotoguyApp) context.getApplicationContext()).getAppComponent();
        injectComponent(component);
    }

    protected abstract void injectComponent(AppComponent component);
}
