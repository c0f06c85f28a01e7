/*
 * Empty marker type that all view interfaces here extend, directly or indirectly.
 */
package com.renvalix.android.motoguy.presentation.interfaces;

public interface IBaseView {
}
