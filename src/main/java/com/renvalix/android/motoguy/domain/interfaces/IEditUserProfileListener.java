/*
 * Profile-edit result: the updated user on success, or error text on failure.
 */
package com.renvalix.android.motoguy.domain.interfaces;

import com.renvalix.android.motoguy.data.entity.UserEntity;

public interface IEditUserProfileListener {

    void onSuccess(UserEntity user);

    void onFailure(String textError);

}
