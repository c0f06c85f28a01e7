/*
 * Click callbacks for adding a service to a group or editing a service in one.
 */
package com.renvalix.android.motoguy.domain.interfaces;

public interface IOnAddServiceClickListener {

    void onClickAddService(int groupId);

    void onClickEditService(int serviceId, int groupId);

}
