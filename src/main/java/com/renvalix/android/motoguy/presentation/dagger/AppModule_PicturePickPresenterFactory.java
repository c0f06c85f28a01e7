/*
 * Supplies PicturePickPresenter by calling AppModule's provider method on every get. It keeps no
 * instance of its own and turns a null result into a NullPointerException.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import com.renvalix.android.motoguy.presentation.presenter.PicturePickPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_PicturePickPresenterFactory implements Factory<PicturePickPresenter> {
  private final AppModule module;

  public AppModule_PicturePickPresenterFactory(AppModule module) {
    // The assert runs only when assertions are enabled; otherwise a null module first shows up as
    // a failure on get.
    assert module != null;
    this.module = module;
  }

  @Override
  public PicturePickPresenter get() {
    return Preconditions.checkNotNull(
        module.picturePickPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PicturePickPresenter> create(AppModule module) {
    return new AppModule_PicturePickPresenterFactory(module);
  }

  /** Proxies {@link AppModule#picturePickPresenter()}. */
  public static PicturePickPresenter proxyPicturePickPresenter(AppModule instance) {
    return instance.picturePickPresenter();
  }
}
