/*
 * Dagger subcomponent under PictureChooserScope that uses PictureChoosingModule, injects
 * SignUpActivity, and opens a child PermissionRequestComponent from a PermissionRequestModule
 * supplied by the caller.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import com.renvalix.android.motoguy.presentation.dagger.scope.PictureChooserScope;
import com.renvalix.android.motoguy.presentation.view.activity.SignUpActivity;

import dagger.Subcomponent;

@PictureChooserScope
@Subcomponent(modules = PictureChoosingModule.class)
public interface PictureChoosingComponent {
    PermissionRequestComponent permissionComponents(PermissionRequestModule permissionRequestModule);

    //activities
    void inject(SignUpActivity mActivity);
}
