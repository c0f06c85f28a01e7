/*
 * A LinearLayout that inflates the switch_button layout into itself and binds a title, an image
 * and an inactive overlay through ButterKnife. Every constructor runs createView, so the bound
 * fields are set before setData or setSelected is used. setData fills in the text and image and
 * routes view clicks to the given listener. setSelected shows the selection state by hiding or
 * showing the overlay.
 */
package com.renvalix.android.motoguy.presentation.view.switch_view;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvalix.android.motoguy.R;

public class SwitchButton extends LinearLayout {

    @BindView(R.id.iv_switch_btn_title)
    TextView title;
    @BindView(R.id.iv_switch_btn_image)
    ImageView image;
    @BindView(R.id.inactive_background)
    View inActiveBackground;

    private IOnClickSwitchButtonListener onClickListener;

    private boolean isActive = false;

    public SwitchButton(Context context) {
        super(context);
        createView(context);
    }

    public SwitchButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        createView(context);
    }

    public SwitchButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        createView(context);
    }

    private void createView(Context context) {
        // Inflating with this as root attaches the layout's children to this view, so binding
        // against the returned view finds them.
        View view = LayoutInflater.from(context).inflate(R.layout.switch_button, this);
        ButterKnife.bind(this, view);
    }

    public void setData(@StringRes int titleId,
                        @DrawableRes int activeImage,
                        final IOnClickSwitchButtonListener onClickListener) {
        this.onClickListener = onClickListener;
        image.setImageDrawable(getResources().getDrawable(activeImage));
        title.setText(getResources().getString(titleId));
        // Replaces any earlier click listener on this view; a null onClickListener makes a later
        // click throw NullPointerException.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClick();
            }
        });
    }

    @Override
    public void setSelected(boolean isSelected) {
        inActiveBackground.setVisibility(isSelected ? GONE : VISIBLE);
    }

}
