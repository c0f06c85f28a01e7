/*
 * Callback for a group-name edit: delivers the name or reports a validation error.
 */
package com.renvalix.android.motoguy.domain.interfaces;

public interface IEditGroupNameListener {

    void onGetGroupNameListener(String groupName);

    void showErrorNameValidation();

}
