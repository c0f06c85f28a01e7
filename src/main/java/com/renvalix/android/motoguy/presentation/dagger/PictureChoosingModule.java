/*
 * Dagger module giving the picture-choosing contract its use case, navigator and presenter, each
 * kept once per PictureChooserScope. The use case and navigator receive the Activity held through
 * a WeakReference. The presenter instead takes Context and RetrofitManager from the enclosing
 * graph and passes on only the manager's rest service.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import android.app.Activity;
import android.content.Context;

import com.renvalix.android.motoguy.data.rest.RetrofitManager;
import com.renvalix.android.motoguy.domain.ImagePickerUseCase;
import com.renvalix.android.motoguy.presentation.dagger.scope.PictureChooserScope;
import com.renvalix.android.motoguy.presentation.interfaces.contracts.PictureChoosingContract;
import com.renvalix.android.motoguy.presentation.navigators.ImagePickerNavigator;
import com.renvalix.android.motoguy.presentation.presenter.PictureChoosingPresenter;

import dagger.Provides;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

@dagger.Module
public class PictureChoosingModule {

    /**
     * Held weakly so the module does not keep the Activity alive; once it is collected, get()
     * returns null and any use case or navigator built after that receives null.
     */
    private WeakReference<Activity> activityWeakReference;

    public PictureChoosingModule(Activity activity) {
        this.activityWeakReference = new WeakReference<>(activity);
    }

    @Provides
    @PictureChooserScope
    public PictureChoosingContract.UseCase provideImageUseCase() {
        return new ImagePickerUseCase(activityWeakReference.get());
    }

    @Provides
    @PictureChooserScope
    public PictureChoosingContract.Navigator provideNavigator() {
        return new ImagePickerNavigator(activityWeakReference.get());
    }

    @Provides
    @PictureChooserScope
    @Inject
    public PictureChoosingContract.Presenter providePresenter(Context context, RetrofitManager retrofitManager) {
        return new PictureChoosingPresenter(context,retrofitManager.getRestService());
    }

}
