/*
 * Customer profile view that receives the loaded CustomerEntity through onGetProfileData.
 */
package com.renvalix.android.motoguy.presentation.interfaces;

import com.renvalix.android.motoguy.data.entity.CustomerEntity;

public interface ICustomerProfileView extends IBaseView {

    void onGetProfileData(CustomerEntity profileEntity);


}
