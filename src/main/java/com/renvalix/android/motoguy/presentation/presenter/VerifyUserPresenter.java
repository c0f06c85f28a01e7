package com.renvalix.android.motoguy.presentation.presenter;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.renvalix.android.motoguy.data.repository.SessionRepository;
import com.renvalix.android.motoguy.presentation.base.BasePresenter;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.AuthModule;
import com.renvalix.android.motoguy.presentation.interfaces.IVerifyPhoneView;

import javax.inject.Inject;

/**
 * Class provides functional for setting {@link Boolean} value, is Session(User) exist or not.
 *
 */
public class VerifyUserPresenter extends BasePresenter<IVerifyPhoneView>{

    @Inject
    Context context;

    @Inject
    SessionRepository sessionRepository;

    @Inject
    public VerifyUserPresenter(Context context) {
        getDaggerInjecting(context);
    }

    @Override
    public void injectComponent(AppComponent component) {
        component.authComponent(new AuthModule()).inject(this);
    }

    /**
     * Used for setting is Session(User) exist or not.
     */
    private void setUserSessionExist(boolean userSessionExist) {
        sessionRepository.setUserSessionExist(userSessionExist);
    }

    /**
     * Used for setting user logged out.
     */
    public void userLogOut() {
        setUserSessionExist(false);
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * Used for setting user logged in.
     */
    public void userLogIn() {
        setUserSessionExist(true);
    }
}
