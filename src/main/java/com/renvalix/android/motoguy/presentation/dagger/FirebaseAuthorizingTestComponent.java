/*
 * Declares an AuthorizeTestScope subcomponent over FirebaseAuthorizingTestModule. It injects a
 * VerifyPhonePresenter and exposes the scoped PhoneAndTokenSource that is read from the test asset
 * file.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import com.renvalix.android.motoguy.presentation.dagger.scope.AuthorizeTestScope;
import com.renvalix.android.motoguy.presentation.presenter.VerifyPhonePresenter;
import com.renvalix.android.motoguy.tools.autorizing.PhoneAndTokenSource;

import dagger.Subcomponent;

@AuthorizeTestScope
@Subcomponent(modules = FirebaseAuthorizingTestModule.class)
public interface FirebaseAuthorizingTestComponent {
  void inject(VerifyPhonePresenter presenter);

  PhoneAndTokenSource getTestDataSource();
}
