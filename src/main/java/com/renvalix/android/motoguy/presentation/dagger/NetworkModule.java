/*
 * Binds four application-scoped network objects: a ConnectionManager and a RetrofitManager built
 * from the Context, and an ApiLogManager with no inputs. The fourth is an ImageUploadExecutor
 * built from the RetrofitManager's rest service, so it depends on the RetrofitManager binding.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import android.content.Context;

import com.renvalix.android.motoguy.data.rest.ApiLogManager;
import com.renvalix.android.motoguy.data.rest.RetrofitManager;
import com.renvalix.android.motoguy.domain.ConnectionManager;
import com.renvalix.android.motoguy.presentation.dagger.scope.ApplicationScope;
import com.renvalix.android.motoguy.tools.ImageUploadExecutor;

import dagger.Provides;

import javax.inject.Inject;

@dagger.Module
public class NetworkModule {
  @Provides
  @Inject
  @ApplicationScope
  ConnectionManager connectionManager(Context context) {
    return new ConnectionManager(context);
  }

  @Provides
  @Inject
  @ApplicationScope
  RetrofitManager retrofitManager(Context context) {
    return new RetrofitManager(context);
  }

  @Provides
  @Inject
  @ApplicationScope
  ApiLogManager apiLogManager(){
    return new ApiLogManager();
  }

  @Provides
  @Inject
  @ApplicationScope
  ImageUploadExecutor provideUploadExecutor(RetrofitManager retrofitManager) {
    return new ImageUploadExecutor(retrofitManager.getRestService());
  }
}
