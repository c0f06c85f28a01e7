/*
 * Supplies PictureChoosingPresenter instances by building one from a Context and an IApiRequest
 * provider. The new instance is then passed through the members injector for its field injection.
 * Only the providers are held, so every get() asks both of them again.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import android.content.Context;

import com.renvalix.android.motoguy.data.rest.IApiRequest;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PictureChoosingPresenter_Factory implements Factory<PictureChoosingPresenter> {
  private final MembersInjector<PictureChoosingPresenter> pictureChoosingPresenterMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<IApiRequest> apiProvider;

  public PictureChoosingPresenter_Factory(
      MembersInjector<PictureChoosingPresenter> pictureChoosingPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<IApiRequest> apiProvider) {
    // Asserts only check with Java assertions enabled; without them, null providers are stored as
    // given.
    assert pictureChoosingPresenterMembersInjector != null;
    this.pictureChoosingPresenterMembersInjector = pictureChoosingPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public PictureChoosingPresenter get() {
    // Both constructor arguments are taken before member injection, and the injector writes its
    // field values after the constructor has returned.
    return MembersInjectors.injectMembers(
        pictureChoosingPresenterMembersInjector,
        new PictureChoosingPresenter(contextProvider.get(), apiProvider.get()));
  }

  /**
   * Static entry point that stores the three providers without calling any of them.
   */
  public static Factory<PictureChoosingPresenter> create(
      MembersInjector<PictureChoosingPresenter> pictureChoosingPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<IApiRequest> apiProvider) {
    return new PictureChoosingPresenter_Factory(
        pictureChoosingPresenterMembersInjector, contextProvider, apiProvider);
  }
}
