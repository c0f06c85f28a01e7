/*
 * Gives its caller a Bundle and the list of ServiceItemEntity items to use.
 */
package com.renvalix.android.motoguy.presentation.view.interfaces;

import android.os.Bundle;

import com.renvalix.android.motoguy.data.entity.ServiceItemEntity;

import java.util.List;

public interface IGetDataBookingListener {

    Bundle getBundle();

    List<ServiceItemEntity> getServicesList();

}
