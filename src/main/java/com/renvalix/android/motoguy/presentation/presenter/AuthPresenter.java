/*
 * Completes a signup by patching the current user's profile with either customer data or service
 * data built from a Bundle, and records in the session whether the user authenticated as a
 * customer or as a service. prepareCustomer or prepareServiceData builds the patch and sets
 * customerRegistration, then getUserId fetches the current user and sends the patch under that
 * user's id. The shared edit listener reads the flag to choose which success callback the view
 * gets. Failures from either request go to view.onFailure. injectComponent fills the injected
 * fields through the auth subcomponent.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import android.content.Context;
import android.os.Bundle;

import com.renvalix.android.motoguy.data.entity.CustomerEditEntity;
import com.renvalix.android.motoguy.data.entity.ServiceCreateEntity;
import com.renvalix.android.motoguy.data.entity.UserEntity;
import com.renvalix.android.motoguy.data.entity.UserPatchEntity;
import com.renvalix.android.motoguy.data.repository.SessionRepository;
import com.renvalix.android.motoguy.data.repository.UserRepository;
import com.renvalix.android.motoguy.domain.CustomerBuilder;
import com.renvalix.android.motoguy.domain.ServiceBuilder;
import com.renvalix.android.motoguy.domain.UserProfileUseCase;
import com.renvalix.android.motoguy.domain.interfaces.IEditUserProfileListener;
import com.renvalix.android.motoguy.domain.interfaces.IGetUserListener;
import com.renvalix.android.motoguy.presentation.base.BasePresenter;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.AuthModule;
import com.renvalix.android.motoguy.presentation.interfaces.IAuthView;

import java.util.List;

import javax.inject.Inject;

public class AuthPresenter extends BasePresenter<IAuthView> {

    @Inject
    SessionRepository repository;

    @Inject
    UserRepository userRepository;

    @Inject
    UserProfileUseCase userProfileUseCase;

    /**
     * Patch from the latest prepare call, which getUserId sends as stored, so a prepare method
     * must set it before getUserId runs.
     */
    private UserPatchEntity userPatchEntity;

    /**
     * Chooses which signup-success callback the view gets, and each prepare method sets it before
     * the request starts.
     */
    private boolean customerRegistration = false;

    @Inject
    public AuthPresenter(Context context) {
        getDaggerInjecting(context);
    }

    @Override
    public void injectComponent(AppComponent component) {
        component.authComponent(new AuthModule()).inject(this);
    }

    public void setCustomerSuccessAuth() {
        repository.setCustomerMode();
    }

    public void setServiceSuccessAuth() {
        repository.setServiceMode();
    }

    public String getUserPhone() {
        return userRepository.getUserPhone();
    }

    private IEditUserProfileListener editUserProfileListener = new IEditUserProfileListener() {
        @Override
        public void onSuccess(UserEntity userEntity) {
            // The view may be detached by the time the request returns, so the callback is dropped
            // when view is null.
            if (view != null) {
                if (customerRegistration) {
                    view.onSuccessCustomerSignup();
                } else {
                    view.onSuccessServiceSignup();
                }
            }
        }

        @Override
        public void onFailure(String message) {
            if (view != null) {
                view.onFailure(message);
            }
        }
    };

    public void getUserId() {
        userProfileUseCase.getMe(new IGetUserListener() {
            @Override
            public void onGetUser(UserEntity user) {
                // A null user ends the flow silently: no patch is sent and the view is not told.
                if (user != null) {
                    int userId = user.getUserId();
                    userProfileUseCase.editUserProfile(userPatchEntity, userId, editUserProfileListener);
                }
            }

            @Override
            public void onFailure(String message) {
                if (view != null) {
                    view.onFailure(message);
                }
            }
        });
    }

    public void prepareServiceData(Bundle infoToSend) {
        customerRegistration = false;

        List<ServiceCreateEntity> serviceEntity = ServiceBuilder.buildServiceModel(infoToSend);

        // Service data only, so the customer part of the patch stays null.
        userPatchEntity = new UserPatchEntity(null, serviceEntity);

        getUserId();

    }

    public void prepareCustomer(Bundle infoToSend) {
        customerRegistration = true;

        CustomerEditEntity customerEntity = CustomerBuilder.buildCustomerModel(infoToSend);

        // Customer data only, so the service part of the patch stays null.
        userPatchEntity = new UserPatchEntity(customerEntity, null);

        getUserId();
    }
}
