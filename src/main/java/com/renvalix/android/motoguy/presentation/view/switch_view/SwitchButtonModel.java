/*
 * Immutable data for one switch button: a string resource for the title, a resource id for the
 * image, and the tag that SwitchButtonsContainer stores on the view to match selection and report
 * clicks.
 */
package com.renvalix.android.motoguy.presentation.view.switch_view;

import android.support.annotation.StringRes;

public final class SwitchButtonModel {

    private final int titleText;
    private final int activeImageResourceId;
    private final String tag;

    public SwitchButtonModel(@StringRes int titleText, int activeImageResourceId, String tag) {
        this.titleText = titleText;
        this.activeImageResourceId = activeImageResourceId;
        this.tag = tag;
    }

    public int getTitleText() {
        return titleText;
    }

    public int getActiveImageResourceId() {
        return activeImageResourceId;
    }

    public String getTag() {
        return tag;
    }
}
