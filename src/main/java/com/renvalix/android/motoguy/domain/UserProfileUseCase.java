/*
 * Loads the signed-in user, loads another user by id, or patches a user profile through the REST
 * client, and reports each outcome to listener callbacks. Loading the signed-in user also stores a
 * vehicle id or a service id in userRepository, which the getters and setters at the end read and
 * write directly. restClient and userRepository are filled by injectComponent through a profile
 * component built from a new ProfileModule. Any listener may be null, in which case results are
 * dropped, though transport failures in getMe and getUserById are still logged.
 */
package com.renvalix.android.motoguy.domain;

import android.content.Context;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.data.entity.CustomerEntity;
import com.renvalix.android.motoguy.data.entity.CustomerVehiclesEntity;
import com.renvalix.android.motoguy.data.entity.ServiceEntity;
import com.renvalix.android.motoguy.data.entity.UserEntity;
import com.renvalix.android.motoguy.data.entity.UserPatchEntity;
import com.renvalix.android.motoguy.data.repository.UserRepository;
import com.renvalix.android.motoguy.data.rest.RESTClient;
import com.renvalix.android.motoguy.domain.interfaces.IEditUserProfileListener;
import com.renvalix.android.motoguy.domain.interfaces.IGetUserListener;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.ProfileModule;
import com.renvalix.android.motoguy.tools.Logger;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserProfileUseCase extends BaseUseCase {

    private static final String TAG = UserProfileUseCase.class.getSimpleName();

    @Inject
    RESTClient restClient;

    @Inject
    UserRepository userRepository;

    @Inject
    public UserProfileUseCase(Context context) {
        getDaggerInjecting(context);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        appComponent.profileComponent(new ProfileModule()).inject(this);
    }

    public void getMe(final IGetUserListener userListener) {
        restClient.getMe(new Callback<UserEntity>() {
            @Override
            public void onResponse(Call<UserEntity> call, Response<UserEntity> response) {
                // Ids are saved only when both the body and the listener are non-null, so calling
                // getMe with a null listener stores nothing. An error status gives a null body and
                // no callback at all.
                UserEntity userEntity = response.body();
                if (userEntity != null && userListener != null) {
                    saveUserIds(userEntity);
                    userListener.onGetUser(userEntity);
                }
            }

            @Override
            public void onFailure(Call<UserEntity> call, Throwable t) {
                Logger.e(TAG, t.getMessage());
                if (userListener != null) {
                    userListener.onFailure(t.getMessage());
                }
            }
        });
    }

    /**
     * Stores one id based on the user's role: a customer gets the id of its first vehicle, and
     * otherwise the first service's id is stored. For example, a customer with vehicles of ids 7
     * and 9 stores 7, while a customer with no vehicles stores nothing, even if services are
     * listed.
     */
    private void saveUserIds(UserEntity userEntity) {
        CustomerEntity customerEntity = userEntity.getCustomer();
        List<ServiceEntity> serviceEntityList = userEntity.getServiceEntity();

        if (customerEntity != null) {
            List<CustomerVehiclesEntity> vehiclesEntityList = customerEntity.getCustomerVehicles();

            if (vehiclesEntityList != null && !vehiclesEntityList.isEmpty()) {
                userRepository.setVehicleId(vehiclesEntityList.get(0).getId());
            }
        } else if (serviceEntityList != null && !serviceEntityList.isEmpty()) {
            ServiceEntity serviceEntity = serviceEntityList.get(0);
            userRepository.setServiceId(serviceEntity.getServiceId());
        }
    }

    public void getUserById(String userId, final IGetUserListener userListener) {
        restClient.getUser(userId, new Callback<UserEntity>() {
            @Override
            public void onResponse(Call<UserEntity> call, Response<UserEntity> response) {
                UserEntity userEntity = response.body();
                if (userEntity != null && userListener != null) {
                    userListener.onGetUser(userEntity);
                } else if (userListener != null) {
                    // With a null body, for instance on an error status, the HTTP status message
                    // is passed on as the failure text.
                    userListener.onFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<UserEntity> call, Throwable t) {
                // Failures are logged and passed to userListener. A null body is reported as
                // a failure as well.
                Logger.e(TAG, t.getMessage());
                if (userListener != null) {
                    userListener.onFailure(t.getMessage());
                }
            }
        });
    }

    public void editUserProfile(UserPatchEntity userPatchEntity, int userId,
                                final IEditUserProfileListener editUserProfileListener) {
        restClient.patchUser(userPatchEntity, userId, new Callback<UserEntity>() {
            @Override
            public void onResponse(Call<UserEntity> call, Response<UserEntity> response) {
                if (editUserProfileListener != null && response != null) {
                    // 422 and 500 map to localized messages. Other error codes report the status
                    // message, and successful codes go to onSuccess with response.body().
                    if (response.code() == 422) {
                        editUserProfileListener.onFailure(
                                context.getResources().getString(R.string.user_registrating_error));
                    } else if (response.code() == 500) {
                        editUserProfileListener.onFailure(
                                context.getResources().getString(R.string.server_error));
                    } else if (response.isSuccessful()) {
                        // A successful status may still carry no body, in which case onSuccess
                        // receives null.
                        editUserProfileListener.onSuccess(response.body());
                    } else {
                        editUserProfileListener.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<UserEntity> call, Throwable t) {
                // Transport failures here are not logged, unlike the other requests in this class.
                if (editUserProfileListener != null && t != null) {
                    editUserProfileListener.onFailure(t.getMessage());
                }
            }
        });
    }

    /**
     * The setters and getters from here on delegate straight to userRepository; setVehicleId and
     * setServiceId write the same values that saveUserIds stores after getMe.
     */
    public void setUserPhone(String phoneNumber) {
        userRepository.setUserPhone(phoneNumber);
    }

    public void setOAuthToken(String accessToken) {
        userRepository.setOAuthToken(accessToken);
    }

    public void setServiceId(int serviceId) {
        userRepository.setServiceId(serviceId);
    }

    public void setVehicleId(int id) {
        userRepository.setVehicleId(id);
    }

    public int getVehicleId() {
        return userRepository.getVehicleId();
    }

    public int getServiceId() {
        return userRepository.getServiceId();
    }
}
