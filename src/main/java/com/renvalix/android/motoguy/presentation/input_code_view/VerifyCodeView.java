/*
 * Builds a horizontal row of six single-digit numeric boxes for entering a verification code, and
 * reports after each edit whether all six are filled. Each box gets three helpers: a watcher that
 * trims its text to one digit, a PinNumberTextWatcher that moves focus forward and, from the
 * second box on, a PinNumberDeleteKeyListener that steps back on delete. Each box's id is set to
 * its list index, which PinNumberTextWatcher depends on. The first box takes focus at
 * construction, and the keyboard is shown shortly after.
 */
package com.renvalix.android.motoguy.presentation.input_code_view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.presentation.view.fragment.PhoneVerifyFragment;
import com.renvalix.android.motoguy.tools.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

public class VerifyCodeView extends LinearLayout {

    private final static int TEXT_SIZE = 20;
    private final static int COUNT_CODE_NUMBER = 6;
    private final static int KEYBOARD_DELAY_MILLIS = 150;
    private static final int MIN_TEXT_LENGTH = 1;

    private List<EditText> editTextList = new ArrayList<>();

    //number padding
    private int numberPaddingStart;
    private int numberPaddingTop;
    private int numberPaddingEnd;
    private int numberPaddingBottom;

    private PhoneVerifyFragment.OnCodeCompleteListener onCodeCompleteListener;
    /**
     * Set while the trimming watcher rewrites a box's text, so that the nested text change it
     * causes is ignored. It is cleared in afterTextChanged.
     */
    private boolean isTextChanging = false;

    public VerifyCodeView(Context context) {
        super(context);
        init(context);
    }

    public VerifyCodeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VerifyCodeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        initNumberPadding();
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        setLayoutParams(params);

        int textColor = getResources().getColor(R.color.bluePhone);

        // A single LayoutParams instance with weight 1 is shared by all boxes, so they split the
        // width equally and the margins set below apply to every box.
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f);


        for (int i = 0; i < COUNT_CODE_NUMBER; i++){
            final EditText editText = new EditText(context);
            editText.setLayoutParams(layoutParams);
            editText.setId(i);
            editText.setWidth(LayoutParams.MATCH_PARENT);
            editText.setTextColor(textColor);
            editText.setCursorVisible(false);
            editText.setGravity(Gravity.CENTER_HORIZONTAL);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            editText.addTextChangedListener(
                    new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            if (isTextChanging){
                                return;
                            }

                            // A box that already holds a digit gets a second one, so only one
                            // character is kept. With "3" in the box and "7" typed after it, the
                            // text is "37" with the cursor at 2, so the char at index 1 ("7") is
                            // kept. If "7" is typed before it, the text is "73" with the cursor at
                            // 1, so index 0 is kept.
                            if (s.length() > 1){
                                isTextChanging = true;
                                if (editText.getSelectionStart() == 1) {
                                    editText.setText(String.valueOf(s.charAt(0)));
                                } else {
                                    editText.setText(String.valueOf(s.charAt(1)));
                                }
                            }

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Runs after every edit, including the nested one from the trim. It
                            // reports true only when the joined text of all boxes is six
                            // characters long.
                            isTextChanging = false;
                            if (onCodeCompleteListener != null) {
                                onCodeCompleteListener.isCompleted(getPinCode().length() == COUNT_CODE_NUMBER);
                            }
                        }
                    }
            );

            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE);
            editTextList.add(editText);
            addView(editText);
            LayoutParams params1 = (LayoutParams) editText.getLayoutParams();
            params1.setMargins(numberPaddingStart, numberPaddingTop, numberPaddingEnd, numberPaddingBottom);
        }

        // Focus-moving watchers and delete listeners are attached only once every box exists,
        // since both look up other boxes in the list.
        fillTextChanged();
        fillOnKey();

        editTextList.get(0).requestFocus();
        // Opens the soft keyboard on the first box 150 ms after construction, posted through that
        // view.
        editTextList.get(0).postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftKeyboard(editTextList.get(0));
            }
        }, KEYBOARD_DELAY_MILLIS);
    }

    public void setCode(String code) {
        // Fills the boxes only when the code length equals the box count; any other length is
        // ignored. Each setText runs the box watchers, so focus moves and the completion listener
        // is called once per digit.
        if (!editTextList.isEmpty() && code.length() == editTextList.size()) {
            for (int i = 0; i < editTextList.size(); i++) {
                Character character = code.charAt(i);
                editTextList.get(i).setText(character.toString());

            }
        }
    }

    private void fillTextChanged() {
        for (EditText editText : editTextList) {
            editText.addTextChangedListener(new PinNumberTextWatcher(editText, editTextList));
        }
    }


    private void fillOnKey() {
        if (!editTextList.isEmpty()) {
            // Starts at index 1, so the first box has no delete listener; box i steps back to box
            // i-1.
            for (int i = MIN_TEXT_LENGTH; i < editTextList.size(); i++) {
                editTextList.get(i).setOnKeyListener(new PinNumberDeleteKeyListener(editTextList.get(i - 1)));
            }
        }
    }

    private void initNumberPadding() {
        this.numberPaddingStart = 5;
        this.numberPaddingTop = 2;
        this.numberPaddingEnd = 2;
        this.numberPaddingBottom = 2;

    }

    public boolean isPinCodeEmpty() {
        boolean retVal = false;
        for (EditText editText: editTextList) {
            // Returns true if any box is blank after trimming, so a partly filled code also counts
            // as empty.
            if (editText.getText().toString().trim().isEmpty()) {
                retVal = true;
                break;
            }
        }
     return retVal;
    }

    public String getPinCode() {
        String pinCode = "";
        for (EditText editText: editTextList) {
            pinCode = pinCode.concat(editText.getText().toString());
        }
        return pinCode;
    }

    public void setCodeCompleteListener(PhoneVerifyFragment.OnCodeCompleteListener listener) {
        this.onCodeCompleteListener = listener;
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        for(EditText et: editTextList) {
            et.setOnEditorActionListener(listener);
        }
    }
}
