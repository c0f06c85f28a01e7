package com.renvalix.android.motoguy.tools;

import android.app.Activity;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.Toast;

import com.renvalix.android.motoguy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs a list of validators. Field validators put their message on the field (EditText.setError);
 * the first failure's message is also shown as a toast, so validators without a field are seen
 * too.
 */
public class ValidationHelper {

    private final Activity activity;
    private final List<Validator> validators = new ArrayList<>();

    public ValidationHelper(Activity activity) {
        this.activity = activity;
    }

    public ValidationHelper addValidator(Validator validator) {
        validators.add(validator);
        return this;
    }

    /**
     * Runs every validator, so all invalid fields are marked at once. A field keeps the first
     * message it got in this pass.
     */
    public boolean isValid() {
        for (Validator validator : validators) {
            if (validator instanceof FieldValidator) {
                ((FieldValidator) validator).field.setError(null);
            }
        }
        String firstError = null;
        for (Validator validator : validators) {
            try {
                validator.validate();
            } catch (IllegalArgumentException e) {
                if (firstError == null) firstError = e.getMessage();
            }
        }
        if (firstError != null) {
            Toast.makeText(activity, firstError, Toast.LENGTH_SHORT).show();
        }
        return firstError == null;
    }

    public interface Validator {
        /**
         * Throws with the message to show when the input is not valid.
         */
        void validate() throws IllegalArgumentException;
    }

    /**
     * Checks a field's trimmed text with isValid. Subclasses override isValid; an
     * IllegalArgumentException thrown there (for example NumberFormatException) counts as invalid.
     */
    public static class FieldValidator implements Validator {

        private final EditText field;
        private final String message;

        public FieldValidator(EditText field, String message) {
            this.field = field;
            this.message = message;
        }

        public boolean isValid(String input) {
            return true;
        }

        @Override
        public void validate() throws IllegalArgumentException {
            // An earlier validator already failed this field in the current pass.
            if (field.getError() != null) {
                throw new IllegalArgumentException(field.getError().toString());
            }
            boolean valid;
            try {
                valid = isValid(field.getText().toString().trim());
            } catch (IllegalArgumentException e) {
                valid = false;
            }
            if (!valid) {
                field.setError(message);
                throw new IllegalArgumentException(message);
            }
        }
    }

    public static class EmptyFieldValidator extends FieldValidator {

        public EmptyFieldValidator(EditText field) {
            super(field, field.getContext().getString(R.string.validation_empty_field_error));
        }

        @Override
        public boolean isValid(String input) {
            return !input.isEmpty();
        }
    }

    /**
     * A phone number of 7 to 15 digits, which may start with "+" and contain spaces, dashes, dots
     * or brackets.
     */
    public static class PhoneFieldValidator extends FieldValidator {

        private static final int MIN_DIGITS = 7;
        private static final int MAX_DIGITS = 15;

        public PhoneFieldValidator(EditText field) {
            super(field, field.getContext().getString(R.string.validation_phone_error));
        }

        @Override
        public boolean isValid(String input) {
            int digits = input.replaceAll("\\D", "").length();
            return Patterns.PHONE.matcher(input).matches()
                    && digits >= MIN_DIGITS && digits <= MAX_DIGITS;
        }
    }

    public static class EmailFieldValidator extends FieldValidator {

        public EmailFieldValidator(EditText field) {
            super(field, field.getContext().getString(R.string.validation_email_error));
        }

        @Override
        public boolean isValid(String input) {
            return Patterns.EMAIL_ADDRESS.matcher(input).matches();
        }
    }
}
