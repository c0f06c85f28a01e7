package com.renvalix.android.motoguy.presentation.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

/**
 * Shows a message with an OK button that closes it.
 */
public class DialogInfo extends DialogFragment {

    private static final String TAG = "DialogInfo";
    private static final String MESSAGE = "message";

    public static DialogInfo newInstance(String message) {
        DialogInfo frag = new DialogInfo();
        Bundle args = new Bundle();
        args.putString(MESSAGE, message);
        frag.setArguments(args);
        return frag;
    }

    public DialogInfo() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(getArguments().getString(MESSAGE))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    /**
     * Errors often arrive from network callbacks, possibly after the host saved its state, so the
     * dialog is added allowing state loss instead of throwing.
     */
    public void showDialog(FragmentManager fragmentManager) {
        fragmentManager.beginTransaction()
                .add(this, TAG)
                .commitAllowingStateLoss();
    }
}
