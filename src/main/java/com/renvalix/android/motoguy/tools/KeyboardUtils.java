/*
 * Shows or hides the soft keyboard for a view through the system InputMethodManager, and does
 * nothing when that service is unavailable.
 */
package com.renvalix.android.motoguy.tools;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public static void showSoftKeyboard(View v){
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm != null){
            imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftKeyboard(View v){
        // A null view is ignored here, while showSoftKeyboard has no such check.
        if (v == null)
            return;

        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm != null){
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
