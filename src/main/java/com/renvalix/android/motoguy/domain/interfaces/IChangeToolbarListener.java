/*
 * Callback that sets the toolbar title and whether the back button shows.
 */
package com.renvalix.android.motoguy.domain.interfaces;

public interface IChangeToolbarListener {

    void setToolbarTitle(String title, boolean needToShowBackButton);

}
