/*
 * Root of the dependency graph in application scope, built from AppModule and NetworkModule. Its
 * inject methods fill the fields of objects that already exist, such as the repositories, the REST
 * client and the navigator. Its factory methods open child components, which see every app binding
 * plus their own module's bindings.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import com.renvalix.android.motoguy.data.repository.SessionRepository;
import com.renvalix.android.motoguy.data.repository.UserRepository;
import com.renvalix.android.motoguy.data.rest.RESTClient;
import com.renvalix.android.motoguy.data.rest.RESTInterceptor;
import com.renvalix.android.motoguy.domain.ResourceManager;
import com.renvalix.android.motoguy.presentation.base.BaseActivity;
import com.renvalix.android.motoguy.presentation.dagger.scope.ApplicationScope;
import com.renvalix.android.motoguy.presentation.navigators.Navigator;

import dagger.Component;

@ApplicationScope
@Component(modules = {
        AppModule.class,
        NetworkModule.class
})
public interface AppComponent {

    void inject(BaseActivity activity);

    void inject(SessionRepository sessionRepository);

    void inject(UserRepository userRepository);

    void inject(ResourceManager resourceManager);

    void inject(RESTClient restClient);

    void inject(RESTInterceptor restInterceptor);

    void inject(Navigator navigator);

    // Each factory takes a module instance from the caller, so every call yields a new child
    // component with its own scoped instances.
    AuthComponent authComponent(AuthModule authModule);

    ProfileComponent profileComponent(ProfileModule profileModule);

    BookingComponent bookingComponent(BookingModule bookingModule);

    PictureChoosingComponent pictureChoosingComponent(PictureChoosingModule pictureChoosingModule);

    VerifyPhoneComponent verifyPhoneComponent(VerifyPhoneModule verifyPhoneModule);

    SplashComponent splashComponent(SplashModule splashModule);

    CustomerServiceComponent customerServiceComponent(CustomerServiceModule customerServiceModule);
}
