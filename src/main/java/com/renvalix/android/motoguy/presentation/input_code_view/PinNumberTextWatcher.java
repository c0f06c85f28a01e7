package com.renvalix.android.motoguy.presentation.input_code_view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.renvalix.android.motoguy.tools.KeyboardUtils;

import java.util.List;

/**
 * Moves focus on once a box holds one character. Relies on each box's view id being its index in
 * the list.
 */
public class PinNumberTextWatcher implements TextWatcher {
    private final EditText currentEditTextFieldId;
    private EditText editTextFieldToChange;
    private EditText nextEditTextFieldId;
    private List<EditText> arrayList;

    public PinNumberTextWatcher(EditText currentEditTextFieldId, List arrayList) {
        this.currentEditTextFieldId = currentEditTextFieldId;
        this.arrayList = arrayList;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        return;
    }

    @Override
    public void onTextChanged(CharSequence s, int start,
                              int before, int count) {

        if (currentEditTextFieldId.getText().length() == 1) {
            // Clamped to the last index: with six boxes, id 5 gives 5 and not 6.
            int nextEditText = (currentEditTextFieldId.getId() + 1) > arrayList.size() - 1
                    ? arrayList.size() - 1 : currentEditTextFieldId.getId() + 1;
            int id = (currentEditTextFieldId.getId() - 1) < 0 ? nextEditText :
                    currentEditTextFieldId.getId() - 1;
            editTextFieldToChange = arrayList.get(id);
            editTextFieldToChange.requestFocus();
            nextEditTextFieldId = arrayList.get(nextEditText);
            nextEditTextFieldId.requestFocus();
            // Only the last box is its own next box, so filling it hides the keyboard.
            if (currentEditTextFieldId.getId() == nextEditTextFieldId.getId()) {
                KeyboardUtils.hideSoftKeyboard(currentEditTextFieldId);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        return;
    }
}
