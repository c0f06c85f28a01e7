package com.renvalix.android.motoguy.presentation.dagger.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * To declare profile scoping annotation
 */

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ProfileScope {
}
