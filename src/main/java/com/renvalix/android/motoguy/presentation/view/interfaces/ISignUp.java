/*
 * Writes values into a given Bundle and returns a boolean result.
 */
package com.renvalix.android.motoguy.presentation.view.interfaces;

import android.os.Bundle;

public interface ISignUp {
    boolean addInfoToBundle(Bundle bundle);
}
