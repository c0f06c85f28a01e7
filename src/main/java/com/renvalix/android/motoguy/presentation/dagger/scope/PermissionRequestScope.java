package com.renvalix.android.motoguy.presentation.dagger.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * To declare Permission Request scoping annotation for Dagger 2 dependency injection
 */

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PermissionRequestScope {
}
