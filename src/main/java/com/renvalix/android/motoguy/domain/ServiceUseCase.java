/*
 * Fetches services from the REST client: either a page of search results returned straight to the
 * caller, or a single service delivered to an IGetServiceListener. restClient is filled by
 * injectComponent through a profile component built from a new ProfileModule.
 */
package com.renvalix.android.motoguy.domain;

import android.content.Context;

import com.renvalix.android.motoguy.data.entity.ServiceEntity;
import com.renvalix.android.motoguy.data.entity.ServiceSearchResponseEntity;
import com.renvalix.android.motoguy.data.rest.RESTClient;
import com.renvalix.android.motoguy.domain.interfaces.IGetServiceListener;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.ProfileModule;
import com.renvalix.android.motoguy.tools.Logger;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceUseCase extends BaseUseCase {

    private static final String TAG = ServiceUseCase.class.getSimpleName();

    @Inject
    RESTClient restClient;

    @Inject
    public ServiceUseCase(Context context) {
        getDaggerInjecting(context);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        appComponent.profileComponent(new ProfileModule()).inject(this);
    }

    /**
     * Returns the REST client's result directly instead of using a callback, and passes any
     * IOException up to the caller.
     */
    public ServiceSearchResponseEntity getServiceList(String radius, String query, int page, int pagePer) throws IOException {
        return restClient.getServiceList(radius, query, page, pagePer);
    }

    public void getService(String serviceId, final IGetServiceListener listener) {
        restClient.getService(serviceId, new Callback<ServiceEntity>() {
            @Override
            public void onResponse(Call<ServiceEntity> call, Response<ServiceEntity> response) {
                // A null body, which Retrofit gives for an error status, is dropped without
                // telling the listener.
                ServiceEntity responseModel = response.body();
                if (responseModel != null && listener != null) {
                    listener.onGetService(responseModel);
                }
            }

            @Override
            public void onFailure(Call<ServiceEntity> call, Throwable t) {
                // Failures are only logged, so the listener gets no call on either failure path.
                Logger.e(TAG, t.getMessage());
            }
        });
    }
}
