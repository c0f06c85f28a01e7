/*
 * Shows two choices, customer and car service. Tapping either one opens the sign-up screen through
 * the navigator with the matching SignUpActivity type.
 */
package com.renvalix.android.motoguy.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.presentation.base.BaseActivity;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.AuthModule;

public class WhoYouAreActivity extends BaseActivity {

    @BindView(R.id.choose_who_you_are_layout_customer)
    RelativeLayout customer;

    @BindView(R.id.choose_who_you_are_layout_car_service)
    RelativeLayout carService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.who_you_are_activity);
        // Binding must precede setListeners, since customer and carService stay null until Butter
        // Knife assigns them.
        ButterKnife.bind(this);
        // Clicks use the navigator field, which WhoYouAreActivity_MembersInjector sets during this
        // injection.
        getDaggerInjecting(this);

        setListeners();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        appComponent.authComponent(new AuthModule())
                .inject(this);
    }

    // Sign-up type: 0 for a customer, 1 for a car service
    private void setListeners() {
        customer.setOnClickListener(getSignUpClickListener(SignUpActivity.CUSTOMER));
        carService.setOnClickListener(getSignUpClickListener(SignUpActivity.CAR_SERVICE));
    }

    /**
     * Carries no extras; the activity needs no arguments.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, WhoYouAreActivity.class);
    }

    private SignUpClickListener getSignUpClickListener(int signUpType) {
        return new SignUpClickListener(signUpType);
    }

    /**
     * Inner rather than static so onClick can reach navigator and pass the enclosing activity;
     * each instance holds one fixed sign-up type.
     */
    private class SignUpClickListener implements View.OnClickListener {

        private final int signUpType;

        SignUpClickListener(int signUpType) {
            this.signUpType = signUpType;
        }

        @Override
        public void onClick(View v) {
            navigator.openSignUpActivity(WhoYouAreActivity.this, signUpType);
        }

    }

}
