/*
 * Drives phone-number sign-in for a verification screen, then routes the user by account type.
 * startVerifyPhone either sends a bundled test token straight to authUseCase (debuggable builds
 * only) or starts a Firebase SMS check. The SMS callbacks store the verification id and resend
 * token that startVerifyCode and later resends need. A confirmed credential is signed in with
 * Firebase, its token is fetched and exchanged through authUseCase, and the returned OAuth token
 * is saved before getMe loads the profile. getUserListener then stores customer or service data
 * and opens the next screen; attachView must run before any verification call, since these calls
 * use the attached activity.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.data.entity.CustomerEntity;
import com.renvalix.android.motoguy.data.entity.CustomerVehiclesEntity;
import com.renvalix.android.motoguy.data.entity.ServiceEntity;
import com.renvalix.android.motoguy.data.entity.UserEntity;
import com.renvalix.android.motoguy.data.repository.UserRepository;
import com.renvalix.android.motoguy.domain.AuthUseCase;
import com.renvalix.android.motoguy.domain.UserProfileUseCase;
import com.renvalix.android.motoguy.domain.interfaces.IAuthFirebaseUserListener;
import com.renvalix.android.motoguy.domain.interfaces.IGetUserListener;
import com.renvalix.android.motoguy.presentation.base.BasePresenter;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.VerifyPhoneModule;
import com.renvalix.android.motoguy.presentation.interfaces.IVerifyPhoneView;
import com.renvalix.android.motoguy.presentation.navigators.Navigator;
import com.renvalix.android.motoguy.presentation.view.fragment.PhoneVerifyFragment;
import com.renvalix.android.motoguy.tools.autorizing.PhoneAndTokenSource;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class VerifyPhonePresenter extends BasePresenter<IVerifyPhoneView> {

    private static final String TAG = VerifyPhonePresenter.class.getSimpleName();
    /**
     * Passed with TimeUnit.SECONDS to both the first request and resends, so each SMS attempt
     * waits up to 60 seconds.
     */
    private static final int TIMEOUT_DURATION = 60; // seconds

    /**
     * The bundled test phones; null unless the app is a debuggable build.
     */
    @Nullable
    PhoneAndTokenSource localTestSource;

    @Inject
    Navigator navigator;

    @Inject
    Context context;

    @Inject
    UserRepository userRepository;

    @Inject
    AuthUseCase authUseCase;

    @Inject
    UserProfileUseCase userProfileUseCase;

    /**
     * Set only by attachView; the Firebase requests, the sign-in listener and the fragment lookup
     * all use it, and the fragment lookup throws NullPointerException while it is still null.
     */
    private AppCompatActivity verifyActivity;
    /**
     * Filled by onCodeSent and read by startVerifyCode; it stays null until a code has been sent.
     */
    private String verificationId;
    private String phoneNumber;
    /**
     * Stored by onCodeSent and handed back on a resend so Firebase sends a new SMS for the same
     * number.
     */
    private PhoneAuthProvider.ForceResendingToken resendToken;
    /**
     * True from the start of an SMS request until Firebase completes it automatically or reports
     * failure; the test-phone path and resends never change it.
     */
    private boolean verificationInProgress = false;
    private FirebaseAuth firebaseAuth;

    /**
     * Injection runs first because initTestInstancesDataSource reads the injected context field,
     * not this parameter, and would find that field null otherwise.
     */
    @Inject
    public VerifyPhonePresenter(Context context) {
        getDaggerInjecting(context);
        firebaseAuth = FirebaseAuth.getInstance();
        initTestInstancesDataSource();
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        appComponent.verifyPhoneComponent(new VerifyPhoneModule()).inject(this);
    }

    private void initTestInstancesDataSource() {
        // Non-debuggable builds return here and leave localTestSource null, so startVerifyPhone
        // never takes the test-phone branch.
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
            return;
        }
        InputStream fileInputStream = null;
        try {
            fileInputStream = context.getApplicationContext().getAssets().open("test/auth_test_data.json");
            localTestSource = new PhoneAndTokenSource.Builder()
                    .usingFileInputStream(fileInputStream)
                    .withDefaultEntryCreator().build();
        } catch (IOException e) {
            // A missing or unreadable asset only prints the trace; localTestSource stays null and
            // every number goes through the real SMS path.
            e.printStackTrace();
        }
    }

    @Override
    public void attachView(IVerifyPhoneView view) {
        super.attachView(view);
        // The view must be an AppCompatActivity; any other IVerifyPhoneView implementation makes
        // this cast throw ClassCastException.
        verifyActivity = (AppCompatActivity) view;
    }

    /**
     * startVerification picks between a first request and a resend; on a resend the phoneNumber
     * argument is ignored and the number stored by the first request is reused with the last
     * resend token.
     */
    public void startVerifyPhone(boolean startVerification, String phoneNumber) {
        if (view != null) {
            view.showProgressDialog();
        }
        // A test phone takes precedence over both other branches: no SMS is sent, its bundled
        // token goes straight to sendFirebaseToken, and this.phoneNumber is left unchanged.
        if(localTestSource != null && localTestSource.containsPhone(phoneNumber)){
            String phoneToken = localTestSource.getPhoneToken(phoneNumber);
            savePhoneNumber(phoneNumber);
            authUseCase.sendFirebaseToken(phoneToken, sendUserTokenListener);
        }else if (startVerification) {
            this.phoneNumber = phoneNumber;
            savePhoneNumber(phoneNumber);
            startPhoneNumberVerification(phoneNumber);
        } else {
            resendVerificationCode(this.phoneNumber, resendToken);
        }
    }

    private void savePhoneNumber(String phoneNumber) {
        userProfileUseCase.setUserPhone(phoneNumber);
    }

    public void startVerifyCode(String code) {
        if (view != null) {
            view.showProgressDialog();
        }
        // Uses the id saved by the latest onCodeSent, so calling this before any code was sent
        // passes a null id to getCredential.
        verifyPhoneNumberWithCode(verificationId, code);
    }

    /**
     * Lets onCodeSent avoid adding a second code-entry fragment when a resend triggers the
     * callback again.
     */
    private boolean verifyPhoneFragmentIsShown() {
        Fragment fragment = verifyActivity.getSupportFragmentManager()
                .findFragmentByTag(PhoneVerifyFragment.TAG);

        return fragment != null && fragment instanceof PhoneVerifyFragment;
    }

    private void startPhoneNumberVerification(String phoneNumber) {
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
                phoneNumber,
                TIMEOUT_DURATION,
                TimeUnit.SECONDS,
                verifyActivity,
                mCallbacks);

        // Cleared again by onVerificationCompleted or onVerificationFailed, and read by
        // continueVerification.
        verificationInProgress = true;
    }

    private void verifyPhoneNumberWithCode(String verificationId, String code) {
        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, code);
        signInWithPhoneAuthCredential(credential);
    }

    private void resendVerificationCode(String phoneNumber, PhoneAuthProvider.ForceResendingToken token) {
        // Same request as the first one plus the token from onCodeSent; verificationInProgress is
        // not touched here.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
                phoneNumber,
                TIMEOUT_DURATION,
                TimeUnit.SECONDS,
                verifyActivity,
                mCallbacks,
                token);
    }

    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {
        // Passing the activity scopes the listener to that activity, so Firebase removes it when
        // the activity stops.
        firebaseAuth.signInWithCredential(credential).addOnCompleteListener(verifyActivity,
                new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        // On success the chain continues with getUserToken; any failure shows the
                        // code error text.
                        if (task.isSuccessful()) getUserToken();
                        else if (view != null) {
                            view.showErrorDialog(context.getResources().getString(R.string.code_error_message));
                        }
                    }
                });
    }

    /**
     * Firebase calls these for the first request and for resends alike.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        @Override
        public void onVerificationCompleted(PhoneAuthCredential credential) {
            // Reached when Firebase confirms the number without a typed code, so the credential is
            // signed in directly and startVerifyCode is not needed.
            verificationInProgress = false;
            signInWithPhoneAuthCredential(credential);
        }

        @Override
        public void onVerificationFailed(FirebaseException e) {
            if (view != null) {
                view.hideProgressDialog();

                String message = e.getMessage();
                // Falls back to the generic auth error text when the exception has no message.
                if (message == null) message = context.getResources().getString(R.string.auth_error_message);

                view.showErrorDialog(message);
            }

            verificationInProgress = false;
        }

        @Override
        public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
            if (view != null) {
                view.hideProgressDialog();

                // Opens the code-entry fragment only if it is not already shown, so a resend
                // reuses the one on screen.
                if (!verifyPhoneFragmentIsShown()) {
                    view.showPhoneVerifyFragment(phoneNumber);
                }
            }

            // Qualified with the outer class because the callback parameter shadows the field of
            // the same name.
            VerifyPhonePresenter.this.verificationId = verificationId;
            resendToken = token;
        }
    };

    /**
     * Receives the Firebase user's token after sign-in and forwards it to the backend exchange; on
     * failure a null throwable falls back to the generic error text.
     */
    private IAuthFirebaseUserListener getUserTokenListener = new IAuthFirebaseUserListener() {
        @Override
        public void onSuccess(String userToken) {
            authUseCase.sendFirebaseToken(userToken, sendUserTokenListener);
        }

        @Override
        public void onFailure(@Nullable Throwable throwable) {
            if (view != null) {
                String message = throwable == null ?
                        context.getString(R.string.auth_firebase_user_error_message)
                        : throwable.getMessage();

                view.showErrorDialog(message);
            }
        }
    };

    private void getUserToken() {
        authUseCase.getFirebaseToken(getUserTokenListener);
    }

    /**
     * Shared by the test-phone path and the SMS path: the returned credential is stored as the
     * OAuth token before getMe is called.
     */
    private IAuthFirebaseUserListener sendUserTokenListener = new IAuthFirebaseUserListener() {
        @Override
        public void onSuccess(String tokenCredential) {
            userProfileUseCase.setOAuthToken(tokenCredential);
            userProfileUseCase.getMe(getUserListener);
        }

        @Override
        public void onFailure(@Nullable Throwable throwable) {
            if (view != null) {
                view.hideProgressDialog();

                String message = throwable == null ?
                        context.getString(R.string.auth_firebase_user_error_message)
                        : throwable.getMessage();

                view.showErrorDialog(message);
            }
        }
    };

    private IGetUserListener getUserListener = new IGetUserListener() {
        @Override
        public void onGetUser(UserEntity userEntity) {
            if (view != null) {
                view.hideProgressDialog();
            }

            // Customer data takes priority over service data; getServiceEntity() is read only when
            // there is no customer and must then be non-null. With neither, the session flag is
            // cleared and openWhoYouAreActivity is used instead.
            if (userEntity.getCustomer() != null) {
                saveCustomerData(userEntity.getCustomer());
                navigator.openNavigateActivity();
            } else if (!userEntity.getServiceEntity().isEmpty()) {
                // Only the first service in the list is stored.
                saveServiceData(userEntity.getServiceEntity().get(0));
                navigator.openNavigateActivity();
            } else {
                authUseCase.setUserSessionExist(false);
                navigator.openWhoYouAreActivity();
            }
        }

        @Override
        public void onFailure(String message) {
            // Whatever message the failure carries is discarded; the generic text is shown
            // instead.
            if (view != null) {
                view.hideProgressDialog();
                view.showErrorDialog(
                        context.getResources().getString(R.string.auth_firebase_user_error_message)
                );
            }
        }
    };

    private void saveServiceData(ServiceEntity serviceEntity) {
        final int serviceId = serviceEntity.getServiceId();
        userProfileUseCase.setServiceId(serviceId);
        // Stores the service id, switches to service mode and marks the session as existing.
        authUseCase.setServiceMode();
        authUseCase.setUserSessionExist(true);
    }

    private void saveCustomerData(CustomerEntity customerEntity) {
        List<CustomerVehiclesEntity> vehiclesEntityList = customerEntity.getCustomerVehicles();
        // For a customer with no vehicles no vehicle id is written, but the mode and session flag
        // below are still set.
        if (!vehiclesEntityList.isEmpty()) {
            CustomerVehiclesEntity vehiclesEntity = vehiclesEntityList.get(0);
            final int vehicleId = vehiclesEntity.getId();
            userProfileUseCase.setVehicleId(vehicleId);
        }

        authUseCase.setCustomerMode();
        authUseCase.setUserSessionExist(true);
    }

    public boolean isVerificationInProgress() {
        return verificationInProgress;
    }

    public void continueVerification() {
        // verificationInProgress becomes true only after startVerifyPhone has assigned
        // this.phoneNumber, so this check reads the number that started the running SMS request.
        if(isVerificationInProgress() && !phoneNumber.isEmpty()){
            view.showPhoneVerifyFragment(phoneNumber);
        }
    }
}
