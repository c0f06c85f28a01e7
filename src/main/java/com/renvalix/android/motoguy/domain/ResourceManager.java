package com.renvalix.android.motoguy.domain;

import android.content.Context;
import android.content.res.Resources;

import javax.inject.Inject;

/**
 * Gives access to the app's resources. The context comes through the constructor and is set again
 * by member injection (ResourceManager_MembersInjector).
 */
public class ResourceManager {

    @Inject
    Context context;

    @Inject
    public ResourceManager(Context context) {
        this.context = context;
    }

    public Resources getResourceInstance() {
        return context.getResources();
    }
}
