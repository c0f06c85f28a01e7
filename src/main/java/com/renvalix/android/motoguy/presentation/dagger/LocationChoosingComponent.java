/*
 * Declares a LocationChooserScope subcomponent built from LocationChoosingModule. It injects the
 * service profile edit activity and the second sign-up step fragment, which share one use case,
 * navigator and presenter per subcomponent instance.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import com.renvalix.android.motoguy.presentation.dagger.scope.LocationChooserScope;
import com.renvalix.android.motoguy.presentation.view.activity.ServiceProfileEditActivity;
import com.renvalix.android.motoguy.presentation.view.fragment.SignUpCarServiceSecondStepFragment;

import dagger.Subcomponent;

@Subcomponent(modules = {
        LocationChoosingModule.class
})

@LocationChooserScope
public interface LocationChoosingComponent {

    void inject(ServiceProfileEditActivity serviceProfileEditActivity);
    void inject(SignUpCarServiceSecondStepFragment signUpCarServiceSecondStepFragment);

}
