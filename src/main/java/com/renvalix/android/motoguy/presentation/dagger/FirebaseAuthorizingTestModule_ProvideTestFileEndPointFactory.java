/*
 * Supplies the endPoint string by calling FirebaseAuthorizingTestModule.provideTestFileEndPoint on
 * every get().
 */
package com.renvalix.android.motoguy.presentation.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseAuthorizingTestModule_ProvideTestFileEndPointFactory
    implements Factory<String> {
  private final FirebaseAuthorizingTestModule module;

  public FirebaseAuthorizingTestModule_ProvideTestFileEndPointFactory(
      FirebaseAuthorizingTestModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    // With the shown module this is the TEST_SOURCE_PATH constant, a non-null literal, so the
    // check passes.
    return Preconditions.checkNotNull(
        module.provideTestFileEndPoint(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(FirebaseAuthorizingTestModule module) {
    return new FirebaseAuthorizingTestModule_ProvideTestFileEndPointFactory(module);
  }

  /**
   * Returns the module's path directly, skipping the null check.
   */
  public static String proxyProvideTestFileEndPoint(FirebaseAuthorizingTestModule instance) {
    return instance.provideTestFileEndPoint();
  }
}
