/*
 * Single callback, onGetNext, with no arguments and no result.
 */
package com.renvalix.android.motoguy.presentation.view.interfaces;

public interface IOnNextScrollListener {
    void onGetNext();
}
