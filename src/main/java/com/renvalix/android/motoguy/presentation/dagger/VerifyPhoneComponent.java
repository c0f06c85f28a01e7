/*
 * Declares a Dagger subcomponent under VerifyPhoneFirebaseScope that takes its bindings from
 * VerifyPhoneModule and extends ActivityComponent. Its four inject methods let
 * VerifyPhonePresenter, VerifyPhoneActivity, CountryPhoneFragment and PhoneVerifyFragment draw
 * members from one scoped graph. Scoped bindings are shared by all of them within a single
 * component instance.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import com.renvalix.android.motoguy.presentation.dagger.scope.VerifyPhoneFirebaseScope;
import com.renvalix.android.motoguy.presentation.presenter.VerifyPhonePresenter;
import com.renvalix.android.motoguy.presentation.view.activity.VerifyPhoneActivity;
import com.renvalix.android.motoguy.presentation.view.fragment.CountryPhoneFragment;
import com.renvalix.android.motoguy.presentation.view.fragment.PhoneVerifyFragment;

import dagger.Subcomponent;

@VerifyPhoneFirebaseScope
@Subcomponent(
        modules = {
                VerifyPhoneModule.class
        }
)
public interface VerifyPhoneComponent extends ActivityComponent{

    // Java picks the overload from the static type of the argument, and members are injected for
    // that declared type.
    void inject(VerifyPhonePresenter verifyPhonePresenter);

    void inject(VerifyPhoneActivity verifyPhoneActivity);

    void inject(CountryPhoneFragment countryPhoneFragment);

    void inject(PhoneVerifyFragment phoneVerifyFragment);
}
