/*
 * Dagger subcomponent under PermissionRequestScope that takes its bindings from
 * PermissionRequestModule and fills the @Inject fields of the three fragments listed. It is opened
 * through PictureChoosingComponent.permissionComponents, so it can also use bindings of that
 * parent.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import com.renvalix.android.motoguy.presentation.dagger.scope.PermissionRequestScope;
import com.renvalix.android.motoguy.presentation.view.fragment.CustomerProfileFragment;
import com.renvalix.android.motoguy.presentation.view.fragment.ServiceProfileFragment;
import com.renvalix.android.motoguy.presentation.view.fragment.SignUpCarServiceThirdStepFragment;

import dagger.Subcomponent;

@PermissionRequestScope
@Subcomponent(modules = PermissionRequestModule.class)

public interface PermissionRequestComponent {
    /**
     * Overloads are picked by static type, so a fragment passed as a supertype gets only that
     * type's fields.
     */
    void inject(CustomerProfileFragment fragment);
    void inject(ServiceProfileFragment fragment);
    void inject(SignUpCarServiceThirdStepFragment fragment);
}
