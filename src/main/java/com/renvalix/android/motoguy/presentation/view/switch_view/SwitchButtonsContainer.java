/*
 * A row of SwitchButtons built from SwitchButtonModels, where the button whose tag matches the
 * selected tag is shown as selected. setData stores the listener, adds one button per model to the
 * inner container, then selects the first model's tag. A click on a button updates the selection
 * and then reports that button's tag to the listener. Buttons are matched only by the tag set on
 * each view.
 */
package com.renvalix.android.motoguy.presentation.view.switch_view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvalix.android.motoguy.R;

import java.util.ArrayList;
import java.util.List;

public class SwitchButtonsContainer extends LinearLayout {

    @BindView(R.id.container)
    LinearLayout buttonsContainer;

    private IOnClickSwitchLayoutListener listener;
    /**
     * This list holds every added button in order and is never cleared, so a second setData call
     * appends new buttons after the existing ones.
     */
    private List<SwitchButton> buttonList = new ArrayList<>();

    public SwitchButtonsContainer(Context context) {
        super(context);
        createView(context);
    }

    public SwitchButtonsContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        createView(context);
    }

    public SwitchButtonsContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        createView(context);
    }

    private void createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.switch_buttons_container, this);
        ButterKnife.bind(this, view);
    }

    public void setData(List<SwitchButtonModel> dataList, IOnClickSwitchLayoutListener listener) {
        this.listener = listener;
        for (final SwitchButtonModel model : dataList) {
            addSwitchButton(model);
        }
        // An empty dataList throws IndexOutOfBoundsException here. The first model starts
        // selected, and the listener is not called for it.
        setSelectedButton(dataList.get(0).getTag());
    }

    private void addSwitchButton(final SwitchButtonModel dataModel) {
        SwitchButton switchButton = new SwitchButton(super.getContext());
        switchButton.setData(dataModel.getTitleText(),
                             dataModel.getActiveImageResourceId(),
                             new IOnClickSwitchButtonListener() {
                                 @Override
                                 public void onClick() {
                                     // With a null listener a click does nothing, not even a
                                     // change of selection; otherwise the selection is updated
                                     // before the listener runs.
                                     if (listener != null) {
                                         setSelectedButton(dataModel.getTag());
                                         listener.onClick(dataModel.getTag());
                                     }
                                 }
                             });
        // setSelectedButton compares against this view tag.
        switchButton.setTag(dataModel.getTag());
        buttonsContainer.addView(switchButton);
        buttonList.add(switchButton);

        // After addView the params come from buttonsContainer, a LinearLayout, so the cast holds.
        // Weight 1 on every button splits the spare space equally among them.
        LayoutParams layoutParams = (LayoutParams) switchButton.getLayoutParams();
        layoutParams.weight = 1;
        switchButton.setLayoutParams(layoutParams);
    }

    private void setSelectedButton(String tag) {
        for (SwitchButton button : buttonList) {
            // A button with a null tag throws NullPointerException here; if two models share a
            // tag, both buttons are shown as selected.
            button.setSelected(button.getTag().equals(tag));
        }
    }

}
