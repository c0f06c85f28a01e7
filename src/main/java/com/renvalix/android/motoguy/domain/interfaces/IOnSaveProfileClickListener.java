/*
 * Single callback with no arguments, fired when save profile is clicked.
 */
package com.renvalix.android.motoguy.domain.interfaces;

public interface IOnSaveProfileClickListener {

    void onClick();

}
