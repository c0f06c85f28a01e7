/*
 * Empty marker type that the holder data interfaces below extend.
 */
package com.renvalix.android.motoguy.presentation.adapters.holders;

public interface IGetHolderData {}
