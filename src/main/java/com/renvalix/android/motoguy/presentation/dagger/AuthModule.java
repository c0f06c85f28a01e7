/*
 * Builds ServiceAddGroupPresenter from a Context bound elsewhere in the graph. The activity scope
 * keeps one presenter per component, and the @Inject mark also makes the method a
 * members-injection target.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import android.content.Context;

import com.renvalix.android.motoguy.presentation.dagger.scope.ActivityScope;
import com.renvalix.android.motoguy.presentation.presenter.ServiceAddGroupPresenter;

import dagger.Provides;

import javax.inject.Inject;

@dagger.Module
public class AuthModule {

    @Provides
    @ActivityScope
    @Inject ServiceAddGroupPresenter serviceAddGroupPresenter(Context context) {
        return new ServiceAddGroupPresenter(context);
    }
}
