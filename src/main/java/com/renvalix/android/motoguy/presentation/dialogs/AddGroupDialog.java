/*
 * Shows a dialog where the user enters or edits a group name and passes it back through an
 * IEditGroupNameListener. newInstance stores any existing name in the arguments, and showDialog
 * attaches the listener and displays the dialog. Once the view is bound, fillView prefills the
 * field. A save tap trims the input, checks its length, and then either hands the name to the
 * listener and closes, or asks the listener to show an error.
 */
package com.renvalix.android.motoguy.presentation.dialogs;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.domain.interfaces.IEditGroupNameListener;

public class AddGroupDialog extends DialogFragment {

    private static final String GROUP_NAME = "group_name";
    /**
     * A trimmed name must be longer than this, so it needs at least three characters.
     */
    private static final int VALID_TITLE_LENGTH = 2;

    @BindView(R.id.et_group_name)
    EditText etGroupName;
    @BindView(R.id.tv_edit_group_save)
    TextView tvSaveBtn;

    private IEditGroupNameListener listener;
    private String groupName;

    public static AddGroupDialog newInstance(String groupName) {
        AddGroupDialog frag = new AddGroupDialog();
        Bundle args = new Bundle();
        args.putString(GROUP_NAME, groupName);
        frag.setArguments(args);
        return frag;
    }

    public AddGroupDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.add_group_layout, container, true);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        fillView();
    }

    public void setListener(IEditGroupNameListener listener) {
        this.listener = listener;
    }

    private void fillView() {
        // The null default leaves the field empty for a new group; a name passed to newInstance
        // prefills it for editing.
        groupName = getArguments().getString(GROUP_NAME, null);
        if (groupName != null) {
            etGroupName.setText(groupName);
        }
    }

    @OnClick(R.id.tv_edit_group_save)
    void onClickSave() {
        String groupName = etGroupName.getText().toString().trim();
        // With no listener, or an empty trimmed entry, the tap does nothing and no error is shown;
        // a blank name never reaches validation.
        if (listener != null && !groupName.isEmpty()) {
            if (validGroupName(groupName)) {
                listener.onGetGroupNameListener(groupName);
                dismiss();
            } else {
                listener.showErrorNameValidation();
            }
        }
    }

    private boolean validGroupName(String groupName) {
        boolean valid = false;
        if (groupName.length() > VALID_TITLE_LENGTH) {
            valid = true;
        }
        return valid;
    }

    /**
     * Does nothing while this dialog is already showing, so repeated calls don't stack a second
     * copy. The listener is kept only in a field, not in the arguments.
     */
    public void showDialog(FragmentManager fragmentManager, IEditGroupNameListener listener) {
        if (getDialog() == null || !getDialog().isShowing()) {
            setListener(listener);
            show(fragmentManager, null);
        }
    }
}
