/*
 * Activity-scoped child component built on AuthModule. It fills the fields of an existing use
 * case, presenters, activities and fragments. Since AuthModule's presenter is activity-scoped,
 * every target that asks one AuthComponent instance for ServiceAddGroupPresenter receives the same
 * object. It can also open a picture-choosing child component that sees these bindings.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import com.renvalix.android.motoguy.domain.AuthUseCase;
import com.renvalix.android.motoguy.presentation.dagger.scope.ActivityScope;
import com.renvalix.android.motoguy.presentation.presenter.AuthPresenter;
import com.renvalix.android.motoguy.presentation.presenter.ServiceAddGroupPresenter;
import com.renvalix.android.motoguy.presentation.presenter.SplashPresenter;
import com.renvalix.android.motoguy.presentation.presenter.StartPresenter;
import com.renvalix.android.motoguy.presentation.presenter.VerifyUserPresenter;
import com.renvalix.android.motoguy.presentation.view.activity.StartActivity;
import com.renvalix.android.motoguy.presentation.view.activity.VerifyPhoneActivity;
import com.renvalix.android.motoguy.presentation.view.activity.WhoYouAreActivity;
import com.renvalix.android.motoguy.presentation.view.fragment.AbstractSignUpFragment;
import com.renvalix.android.motoguy.presentation.view.fragment.CountryPhoneFragment;
import com.renvalix.android.motoguy.presentation.view.fragment.PhoneVerifyFragment;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = {
        AuthModule.class
})
public interface AuthComponent extends ActivityComponent {
    void inject(AuthUseCase authUseCase);

    //Presenters
    void inject(AuthPresenter authPresenter);
    void inject(ServiceAddGroupPresenter serviceAddGroupPresenter);
    void inject(SplashPresenter splashPresenter);
    void inject(StartPresenter startPresenter);
    void inject(VerifyUserPresenter verifyUserPresenter);

    //Activity
    void inject(StartActivity startActivity);
    void inject(VerifyPhoneActivity verifyPhoneActivity);
    void inject(WhoYouAreActivity whoYouAreActivity);

    //Fragment
    void inject(AbstractSignUpFragment abstractSignUpFragmentCallback);
    // Each inject method matches on its declared parameter type. The AbstractSignUpFragment method
    // above therefore fills only fields of that class and its supertypes, never fields a subclass
    // adds.
    void inject(CountryPhoneFragment countryPhoneFragment);
    void inject(PhoneVerifyFragment phoneVerifyFragment);

    // The child created here can also resolve ServiceAddGroupPresenter from this component.
    PictureChoosingComponent picturePickComponent(PictureChoosingModule module);
}
