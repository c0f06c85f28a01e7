/*
 * Supplies a FeedbackRvAdapter built from the injected Context, scoped to CustomerServiceScope so
 * one subcomponent instance reuses it.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import android.content.Context;

import com.renvalix.android.motoguy.presentation.adapters.FeedbackRvAdapter;
import com.renvalix.android.motoguy.presentation.dagger.scope.CustomerServiceScope;

import dagger.Provides;

import javax.inject.Inject;

@dagger.Module
public class CustomerServiceModule {

  @CustomerServiceScope
  @Provides
  @Inject
  FeedbackRvAdapter feedbackRvAdapter(Context context) {
    return new FeedbackRvAdapter(context);
  }
}
