/*
 * Callback that delivers the service search response entity after a service list is obtained.
 */
package com.renvalix.android.motoguy.domain.interfaces;

import com.renvalix.android.motoguy.data.entity.ServiceSearchResponseEntity;

public interface IGetServiceListListener {

    void onGetServicesList(ServiceSearchResponseEntity searchResponseEntity);

}
