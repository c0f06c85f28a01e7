/*
 * Shows a dialog for entering a service name, a price and, when groups exist, the group the
 * service belongs to, and reports the result through an IEditServiceListener. newInstance packs
 * the starting values into the arguments, and fillView restores them and builds the group spinner
 * once the view is bound. A save tap checks the name, then hands the name, the price and the
 * selected group index to the listener and closes.
 */
package com.renvalix.android.motoguy.presentation.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.domain.interfaces.IEditServiceListener;

public class AddServiceDialog extends DialogFragment {

    private static final String SERVICE_NAME = "service_name";
    private static final String SERVICE_PRICE = "service_price";
    private static final String SERVICE_GROUP_LIST = "service_group_list";
    private static final String SERVICE_GROUP_POSITION = "service_group_position";
    /**
     * A trimmed service name needs more than this many characters, so "Oil" (3) passes and "AC"
     * (2) is rejected.
     */
    private static final int VALID_TITLE_LENGTH = 2;

    @BindView(R.id.et_service_name)
    EditText etServiceName;
    @BindView(R.id.et_service_price)
    EditText etServicePrice;
    @BindView(R.id.group_layout)
    LinearLayout groupLayout;
    @BindView(R.id.group_spinner)
    Spinner groupSpinner;

    private IEditServiceListener listener;
    private String name;
    private String price;
    private String[] groupList;
    /**
     * Index into groupList to preselect; it is read from the arguments, where a missing key yields
     * 0.
     */
    private int groupPosition = 0;

    public static AddServiceDialog newInstance(String serviceName, String servicePrice,
                                               String[] serviceGroupList, int currentIndexGroup) {
        AddServiceDialog addService = new AddServiceDialog();
        Bundle args = new Bundle();
        args.putString(SERVICE_NAME, serviceName);
        args.putString(SERVICE_PRICE, servicePrice);
        args.putStringArray(SERVICE_GROUP_LIST, serviceGroupList);
        args.putInt(SERVICE_GROUP_POSITION, currentIndexGroup);
        addService.setArguments(args);
        return addService;
    }

    public AddServiceDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.add_service_layout, container, true);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        fillView();
    }

    private void fillView() {
        name = getArguments().getString(SERVICE_NAME, null);
        price = getArguments().getString(SERVICE_PRICE, null);
        groupPosition = getArguments().getInt(SERVICE_GROUP_POSITION);
        groupList = getArguments().getStringArray(SERVICE_GROUP_LIST);
        if (name != null) {
            etServiceName.setText(name);
        }
        if (price != null) {
            etServicePrice.setText(price);
        }
        // Without groups the whole group row is hidden and the spinner gets no adapter, so no
        // group can be chosen.
        if (groupList != null && groupList.length > 0) {
            groupLayout.setVisibility(View.VISIBLE);
            ArrayAdapter<String> adapter =
                    new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, groupList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            groupSpinner.setAdapter(adapter);
            // The stored index must lie within groupList; with groups {"Engine", "Brakes"} and
            // position 1, "Brakes" is shown selected.
            groupSpinner.setSelection(groupPosition);
        } else {
            groupLayout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_edit_service_save)
    void onClickSave() {
        String name = etServiceName.getText().toString().trim();
        // The price is passed on as trimmed text with no check, so an empty price still reaches
        // the listener.
        String price = etServicePrice.getText().toString().trim();
        if (listener != null && validName(name)) {
            // Sends the spinner's selected index rather than the group text; the index refers to
            // the array given to newInstance.
            listener.onGetServiceDataListener(name, price, groupSpinner.getSelectedItemPosition());
            dismiss();
        }
    }

    /**
     * Unlike AddGroupDialog, this dialog shows the error itself as a short toast instead of
     * reporting it to the listener.
     */
    private boolean validName(String name) {
        boolean valid = false;
        Context context = getContext();
        if (name.length() > VALID_TITLE_LENGTH) {
            valid = true;
        } else {
            Toast.makeText(context, getResources().getString(R.string.sign_up_car_service_group_title_error), Toast.LENGTH_SHORT).show();
        }
        return valid;
    }

    public void setListener(IEditServiceListener listener) {
        this.listener = listener;
    }

    /**
     * Skips showing while already visible; otherwise the listener is set first, so a save tap in
     * the new dialog can reach it.
     */
    public void showDialog(FragmentManager fragmentManager, IEditServiceListener listener) {
        if (getDialog() == null || !getDialog().isShowing()) {
            setListener(listener);
            show(fragmentManager, null);
        }
    }
}
