/*
 * Declares one void method that implementers run with a Context.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import android.content.Context;

public interface IDaggerInit {
    void getDaggerInjecting(Context context);
}
