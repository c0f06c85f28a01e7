package com.renvalix.android.motoguy.presentation.input_code_view;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Set on every box but the first; previousBox is the box before it, which a delete press in an
 * empty box steps back to.
 */
public class PinNumberDeleteKeyListener implements View.OnKeyListener {

    private static final int MIN_TEXT_LENGTH = 1;

    private final EditText previousBox;

    public PinNumberDeleteKeyListener(EditText previousBox) {
        this.previousBox = previousBox;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_DEL)) {
            // Delete events other than key-down are consumed, so one press acts once.
            if (event.getAction() != KeyEvent.ACTION_DOWN)
                return true;

            EditText currentBox = (EditText) v;
            Integer textlength = currentBox.getText().length();
            if (textlength < MIN_TEXT_LENGTH) {
                previousBox.requestFocus();
                previousBox.setText("");
            }
        }
        return false;
    }
}
