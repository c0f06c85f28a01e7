/*
 * Exposes an object of the implementer-chosen type T through one getter.
 */
package com.renvalix.android.motoguy.presentation.dagger;

public interface IHasComponent<T> {
    T getAppComponent();
}
