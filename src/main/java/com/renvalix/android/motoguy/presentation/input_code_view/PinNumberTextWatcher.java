/*
 * Moves focus along a row of code boxes once the watched box holds exactly one character, and
 * hides the soft keyboard when that box is the last one. It finds neighbours by treating each
 * box's view id as its index in the shared list, so the ids must run from 0 to size-1.
 */
package com.renvalix.android.motoguy.presentation.input_code_view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.renvalix.android.motoguy.tools.KeyboardUtils;

import java.util.List;

public class PinNumberTextWatcher implements TextWatcher {
    private final EditText currentBox;
    private EditText editTextFieldToChange;
    private EditText nextBox;
    private List<EditText> arrayList;

    public PinNumberTextWatcher(EditText currentBox, List arrayList) {
        this.currentBox = currentBox;
        this.arrayList = arrayList;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        return;
    }

    @Override
    public void onTextChanged(CharSequence s, int start,
                              int before, int count) {

        if (currentBox.getText().length() == 1) {
            // Example with six boxes: id 2 gives next 3 and previous 1, so focus goes to box 1 and
            // then box 3. Id 5 clamps next to 5, so focus stays on the same box and the keyboard
            // is hidden.
            int nextEditText = (currentBox.getId() + 1) > arrayList.size() - 1
                    ? arrayList.size() - 1 : currentBox.getId() + 1;
            int id = (currentBox.getId() - 1) < 0 ? nextEditText :
                    currentBox.getId() - 1;
            editTextFieldToChange = arrayList.get(id);
            editTextFieldToChange.requestFocus();
            nextBox = arrayList.get(nextEditText);
            nextBox.requestFocus();
            if (currentBox.getId() == nextBox.getId()) {
                KeyboardUtils.hideSoftKeyboard(currentBox);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        return;
    }
}
