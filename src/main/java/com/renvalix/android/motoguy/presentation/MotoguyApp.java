/*
 * Creates the Dagger AppComponent with an AppModule bound to this application. Code such as
 * BasePresenter and RESTInterceptor gets the component by casting the application context to
 * MotoguyApp.
 */
package com.renvalix.android.motoguy.presentation;

import android.app.Application;

import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.AppModule;
import com.renvalix.android.motoguy.presentation.dagger.DaggerAppComponent;
import com.renvalix.android.motoguy.presentation.dagger.IHasComponent;

/**
 * The application: builds the app-wide Dagger component once, in onCreate.
 */
public class MotoguyApp extends Application implements IHasComponent<AppComponent> {

    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // This is built after super.onCreate, so getAppComponent returns null if it is called
        // before onCreate has run.
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
    }

    @Override
    public AppComponent getAppComponent() {
        return appComponent;
    }
}
