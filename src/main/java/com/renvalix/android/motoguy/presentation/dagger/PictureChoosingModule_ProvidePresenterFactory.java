/*
 * Dagger Factory for the picture-choosing presenter. On each get() it resolves a Context and a
 * RetrofitManager from its providers and passes both to PictureChoosingModule.providePresenter,
 * which builds the presenter from the context and the manager's rest service. create wraps the
 * constructor.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import android.content.Context;

import com.renvalix.android.motoguy.data.rest.RetrofitManager;
import com.renvalix.android.motoguy.presentation.interfaces.contracts.PictureChoosingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PictureChoosingModule_ProvidePresenterFactory
    implements Factory<PictureChoosingContract.Presenter> {
  private final PictureChoosingModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RetrofitManager> managerProvider;

  /**
   * The asserts only fire when assertions are enabled; otherwise nulls are stored and fail at the
   * first get().
   */
  public PictureChoosingModule_ProvidePresenterFactory(
      PictureChoosingModule module,
      Provider<Context> contextProvider,
      Provider<RetrofitManager> managerProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  @Override
  public PictureChoosingContract.Presenter get() {
    // The Context is resolved before the manager, and a null presenter becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePresenter(contextProvider.get(), managerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PictureChoosingContract.Presenter> create(
      PictureChoosingModule module,
      Provider<Context> contextProvider,
      Provider<RetrofitManager> managerProvider) {
    return new PictureChoosingModule_ProvidePresenterFactory(module, contextProvider, managerProvider);
  }
}
