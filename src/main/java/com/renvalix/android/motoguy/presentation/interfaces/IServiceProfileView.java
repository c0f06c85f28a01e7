/*
 * Service profile view that receives the loaded ServiceEntity through onGetProfileData.
 */
package com.renvalix.android.motoguy.presentation.interfaces;

import com.renvalix.android.motoguy.data.entity.ServiceEntity;

public interface IServiceProfileView extends IBaseView {

    void onGetProfileData(ServiceEntity profileEntity);
}
