/*
 * Offers two buttons that both open the phone-verification screen and differ only in the LOGIN or
 * SIGNUP mode they pass to the navigator. The start presenter comes from the auth component and is
 * attached to this view only between onResume and onPause.
 */
package com.renvalix.android.motoguy.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.presentation.base.BaseActivity;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.AuthModule;
import com.renvalix.android.motoguy.presentation.presenter.StartPresenter;

import javax.inject.Inject;

/**
 * First screen without a session: log in or sign up, both through phone verification.
 */
public class StartActivity extends BaseActivity {

    @Inject
    StartPresenter presenter;

    public static Intent newIntent(Context context) {
        return new Intent(context, StartActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_activity);
        ButterKnife.bind(this);
        // Injection follows the view binding, so the presenter is set before onResume attaches it.
        getDaggerInjecting(this);
    }

    @Override
    protected void injectComponent(AppComponent component) {
        component.authComponent(new AuthModule())
                .inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with detachView in onPause, so the presenter holds this view only while it is in
        // the foreground.
        presenter.attachView(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.detachView();
    }

    @OnClick(R.id.tv_login)
    void startLogin() {
        // Goes to the same screen as startSignup; only the mode constant tells the verify screen
        // which flow follows.
        navigator.openLoginActivity(this, VerifyPhoneActivity.LOGIN);
    }

    @OnClick(R.id.tv_signup)
    void startSignup() {
        navigator.openLoginActivity(this, VerifyPhoneActivity.SIGNUP);
    }
}
