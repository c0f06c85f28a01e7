/*
 * Keeps the context it is given and builds app-wide helpers from it. Each @ApplicationScope method
 * runs at most once per scoped component, so its object is shared. picturePickPresenter has no
 * scope and yields a new presenter for each injection.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import android.content.Context;

import com.renvalix.android.motoguy.data.repository.SessionRepository;
import com.renvalix.android.motoguy.data.repository.SharedPrefsManager;
import com.renvalix.android.motoguy.data.repository.UserRepository;
import com.renvalix.android.motoguy.domain.ResourceManager;
import com.renvalix.android.motoguy.presentation.dagger.scope.ApplicationScope;
import com.renvalix.android.motoguy.presentation.presenter.PicturePickPresenter;

import dagger.Provides;

/**
 * Application-wide objects built on the application context.
 */
@dagger.Module
public class AppModule {

    /**
     * MotoguyApp passes itself, so this is the application context and not an activity.
     */
    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    @Provides
    @ApplicationScope
    Context context() {
        return context;
    }

    @Provides
    @ApplicationScope
    SharedPrefsManager sharedPrefsManager() {
        return new SharedPrefsManager(context);
    }

    @Provides
    @ApplicationScope
    UserRepository userRepository() {
        return new UserRepository(context);
    }

    @Provides
    @ApplicationScope
    SessionRepository sessionRepository() {
        return new SessionRepository(context);
    }

    @Provides
    @ApplicationScope
    ResourceManager resourceManager() {
        return new ResourceManager(context);
    }

    /**
     * This binding is unscoped, so every request builds a new PicturePickPresenter on the
     * application context.
     */
    @Provides
    PicturePickPresenter picturePickPresenter() {
        return new PicturePickPresenter(context);
    }
}
