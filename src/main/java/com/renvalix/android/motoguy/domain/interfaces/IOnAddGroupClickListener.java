/*
 * Group list clicks: edit the group at a list position, or add a new group.
 */
package com.renvalix.android.motoguy.domain.interfaces;

public interface IOnAddGroupClickListener {

    void onClickEditGroup(int recyclerViewPosition, String groupName);

    void onClickAddGroup();

}
