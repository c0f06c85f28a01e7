/*
 * Dagger subcomponent under ProfileScope, built from ProfileModule and extending
 * ActivityComponent, so it also offers that interface's methods. It fills @Inject fields of the
 * use cases, adapters, presenters, activities and fragments listed. It is also the parent from
 * which LocationChoosingComponent and PictureChoosingComponent are opened, each with a module
 * passed in. Bindings from ProfileModule are kept once per component instance, so every target
 * injected through the same ProfileComponent shares, for example, one BookingPresenter.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import com.renvalix.android.motoguy.domain.ServiceUseCase;
import com.renvalix.android.motoguy.domain.UserProfileUseCase;
import com.renvalix.android.motoguy.presentation.adapters.PlacesRvAdapter;
import com.renvalix.android.motoguy.presentation.adapters.ServiceMenuRvAdapter;
import com.renvalix.android.motoguy.presentation.dagger.scope.ProfileScope;
import com.renvalix.android.motoguy.presentation.presenter.BookingDetailPresenter;
import com.renvalix.android.motoguy.presentation.presenter.BookingPresenter;
import com.renvalix.android.motoguy.presentation.presenter.CustomerProfilePresenter;
import com.renvalix.android.motoguy.presentation.presenter.CustomerReviewsPresenter;
import com.renvalix.android.motoguy.presentation.presenter.EmergencyPresenter;
import com.renvalix.android.motoguy.presentation.presenter.FilterSearchPresenter;
import com.renvalix.android.motoguy.presentation.presenter.GetLocationPresenter;
import com.renvalix.android.motoguy.presentation.presenter.NavigationMenuPresenter;
import com.renvalix.android.motoguy.presentation.presenter.ServiceProfilePresenter;
import com.renvalix.android.motoguy.presentation.presenter.ServiceReviewsPresenter;
import com.renvalix.android.motoguy.presentation.presenter.ServicesDataPresenter;
import com.renvalix.android.motoguy.presentation.presenter.pagination.services.ServicesSearchPresenter;
import com.renvalix.android.motoguy.presentation.view.activity.CustomerProfileEditActivity;
import com.renvalix.android.motoguy.presentation.view.activity.EmergencyRequestActivity;
import com.renvalix.android.motoguy.presentation.view.activity.FilterSearchActivity;
import com.renvalix.android.motoguy.presentation.view.activity.NavigationMenuActivity;
import com.renvalix.android.motoguy.presentation.view.activity.ServiceClientProfileActivity;
import com.renvalix.android.motoguy.presentation.view.fragment.CustomerReviewsFragment;
import com.renvalix.android.motoguy.presentation.view.fragment.ServiceFeedbackFragment;
import com.renvalix.android.motoguy.presentation.view.fragment.SettingsFragment;
import com.renvalix.android.motoguy.presentation.view.fragment.UserHomeFragment;
import com.renvalix.android.motoguy.presentation.view.fragment.paging.reviews.ReviewsPagingFragment;

import dagger.Subcomponent;

@Subcomponent( modules = {ProfileModule.class})
@ProfileScope
public interface ProfileComponent extends ActivityComponent {
    //use case
    void inject(UserProfileUseCase mUserProfileUseCase);

    //services
    void inject(ServiceUseCase mServiceUseCase);

    //adapters
    void inject(PlacesRvAdapter mPlacesRvAdapter);
    // Like every overload here, this fills only the fields declared for the static type passed in.
    void inject(ServiceMenuRvAdapter mServiceMenuRvAdapter);

    //presenter
    void inject(BookingDetailPresenter mBookingDetailPresenter);
    // The parameter is named for a customer, but the overload takes any BookingPresenter.
    void inject(BookingPresenter mCustomerBookingPresenter);
    void inject(CustomerProfilePresenter mCustomerProfilePresenter);
    void inject(CustomerReviewsPresenter mUserReviewsPresenter);
    void inject(EmergencyPresenter mEmergencyPresenter);
    void inject(FilterSearchPresenter mFilterSearchPresenter);
    void inject(GetLocationPresenter mGetLocationPresenter);
    void inject(NavigationMenuPresenter mNavigationMenuPresenter);
    void inject(ServiceProfilePresenter mServiceProfilePresenter);
    void inject(ServiceReviewsPresenter mServiceReviewsPresenter);
    void inject(ServicesDataPresenter mServiceServicesPresenter);
    // ServicesSearchPresenter comes from the pagination package and is a separate type from
    // ServicesDataPresenter, so it needs its own overload.
    void inject(ServicesSearchPresenter mServicesSearchPresenter);

    //activities
    void inject(CustomerProfileEditActivity mCustomerProfileEditActivity);
    void inject(EmergencyRequestActivity mEmergencyRequestActivity);
    void inject(FilterSearchActivity mFilterSearchActivity);
    // Overloads are chosen at compile time, so a subclass of one of these activities must be cast
    // or given its own overload to get its extra fields.
    void inject(NavigationMenuActivity mNavigationMenuActivity);
    void inject(ServiceClientProfileActivity mServiceClientProfileActivity);

    //fragments
    void inject(CustomerReviewsFragment mCustomerReviewsFragment);
    void inject(ServiceFeedbackFragment mServiceFeedbackFragment);
    void inject(SettingsFragment mSettingsFragment);
    void inject(UserHomeFragment mUserHomeFragmentt);
    // Fragments listed here are injected from this component's graph, so they share its
    // ProfileScope instances with the presenters above.
    void inject(ReviewsPagingFragment reviewsPagingFragment);

    // Each call yields a new child component that uses the given module and can still reach
    // bindings from this component and its ancestors.
    LocationChoosingComponent locationChoosingComponent(LocationChoosingModule locationChoosingModule);
    // The PictureChoosingModule passed here carries the Activity that the child's use case and
    // navigator receive. The child's presenter gets its Context and RetrofitManager from this
    // graph.
    PictureChoosingComponent pictureChoosingComponent(PictureChoosingModule pictureChoosingModule);
}
