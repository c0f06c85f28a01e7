/*
 * Splash view that is told by a boolean whether a user exists.
 */
package com.renvalix.android.motoguy.presentation.interfaces;

public interface ISplashView extends IBaseView {

    void isUserExist(boolean isExist);
}
