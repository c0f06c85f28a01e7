/*
 * Binds VerifyPhonePresenter for Dagger and builds it from the Context in the graph.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import android.content.Context;

import com.renvalix.android.motoguy.presentation.dagger.scope.VerifyPhoneFirebaseScope;
import com.renvalix.android.motoguy.presentation.presenter.VerifyPhonePresenter;

import dagger.Provides;

import javax.inject.Inject;

@dagger.Module
public class VerifyPhoneModule {

    /**
     * VerifyPhoneFirebaseScope makes Dagger reuse one presenter for each instance of a component
     * with that scope.
     */
    @Provides
    @VerifyPhoneFirebaseScope
    @Inject
    VerifyPhonePresenter verifyPhonePresenter(Context context){ return new VerifyPhonePresenter(context);}
}
