package com.renvalix.android.motoguy.tools;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

public class DesignUtils {

    private DesignUtils() {
    }

    /**
     * Sets the default typeface on the toolbar's title view, the child TextView showing the title.
     * Call it after the title is set.
     */
    public static void applyDefaultFontForToolbarTitle(Toolbar toolbar) {
        CharSequence title = toolbar.getTitle();
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof TextView && TextUtils.equals(((TextView) child).getText(), title)) {
                ((TextView) child).setTypeface(Typeface.DEFAULT);
            }
        }
    }

    /**
     * Draws the drawable at its intrinsic size into a bitmap, for use as a map marker icon.
     */
    public static BitmapDescriptor getBitmapFromDrawable(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(drawable.getIntrinsicWidth(), 1),
                Math.max(drawable.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Rotates the view from one angle to another, in degrees, over the duration in milliseconds.
     * The caller starts the animator.
     */
    public static Animator createRotateAnimator(View target, int from, int to, int duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, View.ROTATION, from, to);
        animator.setDuration(duration);
        return animator;
    }
}
