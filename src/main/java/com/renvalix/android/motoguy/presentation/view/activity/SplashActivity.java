/*
 * Shows the splash layout, injects a presenter and attaches itself as that presenter's view on
 * every resume. When told whether a user exists, it waits three seconds and then opens one of two
 * screens through the navigator. Pausing cancels any wait still pending.
 */
package com.renvalix.android.motoguy.presentation.view.activity;

import android.os.Bundle;
import android.os.Handler;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.presentation.base.BaseActivity;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.SplashModule;
import com.renvalix.android.motoguy.presentation.interfaces.ISplashView;
import com.renvalix.android.motoguy.presentation.presenter.SplashPresenter;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity implements ISplashView {

    /**
     * Milliseconds, the unit postDelayed takes: a callback arriving at time t opens the next
     * screen at t + 3000 ms.
     */
    private static final int START_ACTIVITY_DELAY = 3000;
    @Inject
    SplashPresenter presenter;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        getDaggerInjecting(this);
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        // Asks the app component for a splash subcomponent built with a fresh SplashModule, which
        // fills the @Inject presenter field of this activity.
        appComponent.splashComponent(new SplashModule()).inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.attachView(this);
    }

    @Override
    protected void onPause() {
        // A null token removes every pending callback and message on this handler, so a navigation
        // scheduled before the pause does not fire after the user has left.
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    private void gotoNextScreen(final boolean isUserExist) {
        // The handler binds to the looper of the thread that created this activity, so the Runnable
        // runs on that thread after the delay.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isUserExist) {
                    navigator.openNavigateActivity();
                } else {
                    navigator.openStartActivity();
                }
            }
        }, START_ACTIVITY_DELAY);
    }

    /**
     * ISplashView callback; each call posts its own delayed runnable, so two calls inside the
     * delay would navigate twice.
     */
    @Override
    public void isUserExist(boolean isExist) {
        gotoNextScreen(isExist);
    }
}
