/*
 * User fetch result: the user entity on success, or error text on failure.
 */
package com.renvalix.android.motoguy.domain.interfaces;

import com.renvalix.android.motoguy.data.entity.UserEntity;

public interface IGetUserListener {

    void onGetUser(final UserEntity userEntity);

    void onFailure(final String error);

}
