/*
 * Handles sign-in steps: getFirebaseToken fetches a fresh Firebase ID token, and sendFirebaseToken
 * exchanges such a token through RESTClient for a backend access token. The remaining methods
 * record session state in SessionRepository. Both network steps report through
 * IAuthFirebaseUserListener, passing a String on success or a Throwable, possibly null, on
 * failure. Fields are injected from the auth subcomponent during construction.
 */
package com.renvalix.android.motoguy.domain;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GetTokenResult;
import com.renvalix.android.motoguy.data.entity.AuthResponseEntity;
import com.renvalix.android.motoguy.data.repository.SessionRepository;
import com.renvalix.android.motoguy.data.rest.RESTClient;
import com.renvalix.android.motoguy.domain.interfaces.IAuthFirebaseUserListener;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.AuthModule;
import com.renvalix.android.motoguy.tools.Logger;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthUseCase extends BaseUseCase {
    private static final String TAG = AuthUseCase.class.getSimpleName();

    @Inject
    RESTClient restClient;
    @Inject
    SessionRepository sessionRepository;

    @Inject
    public AuthUseCase(Context context) {
        getDaggerInjecting(context);
    }

    /**
     * Builds a new auth subcomponent backed by a fresh AuthModule on each call and injects this
     * instance's fields from it.
     */
    @Override
    protected void injectComponent(AppComponent appComponent) {
        appComponent.authComponent(new AuthModule()).inject(this);
    }

    public void sendFirebaseToken(String token, final IAuthFirebaseUserListener authFirebaseUserListener) {

        restClient.authUser(token, new Callback<AuthResponseEntity>() {
            @Override
            public void onResponse(Call<AuthResponseEntity> call, Response<AuthResponseEntity> response) {
                // Retrofit also calls onResponse for HTTP error statuses, where body() is null, so
                // a rejected token reaches the listener as onFailure(null) rather than as a
                // Throwable.
                AuthResponseEntity responseModel = response.body();
                if (authFirebaseUserListener != null) {
                    if (responseModel != null) {
                        // Only the access token is passed on; the rest of the response entity is
                        // dropped.
                        authFirebaseUserListener.onSuccess(responseModel.getAccessToken());
                    } else {
                        authFirebaseUserListener.onFailure(null);
                    }
                }
            }

            // Transport failures are logged and reported to the listener.
            @Override
            public void onFailure(Call<AuthResponseEntity> call, Throwable t) {
                Logger.e(TAG, t.getMessage());
                if (authFirebaseUserListener != null) {
                    authFirebaseUserListener.onFailure(t);
                }
            }
        });
    }

    /**
     * Passing true forces a token refresh; a Firebase user must be signed in, because
     * getCurrentUser() is dereferenced without a check.
     */
    public void getFirebaseToken(final IAuthFirebaseUserListener getUserTokenListener) {
        FirebaseAuth.getInstance().getCurrentUser().getIdToken(true).addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
            @Override
            public void onComplete(@NonNull Task<GetTokenResult> task) {
                if (task.isSuccessful()) {
                    String idToken = task.getResult().getToken();
                    if (getUserTokenListener != null) {
                        getUserTokenListener.onSuccess(idToken);
                    }
                } else {
                    if (getUserTokenListener != null) {
                        getUserTokenListener.onFailure(task.getException());
                    }
                }
            }
        });
    }

    /**
     * Pass-through to SessionRepository; the flag is stored as given.
     */
    public void setUserSessionExist(boolean exist) {
        sessionRepository.setUserSessionExist(exist);
    }

    public void setServiceMode() {
        sessionRepository.setServiceMode();
    }

    public void setCustomerMode() {
        sessionRepository.setCustomerMode();
    }
}
