/*
 * Wires the app's object graph: a root component holds app-wide providers built from an app module
 * and a network module, and screen-level subcomponents build their own presenters, use cases and
 * adapters on top of those shared providers. The root is only made through its Builder, and its
 * constructor fills every root provider before any subcomponent factory or inject method can be
 * called. Each subcomponent is an inner class, so it reads the root's provider fields directly,
 * and nested subcomponents also read their enclosing subcomponent's fields. An inject call hands
 * an already created object to a prepared MembersInjector, which fills its fields from those
 * providers.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import android.content.Context;

import com.renvalix.android.motoguy.data.repository.SessionRepository;
import com.renvalix.android.motoguy.data.repository.SessionRepository_MembersInjector;
import com.renvalix.android.motoguy.data.repository.SharedPrefsManager;
import com.renvalix.android.motoguy.data.repository.UserRepository;
import com.renvalix.android.motoguy.data.repository.UserRepository_MembersInjector;
import com.renvalix.android.motoguy.data.rest.ApiLogManager;
import com.renvalix.android.motoguy.data.rest.RESTClient;
import com.renvalix.android.motoguy.data.rest.RESTClient_Factory;
import com.renvalix.android.motoguy.data.rest.RESTClient_MembersInjector;
import com.renvalix.android.motoguy.data.rest.RESTInterceptor;
import com.renvalix.android.motoguy.data.rest.RESTInterceptor_MembersInjector;
import com.renvalix.android.motoguy.data.rest.RetrofitManager;
import com.renvalix.android.motoguy.domain.AuthUseCase;
import com.renvalix.android.motoguy.domain.AuthUseCase_Factory;
import com.renvalix.android.motoguy.domain.AuthUseCase_MembersInjector;
import com.renvalix.android.motoguy.domain.BookingUseCase;
import com.renvalix.android.motoguy.domain.BookingUseCase_Factory;
import com.renvalix.android.motoguy.domain.BookingUseCase_MembersInjector;
import com.renvalix.android.motoguy.domain.FeedbackUseCase;
import com.renvalix.android.motoguy.domain.FeedbackUseCase_Factory;
import com.renvalix.android.motoguy.domain.FeedbackUseCase_MembersInjector;
import com.renvalix.android.motoguy.domain.PermissionRequestUseCase;
import com.renvalix.android.motoguy.domain.ResourceManager;
import com.renvalix.android.motoguy.domain.ResourceManager_MembersInjector;
import com.renvalix.android.motoguy.domain.ServiceUseCase;
import com.renvalix.android.motoguy.domain.ServiceUseCase_Factory;
import com.renvalix.android.motoguy.domain.ServiceUseCase_MembersInjector;
import com.renvalix.android.motoguy.domain.UserProfileUseCase;
import com.renvalix.android.motoguy.domain.UserProfileUseCase_Factory;
import com.renvalix.android.motoguy.domain.UserProfileUseCase_MembersInjector;
import com.renvalix.android.motoguy.presentation.adapters.FeedbackRvAdapter;
import com.renvalix.android.motoguy.presentation.adapters.NavigateMenuRvAdapter;
import com.renvalix.android.motoguy.presentation.adapters.PlacesRvAdapter;
import com.renvalix.android.motoguy.presentation.adapters.PlacesRvAdapter_MembersInjector;
import com.renvalix.android.motoguy.presentation.adapters.ServiceEditProfileRvAdapter;
import com.renvalix.android.motoguy.presentation.adapters.ServiceMenuRvAdapter;
import com.renvalix.android.motoguy.presentation.base.BaseActivity;
import com.renvalix.android.motoguy.presentation.base.BaseActivity_MembersInjector;
import com.renvalix.android.motoguy.presentation.interfaces.contracts.LocationChoosingContract;
import com.renvalix.android.motoguy.presentation.interfaces.contracts.PictureChoosingContract;
import com.renvalix.android.motoguy.presentation.navigators.Navigator;
import com.renvalix.android.motoguy.presentation.navigators.Navigator_Factory;
import com.renvalix.android.motoguy.presentation.navigators.Navigator_MembersInjector;
import com.renvalix.android.motoguy.presentation.pagination.BookingPaginator;
import com.renvalix.android.motoguy.presentation.pagination.BookingPaginator_Factory;
import com.renvalix.android.motoguy.presentation.presenter.AuthPresenter;
import com.renvalix.android.motoguy.presentation.presenter.AuthPresenter_Factory;
import com.renvalix.android.motoguy.presentation.presenter.AuthPresenter_MembersInjector;
import com.renvalix.android.motoguy.presentation.presenter.BookingDetailPresenter;
import com.renvalix.android.motoguy.presentation.presenter.BookingDetailPresenter_Factory;
import com.renvalix.android.motoguy.presentation.presenter.BookingDetailPresenter_MembersInjector;
import com.renvalix.android.motoguy.presentation.presenter.BookingPresenter;
import com.renvalix.android.motoguy.presentation.presenter.BookingPresenter_Factory;
import com.renvalix.android.motoguy.presentation.presenter.BookingPresenter_MembersInjector;
import com.renvalix.android.motoguy.presentation.presenter.CreateBookingPresenter;
import com.renvalix.android.motoguy.presentation.presenter.CreateBookingPresenter_MembersInjector;
import com.renvalix.android.motoguy.presentation.presenter.CustomerProfilePresenter;
import com.renvalix.android.motoguy.presentation.presenter.CustomerProfilePresenter_Factory;
import com.renvalix.android.motoguy.presentation.presenter.CustomerProfilePresenter_MembersInjector;
import com.renvalix.android.motoguy.presentation.presenter.CustomerReviewsPresenter;
import com.renvalix.android.motoguy.presentation.presenter.CustomerReviewsPresenter_MembersInjector;
import com.renvalix.android.motoguy.presentation.presenter.EmergencyPresenter;
import com.renvalix.android.motoguy.presentation.presenter.EmergencyPresenter_Factory;
import com.renvalix.android.motoguy.presentation.presenter.EmergencyPresenter_MembersInjector;
import com.renvalix.android.motoguy.presentation.presenter.FeedbackPresenter;
import com.renvalix.android.motoguy.presentation.presenter.FeedbackPresenter_Factory;
import com.renvalix.android.motoguy.presentation.presenter.FeedbackPresenter_MembersInjector;
import com.renvalix.android.motoguy.presentation.presenter.FilterSearchPresenter;
import com.renvalix.android.motoguy.presentation.presenter.FilterSearchPresenter_MembersInjector;
import com.renvalix.android.motoguy.presentation.presenter.GetLocationPresenter;
import com.renvalix.android.motoguy.presentation.presenter.GetLocationPresenter_Factory;
import com.renvalix.android.motoguy.presentation.presenter.GetLocationPresenter_MembersInjector;
import com.renvalix.android.motoguy.presentation.presenter.NavigationMenuPresenter;
import com.renvalix.android.motoguy.presentation.presenter.NavigationMenuPresenter_MembersInjector;
import com.renvalix.android.motoguy.presentation.presenter.ServiceAddGroupPresenter;
import com.renvalix.android.motoguy.presentation.presenter.ServiceAddGroupPresenter_MembersInjector;
import com.renvalix.android.motoguy.presentation.presenter.ServiceProfilePresenter;
import com.renvalix.android.motoguy.presentation.presenter.ServiceProfilePresenter_Factory;
import com.renvalix.android.motoguy.presentation.presenter.ServiceProfilePresenter_MembersInjector;
import com.renvalix.android.motoguy.presentation.presenter.ServiceReviewsPresenter;
import com.renvalix.android.motoguy.presentation.presenter.ServiceReviewsPresenter_Factory;
import com.renvalix.android.motoguy.presentation.presenter.ServiceReviewsPresenter_MembersInjector;
import com.renvalix.android.motoguy.presentation.presenter.ServicesDataPresenter;
import com.renvalix.android.motoguy.presentation.presenter.ServicesDataPresenter_MembersInjector;
import com.renvalix.android.motoguy.presentation.presenter.SplashPresenter;
import com.renvalix.android.motoguy.presentation.presenter.SplashPresenter_MembersInjector;
import com.renvalix.android.motoguy.presentation.presenter.StartPresenter;
import com.renvalix.android.motoguy.presentation.presenter.StartPresenter_Factory;
import com.renvalix.android.motoguy.presentation.presenter.VerifyPhonePresenter;
import com.renvalix.android.motoguy.presentation.presenter.VerifyPhonePresenter_Factory;
import com.renvalix.android.motoguy.presentation.presenter.VerifyPhonePresenter_MembersInjector;
import com.renvalix.android.motoguy.presentation.presenter.VerifyUserPresenter;
import com.renvalix.android.motoguy.presentation.presenter.VerifyUserPresenter_Factory;
import com.renvalix.android.motoguy.presentation.presenter.VerifyUserPresenter_MembersInjector;
import com.renvalix.android.motoguy.presentation.presenter.pagination.bookings.BookingsPaginationPresenter;
import com.renvalix.android.motoguy.presentation.presenter.pagination.bookings.BookingsPaginationPresenter_MembersInjector;
import com.renvalix.android.motoguy.presentation.presenter.pagination.reviews.ReviewsPaginationPresenter;
import com.renvalix.android.motoguy.presentation.presenter.pagination.reviews.ReviewsPaginationPresenter_MembersInjector;
import com.renvalix.android.motoguy.presentation.presenter.pagination.services.ServicesSearchPresenter;
import com.renvalix.android.motoguy.presentation.presenter.pagination.services.ServicesSearchPresenter_MembersInjector;
import com.renvalix.android.motoguy.presentation.view.activity.AddBookingActivity;
import com.renvalix.android.motoguy.presentation.view.activity.AddBookingActivity_MembersInjector;
import com.renvalix.android.motoguy.presentation.view.activity.CustomerBookingDetailActivity;
import com.renvalix.android.motoguy.presentation.view.activity.CustomerBookingDetailActivity_MembersInjector;
import com.renvalix.android.motoguy.presentation.view.activity.CustomerProfileEditActivity;
import com.renvalix.android.motoguy.presentation.view.activity.CustomerProfileEditActivity_MembersInjector;
import com.renvalix.android.motoguy.presentation.view.activity.CustomerServiceDetailActivity;
import com.renvalix.android.motoguy.presentation.view.activity.CustomerServiceDetailActivity_MembersInjector;
import com.renvalix.android.motoguy.presentation.view.activity.DeclineBookActivity;
import com.renvalix.android.motoguy.presentation.view.activity.DeclineBookActivity_MembersInjector;
import com.renvalix.android.motoguy.presentation.view.activity.EmergencyRequestActivity;
import com.renvalix.android.motoguy.presentation.view.activity.EmergencyRequestActivity_MembersInjector;
import com.renvalix.android.motoguy.presentation.view.activity.FilterSearchActivity;
import com.renvalix.android.motoguy.presentation.view.activity.FilterSearchActivity_MembersInjector;
import com.renvalix.android.motoguy.presentation.view.activity.LeaveFeedbackActivity;
import com.renvalix.android.motoguy.presentation.view.activity.LeaveFeedbackActivity_MembersInjector;
import com.renvalix.android.motoguy.presentation.view.activity.NavigationMenuActivity;
import com.renvalix.android.motoguy.presentation.view.activity.NavigationMenuActivity_MembersInjector;
import com.renvalix.android.motoguy.presentation.view.activity.RescheduleBookActivity;
import com.renvalix.android.motoguy.presentation.view.activity.RescheduleBookActivity_MembersInjector;
import com.renvalix.android.motoguy.presentation.view.activity.ServiceBookingDetailActivity;
import com.renvalix.android.motoguy.presentation.view.activity.ServiceBookingDetailActivity_MembersInjector;
import com.renvalix.android.motoguy.presentation.view.activity.ServiceClientProfileActivity;
import com.renvalix.android.motoguy.presentation.view.activity.ServiceClientProfileActivity_MembersInjector;
import com.renvalix.android.motoguy.presentation.view.activity.ServiceFeedbackActivity;
import com.renvalix.android.motoguy.presentation.view.activity.ServiceFeedbackActivity_MembersInjector;
import com.renvalix.android.motoguy.presentation.view.activity.ServiceProfileEditActivity;
import com.renvalix.android.motoguy.presentation.view.activity.ServiceProfileEditActivity_MembersInjector;
import com.renvalix.android.motoguy.presentation.view.activity.SignUpActivity;
import com.renvalix.android.motoguy.presentation.view.activity.SignUpActivity_MembersInjector;
import com.renvalix.android.motoguy.presentation.view.activity.SplashActivity;
import com.renvalix.android.motoguy.presentation.view.activity.SplashActivity_MembersInjector;
import com.renvalix.android.motoguy.presentation.view.activity.StartActivity;
import com.renvalix.android.motoguy.presentation.view.activity.StartActivity_MembersInjector;
import com.renvalix.android.motoguy.presentation.view.activity.VerifyPhoneActivity;
import com.renvalix.android.motoguy.presentation.view.activity.VerifyPhoneActivity_MembersInjector;
import com.renvalix.android.motoguy.presentation.view.activity.WhoYouAreActivity;
import com.renvalix.android.motoguy.presentation.view.activity.WhoYouAreActivity_MembersInjector;
import com.renvalix.android.motoguy.presentation.view.fragment.AbstractSignUpFragment;
import com.renvalix.android.motoguy.presentation.view.fragment.AbstractSignUpFragment_MembersInjector;
import com.renvalix.android.motoguy.presentation.view.fragment.BookingConfirmStep;
import com.renvalix.android.motoguy.presentation.view.fragment.BookingConfirmStep_MembersInjector;
import com.renvalix.android.motoguy.presentation.view.fragment.BookingFirstStep;
import com.renvalix.android.motoguy.presentation.view.fragment.BookingFirstStep_MembersInjector;
import com.renvalix.android.motoguy.presentation.view.fragment.BookingSecondStep;
import com.renvalix.android.motoguy.presentation.view.fragment.BookingSecondStep_MembersInjector;
import com.renvalix.android.motoguy.presentation.view.fragment.BookingThirdStep;
import com.renvalix.android.motoguy.presentation.view.fragment.BookingThirdStep_MembersInjector;
import com.renvalix.android.motoguy.presentation.view.fragment.CountryPhoneFragment;
import com.renvalix.android.motoguy.presentation.view.fragment.CustomerProfileFragment;
import com.renvalix.android.motoguy.presentation.view.fragment.CustomerProfileFragment_MembersInjector;
import com.renvalix.android.motoguy.presentation.view.fragment.CustomerReviewsFragment;
import com.renvalix.android.motoguy.presentation.view.fragment.CustomerReviewsFragment_MembersInjector;
import com.renvalix.android.motoguy.presentation.view.fragment.PhoneVerifyFragment;
import com.renvalix.android.motoguy.presentation.view.fragment.ServiceFeedbackFragment;
import com.renvalix.android.motoguy.presentation.view.fragment.ServiceFeedbackFragment_MembersInjector;
import com.renvalix.android.motoguy.presentation.view.fragment.ServiceProfileFragment;
import com.renvalix.android.motoguy.presentation.view.fragment.ServiceProfileFragment_MembersInjector;
import com.renvalix.android.motoguy.presentation.view.fragment.SettingsFragment;
import com.renvalix.android.motoguy.presentation.view.fragment.SettingsFragment_MembersInjector;
import com.renvalix.android.motoguy.presentation.view.fragment.SignUpCarServiceSecondStepFragment;
import com.renvalix.android.motoguy.presentation.view.fragment.SignUpCarServiceSecondStepFragment_MembersInjector;
import com.renvalix.android.motoguy.presentation.view.fragment.SignUpCarServiceThirdStepFragment;
import com.renvalix.android.motoguy.presentation.view.fragment.SignUpCarServiceThirdStepFragment_MembersInjector;
import com.renvalix.android.motoguy.presentation.view.fragment.UserHomeFragment;
import com.renvalix.android.motoguy.presentation.view.fragment.UserHomeFragment_MembersInjector;
import com.renvalix.android.motoguy.presentation.view.fragment.paging.booking.BookingsPagingFragment;
import com.renvalix.android.motoguy.presentation.view.fragment.paging.reviews.ReviewsPagingFragment;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component. Every provider and injector field is assigned once, inside initialize during
 * construction, and is not reassigned afterwards. The subcomponent factory methods and inject
 * methods only read these fields, so all subcomponents created from one instance share the same
 * cached root objects.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Wrapped in DoubleCheck, so every consumer in every subcomponent receives the same Context
   * object from the app module for as long as this component lives.
   */
  private Provider<Context> contextProvider;

  /**
   * Fills a Navigator's fields from the shared context. It is used both when navigatorProvider
   * builds new navigators and when inject(Navigator) is called on a navigator created elsewhere.
   */
  private MembersInjector<Navigator> navigatorMembersInjector;

  /**
   * Not wrapped in DoubleCheck, so each get builds a new Navigator instead of reusing one.
   * Activities, fragments and presenters that take it from different injections therefore receive
   * separate Navigator objects, all backed by the one cached context.
   */
  private Provider<Navigator> navigatorProvider;

  /**
   * Fills a BaseActivity's fields from navigatorProvider; only inject(BaseActivity) applies it.
   */
  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  /**
   * Cached single SharedPrefsManager from the app module. Both repository injectors below take it,
   * so both repositories end up pointing at the same preferences manager.
   */
  private Provider<SharedPrefsManager> sharedPrefsManagerProvider;

  /**
   * Applied only through inject(SessionRepository); the cached sessionRepositoryProvider is built
   * by the module factory and does not receive this injector.
   */
  private MembersInjector<SessionRepository> sessionRepositoryMembersInjector;

  private MembersInjector<UserRepository> userRepositoryMembersInjector;

  /**
   * Cached UserRepository from the app module. It is read by the REST interceptor injector here
   * and by the user-profile and booking use-case injectors that several subcomponents build.
   */
  private Provider<UserRepository> userRepositoryProvider;

  /**
   * Cached per root component; the REST interceptor injector is its only consumer in this graph.
   */
  private Provider<ApiLogManager> apiLogManagerProvider;

  /**
   * Fills a RESTInterceptor with the cached user repository and the cached API log manager;
   * applied through inject(RESTInterceptor).
   */
  private MembersInjector<RESTInterceptor> rESTInterceptorMembersInjector;

  /**
   * Cached retrofit manager built from the network module together with the shared context. The
   * REST client injector and every picture-choosing presenter provider take it, so they all share
   * one instance.
   */
  private Provider<RetrofitManager> retrofitManagerProvider;

  /**
   * Shared by the RESTClient providers that several subcomponents build. Those providers make a
   * new client on each get, but every client is filled by this one injector and so receives the
   * same cached retrofit manager.
   */
  private MembersInjector<RESTClient> rESTClientMembersInjector;

  /**
   * Fills a ResourceManager from the shared context; applied only through inject(ResourceManager),
   * not to the cached resourceManagerProvider instance.
   */
  private MembersInjector<ResourceManager> resourceManagerMembersInjector;

  /**
   * Cached SessionRepository from the app module. Splash, verify-user, auth, navigation-menu and
   * auth-use-case injectors across the subcomponents all draw this same instance.
   */
  private Provider<SessionRepository> sessionRepositoryProvider;

  /**
   * Cached ResourceManager from the app module; the profile component passes it to the places
   * adapter injector.
   */
  private Provider<ResourceManager> resourceManagerProvider;

  /**
   * Private, so only Builder.build creates instances, and build has already checked appModule and
   * defaulted networkModule, letting initialize read both module fields without null checks. The
   * assert only runs when JVM assertions are enabled.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point for building the graph. A typical chain is builder().appModule(module).build();
   * networkModule is optional because build supplies a default.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every root field so that each provider is created only after the fields it is handed.
   * A field passed while still null would be captured as null and throw when first used. For
   * example, contextProvider is set first because the navigator, retrofit manager and resource
   * manager wiring all take it, and retrofitManagerProvider precedes rESTClientMembersInjector.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck computes the context on the first get and returns that same object afterwards,
    // locking so that concurrent first calls still observe a single instance.
    this.contextProvider = DoubleCheck.provider(AppModule_ContextFactory.create(builder.appModule));

    // Must exist before navigatorProvider, which receives it as its first argument.
    this.navigatorMembersInjector = Navigator_MembersInjector.create(contextProvider);

    // Receives the injector as well as the context, so each new Navigator is built from the
    // context and then has its fields filled by navigatorMembersInjector.
    this.navigatorProvider =
        Navigator_Factory.create(navigatorMembersInjector, contextProvider);

    // Needs navigatorProvider, so it comes after it; each injection of an activity therefore pulls
    // a new Navigator.
    this.baseActivityMembersInjector = BaseActivity_MembersInjector.create(navigatorProvider);

    // Assigned before both repository injectors, which take it.
    this.sharedPrefsManagerProvider = DoubleCheck.provider(AppModule_SharedPrefsManagerFactory.create(builder.appModule));

    this.sessionRepositoryMembersInjector = SessionRepository_MembersInjector.create(sharedPrefsManagerProvider);

    this.userRepositoryMembersInjector = UserRepository_MembersInjector.create(sharedPrefsManagerProvider);

    // Assigned before rESTInterceptorMembersInjector, which takes it together with
    // apiLogManagerProvider.
    this.userRepositoryProvider = DoubleCheck.provider(AppModule_UserRepositoryFactory.create(builder.appModule));

    // The network module is never null here because build substitutes a default NetworkModule when
    // none was set.
    this.apiLogManagerProvider = DoubleCheck.provider(NetworkModule_ApiLogManagerFactory.create(builder.networkModule));

    this.rESTInterceptorMembersInjector = RESTInterceptor_MembersInjector.create(userRepositoryProvider, apiLogManagerProvider);

    // Receives contextProvider, so it must come after that field; the result is cached for all
    // REST clients and picture presenters.
    this.retrofitManagerProvider = DoubleCheck.provider(NetworkModule_RetrofitManagerFactory.create(builder.networkModule, contextProvider));

    // Set after retrofitManagerProvider; every RESTClient provider in the subcomponents reuses
    // this injector.
    this.rESTClientMembersInjector = RESTClient_MembersInjector.create(retrofitManagerProvider);

    this.resourceManagerMembersInjector = ResourceManager_MembersInjector.create(contextProvider);

    // Cached instance; session-dependent injectors in subcomponents read this field, which is
    // ready because the constructor finishes before any subcomponent can be created.
    this.sessionRepositoryProvider = DoubleCheck.provider(AppModule_SessionRepositoryFactory.create(builder.appModule));

    // Cached instance passed to the places adapter injector in the profile component.
    this.resourceManagerProvider = DoubleCheck.provider(AppModule_ResourceManagerFactory.create(builder.appModule));
  }

  /**
   * Each call creates a separate auth component whose DoubleCheck and factory providers are new.
   * Objects cached inside it are shared only within that returned component, while root-level
   * cached objects stay shared across all auth components.
   */
  @Override
  public AuthComponent authComponent(AuthModule authModule) {
    return new AuthComponentImpl(authModule);
  }

  /**
   * A new splash component per call, each with its own cached splash presenter.
   */
  @Override
  public SplashComponent splashComponent(SplashModule splashModule) {
    return new SplashComponentImpl(splashModule);
  }

  /**
   * A new verify-phone component per call, each with its own cached verify-phone presenter from
   * the given module.
   */
  @Override
  public VerifyPhoneComponent verifyPhoneComponent(VerifyPhoneModule verifyPhoneModule) {
    return new VerifyPhoneComponentImpl(verifyPhoneModule);
  }

  /**
   * A new profile component per call; its cached adapters, paginator and presenters belong to that
   * instance, and the location and picture children it creates read them.
   */
  @Override
  public ProfileComponent profileComponent(ProfileModule profileModule) {
    return new ProfileComponentImpl(profileModule);
  }

  /**
   * A new customer-service component per call, each with its own cached feedback adapter.
   */
  @Override
  public CustomerServiceComponent customerServiceComponent(CustomerServiceModule customerServiceModule){
    return new CustomerServiceComponentImpl(customerServiceModule);
  }

  /**
   * A new booking component per call. Screens that must share the cached CreateBookingPresenter,
   * such as the booking step fragments, have to be injected through the same returned instance.
   */
  @Override
  public BookingComponent bookingComponent(BookingModule bookingModule){
    return new BookingComponentImpl(bookingModule);
  }

  /**
   * Returns the root-level picture component, which builds its own REST client, user-profile use
   * case, auth presenter and verify-user presenter chain, unlike the copies nested in the auth and
   * profile components that borrow part of that chain from their parent.
   */
  @Override
  public PictureChoosingComponent pictureChoosingComponent(PictureChoosingModule module) {
    return new PictureChoosingComponentImpl(module);
  }

  /**
   * Fills fields of an activity that was created outside the graph. Calling it again sets the
   * fields again from the providers, which yields a new Navigator each time because
   * navigatorProvider is not cached.
   */
  @Override
  public void inject(BaseActivity baseActivity) {
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  /**
   * Fills a Navigator created outside the graph with the shared context; navigators from
   * navigatorProvider already receive this injection when built.
   */
  @Override
  public void inject(Navigator navigator) {
    navigatorMembersInjector.injectMembers(navigator);
  }

  /**
   * Fills a SessionRepository with the cached SharedPrefsManager, the same one that
   * inject(UserRepository) supplies.
   */
  @Override
  public void inject(SessionRepository sessionRepository) {
    sessionRepositoryMembersInjector.injectMembers(sessionRepository);
  }

  /**
   * Fills a UserRepository with the cached SharedPrefsManager.
   */
  @Override
  public void inject(UserRepository userRepository) {
    userRepositoryMembersInjector.injectMembers(userRepository);
  }

  /**
   * Fills a RESTInterceptor with the cached user repository and API log manager.
   */
  @Override
  public void inject(RESTInterceptor restInterceptor) {
    rESTInterceptorMembersInjector.injectMembers(restInterceptor);
  }

  /**
   * Fills a RESTClient with the cached retrofit manager, the same injection the subcomponents'
   * RESTClient providers apply to clients they build.
   */
  @Override
  public void inject(RESTClient restClient) {
    rESTClientMembersInjector.injectMembers(restClient);
  }

  /**
   * Fills a ResourceManager with the shared context.
   */
  @Override
  public void inject(ResourceManager resourceManager) {
    resourceManagerMembersInjector.injectMembers(resourceManager);
  }


  /**
   * Collects the two modules before construction. appModule is required; networkModule falls back
   * to a default instance inside build.
   */
  public static final class Builder {
    private AppModule appModule;

    private NetworkModule networkModule;

    private Builder() {}

    /**
     * Throws IllegalStateException naming AppModule when appModule was never set. A missing
     * networkModule is replaced with new NetworkModule(), so build works with only appModule
     * supplied; the builder keeps that default, so a second build call reuses the same
     * NetworkModule object.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a null module fails at
     * this call rather than later in build. Returns the builder for chaining.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Same null rule as appModule; a module set here replaces the default that build would
     * otherwise create.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
  }

  /**
   * Picture-choosing subcomponent created directly from the root. It builds everything the sign-up
   * activity needs and keeps its picture presenter, navigator and image use case providers for the
   * permission subcomponents it creates, which read them through the enclosing instance.
   */
  private final class PictureChoosingComponentImpl implements PictureChoosingComponent {
    private final PictureChoosingModule pictureChoosingModule;

    /**
     * Cached per instance of this subcomponent, so the sign-up activity and the fragments injected
     * by any permission component created from this instance share one picture presenter.
     */
    private Provider<PictureChoosingContract.Presenter> providePresenterProvider;

    private MembersInjector<VerifyUserPresenter> verifyUserPresenterMembersInjector;

    /**
     * Not cached, so each injection of the sign-up activity receives a new VerifyUserPresenter.
     */
    private Provider<VerifyUserPresenter> verifyUserPresenterProvider;

    /**
     * Each get builds a new RESTClient filled by the root's shared injector, so clients differ but
     * share one retrofit manager.
     */
    private Provider<RESTClient> rESTClientProvider;

    private MembersInjector<UserProfileUseCase> userProfileUseCaseMembersInjector;

    /**
     * Feeds the auth presenter injector here and the profile presenter injectors in nested
     * permission components.
     */
    private Provider<UserProfileUseCase> userProfileUseCaseProvider;

    private MembersInjector<AuthPresenter> authPresenterMembersInjector;

    private Provider<AuthPresenter> authPresenterProvider;

    private MembersInjector<SignUpActivity> signUpActivityMembersInjector;

    /**
     * Cached per subcomponent and not used by the sign-up activity injector; nested permission
     * components read it for their fragments.
     */
    private Provider<PictureChoosingContract.Navigator> provideNavigatorProvider;

    private Provider<PictureChoosingContract.UseCase> provideImageUseCaseProvider;

    private PictureChoosingComponentImpl(PictureChoosingModule pictureChoosingModule) {
      this.pictureChoosingModule = Preconditions.checkNotNull(pictureChoosingModule);
      initialize();
    }

    /**
     * Order matters: rESTClientProvider feeds the user-profile use-case injector, which feeds its
     * provider, which feeds the auth presenter injector and then the sign-up injector. The
     * navigator and image use case providers are set last; the sign-up injector does not take
     * them, and nested components only read them after this constructor returns.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      // Receives the root's shared context and cached retrofit manager, so picture presenters in
      // every subcomponent rely on the same network setup.
      this.providePresenterProvider = DoubleCheck.provider(PictureChoosingModule_ProvidePresenterFactory
          .create(pictureChoosingModule, DaggerAppComponent.this.contextProvider, DaggerAppComponent.this.retrofitManagerProvider));

      // Fills verify-user presenters with the shared context and cached session repository; must
      // precede the factory below.
      this.verifyUserPresenterMembersInjector =
          VerifyUserPresenter_MembersInjector.create(DaggerAppComponent.this.contextProvider, DaggerAppComponent.this.sessionRepositoryProvider);

      // Builds a new presenter from the context on each get and then applies the injector above.
      this.verifyUserPresenterProvider =
          VerifyUserPresenter_Factory.create(verifyUserPresenterMembersInjector, DaggerAppComponent.this.contextProvider);

      // A factory provider, not cached; compare with the cached root providers it draws from.
      this.rESTClientProvider = RESTClient_Factory.create(DaggerAppComponent.this.rESTClientMembersInjector, DaggerAppComponent.this.contextProvider);

      // Gives each user-profile use case a new REST client and the cached user repository.
      this.userProfileUseCaseMembersInjector =
          UserProfileUseCase_MembersInjector.create(rESTClientProvider, DaggerAppComponent.this.userRepositoryProvider);

      // Each get makes a new use case from the context and fills it with the injector above.
      this.userProfileUseCaseProvider = UserProfileUseCase_Factory.create(userProfileUseCaseMembersInjector, DaggerAppComponent.this.contextProvider);

      // Fills auth presenters with the cached session and user repositories plus a user-profile
      // use case from this subcomponent.
      this.authPresenterMembersInjector = AuthPresenter_MembersInjector.create(DaggerAppComponent.this.sessionRepositoryProvider,
          DaggerAppComponent.this.userRepositoryProvider, userProfileUseCaseProvider);

      this.authPresenterProvider =
          AuthPresenter_Factory.create(authPresenterMembersInjector, DaggerAppComponent.this.contextProvider);

      // Argument order must match the create signature: navigator, picture presenter, verify-user
      // presenter, auth presenter.
      this.signUpActivityMembersInjector = SignUpActivity_MembersInjector.create(DaggerAppComponent.this.navigatorProvider,
          providePresenterProvider, verifyUserPresenterProvider, authPresenterProvider);

      // Cached per subcomponent; built from the module alone, without root providers.
      this.provideNavigatorProvider = DoubleCheck.provider(PictureChoosingModule_ProvideNavigatorFactory
          .create(pictureChoosingModule));

      // Cached per subcomponent; built from the module alone.
      this.provideImageUseCaseProvider = DoubleCheck.provider(PictureChoosingModule_ProvideImageUseCaseFactory
          .create(pictureChoosingModule));
    }

    @Override
    public void inject(SignUpActivity activity) {
      // Fills the sign-up activity with a new Navigator, the cached picture presenter, and new
      // verify-user and auth presenters.
      signUpActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Each call builds a new permission component whose permission use case is cached only inside
     * it, while the picture providers it uses are those of this enclosing instance.
     */
    @Override
    public PermissionRequestComponent permissionComponents(PermissionRequestModule authModule) {
      return new PermissionRequestComponentImpl(authModule);
    }

    /**
     * Permission subcomponent nested in the root-level picture component. It reads the picture
     * providers through PictureChoosingComponentImpl.this and adds a cached permission use case
     * and its own profile presenter providers.
     */
    private final class PermissionRequestComponentImpl implements PermissionRequestComponent {
      private final PermissionRequestModule permissionRequestModule;

      /**
       * Cached per permission component; all three fragment injectors receive this same provider.
       */
      private Provider<PermissionRequestUseCase> providePermissionUseCaseProvider;

      private MembersInjector<SignUpCarServiceThirdStepFragment> signUpCarServiceThirdStepFragmentMembersInjector;

      private MembersInjector<ServiceProfilePresenter> serviceProfilePresenterMembersInjector;

      private Provider<ServiceProfilePresenter> serviceProfilePresenterProvider;

      private MembersInjector<ServiceProfileFragment> serviceProfileFragmentMembersInjector;

      private MembersInjector<CustomerProfilePresenter> customerProfilePresenterMembersInjector;

      private Provider<CustomerProfilePresenter> customerProfilePresenterProvider;

      private MembersInjector<CustomerProfileFragment> customerProfileFragmentMembersInjector;

      private PermissionRequestComponentImpl(PermissionRequestModule permissionRequestModule) {
        this.permissionRequestModule = Preconditions.checkNotNull(permissionRequestModule);
        initialize();
      }

      /**
       * providePermissionUseCaseProvider is assigned first because all three fragment injectors
       * take it. Each presenter injector is assigned before the factory that takes it, and each
       * factory before the fragment injector that takes it.
       */
      @SuppressWarnings("unchecked")
      private void initialize() {
        this.providePermissionUseCaseProvider = DoubleCheck.provider(PermissionRequestModule_ProvidePermissionUseCaseFactory
            .create(permissionRequestModule));

        // Argument order: navigator, picture presenter, picture navigator, image use case,
        // permission use case; the same four picture and permission providers recur in the other
        // fragment injectors.
        this.signUpCarServiceThirdStepFragmentMembersInjector =
            SignUpCarServiceThirdStepFragment_MembersInjector.create(DaggerAppComponent.this.navigatorProvider,
                PictureChoosingComponentImpl.this.providePresenterProvider,
                PictureChoosingComponentImpl.this.provideNavigatorProvider,
                PictureChoosingComponentImpl.this.provideImageUseCaseProvider,
                providePermissionUseCaseProvider);

        // Uses the enclosing picture component's userProfileUseCaseProvider, so each presenter
        // gets a new use case built there.
        this.serviceProfilePresenterMembersInjector = ServiceProfilePresenter_MembersInjector.create(DaggerAppComponent.this.contextProvider,
            PictureChoosingComponentImpl.this.userProfileUseCaseProvider);

        // Not cached, so each fragment injection receives a new ServiceProfilePresenter.
        this.serviceProfilePresenterProvider =
            ServiceProfilePresenter_Factory.create(serviceProfilePresenterMembersInjector, DaggerAppComponent.this.contextProvider);

        // Here the service profile presenter sits second, before the picture providers; this
        // ordering differs from the customer profile injector below, where its presenter comes
        // last.
        this.serviceProfileFragmentMembersInjector = ServiceProfileFragment_MembersInjector.create(DaggerAppComponent.this.navigatorProvider,
            serviceProfilePresenterProvider,
            PictureChoosingComponentImpl.this.providePresenterProvider,
            PictureChoosingComponentImpl.this.provideNavigatorProvider,
            PictureChoosingComponentImpl.this.provideImageUseCaseProvider, providePermissionUseCaseProvider);

        // Same inputs as the service profile presenter injector: the shared context and the
        // enclosing component's user-profile use case.
        this.customerProfilePresenterMembersInjector = CustomerProfilePresenter_MembersInjector.create(DaggerAppComponent.this.contextProvider,
            PictureChoosingComponentImpl.this.userProfileUseCaseProvider);

        // Not cached; each customer profile fragment injection gets a new presenter.
        this.customerProfilePresenterProvider =
            CustomerProfilePresenter_Factory.create(customerProfilePresenterMembersInjector, DaggerAppComponent.this.contextProvider);

        // The customer profile presenter provider is the last argument, after the permission use
        // case.
        this.customerProfileFragmentMembersInjector =
            CustomerProfileFragment_MembersInjector.create(DaggerAppComponent.this.navigatorProvider,
                PictureChoosingComponentImpl.this.providePresenterProvider,
                PictureChoosingComponentImpl.this.provideNavigatorProvider,
                PictureChoosingComponentImpl.this.provideImageUseCaseProvider, providePermissionUseCaseProvider,
                customerProfilePresenterProvider);
      }

      @Override
      public void inject(SignUpCarServiceThirdStepFragment fragment) {
        // Fills the third sign-up step fragment; it receives no profile presenter.
        signUpCarServiceThirdStepFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(ServiceProfileFragment activity) {
        // Fills the fragment with a new service profile presenter and the shared picture and
        // permission providers.
        serviceProfileFragmentMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(CustomerProfileFragment activity) {
        // Fills the fragment with a new customer profile presenter and the shared picture and
        // permission providers.
        customerProfileFragmentMembersInjector.injectMembers(activity);
      }
    }
  }

  /**
   * Auth-flow subcomponent covering the start, phone verification, who-you-are and sign-up
   * screens, plus presenters and use cases that are injected after creation. Its picture-choosing
   * child reuses this component's verify-user and auth presenter injectors instead of building its
   * own.
   */
  private final class AuthComponentImpl implements  AuthComponent {
    private final AuthModule authModule;

    /**
     * Not cached; the start activity gets a new StartPresenter per injection.
     */
    private Provider<StartPresenter> startPresenterProvider;

    /**
     * Holds a no-op injector, so StartPresenter instances from the factory receive no fields after
     * construction.
     */
    private MembersInjector<StartPresenter> startPresenterMembersInjector;

    private MembersInjector<StartActivity> startActivityMembersInjector;

    /**
     * Not cached; each use case built here gets its own RESTClient.
     */
    private Provider<RESTClient> rESTClientProvider;

    private MembersInjector<AuthUseCase> authUseCaseMembersInjector;

    private Provider<AuthUseCase> authUseCaseProvider;

    private MembersInjector<UserProfileUseCase> userProfileUseCaseMembersInjector;

    private Provider<UserProfileUseCase> userProfileUseCaseProvider;

    private MembersInjector<VerifyPhonePresenter> verifyPhonePresenterMembersInjector;

    /**
     * Not cached; each verify-phone activity injection gets a new presenter, unlike
     * VerifyPhoneComponentImpl where the presenter is cached.
     */
    private Provider<VerifyPhonePresenter> verifyPhonePresenterProvider;

    private MembersInjector<VerifyPhoneActivity> verifyPhoneActivityMembersInjector;

    private MembersInjector<WhoYouAreActivity> whoYouAreActivityMembersInjector;

    private MembersInjector<AbstractSignUpFragment> abstractSignUpFragmentMembersInjector;

    private MembersInjector<ServiceAddGroupPresenter> serviceAddGroupPresenterMembersInjector;

    /**
     * Only read by inject(VerifyUserPresenter) here and by the nested picture component, which
     * builds verify-user presenters from it.
     */
    private MembersInjector<VerifyUserPresenter> verifyUserPresenterMembersInjector;

    /**
     * Read by inject(AuthPresenter) and by the nested picture component's auth presenter factory.
     */
    private MembersInjector<AuthPresenter> authPresenterMembersInjector;

    private MembersInjector<SplashPresenter> splashPresenterMembersInjector;

    private AuthComponentImpl(AuthModule authModule) {
      this.authModule = Preconditions.checkNotNull(authModule);
      initialize();
    }

    /**
     * Assigns the use-case chain before the presenters that need it: rESTClientProvider, then the
     * auth and user-profile use cases, then the verify-phone presenter and activity injectors.
     * verifyUserPresenterMembersInjector and authPresenterMembersInjector are set here so the
     * nested picture component, created only after this constructor returns, can build providers
     * from them.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      // Fills splash presenters with the cached session repository; applied only through
      // inject(SplashPresenter).
      this.splashPresenterMembersInjector = SplashPresenter_MembersInjector.create(DaggerAppComponent.this.sessionRepositoryProvider);

      // The factory below requires an injector argument even though StartPresenter receives
      // nothing from it.
      this.startPresenterMembersInjector = MembersInjectors.noOp();

      this.startPresenterProvider = StartPresenter_Factory.create(startPresenterMembersInjector, DaggerAppComponent.this.contextProvider);

      // Start activity receives a new Navigator and a new StartPresenter on each injection.
      this.startActivityMembersInjector = StartActivity_MembersInjector.create(DaggerAppComponent.this.navigatorProvider, startPresenterProvider);

      this.rESTClientProvider = RESTClient_Factory.create(DaggerAppComponent.this.rESTClientMembersInjector, DaggerAppComponent.this.contextProvider);

      // Gives each auth use case a new REST client and the cached session repository.
      this.authUseCaseMembersInjector = AuthUseCase_MembersInjector.create(rESTClientProvider, DaggerAppComponent.this.sessionRepositoryProvider);

      // Must follow the injector above; each get makes a new AuthUseCase from the context.
      this.authUseCaseProvider = AuthUseCase_Factory.create(authUseCaseMembersInjector, DaggerAppComponent.this.contextProvider);

      // Same wiring as in the other subcomponents: a new REST client plus the cached user
      // repository.
      this.userProfileUseCaseMembersInjector = UserProfileUseCase_MembersInjector.create(rESTClientProvider,
          DaggerAppComponent.this.userRepositoryProvider);

      this.userProfileUseCaseProvider = UserProfileUseCase_Factory.create(userProfileUseCaseMembersInjector, DaggerAppComponent.this.contextProvider);

      // Argument order: navigator, context, user repository, auth use case, user-profile use case.
      // Both use-case providers must already be assigned.
      this.verifyPhonePresenterMembersInjector = VerifyPhonePresenter_MembersInjector.create(DaggerAppComponent.this.navigatorProvider,
          DaggerAppComponent.this.contextProvider, DaggerAppComponent.this.userRepositoryProvider,
          authUseCaseProvider, userProfileUseCaseProvider);

      // Each get builds a presenter from the context and applies the injector above, pulling new
      // use cases each time.
      this.verifyPhonePresenterProvider = VerifyPhonePresenter_Factory.create(verifyPhonePresenterMembersInjector, DaggerAppComponent.this.contextProvider);

      // Requires verifyPhonePresenterProvider, so it follows it.
      this.verifyPhoneActivityMembersInjector =
          VerifyPhoneActivity_MembersInjector.create(DaggerAppComponent.this.navigatorProvider, verifyPhonePresenterProvider);

      this.whoYouAreActivityMembersInjector =
          WhoYouAreActivity_MembersInjector.create(DaggerAppComponent.this.navigatorProvider);

      // Fills sign-up fragments with a new Navigator only.
      this.abstractSignUpFragmentMembersInjector =
          AbstractSignUpFragment_MembersInjector.create(DaggerAppComponent.this.navigatorProvider);

      // Gives the presenter the context and a new user-profile use case.
      this.serviceAddGroupPresenterMembersInjector =
          ServiceAddGroupPresenter_MembersInjector.create(DaggerAppComponent.this.contextProvider, userProfileUseCaseProvider);

      // Same inputs as the root-level picture component's verify-user injector: context and cached
      // session repository.
      this.verifyUserPresenterMembersInjector =
          VerifyUserPresenter_MembersInjector.create(DaggerAppComponent.this.contextProvider, DaggerAppComponent.this.sessionRepositoryProvider);

      // Same three inputs as elsewhere, with the user-profile use case taken from this auth
      // component.
      this.authPresenterMembersInjector =
          AuthPresenter_MembersInjector.create(DaggerAppComponent.this.sessionRepositoryProvider,
              DaggerAppComponent.this.userRepositoryProvider, userProfileUseCaseProvider);
    }

    /**
     * Returns the auth-nested picture component, which borrows its verify-user and auth presenter
     * injectors from this auth component.
     */
    @Override
    public PictureChoosingComponent picturePickComponent(PictureChoosingModule module) {
      return new PictureChoosingComponentImpl(module);
    }

    /**
     * Fills the presenter with the cached session repository.
     */
    @Override
    public void inject(SplashPresenter splashPresenter) {
      splashPresenterMembersInjector.injectMembers(splashPresenter);
    }

    /**
     * Uses a fresh no-op injector instead of startPresenterMembersInjector; both do nothing, so
     * the presenter is left unchanged.
     */
    @Override
    public void inject(StartPresenter startPresenter) {
      MembersInjectors.noOp().injectMembers(startPresenter);
    }

    @Override
    public void inject(StartActivity startActivity) {
      startActivityMembersInjector.injectMembers(startActivity);
    }

    @Override
    public void inject(VerifyPhoneActivity verifyPhoneActivity) {
      // Fills the activity with a new Navigator and a new VerifyPhonePresenter.
      verifyPhoneActivityMembersInjector.injectMembers(verifyPhoneActivity);
    }

    @Override
    public void inject(WhoYouAreActivity whoYouAreActivity) {
      // Fills the activity with a new Navigator only.
      whoYouAreActivityMembersInjector.injectMembers(whoYouAreActivity);
    }

    @Override
    public void inject(PhoneVerifyFragment phoneVerifyFragment) {
      // No-op: this fragment receives no fields from this component.
      MembersInjectors.noOp().injectMembers(phoneVerifyFragment);
    }

    @Override
    public void inject(CountryPhoneFragment countryPhoneFragment) {
      // No-op: this fragment receives no fields from this component.
      MembersInjectors.noOp().injectMembers(countryPhoneFragment);
    }

    @Override
    public void inject(AbstractSignUpFragment signUpFragment) {
      // Fills the fragment with a new Navigator.
      abstractSignUpFragmentMembersInjector.injectMembers(signUpFragment);
    }

    @Override
    public void inject(ServiceAddGroupPresenter serviceAddGroupPresenter) {
      // Fills the presenter with the context and a new user-profile use case.
      serviceAddGroupPresenterMembersInjector.injectMembers(serviceAddGroupPresenter);
    }

    @Override
    public void inject(VerifyUserPresenter verifyUserPresenter) {
      // Fills the presenter with the context and the cached session repository.
      verifyUserPresenterMembersInjector.injectMembers(verifyUserPresenter);
    }

    @Override
    public void inject(AuthPresenter authPresenter) {
      // Fills the presenter with both cached repositories and a new user-profile use case.
      authPresenterMembersInjector.injectMembers(authPresenter);
    }

    @Override
    public void inject(AuthUseCase authUseCase) {
      // Fills the use case with a new RESTClient and the cached session repository.
      authUseCaseMembersInjector.injectMembers(authUseCase);
    }

    /**
     * Auth-nested picture component. It builds only the picture providers and the sign-up activity
     * injector, taking the verify-user and auth presenter injectors from AuthComponentImpl through
     * the enclosing instance.
     */
    private final class PictureChoosingComponentImpl implements PictureChoosingComponent {
      private final PictureChoosingModule pictureChoosingModule;

      private Provider<VerifyUserPresenter> verifyUserPresenterProvider;

      private Provider<AuthPresenter> authPresenterProvider;

      private MembersInjector<SignUpActivity> signUpActivityMembersInjector;

      private Provider<PictureChoosingContract.Presenter> providePresenterProvider;

      private Provider<PictureChoosingContract.Navigator> provideNavigatorProvider;

      private Provider<PictureChoosingContract.UseCase> provideImageUseCaseProvider;

      private PictureChoosingComponentImpl(PictureChoosingModule pictureChoosingModule) {
        this.pictureChoosingModule = Preconditions.checkNotNull(pictureChoosingModule);
        initialize();
      }

      /**
       * verifyUserPresenterMembersInjector and authPresenterMembersInjector resolve to
       * AuthComponentImpl's fields, which its initialize assigned before this class can be
       * created. providePresenterProvider comes first because the sign-up injector takes it.
       */
      @SuppressWarnings("unchecked")
      private void initialize() {
        // Cached per nested picture component, using the root's context and retrofit manager.
        this.providePresenterProvider = DoubleCheck.provider(PictureChoosingModule_ProvidePresenterFactory
            .create(pictureChoosingModule, DaggerAppComponent.this.contextProvider, DaggerAppComponent.this.retrofitManagerProvider));

        // Built with the parent auth component's injector, so presenters here are wired exactly
        // like those filled through AuthComponentImpl.inject(VerifyUserPresenter).
        this.verifyUserPresenterProvider =
            VerifyUserPresenter_Factory.create(verifyUserPresenterMembersInjector, DaggerAppComponent.this.contextProvider);

        // Same reuse of the parent's injector for auth presenters.
        this.authPresenterProvider =
            AuthPresenter_Factory.create(authPresenterMembersInjector, DaggerAppComponent.this.contextProvider);

        // Argument order matches the root-level picture component: navigator, picture presenter,
        // verify-user presenter, auth presenter.
        this.signUpActivityMembersInjector = SignUpActivity_MembersInjector.create(DaggerAppComponent.this.navigatorProvider,
            providePresenterProvider, verifyUserPresenterProvider, authPresenterProvider);

        // Cached per nested picture component; used only by its permission components.
        this.provideNavigatorProvider = DoubleCheck.provider(PictureChoosingModule_ProvideNavigatorFactory
            .create(pictureChoosingModule));

        // Cached per nested picture component; used only by its permission components.
        this.provideImageUseCaseProvider = DoubleCheck.provider(PictureChoosingModule_ProvideImageUseCaseFactory
            .create(pictureChoosingModule));
      }

      @Override
      public void inject(SignUpActivity activity) {
        // Fills the activity with a new Navigator, the cached picture presenter, and new
        // verify-user and auth presenters.
        signUpActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public PermissionRequestComponent permissionComponents(PermissionRequestModule authModule) {
        // Each call returns a new permission component whose permission use case is cached inside
        // it.
        return new PermissionRequestComponentImpl(authModule);
      }

      /**
       * Same structure as the root-level permission component, except its profile presenters draw
       * the user-profile use case from AuthComponentImpl.
       */
      private final class PermissionRequestComponentImpl implements PermissionRequestComponent {
        private final PermissionRequestModule permissionRequestModule;

        private Provider<PermissionRequestUseCase> providePermissionUseCaseProvider;

        private MembersInjector<SignUpCarServiceThirdStepFragment> signUpCarServiceThirdStepFragmentMembersInjector;

        private Provider<ServiceProfilePresenter> serviceProfilePresenterProvider;

        private MembersInjector<ServiceProfilePresenter> serviceProfilePresenterMembersInjector;

        private MembersInjector<ServiceProfileFragment> serviceProfileFragmentMembersInjector;

        private MembersInjector<CustomerProfilePresenter> customerProfilePresenterMembersInjector;

        private Provider<CustomerProfilePresenter> customerProfilePresenterProvider;

        private MembersInjector<CustomerProfileFragment> customerProfileFragmentMembersInjector;

        private PermissionRequestComponentImpl(PermissionRequestModule permissionRequestModule) {
          this.permissionRequestModule = Preconditions.checkNotNull(permissionRequestModule);
          initialize();
        }

        /**
         * The permission use case is set first, and each presenter injector precedes its factory,
         * which precedes the fragment injector that takes it.
         */
        @SuppressWarnings("unchecked")
        private void initialize() {
          this.providePermissionUseCaseProvider = DoubleCheck.provider(PermissionRequestModule_ProvidePermissionUseCaseFactory
              .create(permissionRequestModule));

          // Reads the picture providers of the enclosing auth-nested picture component.
          this.signUpCarServiceThirdStepFragmentMembersInjector = SignUpCarServiceThirdStepFragment_MembersInjector.create(DaggerAppComponent.this.navigatorProvider, PictureChoosingComponentImpl.this.providePresenterProvider,
              PictureChoosingComponentImpl.this.provideNavigatorProvider, PictureChoosingComponentImpl.this.provideImageUseCaseProvider, providePermissionUseCaseProvider);

          // AuthComponentImpl.this names the outer auth component, because neither this class nor
          // the picture class between them declares a userProfileUseCaseProvider.
          this.serviceProfilePresenterMembersInjector = ServiceProfilePresenter_MembersInjector.create(DaggerAppComponent.this.contextProvider,
              AuthComponentImpl.this.userProfileUseCaseProvider);

          // Not cached; each service profile fragment injection gets a new presenter.
          this.serviceProfilePresenterProvider = ServiceProfilePresenter_Factory.create(serviceProfilePresenterMembersInjector, DaggerAppComponent.this.contextProvider);

          // Argument order: navigator, service profile presenter, three picture providers,
          // permission use case.
          this.serviceProfileFragmentMembersInjector = ServiceProfileFragment_MembersInjector.create(DaggerAppComponent.this.navigatorProvider, serviceProfilePresenterProvider,
              PictureChoosingComponentImpl.this.providePresenterProvider, PictureChoosingComponentImpl.this.provideNavigatorProvider, PictureChoosingComponentImpl.this.provideImageUseCaseProvider, providePermissionUseCaseProvider);

          // Also uses the auth component's user-profile use case provider.
          this.customerProfilePresenterMembersInjector = CustomerProfilePresenter_MembersInjector.create(DaggerAppComponent.this.contextProvider,
              AuthComponentImpl.this.userProfileUseCaseProvider);

          // Not cached; each customer profile fragment injection gets a new presenter.
          this.customerProfilePresenterProvider = CustomerProfilePresenter_Factory.create(customerProfilePresenterMembersInjector, DaggerAppComponent.this.contextProvider);

          // The customer profile presenter provider is the last argument here, unlike the service
          // profile injector where its presenter is second.
          this.customerProfileFragmentMembersInjector = CustomerProfileFragment_MembersInjector.create(DaggerAppComponent.this.navigatorProvider, PictureChoosingComponentImpl.this.providePresenterProvider,
              PictureChoosingComponentImpl.this.provideNavigatorProvider, PictureChoosingComponentImpl.this.provideImageUseCaseProvider, providePermissionUseCaseProvider, customerProfilePresenterProvider);
        }

        @Override
        public void inject(SignUpCarServiceThirdStepFragment fragment) {
          // Fills the fragment with a new Navigator and the shared picture and permission
          // providers.
          signUpCarServiceThirdStepFragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(ServiceProfileFragment activity) {
          // Fills the fragment with a new service profile presenter plus shared picture and
          // permission providers.
          serviceProfileFragmentMembersInjector.injectMembers(activity);
        }

        @Override
        public void inject(CustomerProfileFragment activity) {
          // Fills the fragment with a new customer profile presenter plus shared picture and
          // permission providers.
          customerProfileFragmentMembersInjector.injectMembers(activity);
        }
      }
    }
  }

  /**
   * Splash subcomponent: a module-built splash presenter cached per instance and an injector that
   * gives it, with a new Navigator, to the splash activity.
   */
  private final class SplashComponentImpl implements  SplashComponent {
    private final SplashModule splashModule;

    private Provider<SplashPresenter> splashPresenterProvider;

    private MembersInjector<SplashActivity> splashActivityMembersInjector;

    private SplashComponentImpl(SplashModule splashModule) {
      this.splashModule = Preconditions.checkNotNull(splashModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Cached per splash component, so injecting the activity repeatedly through the same
      // component reuses the same presenter.
      this.splashPresenterProvider = DoubleCheck.provider(SplashModule_SplashPresenterFactory
          .create(splashModule, DaggerAppComponent.this.contextProvider));

      // Requires splashPresenterProvider, so it is assigned after it.
      this.splashActivityMembersInjector =
          SplashActivity_MembersInjector.create(DaggerAppComponent.this.navigatorProvider, splashPresenterProvider);
    }

    @Override
    public void inject(SplashActivity splashActivity) {
      splashActivityMembersInjector.injectMembers(splashActivity);
    }
  }

  /**
   * Verify-phone subcomponent. The activity's presenter comes cached from the module, while the
   * REST, auth and user-profile chain built here is used only by
   * verifyPhonePresenterMembersInjector, which only inject(VerifyPhonePresenter) applies.
   */
  private final class VerifyPhoneComponentImpl implements  VerifyPhoneComponent {
    private final VerifyPhoneModule verifyPhoneModule;

    private Provider<VerifyPhonePresenter> verifyPhonePresenterProvider;

    private MembersInjector<VerifyPhoneActivity> verifyPhoneActivityMembersInjector;

    private MembersInjector<AuthUseCase> authUseCaseMembersInjector;

    private Provider<RESTClient> rESTClientProvider;

    private MembersInjector<UserProfileUseCase> userProfileUseCaseMembersInjector;

    private Provider<UserProfileUseCase> userProfileUseCaseProvider;

    private Provider<AuthUseCase> authUseCaseProvider;

    private MembersInjector<VerifyPhonePresenter> verifyPhonePresenterMembersInjector;

    private VerifyPhoneComponentImpl(VerifyPhoneModule verifyPhoneModule) {
      this.verifyPhoneModule = Preconditions.checkNotNull(verifyPhoneModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // The module factory here receives only the module and the context;
      // verifyPhonePresenterMembersInjector is not passed to it.
      this.verifyPhonePresenterProvider = DoubleCheck.provider(VerifyPhoneModule_VerifyPhonePresenterFactory
          .create(verifyPhoneModule, DaggerAppComponent.this.contextProvider));

      // Assigned before the use-case chain because it needs only the navigator and the presenter
      // provider.
      this.verifyPhoneActivityMembersInjector = VerifyPhoneActivity_MembersInjector.create(DaggerAppComponent.this.navigatorProvider, verifyPhonePresenterProvider);

      this.rESTClientProvider = RESTClient_Factory.create(DaggerAppComponent.this.rESTClientMembersInjector, DaggerAppComponent.this.contextProvider);

      // Gives each auth use case a new REST client and the cached session repository.
      this.authUseCaseMembersInjector =
          AuthUseCase_MembersInjector.create(rESTClientProvider, DaggerAppComponent.this.sessionRepositoryProvider);

      this.authUseCaseProvider = AuthUseCase_Factory.create(authUseCaseMembersInjector, DaggerAppComponent.this.contextProvider);

      this.userProfileUseCaseMembersInjector =
          UserProfileUseCase_MembersInjector.create(rESTClientProvider, DaggerAppComponent.this.userRepositoryProvider);

      this.userProfileUseCaseProvider =
          UserProfileUseCase_Factory.create(userProfileUseCaseMembersInjector, DaggerAppComponent.this.contextProvider);

      // Must come last because it takes both use-case providers created above. Argument order:
      // navigator, context, user repository, auth use case, user-profile use case.
      this.verifyPhonePresenterMembersInjector =
          VerifyPhonePresenter_MembersInjector.create(DaggerAppComponent.this.navigatorProvider, DaggerAppComponent.this.contextProvider,
              DaggerAppComponent.this.userRepositoryProvider, authUseCaseProvider, userProfileUseCaseProvider);
    }

    @Override
    public void inject(VerifyPhoneActivity verifyPhoneActivity) {
      // Fills the activity with a new Navigator and this component's cached presenter.
      verifyPhoneActivityMembersInjector.injectMembers(verifyPhoneActivity);
    }

    @Override
    public void inject(PhoneVerifyFragment phoneVerifyFragment) {
      // No-op: this fragment receives no fields from this component.
      MembersInjectors.noOp().injectMembers(phoneVerifyFragment);
    }

    @Override
    public void inject(CountryPhoneFragment countryPhoneFragment) {
      // No-op: this fragment receives no fields from this component.
      MembersInjectors.noOp().injectMembers(countryPhoneFragment);
    }

    @Override
    public void inject(VerifyPhonePresenter verifyPhonePresenter) {
      // Fills a presenter with a new Navigator, the context, the cached user repository and new
      // auth and user-profile use cases.
      verifyPhonePresenterMembersInjector.injectMembers(verifyPhonePresenter);
    }

  }

  /**
   * Booking subcomponent for booking creation steps, booking detail, decline and reschedule
   * screens and the pagination presenters. It builds booking and user-profile use cases over a
   * REST client made per get, and a module-cached create-booking presenter shared by the step
   * fragments and the add-booking activity.
   */
  private final class BookingComponentImpl implements  BookingComponent {
    private final BookingModule bookingModule;

    private MembersInjector<BookingUseCase> bookingUseCaseMembersInjector;

    private Provider<RESTClient> rESTClientProvider;

    /**
     * Not cached; each consumer gets a new BookingUseCase with its own RESTClient.
     */
    private Provider<BookingUseCase> bookingUseCaseProvider;

    private MembersInjector<BookingsPaginationPresenter> bookingsPaginationPresenterMembersInjector;

    /**
     * Cached from the module; feedbackUseCaseMembersInjector is not passed to it.
     */
    private Provider<FeedbackUseCase> feedbackUseCaseProvider;

    private MembersInjector<ReviewsPaginationPresenter> reviewsPaginationPresenterMembersInjector;

    private MembersInjector<AddBookingActivity> addBookingActivityMembersInjector;

    private MembersInjector<CreateBookingPresenter> createBookingPresenterMembersInjector;

    private MembersInjector<BookingFirstStep> bookingFirstStepMembersInjector;

    private MembersInjector<BookingSecondStep> bookingSecondStepMembersInjector;

    private MembersInjector<BookingThirdStep> bookingThirdStepMembersInjector;

    private MembersInjector<BookingConfirmStep> bookingConfirmStepMembersInjector;

    private MembersInjector<CustomerBookingDetailActivity> customerBookingDetailActivityMembersInjector;

    private MembersInjector<ServiceBookingDetailActivity> serviceBookingDetailActivityMembersInjector;

    private MembersInjector<DeclineBookActivity> declineBookActivityMembersInjector;

    private MembersInjector<RescheduleBookActivity> rescheduleBookActivityMembersInjector;

    private MembersInjector<FeedbackUseCase> feedbackUseCaseMembersInjector;

    private MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector;

    private MembersInjector<UserProfileUseCase> userProfileUseCaseMembersInjector;

    private Provider<UserProfileUseCase> userProfileUseCaseProvider;

    private MembersInjector<CustomerProfilePresenter> customerProfilePresenterMembersInjector;

    private Provider<CustomerProfilePresenter> customerProfilePresenterProvider;

    /**
     * Provides CreateBookingPresenter from the module and is cached per component, so the
     * add-booking activity and all four step fragments injected through one instance share one
     * presenter.
     */
    private Provider<CreateBookingPresenter> bookingPresenterProvider;

    private MembersInjector<GetLocationPresenter> getLocationPresenterMembersInjector;

    private Provider<GetLocationPresenter> getLocationPresenterProvider;

    private MembersInjector<BookingPresenter> bookingPresenterMembersInjector;

    /**
     * Provides BookingPresenter through its factory and is not cached, so detail, decline and
     * reschedule screens each get their own instance.
     */
    private Provider<BookingPresenter> bookingPresenterProvider2;

    private MembersInjector<ServiceProfilePresenter> serviceProfilePresenterMembersInjector;

    private Provider<ServiceProfilePresenter> serviceProfilePresenterProvider;

    private MembersInjector<BookingDetailPresenter> bookingDetailPresenterMembersInjector;

    private Provider<BookingDetailPresenter> bookingDetailPresenterProvider;

    private BookingComponentImpl(BookingModule bookingModule) {
      this.bookingModule = Preconditions.checkNotNull(bookingModule);
      initialize();
    }

    /**
     * rESTClientProvider is assigned first because both use-case injectors depend on it.
     * bookingUseCaseProvider precedes the pagination, create-booking and booking presenter
     * injectors, and userProfileUseCaseProvider precedes the customer profile and booking
     * presenter injectors.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      this.rESTClientProvider = RESTClient_Factory.create(DaggerAppComponent.this.rESTClientMembersInjector, DaggerAppComponent.this.contextProvider);

      // Gives each booking use case a new REST client and the cached user repository.
      this.bookingUseCaseMembersInjector =
          BookingUseCase_MembersInjector.create(rESTClientProvider, DaggerAppComponent.this.userRepositoryProvider);

      this.bookingUseCaseProvider = BookingUseCase_Factory.create(bookingUseCaseMembersInjector, DaggerAppComponent.this.contextProvider);

      // Pagination presenters receive a new booking use case and a new Navigator per injection.
      this.bookingsPaginationPresenterMembersInjector =
          BookingsPaginationPresenter_MembersInjector.create(bookingUseCaseProvider, DaggerAppComponent.this.navigatorProvider);

      // Cached per component, so reviews pagination presenters and feedback presenters filled here
      // share one FeedbackUseCase.
      this.feedbackUseCaseProvider = DoubleCheck.provider(BookingModule_FeedbackUseCaseFactory
          .create(bookingModule, DaggerAppComponent.this.contextProvider));

      // Mixes an unscoped booking use case with the cached feedback use case.
      this.reviewsPaginationPresenterMembersInjector =
          ReviewsPaginationPresenter_MembersInjector.create(bookingUseCaseProvider, feedbackUseCaseProvider);

      this.userProfileUseCaseMembersInjector =
          UserProfileUseCase_MembersInjector.create(rESTClientProvider, DaggerAppComponent.this.userRepositoryProvider);

      this.userProfileUseCaseProvider = UserProfileUseCase_Factory.create(userProfileUseCaseMembersInjector, DaggerAppComponent.this.contextProvider);

      this.customerProfilePresenterMembersInjector =
          CustomerProfilePresenter_MembersInjector.create(DaggerAppComponent.this.contextProvider, userProfileUseCaseProvider);

      this.customerProfilePresenterProvider = CustomerProfilePresenter_Factory.create(customerProfilePresenterMembersInjector, DaggerAppComponent.this.contextProvider);

      // Built by the module from the context only; createBookingPresenterMembersInjector is not
      // passed to it.
      this.bookingPresenterProvider = DoubleCheck.provider(BookingModule_BookingPresenterFactory
          .create(bookingModule, DaggerAppComponent.this.contextProvider));

      // GetLocationPresenter here comes from its factory per get; in the profile component the
      // same type is cached from the module instead.
      this.getLocationPresenterMembersInjector = GetLocationPresenter_MembersInjector.create(DaggerAppComponent.this.contextProvider);

      this.getLocationPresenterProvider = GetLocationPresenter_Factory.create(getLocationPresenterMembersInjector, DaggerAppComponent.this.contextProvider);

      // Argument order: navigator, customer profile presenter, create-booking presenter,
      // get-location presenter.
      this.addBookingActivityMembersInjector = AddBookingActivity_MembersInjector.create(DaggerAppComponent.this.navigatorProvider,
          customerProfilePresenterProvider, bookingPresenterProvider, getLocationPresenterProvider);

      // Applied only through inject(CreateBookingPresenter).
      this.createBookingPresenterMembersInjector = CreateBookingPresenter_MembersInjector.create(DaggerAppComponent.this.navigatorProvider, bookingUseCaseProvider);

      // All four step injectors take the same cached provider, so the steps and the add-booking
      // activity share one create-booking presenter per component.
      this.bookingFirstStepMembersInjector = BookingFirstStep_MembersInjector.create(bookingPresenterProvider);

      this.bookingSecondStepMembersInjector = BookingSecondStep_MembersInjector.create(bookingPresenterProvider);

      this.bookingThirdStepMembersInjector = BookingThirdStep_MembersInjector.create(bookingPresenterProvider);

      this.bookingConfirmStepMembersInjector = BookingConfirmStep_MembersInjector.create(bookingPresenterProvider);

      // Fills booking presenters with the context and new booking and user-profile use cases.
      this.bookingPresenterMembersInjector = BookingPresenter_MembersInjector.create(DaggerAppComponent.this.contextProvider,
          bookingUseCaseProvider, userProfileUseCaseProvider);

      this.bookingPresenterProvider2 = BookingPresenter_Factory.create(bookingPresenterMembersInjector, DaggerAppComponent.this.contextProvider);

      // Needs bookingPresenterProvider2, so it follows it.
      this.customerBookingDetailActivityMembersInjector = CustomerBookingDetailActivity_MembersInjector.create(DaggerAppComponent.this.navigatorProvider, bookingPresenterProvider2);

      this.serviceProfilePresenterMembersInjector = ServiceProfilePresenter_MembersInjector.create(DaggerAppComponent.this.contextProvider, userProfileUseCaseProvider);

      this.serviceProfilePresenterProvider = ServiceProfilePresenter_Factory.create(serviceProfilePresenterMembersInjector, DaggerAppComponent.this.contextProvider);

      // Takes only the context.
      this.bookingDetailPresenterMembersInjector = BookingDetailPresenter_MembersInjector.create(DaggerAppComponent.this.contextProvider);

      this.bookingDetailPresenterProvider = BookingDetailPresenter_Factory.create(bookingDetailPresenterMembersInjector, DaggerAppComponent.this.contextProvider);

      // Argument order: navigator, service profile presenter, booking presenter, booking detail
      // presenter.
      this.serviceBookingDetailActivityMembersInjector = ServiceBookingDetailActivity_MembersInjector.create(DaggerAppComponent.this.navigatorProvider,
          serviceProfilePresenterProvider, bookingPresenterProvider2, bookingDetailPresenterProvider);

      // Argument order differs from the service detail injector: navigator, booking presenter,
      // booking detail presenter, service profile presenter.
      this.declineBookActivityMembersInjector = DeclineBookActivity_MembersInjector.create(DaggerAppComponent.this.navigatorProvider,
          bookingPresenterProvider2, bookingDetailPresenterProvider, serviceProfilePresenterProvider);

      this.rescheduleBookActivityMembersInjector = RescheduleBookActivity_MembersInjector.create(DaggerAppComponent.this.navigatorProvider, bookingPresenterProvider2);

      // Applied only through inject(FeedbackUseCase); gives it a new RESTClient.
      this.feedbackUseCaseMembersInjector = FeedbackUseCase_MembersInjector.create(rESTClientProvider);

      // Gives feedback presenters the cached feedback use case.
      this.feedbackPresenterMembersInjector = FeedbackPresenter_MembersInjector.create(feedbackUseCaseProvider);
    }

    @Override
    public void inject(BookingsPaginationPresenter presenter) {
      // Fills the presenter with a new booking use case and a new Navigator.
      bookingsPaginationPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public void inject(ReviewsPaginationPresenter presenter) {
      reviewsPaginationPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public void inject(AddBookingActivity addBookingActivity) {
      // Fills the activity with a new Navigator, a new customer profile presenter, the cached
      // create-booking presenter and a new get-location presenter.
      addBookingActivityMembersInjector.injectMembers(addBookingActivity);
    }

    @Override
    public void inject(CreateBookingPresenter createBookingPresenter) {
      createBookingPresenterMembersInjector.injectMembers(createBookingPresenter);
    }

    @Override
    public void inject(BookingFirstStep bookingFirstStep) {
      // Fills the step with the cached create-booking presenter, as do the other three steps.
      bookingFirstStepMembersInjector.injectMembers(bookingFirstStep);
    }

    @Override
    public void inject(BookingSecondStep bookingSecondStep) {
      bookingSecondStepMembersInjector.injectMembers(bookingSecondStep);
    }

    @Override
    public void inject(BookingThirdStep bookingThirdStep) {
      bookingThirdStepMembersInjector.injectMembers(bookingThirdStep);
    }

    @Override
    public void inject(BookingConfirmStep bookingConfirmStep) {
      bookingConfirmStepMembersInjector.injectMembers(bookingConfirmStep);
    }

    @Override
    public void inject(CustomerBookingDetailActivity customerBookingDetailActivity) {
      // Fills the activity with a new Navigator and a new booking presenter.
      customerBookingDetailActivityMembersInjector.injectMembers(customerBookingDetailActivity);
    }

    @Override
    public void inject(ServiceBookingDetailActivity serviceBookingDetailActivity) {
      serviceBookingDetailActivityMembersInjector.injectMembers(serviceBookingDetailActivity);
    }

    @Override
    public void inject(DeclineBookActivity declineBookActivity) {
      // Fills the activity with a new Navigator and new booking, booking detail and service
      // profile presenters.
      declineBookActivityMembersInjector.injectMembers(declineBookActivity);
    }

    @Override
    public void inject(RescheduleBookActivity rescheduleBookActivity) {
      rescheduleBookActivityMembersInjector.injectMembers(rescheduleBookActivity);
    }

    @Override
    public void inject(BookingUseCase bookingUseCase) {
      bookingUseCaseMembersInjector.injectMembers(bookingUseCase);
    }

    @Override
    public void inject(FeedbackUseCase feedbackUseCase) {
      // Fills an externally created FeedbackUseCase with a new RESTClient; the cached module
      // instance is not touched by this call.
      feedbackUseCaseMembersInjector.injectMembers(feedbackUseCase);
    }

    @Override
    public void inject(FeedbackPresenter feedbackPresenter) {
      // Fills the presenter with the cached feedback use case.
      feedbackPresenterMembersInjector.injectMembers(feedbackPresenter);
    }

    @Override
    public void inject(BookingsPagingFragment fragment) {
      // No-op: this fragment receives no fields from this component.
      MembersInjectors.noOp().injectMembers(fragment);
    }
  }

  /**
   * Customer-facing service subcomponent for service detail, service feedback list and
   * leave-feedback screens. Unlike the booking component, it builds FeedbackUseCase through its
   * factory, so each get makes a new one filled by feedbackUseCaseMembersInjector.
   */
  private final class CustomerServiceComponentImpl implements  CustomerServiceComponent {
    private final CustomerServiceModule customerServiceModule;

    private Provider<ServiceProfilePresenter> serviceProfilePresenterProvider;

    private MembersInjector<ServiceProfilePresenter> serviceProfilePresenterMembersInjector;

    private MembersInjector<CustomerServiceDetailActivity> customerServiceDetailActivityMembersInjector;

    private MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector;

    private Provider<RESTClient> rESTClientProvider;

    private MembersInjector<UserProfileUseCase> userProfileUseCaseMembersInjector;

    private Provider<UserProfileUseCase> userProfileUseCaseProvider;

    private Provider<FeedbackRvAdapter> feedbackRvAdapterProvider;

    private MembersInjector<BookingUseCase> bookingUseCaseMembersInjector;

    private Provider<BookingUseCase> bookingUseCaseProvider;

    private Provider<ServiceReviewsPresenter> serviceReviewsPresenterProvider;

    private MembersInjector<ServiceReviewsPresenter> serviceReviewsPresenterMembersInjector;

    private Provider<FeedbackPresenter> feedbackPresenterProvider;

    private MembersInjector<ServiceFeedbackActivity> serviceFeedbackActivityMembersInjector;

    private MembersInjector<FeedbackUseCase> feedbackUseCaseMembersInjector;

    private Provider<FeedbackUseCase> feedbackUseCaseProvider;

    private MembersInjector<LeaveFeedbackActivity> leaveFeedbackActivityMembersInjector;

    private CustomerServiceComponentImpl(CustomerServiceModule customerServiceModule) {
      this.customerServiceModule = Preconditions.checkNotNull(customerServiceModule);
      initialize();
    }

    /**
     * rESTClientProvider first, then the user-profile chain feeding the service profile presenter,
     * then the booking chain feeding the reviews presenter, and finally the feedback chain; each
     * injector is assigned before the factory that takes it.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      this.rESTClientProvider = RESTClient_Factory.create(DaggerAppComponent.this.rESTClientMembersInjector, DaggerAppComponent.this.contextProvider);

      this.userProfileUseCaseMembersInjector = UserProfileUseCase_MembersInjector.create(rESTClientProvider, DaggerAppComponent.this.userRepositoryProvider);

      this.userProfileUseCaseProvider = UserProfileUseCase_Factory.create(userProfileUseCaseMembersInjector, DaggerAppComponent.this.contextProvider);

      // Gives service profile presenters the context and a new user-profile use case.
      this.serviceProfilePresenterMembersInjector = ServiceProfilePresenter_MembersInjector.create(DaggerAppComponent.this.contextProvider, userProfileUseCaseProvider);

      this.serviceProfilePresenterProvider = ServiceProfilePresenter_Factory.create(serviceProfilePresenterMembersInjector, DaggerAppComponent.this.contextProvider);

      // Requires serviceProfilePresenterProvider, so it follows it.
      this.customerServiceDetailActivityMembersInjector = CustomerServiceDetailActivity_MembersInjector.create(DaggerAppComponent.this.navigatorProvider, serviceProfilePresenterProvider);

      // Cached per component from the module and the shared context.
      this.feedbackRvAdapterProvider = DoubleCheck.provider(CustomerServiceModule_FeedbackRvAdapterFactory
          .create(customerServiceModule, DaggerAppComponent.this.contextProvider));

      this.bookingUseCaseMembersInjector =
          BookingUseCase_MembersInjector.create(rESTClientProvider, DaggerAppComponent.this.userRepositoryProvider);

      this.bookingUseCaseProvider = BookingUseCase_Factory.create(bookingUseCaseMembersInjector, DaggerAppComponent.this.contextProvider);

      // Argument order: context, booking use case, user-profile use case.
      this.serviceReviewsPresenterMembersInjector =
          ServiceReviewsPresenter_MembersInjector.create(DaggerAppComponent.this.contextProvider, bookingUseCaseProvider, userProfileUseCaseProvider);

      this.serviceReviewsPresenterProvider = ServiceReviewsPresenter_Factory.create(serviceReviewsPresenterMembersInjector, DaggerAppComponent.this.contextProvider);

      // BookingPaginator_Factory.create() takes no arguments, so the paginator receives nothing
      // from this graph; the feedback adapter is the cached one.
      this.serviceFeedbackActivityMembersInjector = ServiceFeedbackActivity_MembersInjector.create(DaggerAppComponent.this.navigatorProvider,
          feedbackRvAdapterProvider, serviceReviewsPresenterProvider, BookingPaginator_Factory.create());

      // Unlike the booking component, this injector is applied by the factory below to every
      // FeedbackUseCase it makes.
      this.feedbackUseCaseMembersInjector = FeedbackUseCase_MembersInjector.create(rESTClientProvider);

      this.feedbackUseCaseProvider = FeedbackUseCase_Factory.create(feedbackUseCaseMembersInjector, DaggerAppComponent.this.contextProvider);

      // Must follow feedbackUseCaseProvider, which it takes.
      this.feedbackPresenterMembersInjector = FeedbackPresenter_MembersInjector.create(feedbackUseCaseProvider);

      this.feedbackPresenterProvider = FeedbackPresenter_Factory.create(feedbackPresenterMembersInjector, DaggerAppComponent.this.contextProvider);

      // Leave-feedback activity gets a new Navigator and a new FeedbackPresenter per injection.
      this.leaveFeedbackActivityMembersInjector = LeaveFeedbackActivity_MembersInjector.create(DaggerAppComponent.this.navigatorProvider, feedbackPresenterProvider);
    }

    @Override
    public void inject(CustomerServiceDetailActivity customerServiceDetailActivity) {
      // Fills the activity with a new Navigator and a new service profile presenter.
      customerServiceDetailActivityMembersInjector.injectMembers(customerServiceDetailActivity);
    }

    @Override
    public void inject(ServiceFeedbackActivity serviceFeedbackActivity) {
      // Fills the activity with a new Navigator, the cached feedback adapter, a new reviews
      // presenter and a new paginator.
      serviceFeedbackActivityMembersInjector.injectMembers(serviceFeedbackActivity);
    }

    @Override
    public void inject(FeedbackPresenter feedbackPresenter) {
      // Fills the presenter with a new FeedbackUseCase.
      feedbackPresenterMembersInjector.injectMembers(feedbackPresenter);
    }

    @Override
    public void inject(LeaveFeedbackActivity leaveFeedbackActivity) {
      leaveFeedbackActivityMembersInjector.injectMembers(leaveFeedbackActivity);
    }
  }

  /**
   * Profile and home-area subcomponent for the navigation menu, search, filter, settings,
   * emergency request, reviews and client profile screens, plus presenters and use cases injected
   * after creation. Its location-choosing and picture-choosing children read several of its fields
   * through the enclosing instance, such as serviceOffersRvAdapterProvider,
   * serviceProfilePresenterMembersInjector and customerProfilePresenterProvider.
   */
  private final class ProfileComponentImpl implements  ProfileComponent {
    private final ProfileModule profileModule;

    /**
     * Cached NavigationMenuPresenter from the module, passed to the navigation menu activity
     * injector; navigationMenuPresenterMembersInjector is not passed to it.
     */
    private Provider<NavigationMenuPresenter> userHomePresenterProvider;

    private MembersInjector<NavigationMenuPresenter> navigationMenuPresenterMembersInjector;

    private MembersInjector<NavigationMenuActivity> navigationMenuActivityMembersInjector;

    private MembersInjector<VerifyUserPresenter> verifyUserPresenterMembersInjector;

    private Provider<VerifyUserPresenter> verifyUserPresenterProvider;

    private Provider<NavigateMenuRvAdapter> navigateMenuRvAdapterProvider;

    private MembersInjector<UserHomeFragment> userHomeFragmentMembersInjector;

    private Provider<RESTClient> rESTClientProvider;

    private MembersInjector<ServiceUseCase> serviceUseCaseMembersInjector;

    private Provider<ServiceUseCase> serviceUseCaseProvider;

    private MembersInjector<ServicesSearchPresenter> servicesSearchPresenterMembersInjector;

    private MembersInjector<PlacesRvAdapter> placesRvAdapterMembersInjector;

    private MembersInjector<GetLocationPresenter> getLocationPresenterMembersInjector;

    private Provider<GetLocationPresenter> getLocationPresenterProvider;

    private MembersInjector<StartPresenter> startPresenterMembersInjector;

    private Provider<StartPresenter> startPresenterProvider;

    private MembersInjector<FilterSearchActivity> filterSearchActivityMembersInjector;

    private MembersInjector<ServicesDataPresenter> servicesDataPresenterMembersInjector;

    private MembersInjector<FilterSearchPresenter> filterSearchPresenterMembersInjector;

    /**
     * Cached CustomerReviewsPresenter from the module; customerReviewsPresenterMembersInjector is
     * not passed to it.
     */
    private Provider<CustomerReviewsPresenter> userReviewsPresenterProvider;

    private MembersInjector<BookingUseCase> bookingUseCaseMembersInjector;

    private Provider<BookingUseCase> bookingUseCaseProvider;

    private MembersInjector<BookingPresenter> bookingPresenterMembersInjector;

    private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;

    private Provider<FeedbackRvAdapter> feedbackRvAdapterProvider;

    private MembersInjector<EmergencyRequestActivity> emergencyRequestActivityMembersInjector;

    private MembersInjector<UserProfileUseCase> userProfileUseCaseMembersInjector;

    private Provider<UserProfileUseCase> userProfileUseCaseProvider;

    private MembersInjector<EmergencyPresenter> emergencyPresenterMembersInjector;

    private Provider<EmergencyPresenter> emergencyPresenterProvider;

    private Provider<CustomerProfilePresenter> customerProfilePresenterProvider;

    private MembersInjector<CustomerProfilePresenter> customerProfilePresenterMembersInjector;

    private MembersInjector<CustomerReviewsFragment> customerReviewsFragmentMembersInjector;

    private Provider<FeedbackPresenter> feedbackPresenterProvider;

    private MembersInjector<FeedbackUseCase> feedbackUseCaseMembersInjector;

    private Provider<FeedbackUseCase> feedbackUseCaseProvider;

    private MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector;

    private MembersInjector<CustomerReviewsPresenter> customerReviewsPresenterMembersInjector;

    private MembersInjector<CustomerProfileEditActivity> customerProfileEditActivityMembersInjector;

    private Provider<ServiceReviewsPresenter> serviceReviewsPresenterProvider;

    /**
     * Read by the nested picture and location components, which build their service profile
     * presenter factories from it, and by inject(ServiceProfilePresenter).
     */
    private MembersInjector<ServiceProfilePresenter> serviceProfilePresenterMembersInjector;

    private MembersInjector<ServiceReviewsPresenter> serviceReviewsPresenterMembersInjector;

    private MembersInjector<ServiceFeedbackFragment> serviceFeedbackFragmentMembersInjector;

    /**
     * Cached per component, so the customer reviews and service feedback fragments injected here
     * share one paginator.
     */
    private Provider<BookingPaginator> bookingPaginatorProvider;

    private Provider<BookingDetailPresenter> bookingDetailPresenterProvider;

    private MembersInjector<BookingDetailPresenter> bookingDetailPresenterMembersInjector;

    /**
     * Cached per component and read only by the location child's service profile edit injector.
     */
    private Provider<ServiceEditProfileRvAdapter> serviceOffersRvAdapterProvider;

    private MembersInjector<ServiceClientProfileActivity> serviceClientProfileActivityMembersInjector;

    private ProfileComponentImpl(ProfileModule profileModule) {
      this.profileModule = Preconditions.checkNotNull(profileModule);
      initialize();
    }

    /**
     * rESTClientProvider comes first; serviceUseCaseProvider precedes the search and data
     * presenter injectors; userProfileUseCaseProvider precedes the navigation menu activity
     * injector; bookingUseCaseProvider precedes the booking, emergency and review presenter
     * injectors. Some fields set near the end are used only by the child components, which exist
     * only after this method returns.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      this.rESTClientProvider = RESTClient_Factory.create(DaggerAppComponent.this.rESTClientMembersInjector, DaggerAppComponent.this.contextProvider);

      this.serviceUseCaseMembersInjector = ServiceUseCase_MembersInjector.create(rESTClientProvider);

      this.serviceUseCaseProvider = ServiceUseCase_Factory.create(serviceUseCaseMembersInjector, DaggerAppComponent.this.contextProvider);

      // Gives search presenters the context and a new ServiceUseCase.
      this.servicesSearchPresenterMembersInjector = ServicesSearchPresenter_MembersInjector.create(DaggerAppComponent.this.contextProvider, serviceUseCaseProvider);

      // Argument order: navigator, context, session repository.
      this.navigationMenuPresenterMembersInjector =
          NavigationMenuPresenter_MembersInjector.create(DaggerAppComponent.this.navigatorProvider,
              DaggerAppComponent.this.contextProvider, DaggerAppComponent.this.sessionRepositoryProvider);

      // contextProvider here is the root field reached through the enclosing instance, the same
      // object as DaggerAppComponent.this.contextProvider.
      this.userHomePresenterProvider =
          DoubleCheck.provider(ProfileModule_UserHomePresenterFactory.create(profileModule, contextProvider));

      this.verifyUserPresenterMembersInjector =
          VerifyUserPresenter_MembersInjector.create(DaggerAppComponent.this.contextProvider, DaggerAppComponent.this.sessionRepositoryProvider);

      this.verifyUserPresenterProvider = VerifyUserPresenter_Factory.create(verifyUserPresenterMembersInjector, DaggerAppComponent.this.contextProvider);

      // Cached per component; built from the module alone.
      this.navigateMenuRvAdapterProvider =
          DoubleCheck.provider(ProfileModule_NavigateMenuRvAdapterFactory.create(profileModule));

      this.userProfileUseCaseMembersInjector =
          UserProfileUseCase_MembersInjector.create(rESTClientProvider, DaggerAppComponent.this.userRepositoryProvider);

      this.userProfileUseCaseProvider = UserProfileUseCase_Factory.create(userProfileUseCaseMembersInjector, DaggerAppComponent.this.contextProvider);

      // Argument order: navigator, navigation menu presenter, verify-user presenter, menu adapter,
      // user-profile use case; all four non-root providers must already be assigned.
      this.navigationMenuActivityMembersInjector =
          NavigationMenuActivity_MembersInjector.create(DaggerAppComponent.this.navigatorProvider,
              userHomePresenterProvider, verifyUserPresenterProvider, navigateMenuRvAdapterProvider, userProfileUseCaseProvider);

      this.userHomeFragmentMembersInjector = UserHomeFragment_MembersInjector.create(DaggerAppComponent.this.navigatorProvider);

      this.getLocationPresenterMembersInjector = GetLocationPresenter_MembersInjector.create(DaggerAppComponent.this.contextProvider);

      // The places adapter receives the root's cached ResourceManager.
      this.placesRvAdapterMembersInjector = PlacesRvAdapter_MembersInjector.create(DaggerAppComponent.this.resourceManagerProvider);

      // A no-op injector, so StartPresenter instances from the factory below receive no fields
      // after construction.
      this.startPresenterMembersInjector = MembersInjectors.noOp();

      this.startPresenterProvider = StartPresenter_Factory.create(startPresenterMembersInjector, DaggerAppComponent.this.contextProvider);

      // FilterSearchActivity receives a new StartPresenter along with a new Navigator.
      this.filterSearchActivityMembersInjector = FilterSearchActivity_MembersInjector.create(DaggerAppComponent.this.navigatorProvider, startPresenterProvider);

      this.filterSearchPresenterMembersInjector = FilterSearchPresenter_MembersInjector.create(DaggerAppComponent.this.navigatorProvider);

      this.servicesDataPresenterMembersInjector =
          ServicesDataPresenter_MembersInjector.create(DaggerAppComponent.this.contextProvider, serviceUseCaseProvider);

      this.bookingUseCaseMembersInjector =
          BookingUseCase_MembersInjector.create(rESTClientProvider, DaggerAppComponent.this.userRepositoryProvider);

      this.bookingUseCaseProvider = BookingUseCase_Factory.create(bookingUseCaseMembersInjector, DaggerAppComponent.this.contextProvider);

      // Applied only through inject(BookingPresenter); no BookingPresenter provider is built in
      // this component.
      this.bookingPresenterMembersInjector =
          BookingPresenter_MembersInjector.create(DaggerAppComponent.this.contextProvider, bookingUseCaseProvider, userProfileUseCaseProvider);

      this.settingsFragmentMembersInjector = SettingsFragment_MembersInjector.create(DaggerAppComponent.this.navigatorProvider);

      // Cached from the module, unlike the booking component where GetLocationPresenter comes from
      // its factory per get; getLocationPresenterMembersInjector is applied only through
      // inject(GetLocationPresenter).
      this.getLocationPresenterProvider = DoubleCheck.provider(ProfileModule_GetLocationPresenterFactory.create(profileModule, contextProvider));

      // Argument order: context, booking use case, user-profile use case.
      this.emergencyPresenterMembersInjector =
          EmergencyPresenter_MembersInjector.create(DaggerAppComponent.this.contextProvider, bookingUseCaseProvider, userProfileUseCaseProvider);

      this.emergencyPresenterProvider = EmergencyPresenter_Factory.create(emergencyPresenterMembersInjector, DaggerAppComponent.this.contextProvider);

      // Not cached below, so each screen injection gets a new customer profile presenter; the
      // nested picture permission component also takes that provider.
      this.customerProfilePresenterMembersInjector = CustomerProfilePresenter_MembersInjector.create(DaggerAppComponent.this.contextProvider, userProfileUseCaseProvider);

      this.customerProfilePresenterProvider = CustomerProfilePresenter_Factory.create(customerProfilePresenterMembersInjector, DaggerAppComponent.this.contextProvider);

      // Argument order: navigator, cached get-location presenter, emergency presenter, customer
      // profile presenter.
      this.emergencyRequestActivityMembersInjector = EmergencyRequestActivity_MembersInjector.create(DaggerAppComponent.this.navigatorProvider, getLocationPresenterProvider, emergencyPresenterProvider, customerProfilePresenterProvider);

      // Cached per component; shared by the customer reviews and service feedback fragment
      // injectors.
      this.feedbackRvAdapterProvider = DoubleCheck.provider(ProfileModule_FeedbackRvAdapterFactory
          .create(profileModule, DaggerAppComponent.this.contextProvider));

      this.userReviewsPresenterProvider = DoubleCheck.provider(ProfileModule_UserReviewsPresenterFactory
          .create(profileModule, DaggerAppComponent.this.contextProvider));

      this.feedbackUseCaseMembersInjector = FeedbackUseCase_MembersInjector.create(rESTClientProvider);

      this.feedbackUseCaseProvider = FeedbackUseCase_Factory.create(feedbackUseCaseMembersInjector, DaggerAppComponent.this.contextProvider);

      this.feedbackPresenterMembersInjector = FeedbackPresenter_MembersInjector.create(feedbackUseCaseProvider);

      this.feedbackPresenterProvider = FeedbackPresenter_Factory.create(feedbackPresenterMembersInjector, DaggerAppComponent.this.contextProvider);

      // Cached and built from the module alone.
      this.bookingPaginatorProvider = DoubleCheck.provider(ProfileModule_BookingPaginatorFactory
          .create(profileModule));

      // Argument order: feedback adapter, customer reviews presenter, feedback presenter,
      // paginator; it takes no Navigator.
      this.customerReviewsFragmentMembersInjector = CustomerReviewsFragment_MembersInjector.create(feedbackRvAdapterProvider,
          userReviewsPresenterProvider, feedbackPresenterProvider, bookingPaginatorProvider);

      this.customerReviewsPresenterMembersInjector =
          CustomerReviewsPresenter_MembersInjector.create(DaggerAppComponent.this.contextProvider,
              bookingUseCaseProvider, userProfileUseCaseProvider);

      this.customerProfileEditActivityMembersInjector =
          CustomerProfileEditActivity_MembersInjector.create(DaggerAppComponent.this.navigatorProvider, customerProfilePresenterProvider);

      // Not used by any provider in this method; the nested picture and location components build
      // their ServiceProfilePresenter providers from this field.
      this.serviceProfilePresenterMembersInjector = ServiceProfilePresenter_MembersInjector.create(DaggerAppComponent.this.contextProvider, userProfileUseCaseProvider);

      this.serviceReviewsPresenterMembersInjector =
          ServiceReviewsPresenter_MembersInjector.create(DaggerAppComponent.this.contextProvider, bookingUseCaseProvider, userProfileUseCaseProvider);

      this.serviceReviewsPresenterProvider = ServiceReviewsPresenter_Factory.create(serviceReviewsPresenterMembersInjector, DaggerAppComponent.this.contextProvider);

      // Shares the cached adapter and paginator with the customer reviews fragment injector; the
      // reviews presenter here is new per injection.
      this.serviceFeedbackFragmentMembersInjector = ServiceFeedbackFragment_MembersInjector.create(feedbackRvAdapterProvider, serviceReviewsPresenterProvider, bookingPaginatorProvider);

      this.bookingDetailPresenterMembersInjector = BookingDetailPresenter_MembersInjector.create(DaggerAppComponent.this.contextProvider);

      this.bookingDetailPresenterProvider = BookingDetailPresenter_Factory.create(bookingDetailPresenterMembersInjector, DaggerAppComponent.this.contextProvider);

      // Client profile activity gets a new Navigator and a new BookingDetailPresenter per
      // injection.
      this.serviceClientProfileActivityMembersInjector =
          ServiceClientProfileActivity_MembersInjector.create(DaggerAppComponent.this.navigatorProvider, bookingDetailPresenterProvider);

      // Set last because only the location child reads it, after this constructor returns.
      this.serviceOffersRvAdapterProvider = DoubleCheck.provider(ProfileModule_ServiceOffersRvAdapterFactory
          .create(profileModule));
    }

    @Override
    public LocationChoosingComponent locationChoosingComponent(LocationChoosingModule module){
      // A new location component per call; its three location providers are cached inside that
      // instance.
      return new LocationChoosingComponentImpl(module);
    }

    @Override
    public PictureChoosingComponent pictureChoosingComponent(PictureChoosingModule module) {
      // Returns the profile-nested picture component, which borrows user-profile, verify-user,
      // service profile and customer profile wiring from this component.
      return new PictureChoosingComponentImpl(module);
    }

    @Override
    public void inject(ServicesSearchPresenter servicesSearchPresenter) {
      servicesSearchPresenterMembersInjector.injectMembers(servicesSearchPresenter);
    }

    @Override
    public void inject(ReviewsPagingFragment reviewsPagingFragment) {
      // No-op: this fragment receives no fields from this component.
      MembersInjectors.noOp().injectMembers(reviewsPagingFragment);
    }

    @Override
    public void inject(NavigationMenuPresenter navigationMenuPresenter) {
      navigationMenuPresenterMembersInjector.injectMembers(navigationMenuPresenter);
    }

    @Override
    public void inject(NavigationMenuActivity navigationMenuActivity) {
      // Fills the activity with a new Navigator, the cached menu presenter and adapter, and new
      // verify-user presenter and user-profile use case.
      navigationMenuActivityMembersInjector.injectMembers(navigationMenuActivity);
    }

    @Override
    public void inject(UserHomeFragment userHomeFragment) {
      userHomeFragmentMembersInjector.injectMembers(userHomeFragment);
    }

    @Override
    public void inject(GetLocationPresenter getLocationPresenter) {
      getLocationPresenterMembersInjector.injectMembers(getLocationPresenter);
    }

    @Override
    public void inject(PlacesRvAdapter placesRvAdapter) {
      // Fills the adapter with the root's cached ResourceManager.
      placesRvAdapterMembersInjector.injectMembers(placesRvAdapter);
    }

    @Override
    public void inject(ServiceMenuRvAdapter serviceRvAdapter) {
      // No-op: this adapter receives no fields from this component.
      MembersInjectors.noOp().injectMembers(serviceRvAdapter);
    }

    @Override
    public void inject(FilterSearchActivity filterSearchActivity) {
      // Fills the activity with a new Navigator and a new StartPresenter.
      filterSearchActivityMembersInjector.injectMembers(filterSearchActivity);
    }

    @Override
    public void inject(FilterSearchPresenter filterSearchPresenter) {
      filterSearchPresenterMembersInjector.injectMembers(filterSearchPresenter);
    }

    @Override
    public void inject(ServicesDataPresenter servicesDataPresenter) {
      servicesDataPresenterMembersInjector.injectMembers(servicesDataPresenter);
    }

    @Override
    public void inject(BookingPresenter bookingPresenter) {
      bookingPresenterMembersInjector.injectMembers(bookingPresenter);
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
      settingsFragmentMembersInjector.injectMembers(settingsFragment);
    }

    @Override
    public void inject(EmergencyRequestActivity emergencyRequestActivity) {
      // Fills the activity with a new Navigator, the cached get-location presenter and new
      // emergency and customer profile presenters.
      emergencyRequestActivityMembersInjector.injectMembers(emergencyRequestActivity);
    }

    @Override
    public void inject(CustomerReviewsFragment customerReviewsFragment) {
      // Fills the fragment with the cached adapter, reviews presenter and paginator plus a new
      // feedback presenter.
      customerReviewsFragmentMembersInjector.injectMembers(customerReviewsFragment);
    }

    @Override
    public void inject(CustomerReviewsPresenter customerReviewsPresenter) {
      customerReviewsPresenterMembersInjector.injectMembers(customerReviewsPresenter);
    }

    @Override
    public void inject(CustomerProfileEditActivity customerProfileEditActivity) {
      customerProfileEditActivityMembersInjector.injectMembers(customerProfileEditActivity);
    }

    @Override
    public void inject(ServiceProfilePresenter serviceProfilePresenter) {
      // Fills the presenter with the context and a new user-profile use case.
      serviceProfilePresenterMembersInjector.injectMembers(serviceProfilePresenter);
    }

    @Override
    public void inject(ServiceFeedbackFragment serviceFeedbackFragment) {
      serviceFeedbackFragmentMembersInjector.injectMembers(serviceFeedbackFragment);
    }

    @Override
    public void inject(ServiceReviewsPresenter serviceReviewsPresenter) {
      serviceReviewsPresenterMembersInjector.injectMembers(serviceReviewsPresenter);
    }

    @Override
    public void inject(ServiceClientProfileActivity serviceClientProfileActivity) {
      serviceClientProfileActivityMembersInjector.injectMembers(serviceClientProfileActivity);
    }

    @Override
    public void inject(ServiceUseCase serviceUseCase) {
      // Fills the use case with a new RESTClient.
      serviceUseCaseMembersInjector.injectMembers(serviceUseCase);
    }

    @Override
    public void inject(UserProfileUseCase userProfileUseCase) {
      // Fills the use case with a new RESTClient and the cached user repository.
      userProfileUseCaseMembersInjector.injectMembers(userProfileUseCase);
    }

    @Override
    public void inject(CustomerProfilePresenter customerProfilePresenter) {
      customerProfilePresenterMembersInjector.injectMembers(customerProfilePresenter);
    }

    @Override
    public void inject(EmergencyPresenter emergencyPresenter) {
      emergencyPresenterMembersInjector.injectMembers(emergencyPresenter);
    }

    @Override
    public void inject(BookingDetailPresenter bookingDetailPresenter) {
      bookingDetailPresenterMembersInjector.injectMembers(bookingDetailPresenter);
    }

    /**
     * Profile-nested picture component. It builds its own auth presenter chain but takes
     * userProfileUseCaseProvider and verifyUserPresenterProvider from ProfileComponentImpl, which
     * has finished initializing before this class can be created.
     */
    private final class PictureChoosingComponentImpl implements PictureChoosingComponent {
      private final PictureChoosingModule pictureChoosingModule;

      private Provider<AuthPresenter> authPresenterProvider;

      private MembersInjector<AuthPresenter> authPresenterMembersInjector;

      private MembersInjector<SignUpActivity> signUpActivityMembersInjector;

      private Provider<PictureChoosingContract.Presenter> providePresenterProvider;

      private Provider<PictureChoosingContract.Navigator> provideNavigatorProvider;

      private Provider<PictureChoosingContract.UseCase> provideImageUseCaseProvider;

      private PictureChoosingComponentImpl(PictureChoosingModule pictureChoosingModule) {
        this.pictureChoosingModule = Preconditions.checkNotNull(pictureChoosingModule);
        initialize();
      }

      /**
       * providePresenterProvider and authPresenterProvider must be assigned before the sign-up
       * injector that takes them; the navigator and image use case providers are only read by the
       * nested permission components.
       */
      @SuppressWarnings("unchecked")
      private void initialize() {
        this.providePresenterProvider = DoubleCheck.provider(PictureChoosingModule_ProvidePresenterFactory
            .create(pictureChoosingModule, DaggerAppComponent.this.contextProvider, DaggerAppComponent.this.retrofitManagerProvider));

        // userProfileUseCaseProvider resolves to ProfileComponentImpl's field, since this class
        // declares none.
        this.authPresenterMembersInjector = AuthPresenter_MembersInjector.create(DaggerAppComponent.this.sessionRepositoryProvider,
            DaggerAppComponent.this.userRepositoryProvider, userProfileUseCaseProvider);

        this.authPresenterProvider =
            AuthPresenter_Factory.create(authPresenterMembersInjector, DaggerAppComponent.this.contextProvider);

        // verifyUserPresenterProvider resolves to ProfileComponentImpl's unscoped provider, so
        // each sign-up injection gets a new verify-user presenter from the profile wiring.
        this.signUpActivityMembersInjector = SignUpActivity_MembersInjector.create(DaggerAppComponent.this.navigatorProvider,
            providePresenterProvider, verifyUserPresenterProvider, authPresenterProvider);

        this.provideNavigatorProvider = DoubleCheck.provider(PictureChoosingModule_ProvideNavigatorFactory
            .create(pictureChoosingModule));

        this.provideImageUseCaseProvider = DoubleCheck.provider(PictureChoosingModule_ProvideImageUseCaseFactory
            .create(pictureChoosingModule));
      }

      @Override
      public void inject(SignUpActivity activity) {
        signUpActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public PermissionRequestComponent permissionComponents(PermissionRequestModule authModule) {
        // Each call returns a new permission component whose permission use case is cached inside
        // it.
        return new PermissionRequestComponentImpl(authModule);
      }

      /**
       * Permission component nested in the profile picture component. Its presenters come from
       * ProfileComponentImpl's wiring rather than from injectors of its own.
       */
      private final class PermissionRequestComponentImpl implements PermissionRequestComponent {
        private final PermissionRequestModule permissionRequestModule;

        private Provider<PermissionRequestUseCase> providePermissionUseCaseProvider;

        private MembersInjector<SignUpCarServiceThirdStepFragment> signUpCarServiceThirdStepFragmentMembersInjector;

        private Provider<ServiceProfilePresenter> serviceProfilePresenterProvider;

        private MembersInjector<ServiceProfileFragment> serviceProfileFragmentMembersInjector;

        private MembersInjector<CustomerProfileFragment> customerProfileFragmentMembersInjector;

        private PermissionRequestComponentImpl(PermissionRequestModule permissionRequestModule) {
          this.permissionRequestModule = Preconditions.checkNotNull(permissionRequestModule);
          initialize();
        }

        /**
         * The permission use case is assigned first because all three fragment injectors take it;
         * the service profile presenter provider precedes its fragment injector.
         */
        @SuppressWarnings("unchecked")
        private void initialize() {
          this.providePermissionUseCaseProvider = DoubleCheck.provider(PermissionRequestModule_ProvidePermissionUseCaseFactory
              .create(permissionRequestModule));

          this.signUpCarServiceThirdStepFragmentMembersInjector =
              SignUpCarServiceThirdStepFragment_MembersInjector.create(DaggerAppComponent.this.navigatorProvider,
                  PictureChoosingComponentImpl.this.providePresenterProvider,
                  PictureChoosingComponentImpl.this.provideNavigatorProvider,
                  PictureChoosingComponentImpl.this.provideImageUseCaseProvider,
                  providePermissionUseCaseProvider);

          // serviceProfilePresenterMembersInjector resolves to ProfileComponentImpl's field, since
          // neither this class nor its enclosing picture class declares one.
          this.serviceProfilePresenterProvider =
              ServiceProfilePresenter_Factory.create(serviceProfilePresenterMembersInjector, DaggerAppComponent.this.contextProvider);

          // Argument order: navigator, service profile presenter, three picture providers,
          // permission use case.
          this.serviceProfileFragmentMembersInjector = ServiceProfileFragment_MembersInjector.create(DaggerAppComponent.this.navigatorProvider,
              serviceProfilePresenterProvider,
              PictureChoosingComponentImpl.this.providePresenterProvider,
              PictureChoosingComponentImpl.this.provideNavigatorProvider,
              PictureChoosingComponentImpl.this.provideImageUseCaseProvider, providePermissionUseCaseProvider);

          // Uses ProfileComponentImpl's unscoped customerProfilePresenterProvider as the last
          // argument, so each injection gets a new customer profile presenter built with the
          // profile component's user-profile use case.
          this.customerProfileFragmentMembersInjector =
              CustomerProfileFragment_MembersInjector.create(DaggerAppComponent.this.navigatorProvider,
                  PictureChoosingComponentImpl.this.providePresenterProvider,
                  PictureChoosingComponentImpl.this.provideNavigatorProvider,
                  PictureChoosingComponentImpl.this.provideImageUseCaseProvider, providePermissionUseCaseProvider,
                  ProfileComponentImpl.this.customerProfilePresenterProvider);
        }

        @Override
        public void inject(SignUpCarServiceThirdStepFragment fragment) {
          signUpCarServiceThirdStepFragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(ServiceProfileFragment activity) {
          serviceProfileFragmentMembersInjector.injectMembers(activity);
        }

        @Override
        public void inject(CustomerProfileFragment activity) {
          customerProfileFragmentMembersInjector.injectMembers(activity);
        }
      }
    }

    /**
     * Location-choosing subcomponent inside the profile area: three location providers cached per
     * instance, shared by the sign-up second-step fragment and the service profile edit activity
     * injected through the same instance.
     */
    private final class LocationChoosingComponentImpl implements LocationChoosingComponent {
      private final LocationChoosingModule locationChoosingModule;

      private Provider<LocationChoosingContract.Presenter> provideLocationChoosingPresenterProvider;

      private Provider<LocationChoosingContract.UseCase> provideLocationChoosingUseCaseProvider;

      private Provider<LocationChoosingContract.Navigator> provideLocationChoosingNavigatorProvider;

      private MembersInjector<SignUpCarServiceSecondStepFragment> signUpCarServiceSecondStepFragmentMembersInjector;

      private Provider<ServiceProfilePresenter> serviceProfilePresenterProvider;

      private MembersInjector<ServiceProfileEditActivity> serviceProfileEditActivityMembersInjector;

      private LocationChoosingComponentImpl(LocationChoosingModule locationChoosingModule) {
        this.locationChoosingModule = Preconditions.checkNotNull(locationChoosingModule);
        initialize();
      }

      /**
       * The three location providers are assigned before both injectors that take them; the
       * service profile presenter provider precedes the edit activity injector.
       */
      @SuppressWarnings("unchecked")
      private void initialize() {
        // Cached per location component; built from the module alone.
        this.provideLocationChoosingPresenterProvider = DoubleCheck.provider(LocationChoosingModule_ProvideLocationChoosingPresenterFactory
            .create(locationChoosingModule));

        this.provideLocationChoosingUseCaseProvider = DoubleCheck.provider(LocationChoosingModule_ProvideLocationChoosingUseCaseFactory
            .create(locationChoosingModule));

        this.provideLocationChoosingNavigatorProvider = DoubleCheck.provider(LocationChoosingModule_ProvideLocationChoosingNavigatorFactory
            .create(locationChoosingModule));

        // Argument order: navigator, location presenter, location use case, location navigator.
        this.signUpCarServiceSecondStepFragmentMembersInjector =
            SignUpCarServiceSecondStepFragment_MembersInjector.create(DaggerAppComponent.this.navigatorProvider,
                provideLocationChoosingPresenterProvider,
                provideLocationChoosingUseCaseProvider,
                provideLocationChoosingNavigatorProvider);

        // Built from ProfileComponentImpl's serviceProfilePresenterMembersInjector, reached
        // through the enclosing instance.
        this.serviceProfilePresenterProvider =
            ServiceProfilePresenter_Factory.create(serviceProfilePresenterMembersInjector, DaggerAppComponent.this.contextProvider);

        // Argument order differs from the fragment injector: after the service profile presenter
        // and the profile component's cached offers adapter come presenter, navigator and then use
        // case.
        this.serviceProfileEditActivityMembersInjector =
            ServiceProfileEditActivity_MembersInjector.create(DaggerAppComponent.this.navigatorProvider, serviceProfilePresenterProvider,
                serviceOffersRvAdapterProvider, provideLocationChoosingPresenterProvider, provideLocationChoosingNavigatorProvider,
                provideLocationChoosingUseCaseProvider);
      }

      @Override
      public void inject(SignUpCarServiceSecondStepFragment fragment) {
        // Fills the fragment with a new Navigator and the three cached location providers.
        signUpCarServiceSecondStepFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(ServiceProfileEditActivity activity) {
        // Fills the activity with a new Navigator, a new service profile presenter, the cached
        // offers adapter and the cached location providers.
        serviceProfileEditActivityMembersInjector.injectMembers(activity);
      }
    }
  }
}
