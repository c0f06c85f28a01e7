/*
 * Callback that reports whether location settings are satisfied after the GPS enable action.
 */
package com.renvalix.android.motoguy.domain.interfaces;

public interface IOnCheckGpsSettingsListener {

    void onClickGpsEnable(boolean isSettingsSatisfied);

}
