/*
 * Callback that delivers a single loaded service entity.
 */
package com.renvalix.android.motoguy.domain.interfaces;

import com.renvalix.android.motoguy.data.entity.ServiceEntity;

public interface IGetServiceListener {

    void onGetService(ServiceEntity serviceEntity);

}
