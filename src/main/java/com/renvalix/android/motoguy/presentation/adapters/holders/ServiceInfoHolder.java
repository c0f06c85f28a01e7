/*
 * A list row that shows and edits a service's name, description, address, and planned and
 * emergency check boxes, and reads them back through the getters. ButterKnife binds the views in
 * the constructor. The location presenter and navigator are set afterwards by setters and must be
 * in place before setData, getAddress or an address click, since those call into them. A click on
 * the address asks the presenter to start location choosing, showLocationChoosingView hands off to
 * the navigator, and showLocation writes an address into the address view. releaseViewHolder drops
 * both references.
 */
package com.renvalix.android.motoguy.presentation.adapters.holders;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.data.entity.ServiceEntity;
import com.renvalix.android.motoguy.presentation.interfaces.contracts.LocationChoosingContract;

public class ServiceInfoHolder extends RecyclerView.ViewHolder implements IGetInfoHolderListener,
        LocationChoosingContract.View
{
    @BindView(R.id.edit_service_name)
    EditText etServiceName;
    @BindView(R.id.service_address)
    TextView etServiceAddress;
    @BindView(R.id.edit_service_description)
    EditText etServiceDescription;
    @BindView(R.id.checkbox_planned)
    CheckBox checkBoxPlanned;
    @BindView(R.id.checkbox_emergency)
    CheckBox checkBoxEmergency;
    @BindView(R.id.ll_info_fields)
    View infoLayout;

    /**
     * Source of the address that is shown and returned; it is set through
     * setLocationChoosingPresenter, not the constructor.
     */
    @NonNull
    LocationChoosingContract.Presenter locationChoosingPresenter;
    @NonNull
    LocationChoosingContract.Navigator locationChoosingNavigator;

    public ServiceInfoHolder(View itemView)
    {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public String getName()
    {
        return etServiceName.getText().toString();
    }

    @Override
    public String getAddress()
    {
        // The address comes from the presenter rather than from the text view, so the text view
        // only displays it.
        return locationChoosingPresenter.getAddress();
    }

    @Override
    public String getDescription()
    {
        return etServiceDescription.getText().toString();
    }

    @Override
    public boolean getEmergency()
    {
        return checkBoxEmergency.isChecked();
    }

    @Override
    public boolean getPlanned()
    {
        return checkBoxPlanned.isChecked();
    }

    /**
     * Fills the widgets from the entity, except the address, which is read from the presenter.
     */
    public void setData(ServiceEntity serviceModel)
    {
        etServiceName.setText(serviceModel.getServiceName());
        etServiceDescription.setText(serviceModel.getServiceDescription());
        etServiceAddress.setText(locationChoosingPresenter.getAddress());
        checkBoxEmergency.setChecked(serviceModel.getServiceEmergency());
        checkBoxPlanned.setChecked(serviceModel.getServicePlanned());

        // Turning off long press on these views blocks the text selection and copy and paste menu
        // on them.
        etServiceName.setLongClickable(false);
        etServiceDescription.setLongClickable(false);
        etServiceAddress.setLongClickable(false);
    }

    public void setLocationChoosingPresenter(LocationChoosingContract.Presenter locationChoosingPresenter)
    {
        this.locationChoosingPresenter = locationChoosingPresenter;
    }

    public void setLocationChoosingNavigator(@NonNull LocationChoosingContract.Navigator locationChoosingNavigator)
    {
        this.locationChoosingNavigator = locationChoosingNavigator;
    }

    @Override
    public void showLocation(String addressText)
    {
        etServiceAddress.setText(addressText);
    }

    @OnClick(R.id.service_address)
    public void onAddressTextViewClicked()
    {
        locationChoosingPresenter.startLocationChoosing();
    }

    @Override
    public void showLocationChoosingView()
    {
        locationChoosingNavigator.goToLocationChoosing();
    }

    public void releaseViewHolder()
    {
        locationChoosingPresenter = null;
        locationChoosingNavigator = null;
    }

    public void hideFields()
    {
        infoLayout.setVisibility(View.GONE);
    }
}
