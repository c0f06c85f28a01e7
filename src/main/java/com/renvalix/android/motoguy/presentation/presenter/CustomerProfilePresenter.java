/*
 * Loads the signed-in user's customer profile for a view and sends edits back through
 * UserProfileUseCase. getMyProfileData has to succeed before saveChanges, because its callback
 * stores the user id that saveChanges patches; until then userId is still 0. An edit is rebuilt
 * into a CustomerEditEntity wrapped in a UserPatchEntity, and the one shared
 * editUserProfileListener reports the outcome only to a view that also implements
 * IEditProfileView.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import android.content.Context;

import com.renvalix.android.motoguy.data.entity.CustomerEditEntity;
import com.renvalix.android.motoguy.data.entity.CustomerEntity;
import com.renvalix.android.motoguy.data.entity.CustomerVehiclesEntity;
import com.renvalix.android.motoguy.data.entity.PhotoEntity;
import com.renvalix.android.motoguy.data.entity.UserEntity;
import com.renvalix.android.motoguy.data.entity.UserPatchEntity;
import com.renvalix.android.motoguy.domain.UserProfileUseCase;
import com.renvalix.android.motoguy.domain.interfaces.IEditUserProfileListener;
import com.renvalix.android.motoguy.domain.interfaces.IGetUserListener;
import com.renvalix.android.motoguy.presentation.base.BasePresenter;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.ProfileModule;
import com.renvalix.android.motoguy.presentation.interfaces.ICustomerProfileView;
import com.renvalix.android.motoguy.presentation.interfaces.IEditProfileView;
import com.renvalix.android.motoguy.tools.Logger;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CustomerProfilePresenter extends BasePresenter<ICustomerProfileView> {

    private static final String TAG = CustomerProfilePresenter.class.getSimpleName();

    private static final int FIRST_VEHICLE_POSITION = 0;

    @Inject
    Context context;

    @Inject
    UserProfileUseCase userProfileUseCase;

    private int userId;

    @Inject
    public CustomerProfilePresenter(Context context) {
        getDaggerInjecting(context);
    }

    @Override
    public void injectComponent(AppComponent component) {
        // The profile subcomponent built here is what sets this presenter's @Inject fields.
        component.profileComponent(new ProfileModule()).inject(this);
    }

    public void getMyProfileData() {

        userProfileUseCase.getMe(new IGetUserListener() {
            @Override
            public void onGetUser(UserEntity user) {
                // The id is stored even when no view is attached, so a later saveChanges still
                // targets this user.
                CustomerProfilePresenter.this.userId = user.getUserId();
                if (view != null) {
                    CustomerEntity customerEntity = user.getCustomer();

                    // A user without customer data leaves the view untouched.
                    if (customerEntity != null) {
                        view.onGetProfileData(customerEntity);
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                // Failures are only logged; the view gets no callback and userId keeps its earlier
                // value.
                Logger.e(TAG, message);
            }
        });
    }

    public void saveChanges(CustomerEntity customerEntity) {

        List<CustomerVehiclesEntity> list = customerEntity.getCustomerVehicles();
        // A null or empty vehicle list goes out as an empty one.
        if (list != null && !list.isEmpty()) {

            // Only the first vehicle is rebuilt, from make, model, variant, number and
            // registration year alone, so any other field of that entry is not carried over;
            // further vehicles go out as they are.
            CustomerVehiclesEntity vehiclesEntity = list.get(FIRST_VEHICLE_POSITION);
            CustomerVehiclesEntity vehicleWithoutId = new CustomerVehiclesEntity(vehiclesEntity.getMake(),
                    vehiclesEntity.getModel(), vehiclesEntity.getVariant(),
                    vehiclesEntity.getNumber(), vehiclesEntity.getRegistrationYear());
            list.set(FIRST_VEHICLE_POSITION, vehicleWithoutId);
        }
        // The avatar id stays null when the customer has no photo.
        String avatarPhotoId = null;
        PhotoEntity avatar = customerEntity.getCustomerPhoto();
        if (avatar != null) {
            avatarPhotoId = avatar.getId();
        }

        CustomerEditEntity customerEditEntity = new CustomerEditEntity(
                customerEntity.getCustomerName(),
                customerEntity.getCustomerLastName(),
                customerEntity.getCustomerPhoneNumber(),
                customerEntity.getCustomerEmail(),
                list != null ? list : Collections.<CustomerVehiclesEntity>emptyList(),
                avatarPhotoId);

        // Only the customer part of the patch is filled; the second argument is null.
        UserPatchEntity userPatchEntity = new UserPatchEntity(customerEditEntity, null);
        userProfileUseCase.editUserProfile(userPatchEntity, userId, editUserProfileListener);
    }

    /**
     * One listener instance serves every saveChanges call and checks the view when the callback
     * fires, so a detached view, or one without IEditProfileView, gets neither the success notice
     * nor the error.
     */
    private IEditUserProfileListener editUserProfileListener = new IEditUserProfileListener() {
        @Override
        public void onSuccess(UserEntity userEntity) {
            if (view != null && view instanceof IEditProfileView) {
                ((IEditProfileView) view).showSuccessSaveNotificationView();
            }
        }

        @Override
        public void onFailure(String message) {
            if (view != null && view instanceof IEditProfileView) {
                ((IEditProfileView) view).showErrorDialog(message);
            }

        }
    };
}
