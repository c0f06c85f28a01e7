/*
 * Map view that receives a list of ServiceEntity search results and shows or dismisses its own
 * progress dialog.
 */
package com.renvalix.android.motoguy.presentation.interfaces;

import com.renvalix.android.motoguy.data.entity.ServiceEntity;

import java.util.List;

public interface IUserMapView extends IBaseView {

    void onGetSearchServices(List<ServiceEntity> data);

    void showProgressDialog();

    void dismissProgressDialog();

}
