/*
 * Callbacks that add a service item entity to, or remove one from, the implementer's current
 * selection.
 */
package com.renvalix.android.motoguy.domain.interfaces;

import com.renvalix.android.motoguy.data.entity.ServiceItemEntity;

public interface IOnSelectItemsListener {

    void addItem(ServiceItemEntity serviceItemEntity);

    void removeItem(ServiceItemEntity serviceItemEntity);

}
