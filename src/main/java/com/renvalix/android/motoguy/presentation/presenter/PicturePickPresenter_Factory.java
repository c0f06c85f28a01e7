/*
 * Supplies PicturePickPresenter instances by constructing one from a provided Context and then
 * running the members injector on it.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PicturePickPresenter_Factory implements Factory<PicturePickPresenter> {
  private final MembersInjector<PicturePickPresenter> picturePickPresenterMembersInjector;
  private final Provider<Context> contextProvider;

  public PicturePickPresenter_Factory(
      MembersInjector<PicturePickPresenter> picturePickPresenterMembersInjector,
      Provider<Context> contextProvider) {
    // These asserts only check when Java assertions are enabled.
    assert picturePickPresenterMembersInjector != null;
    this.picturePickPresenterMembersInjector = picturePickPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PicturePickPresenter get() {
    // The constructor has already stored the context and called getDaggerInjecting before the
    // injector writes any fields.
    return MembersInjectors.injectMembers(
        picturePickPresenterMembersInjector, new PicturePickPresenter(contextProvider.get()));
  }

  public static Factory<PicturePickPresenter> create(
      MembersInjector<PicturePickPresenter> picturePickPresenterMembersInjector,
      Provider<Context> contextProvider) {
    // Static entry point that keeps both providers without calling either; each get() builds a new
    // presenter.
    return new PicturePickPresenter_Factory(picturePickPresenterMembersInjector, contextProvider);
  }
}
