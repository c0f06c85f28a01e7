/*
 * Builds a PhoneAndTokenSource from an asset in three steps. A named string gives the asset path,
 * and a named InputStream opens that path through the application's AssetManager. The source is
 * then built over that stream once per AuthorizeTestScope.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import android.content.Context;

import com.renvalix.android.motoguy.presentation.dagger.scope.AuthorizeTestScope;
import com.renvalix.android.motoguy.tools.autorizing.PhoneAndTokenSource;

import dagger.Provides;

import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;
import javax.inject.Named;

@dagger.Module
public class FirebaseAuthorizingTestModule {
  public static final String TEST_SOURCE_PATH = "test/auth_test_data.json";
  
  @Provides
  @Named("endPoint")
  String provideTestFileEndPoint() {
    return TEST_SOURCE_PATH;
  }

  @Inject
  @Provides
  @Named("assetFileStream")
  InputStream getAssetInputStream(Context context,
                                  @Named("endPoint") String endPoint) {
    try {
      // The asset is opened through the application context. An IOException, such as a missing
      // file, is wrapped in a RuntimeException, so it surfaces wherever the stream is first
      // requested.
      return context.getApplicationContext().getAssets().open(endPoint);
    } catch (IOException ex) {
      throw new RuntimeException(ex);
    }
  }

  @Inject
  @Provides
  @AuthorizeTestScope
  PhoneAndTokenSource provideTestSource(@Named("assetFileStream") InputStream inputStream) {
    // The builder uses its default entry creator and reads entries from the given stream.
    return new PhoneAndTokenSource.Builder()
        .withDefaultEntryCreator()
        .usingFileInputStream(inputStream)
        .build();
  }
}
