/*
 * MembersInjector for PictureChoosingModule: because providePresenter carries @Inject,
 * injectMembers calls it with a Context and a RetrofitManager taken from the stored providers. The
 * presenter that call builds is not stored by this class.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import android.content.Context;

import com.renvalix.android.motoguy.data.rest.RetrofitManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PictureChoosingModule_MembersInjector
    implements MembersInjector<PictureChoosingModule> {
  private final Provider<Context> contextProvider;

  private final Provider<RetrofitManager> managerProvider;

  public PictureChoosingModule_MembersInjector(
      Provider<Context> contextProvider,
      Provider<RetrofitManager> managerProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<PictureChoosingModule> create(
      Provider<Context> contextProvider,
      Provider<RetrofitManager> managerProvider) {
    return new PictureChoosingModule_MembersInjector(contextProvider, managerProvider);
  }

  @Override
  public void injectMembers(PictureChoosingModule instance) {
    // A null module is rejected before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both providers are resolved on each call, the Context first, since Java evaluates arguments
    // left to right.
    instance.providePresenter(contextProvider.get(), managerProvider.get());
  }
}
