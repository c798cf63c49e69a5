/*
 * Builds the application's object graph from one AppModule and gives each screen a
 * ViewModelFactory for the view model it uses. The Builder takes the module, and build() checks it
 * and creates AppComponentImpl, whose constructor runs initialize() once to wire every Provider
 * field in dependency order. Providers wrapped in DoubleCheck.provider yield one shared instance
 * per component: shared preferences, FirebaseAuth, remote config, the Room database, the IO
 * coroutine scope and each Firestore collection reference. Every other provider builds a new
 * object on each get(). Each inject() overload forwards to a private injectX method that writes
 * one or two factories into the target, so a screen must be injected before it reads its factory.
 */
package com.echo.infosoobrakaj.di.component;

import android.content.Context;

import com.echo.infosoobrakaj.app.App;
import com.echo.infosoobrakaj.di.modules.AppModule;
import com.echo.infosoobrakaj.di.modules.AppModule_ProvideAddsCollectionFactory;
import com.echo.infosoobrakaj.di.modules.AppModule_ProvideAllMessagesFactory;
import com.echo.infosoobrakaj.di.modules.AppModule_ProvideAnnouncementsFactory;
import com.echo.infosoobrakaj.di.modules.AppModule_ProvideApplicationContextFactory;
import com.echo.infosoobrakaj.di.modules.AppModule_ProvideCityCollectionFactory;
import com.echo.infosoobrakaj.di.modules.AppModule_ProvideEventDatabaseFactory;
import com.echo.infosoobrakaj.di.modules.AppModule_ProvideFirebaseAuthenticationFactory;
import com.echo.infosoobrakaj.di.modules.AppModule_ProvideFirebaseRemoteConfigFactory;
import com.echo.infosoobrakaj.di.modules.AppModule_ProvideIOCoroutineScopeFactory;
import com.echo.infosoobrakaj.di.modules.AppModule_ProvidePinCollectionFactory;
import com.echo.infosoobrakaj.di.modules.AppModule_ProvideSharedPreferencesFactory;
import com.echo.infosoobrakaj.di.modules.AppModule_ProvideUserCollectionFactory;
import com.echo.infosoobrakaj.di.modules.DispatcherModule;
import com.echo.infosoobrakaj.di.modules.DispatcherModule_ProvidesIoDispatcherFactory;
import com.echo.infosoobrakaj.model.data.firestore.AdvertisementFireStore;
import com.echo.infosoobrakaj.model.data.firestore.AdvertisementFireStore_Factory;
import com.echo.infosoobrakaj.model.data.firestore.AnnouncementFireStore;
import com.echo.infosoobrakaj.model.data.firestore.AnnouncementFireStore_Factory;
import com.echo.infosoobrakaj.model.data.firestore.CityFireStore;
import com.echo.infosoobrakaj.model.data.firestore.CityFireStore_Factory;
import com.echo.infosoobrakaj.model.data.firestore.EventFireStore;
import com.echo.infosoobrakaj.model.data.firestore.EventFireStore_Factory;
import com.echo.infosoobrakaj.model.data.firestore.MessagesFireStore;
import com.echo.infosoobrakaj.model.data.firestore.MessagesFireStore_Factory;
import com.echo.infosoobrakaj.model.data.firestore.UserFireStore;
import com.echo.infosoobrakaj.model.data.firestore.UserFireStore_Factory;
import com.echo.infosoobrakaj.model.repository.AnnouncementRepository;
import com.echo.infosoobrakaj.model.repository.AnnouncementRepository_Factory;
import com.echo.infosoobrakaj.model.repository.AuthenticationRepository;
import com.echo.infosoobrakaj.model.repository.AuthenticationRepository_Factory;
import com.echo.infosoobrakaj.model.repository.CityRepository;
import com.echo.infosoobrakaj.model.repository.CityRepository_Factory;
import com.echo.infosoobrakaj.model.repository.MapRepository;
import com.echo.infosoobrakaj.model.repository.MapRepository_Factory;
import com.echo.infosoobrakaj.model.repository.MessagesRepository;
import com.echo.infosoobrakaj.model.repository.MessagesRepository_Factory;
import com.echo.infosoobrakaj.model.repository.SettingsRepository;
import com.echo.infosoobrakaj.model.repository.SettingsRepository_Factory;
import com.echo.infosoobrakaj.model.repository.SplashRepository;
import com.echo.infosoobrakaj.model.repository.SplashRepository_Factory;
import com.echo.infosoobrakaj.model.repository.VehicleRepository;
import com.echo.infosoobrakaj.model.repository.VehicleRepository_Factory;
import com.echo.infosoobrakaj.service.authentication.AuthenticationService;
import com.echo.infosoobrakaj.service.authentication.AuthenticationService_Factory;
import com.echo.infosoobrakaj.shared.helpers.utils.NetworkState;
import com.echo.infosoobrakaj.shared.helpers.utils.NetworkState_Factory;
import com.echo.infosoobrakaj.shared.storage.EventRoomDB;
import com.echo.infosoobrakaj.shared.storage.PreferenceDataStore;
import com.echo.infosoobrakaj.shared.storage.PreferenceDataStore_Factory;
import com.echo.infosoobrakaj.shared.storage.SharedPrefs;
import com.echo.infosoobrakaj.ui.ViewModelFactory;
import com.echo.infosoobrakaj.ui.base.BaseBottomSheet_MembersInjector;
import com.echo.infosoobrakaj.ui.base.BaseFragment_MembersInjector;
import com.echo.infosoobrakaj.ui.base.BaseViewModel;
import com.echo.infosoobrakaj.ui.base.BaseViewModel_Factory;
import com.echo.infosoobrakaj.ui.intro.IntroActivity;
import com.echo.infosoobrakaj.ui.intro.IntroActivity_MembersInjector;
import com.echo.infosoobrakaj.ui.intro.IntroViewModel;
import com.echo.infosoobrakaj.ui.intro.IntroViewModel_Factory;
import com.echo.infosoobrakaj.ui.main.MainActivity;
import com.echo.infosoobrakaj.ui.main.MainActivity_MembersInjector;
import com.echo.infosoobrakaj.ui.main.chat.MessagesBottomSheetFragment;
import com.echo.infosoobrakaj.ui.main.chat.MessagesViewModel;
import com.echo.infosoobrakaj.ui.main.chat.MessagesViewModel_Factory;
import com.echo.infosoobrakaj.ui.main.chat.UserChatDetailsBottomSheet;
import com.echo.infosoobrakaj.ui.main.city.CityFragment;
import com.echo.infosoobrakaj.ui.main.city.CityViewModel;
import com.echo.infosoobrakaj.ui.main.city.CityViewModel_Factory;
import com.echo.infosoobrakaj.ui.main.map.MapFragment;
import com.echo.infosoobrakaj.ui.main.map.MapViewModel;
import com.echo.infosoobrakaj.ui.main.map.MapViewModel_Factory;
import com.echo.infosoobrakaj.ui.main.map.advertisementBottomSheet.AdvertisementBottomSheetFragment;
import com.echo.infosoobrakaj.ui.main.settings.SettingsActivity;
import com.echo.infosoobrakaj.ui.main.settings.SettingsActivity_MembersInjector;
import com.echo.infosoobrakaj.ui.main.settings.SettingsFragment;
import com.echo.infosoobrakaj.ui.main.settings.SettingsViewModel;
import com.echo.infosoobrakaj.ui.main.settings.SettingsViewModel_Factory;
import com.echo.infosoobrakaj.ui.main.settings.aboutAppAndTerms.AboutAppAndTermsFragment;
import com.echo.infosoobrakaj.ui.main.settings.admin.AdminEventDetailsBottomSheetFragment;
import com.echo.infosoobrakaj.ui.main.settings.admin.AdminFragment;
import com.echo.infosoobrakaj.ui.main.settings.admin.AdminViewModel;
import com.echo.infosoobrakaj.ui.main.settings.admin.AdminViewModel_Factory;
import com.echo.infosoobrakaj.ui.main.settings.admin.activeEvents.ActiveEventsFragment;
import com.echo.infosoobrakaj.ui.main.settings.admin.inactiveEvents.InactiveEventsFragment;
import com.echo.infosoobrakaj.ui.main.settings.admin.remarks.RemarksEventsFragment;
import com.echo.infosoobrakaj.ui.main.settings.announcements.AnnouncementDetailsBottomSheetFragment;
import com.echo.infosoobrakaj.ui.main.settings.announcements.AnnouncementFragment;
import com.echo.infosoobrakaj.ui.main.settings.announcements.AnnouncementViewModel;
import com.echo.infosoobrakaj.ui.main.settings.announcements.AnnouncementViewModel_Factory;
import com.echo.infosoobrakaj.ui.main.settings.languages.LanguageFragment;
import com.echo.infosoobrakaj.ui.main.vehicle.VehicleFragment;
import com.echo.infosoobrakaj.ui.main.vehicle.VehicleViewModel;
import com.echo.infosoobrakaj.ui.main.vehicle.VehicleViewModel_Factory;
import com.echo.infosoobrakaj.ui.main.vehicle.bottomSheet.brand.VehicleBrandBottomSheetFragment;
import com.echo.infosoobrakaj.ui.main.vehicle.bottomSheet.fuel.VehicleFuelBottomSheetFragment;
import com.echo.infosoobrakaj.ui.main.vehicle.bottomSheet.model.VehicleModelBottomSheetFragment;
import com.echo.infosoobrakaj.ui.main.vehicle.bottomSheet.yearOfProduction.VehicleYearBottomSheetFragment;
import com.echo.infosoobrakaj.ui.splash.SplashActivity;
import com.echo.infosoobrakaj.ui.splash.SplashActivity_MembersInjector;
import com.echo.infosoobrakaj.ui.splash.SplashViewModel;
import com.echo.infosoobrakaj.ui.splash.SplashViewModel_Factory;
import com.echo.infosoobrakaj.ui.welcome.AuthenticationBottomSheetFragment;
import com.echo.infosoobrakaj.ui.welcome.AuthenticationViewModel;
import com.echo.infosoobrakaj.ui.welcome.AuthenticationViewModel_Factory;
import com.echo.infosoobrakaj.ui.welcome.WelcomeActivity;
import com.echo.infosoobrakaj.ui.welcome.WelcomeActivity_MembersInjector;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings("unchecked")
public final class DaggerAppComponent {
  /**
   * Private so the component is reached only through builder(); the outer class holds no state of
   * its own.
   */
  private DaggerAppComponent() {
  }

  /**
   * Each call returns a new, empty Builder. Components built from separate builders share no
   * instances, not even the ones cached by DoubleCheck.provider, because that cache lives inside
   * each AppComponentImpl.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the one module the component needs. build() hands the same AppModule object to a new
   * AppComponentImpl on every call, so building twice gives two independent graphs with separate
   * cached singletons.
   */
  public static final class Builder {
    /**
     * Stays null until appModule(...) is called; build() will not proceed while it is null.
     */
    private AppModule appModule;

    private Builder() {
    }

    /**
     * A null argument is rejected at once with a NullPointerException from
     * Preconditions.checkNotNull, so null never reaches build(). A second call replaces the stored
     * module.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder dispatcherModule(DispatcherModule dispatcherModule) {
      // The argument is null-checked so misuse fails early, but nothing is stored. initialize()
      // creates the IO dispatcher factory with no DispatcherModule instance, so none is needed.
      Preconditions.checkNotNull(dispatcherModule);
      return this;
    }

    /**
     * Throws IllegalStateException if appModule(...) was never called. Otherwise the component is
     * wired immediately, but no dependency object is created until some provider's get() runs.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new AppComponentImpl(appModule);
    }
  }

  /**
   * Holds one Provider per binding. The fields are written only in initialize(), which runs from
   * the constructor, so every inject call sees them all set.
   */
  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Not cached, so every get() asks AppModule again for the context. The shared-preferences,
     * data-store, network-state and database providers all read it.
     */
    private Provider<Context> provideApplicationContextProvider;

    private Provider<AuthenticationService> authenticationServiceProvider;

    private Provider<AuthenticationRepository> authenticationRepositoryProvider;

    private Provider<BaseViewModel> baseViewModelProvider;

    /**
     * Unscoped, so each get() builds a separate PreferenceDataStore from the application context.
     * Every view model provider and every Firestore wrapper provider in this component is given
     * this provider.
     */
    private Provider<PreferenceDataStore> preferenceDataStoreProvider;

    /**
     * Six providers share the CollectionReference type: city, user, pin, adds, all messages and
     * announcements. Separate fields keep each collection going to the right wrapper. All six are
     * cached, so every wrapper built over one of them receives the same reference object.
     */
    private Provider<CollectionReference> provideCityCollectionProvider;

    private Provider<CollectionReference> provideUserCollectionProvider;

    private Provider<UserFireStore> userFireStoreProvider;

    private Provider<CityFireStore> cityFireStoreProvider;

    /**
     * Unscoped. CityRepository, MessagesViewModel and VehicleRepository each get a separate
     * NetworkState built over the same context.
     */
    private Provider<NetworkState> networkStateProvider;

    private Provider<CityRepository> cityRepositoryProvider;

    private Provider<CityViewModel> cityViewModelProvider;

    /**
     * Cached. The first get() builds SharedPrefs from the context and later calls return that
     * object; only SplashRepository depends on it here.
     */
    private Provider<SharedPrefs> provideSharedPreferencesProvider;

    private Provider<SplashRepository> splashRepositoryProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<IntroViewModel> introViewModelProvider;

    private Provider<FirebaseAuth> provideFirebaseAuthenticationProvider;

    private Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfigProvider;

    private Provider<AuthenticationViewModel> authenticationViewModelProvider;

    private Provider<SettingsRepository> settingsRepositoryProvider;

    private Provider<AdminViewModel> adminViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<VehicleRepository> vehicleRepositoryProvider;

    private Provider<VehicleViewModel> vehicleViewModelProvider;

    /**
     * Cached, so EventFireStore, MessagesFireStore and AnnouncementFireStore all receive the same
     * scope object, which is built from the IO dispatcher.
     */
    private Provider<CoroutineScope> provideIOCoroutineScopeProvider;

    /**
     * Cached, so MapRepository and EventFireStore are handed one EventRoomDB object rather than
     * each getting its own.
     */
    private Provider<EventRoomDB> provideEventDatabaseProvider;

    private Provider<CollectionReference> providePinCollectionProvider;

    private Provider<EventFireStore> eventFireStoreProvider;

    private Provider<CollectionReference> provideAnnouncementsProvider;

    private Provider<AnnouncementFireStore> announcementFireStoreProvider;

    private Provider<AnnouncementRepository> announcementRepositoryProvider;

    private Provider<AnnouncementViewModel> announcementViewModelProvider;

    private Provider<CollectionReference> provideAddsCollectionProvider;

    private Provider<AdvertisementFireStore> advertisementFireStoreProvider;

    private Provider<MapRepository> mapRepositoryProvider;

    private Provider<CollectionReference> provideAllMessagesProvider;

    private Provider<MessagesFireStore> messagesFireStoreProvider;

    private Provider<MessagesRepository> messagesRepositoryProvider;

    private Provider<MapViewModel> mapViewModelProvider;

    private Provider<MessagesViewModel> messagesViewModelProvider;

    /**
     * All wiring happens here, so any component that exists is ready for inject calls. The module
     * parameter is used only during initialize() and is not kept in a field.
     */
    private AppComponentImpl(AppModule appModuleParam) {

      initialize(appModuleParam);

    }

    /**
     * Each call makes a new factory around a new DoubleCheck.lazy over the unscoped splash
     * provider. SplashViewModel and its repository are built only when that Lazy is first read,
     * and later reads through the same factory return that one instance.
     */
    private ViewModelFactory<SplashViewModel> viewModelFactoryOfSplashViewModel() {
      return new ViewModelFactory<SplashViewModel>(DoubleCheck.lazy(splashViewModelProvider));
    }

    /**
     * IntroViewModel takes the same kind of SplashRepository as the splash screen.
     * splashRepositoryProvider is unscoped, so the two view models never share a repository
     * object.
     */
    private ViewModelFactory<IntroViewModel> viewModelFactoryOfIntroViewModel() {
      return new ViewModelFactory<IntroViewModel>(DoubleCheck.lazy(introViewModelProvider));
    }

    /**
     * Used by both WelcomeActivity and AuthenticationBottomSheetFragment. Each injection calls
     * this method separately, so the two targets hold different Lazy wrappers, and each one builds
     * its own AuthenticationViewModel when first read.
     */
    private ViewModelFactory<AuthenticationViewModel> viewModelFactoryOfAuthenticationViewModel(
    ) {
      return new ViewModelFactory<AuthenticationViewModel>(DoubleCheck.lazy(authenticationViewModelProvider));
    }

    /**
     * BaseViewModel needs only a PreferenceDataStore. MainActivity,
     * AdvertisementBottomSheetFragment and AnnouncementDetailsBottomSheetFragment all receive
     * factories made here.
     */
    private ViewModelFactory<BaseViewModel> viewModelFactoryOfBaseViewModel() {
      return new ViewModelFactory<BaseViewModel>(DoubleCheck.lazy(baseViewModelProvider));
    }

    /**
     * Reading this Lazy builds a CityViewModel whose new CityRepository gets the cached city
     * CollectionReference, plus a new UserFireStore, CityFireStore, NetworkState and
     * PreferenceDataStore.
     */
    private ViewModelFactory<CityViewModel> viewModelFactoryOfCityViewModel() {
      return new ViewModelFactory<CityViewModel>(DoubleCheck.lazy(cityViewModelProvider));
    }

    /**
     * The first read builds MapViewModel with a new MapRepository (cached EventRoomDB, new
     * EventFireStore, UserFireStore and AdvertisementFireStore), a new MessagesRepository and a
     * new CityRepository. Only the collection references, the database and the coroutine scope
     * inside them are objects shared with other screens.
     */
    private ViewModelFactory<MapViewModel> viewModelFactoryOfMapViewModel() {
      return new ViewModelFactory<MapViewModel>(DoubleCheck.lazy(mapViewModelProvider));
    }

    /**
     * Serves both chat bottom sheets. MessagesViewModel is the only consumer of the cached
     * FirebaseRemoteConfig provider.
     */
    private ViewModelFactory<MessagesViewModel> viewModelFactoryOfMessagesViewModel() {
      return new ViewModelFactory<MessagesViewModel>(DoubleCheck.lazy(messagesViewModelProvider));
    }

    /**
     * Shared by SettingsActivity, SettingsFragment, LanguageFragment and AboutAppAndTermsFragment.
     * SettingsViewModel depends on AuthenticationRepository, which wraps an AuthenticationService
     * built over UserFireStore and the cached FirebaseAuth.
     */
    private ViewModelFactory<SettingsViewModel> viewModelFactoryOfSettingsViewModel() {
      return new ViewModelFactory<SettingsViewModel>(DoubleCheck.lazy(settingsViewModelProvider));
    }

    /**
     * Serves SettingsActivity's second factory, AdminFragment, the three event-list fragments and
     * the admin event-details sheet. AdminViewModel reaches events through SettingsRepository,
     * which combines EventFireStore and UserFireStore.
     */
    private ViewModelFactory<AdminViewModel> viewModelFactoryOfAdminViewModel() {
      return new ViewModelFactory<AdminViewModel>(DoubleCheck.lazy(adminViewModelProvider));
    }

    /**
     * Serves VehicleFragment and its four selection sheets. Each injection builds a separate
     * factory and Lazy over the unscoped vehicle provider.
     */
    private ViewModelFactory<VehicleViewModel> viewModelFactoryOfVehicleViewModel() {
      return new ViewModelFactory<VehicleViewModel>(DoubleCheck.lazy(vehicleViewModelProvider));
    }

    /**
     * Only AnnouncementFragment uses this; the announcement details sheet is given the
     * BaseViewModel factory instead.
     */
    private ViewModelFactory<AnnouncementViewModel> viewModelFactoryOfAnnouncementViewModel() {
      return new ViewModelFactory<AnnouncementViewModel>(DoubleCheck.lazy(announcementViewModelProvider));
    }

    /**
     * Order matters. Each create(...) receives the current value of the fields passed to it, so a
     * provider must be assigned before any line that passes it on, and moving a line above its
     * dependencies would pass null. Providers are only wrapped here; no module method or
     * constructor runs yet.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam) {
      this.provideApplicationContextProvider = AppModule_ProvideApplicationContextFactory.create(appModuleParam);
      // DoubleCheck.provider keeps the first result for the life of this component, so the context
      // provider beneath it is called only on that first get().
      this.provideSharedPreferencesProvider = DoubleCheck.provider(AppModule_ProvideSharedPreferencesFactory.create(appModuleParam, provideApplicationContextProvider));
      this.provideFirebaseAuthenticationProvider = DoubleCheck.provider(AppModule_ProvideFirebaseAuthenticationFactory.create(appModuleParam));
      // Left unwrapped, so each get() constructs a new PreferenceDataStore.
      this.preferenceDataStoreProvider = PreferenceDataStore_Factory.create(provideApplicationContextProvider);
      this.provideUserCollectionProvider = DoubleCheck.provider(AppModule_ProvideUserCollectionFactory.create(appModuleParam));
      // Seven providers take UserFireStore: the splash repository, the authentication service and
      // the city, map, messages, settings and vehicle repositories. It is unscoped, so each
      // receives its own instance over the one cached user collection.
      this.userFireStoreProvider = UserFireStore_Factory.create(provideUserCollectionProvider, preferenceDataStoreProvider);
      // Combines the cached SharedPrefs and FirebaseAuth with a new data store and UserFireStore,
      // so it must come after all four of those providers.
      this.splashRepositoryProvider = SplashRepository_Factory.create(provideSharedPreferencesProvider, provideFirebaseAuthenticationProvider, preferenceDataStoreProvider, userFireStoreProvider);
      this.splashViewModelProvider = SplashViewModel_Factory.create(splashRepositoryProvider, preferenceDataStoreProvider, provideFirebaseAuthenticationProvider);
      this.introViewModelProvider = IntroViewModel_Factory.create(splashRepositoryProvider, preferenceDataStoreProvider);
      // Authentication runs service, then repository, then view model, and each layer is a new
      // instance per get().
      this.authenticationServiceProvider = AuthenticationService_Factory.create(userFireStoreProvider, provideFirebaseAuthenticationProvider);
      this.authenticationRepositoryProvider = AuthenticationRepository_Factory.create(authenticationServiceProvider);
      this.authenticationViewModelProvider = AuthenticationViewModel_Factory.create(authenticationRepositoryProvider, preferenceDataStoreProvider);
      this.baseViewModelProvider = BaseViewModel_Factory.create(preferenceDataStoreProvider);
      this.provideCityCollectionProvider = DoubleCheck.provider(AppModule_ProvideCityCollectionFactory.create(appModuleParam));
      this.cityFireStoreProvider = CityFireStore_Factory.create(provideCityCollectionProvider, preferenceDataStoreProvider);
      // Needs only the context. It is assigned before cityRepositoryProvider because that line
      // passes it on.
      this.networkStateProvider = NetworkState_Factory.create(provideApplicationContextProvider);
      this.cityRepositoryProvider = CityRepository_Factory.create(provideCityCollectionProvider, userFireStoreProvider, cityFireStoreProvider, networkStateProvider, preferenceDataStoreProvider);
      this.cityViewModelProvider = CityViewModel_Factory.create(cityRepositoryProvider, preferenceDataStoreProvider);
      // Cached, so EventFireStore and MapRepository receive the same database object. The pin
      // collection below is cached for the same sharing.
      this.provideEventDatabaseProvider = DoubleCheck.provider(AppModule_ProvideEventDatabaseFactory.create(appModuleParam, provideApplicationContextProvider));
      this.providePinCollectionProvider = DoubleCheck.provider(AppModule_ProvidePinCollectionFactory.create(appModuleParam));
      // The IO dispatcher factory is created without a module instance, which is why the Builder
      // needs no DispatcherModule. The resulting scope is cached and shared by the event, messages
      // and announcement Firestore wrappers.
      this.provideIOCoroutineScopeProvider = DoubleCheck.provider(AppModule_ProvideIOCoroutineScopeFactory.create(appModuleParam, DispatcherModule_ProvidesIoDispatcherFactory.create()));
      this.eventFireStoreProvider = EventFireStore_Factory.create(providePinCollectionProvider, provideIOCoroutineScopeProvider, preferenceDataStoreProvider, provideEventDatabaseProvider);
      this.provideAddsCollectionProvider = DoubleCheck.provider(AppModule_ProvideAddsCollectionFactory.create(appModuleParam));
      this.advertisementFireStoreProvider = AdvertisementFireStore_Factory.create(provideAddsCollectionProvider, preferenceDataStoreProvider);
      // Assigned only after all four of its inputs (database, event store, user store and
      // advertisement store) exist.
      this.mapRepositoryProvider = MapRepository_Factory.create(provideEventDatabaseProvider, eventFireStoreProvider, userFireStoreProvider, advertisementFireStoreProvider);
      this.provideAllMessagesProvider = DoubleCheck.provider(AppModule_ProvideAllMessagesFactory.create(appModuleParam));
      this.messagesFireStoreProvider = MessagesFireStore_Factory.create(provideAllMessagesProvider, provideIOCoroutineScopeProvider, preferenceDataStoreProvider);
      this.messagesRepositoryProvider = MessagesRepository_Factory.create(messagesFireStoreProvider, userFireStoreProvider);
      // cityRepositoryProvider, assigned earlier for the city screen, is reused here as a
      // provider, not as an instance. A map view model and a city view model therefore hold
      // different CityRepository objects.
      this.mapViewModelProvider = MapViewModel_Factory.create(mapRepositoryProvider, messagesRepositoryProvider, cityRepositoryProvider, preferenceDataStoreProvider);
      // Assigned just before its only consumer, the messages view model provider.
      this.provideFirebaseRemoteConfigProvider = DoubleCheck.provider(AppModule_ProvideFirebaseRemoteConfigFactory.create(appModuleParam));
      this.messagesViewModelProvider = MessagesViewModel_Factory.create(preferenceDataStoreProvider, messagesRepositoryProvider, provideFirebaseRemoteConfigProvider, networkStateProvider);
      // Reuses authenticationRepositoryProvider from the authentication chain above; it gets a new
      // repository on each get().
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(preferenceDataStoreProvider, authenticationRepositoryProvider);
      // Must follow eventFireStoreProvider and userFireStoreProvider and precede
      // adminViewModelProvider, which takes it.
      this.settingsRepositoryProvider = SettingsRepository_Factory.create(eventFireStoreProvider, userFireStoreProvider);
      this.adminViewModelProvider = AdminViewModel_Factory.create(preferenceDataStoreProvider, settingsRepositoryProvider);
      this.vehicleRepositoryProvider = VehicleRepository_Factory.create(userFireStoreProvider, networkStateProvider);
      this.vehicleViewModelProvider = VehicleViewModel_Factory.create(preferenceDataStoreProvider, vehicleRepositoryProvider);
      // The announcement chain comes last because no other provider depends on it.
      this.provideAnnouncementsProvider = DoubleCheck.provider(AppModule_ProvideAnnouncementsFactory.create(appModuleParam));
      this.announcementFireStoreProvider = AnnouncementFireStore_Factory.create(provideAnnouncementsProvider, provideIOCoroutineScopeProvider, preferenceDataStoreProvider);
      this.announcementRepositoryProvider = AnnouncementRepository_Factory.create(announcementFireStoreProvider);
      this.announcementViewModelProvider = AnnouncementViewModel_Factory.create(preferenceDataStoreProvider, announcementRepositoryProvider);
    }

    /**
     * Does nothing: no field of App is set and no provider is read.
     */
    @Override
    public void inject(App app) {
    }

    /**
     * Each overload forwards to a private injectX method that returns the same instance; the
     * return value is dropped here.
     */
    @Override
    public void inject(SplashActivity splashActivity) {
      injectSplashActivity(splashActivity);
    }

    @Override
    public void inject(IntroActivity introActivity) {
      injectIntroActivity(introActivity);
    }

    @Override
    public void inject(WelcomeActivity welcomeActivity) {
      injectWelcomeActivity(welcomeActivity);
    }

    @Override
    public void inject(AuthenticationBottomSheetFragment authenticationBottomSheetFragment) {
      injectAuthenticationBottomSheetFragment(authenticationBottomSheetFragment);
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    @Override
    public void inject(CityFragment cityFragment) {
      injectCityFragment(cityFragment);
    }

    @Override
    public void inject(MapFragment mapFragment) {
      injectMapFragment(mapFragment);
    }

    @Override
    public void inject(AdvertisementBottomSheetFragment advertisementBottomSheetFragment) {
      injectAdvertisementBottomSheetFragment(advertisementBottomSheetFragment);
    }

    @Override
    public void inject(UserChatDetailsBottomSheet userChatDetailsBottomSheet) {
      injectUserChatDetailsBottomSheet(userChatDetailsBottomSheet);
    }

    @Override
    public void inject(MessagesBottomSheetFragment messagesBottomSheetFragment) {
      injectMessagesBottomSheetFragment(messagesBottomSheetFragment);
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }

    @Override
    public void inject(SettingsActivity settingsActivity) {
      injectSettingsActivity(settingsActivity);
    }

    @Override
    public void inject(LanguageFragment languageFragment) {
      injectLanguageFragment(languageFragment);
    }

    @Override
    public void inject(AdminFragment adminFragment) {
      injectAdminFragment(adminFragment);
    }

    @Override
    public void inject(ActiveEventsFragment activeEventsFragment) {
      injectActiveEventsFragment(activeEventsFragment);
    }

    @Override
    public void inject(InactiveEventsFragment inactiveEventsFragment) {
      injectInactiveEventsFragment(inactiveEventsFragment);
    }

    @Override
    public void inject(RemarksEventsFragment remarksEventsFragment) {
      injectRemarksEventsFragment(remarksEventsFragment);
    }

    @Override
    public void inject(AboutAppAndTermsFragment aboutAppAndTermsFragment) {
      injectAboutAppAndTermsFragment(aboutAppAndTermsFragment);
    }

    @Override
    public void inject(AdminEventDetailsBottomSheetFragment adminEventDetailsBottomSheetFragment) {
      injectAdminEventDetailsBottomSheetFragment(adminEventDetailsBottomSheetFragment);
    }

    @Override
    public void inject(VehicleFragment vehicleFragment) {
      injectVehicleFragment(vehicleFragment);
    }

    @Override
    public void inject(VehicleBrandBottomSheetFragment vehicleBrandBottomSheetFragment) {
      injectVehicleBrandBottomSheetFragment(vehicleBrandBottomSheetFragment);
    }

    @Override
    public void inject(VehicleModelBottomSheetFragment vehicleModelBottomSheetFragment) {
      injectVehicleModelBottomSheetFragment(vehicleModelBottomSheetFragment);
    }

    @Override
    public void inject(VehicleFuelBottomSheetFragment vehicleFuelBottomSheetFragment) {
      injectVehicleFuelBottomSheetFragment(vehicleFuelBottomSheetFragment);
    }

    @Override
    public void inject(VehicleYearBottomSheetFragment vehicleYearBottomSheetFragment) {
      injectVehicleYearBottomSheetFragment(vehicleYearBottomSheetFragment);
    }

    @Override
    public void inject(AnnouncementFragment announcementFragment) {
      injectAnnouncementFragment(announcementFragment);
    }

    @Override
    public void inject(AnnouncementDetailsBottomSheetFragment announcementDetailsBottomSheetFragment) {
      injectAnnouncementDetailsBottomSheetFragment(announcementDetailsBottomSheetFragment);
    }

    /**
     * Writes a new factory into the activity. Injecting the same activity again replaces it with a
     * factory holding a new, unread Lazy.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfSplashViewModel());
      return instance;
    }

    private IntroActivity injectIntroActivity(IntroActivity instance) {
      IntroActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfIntroViewModel());
      return instance;
    }

    private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
      WelcomeActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfAuthenticationViewModel());
      return instance;
    }

    /**
     * Bottom sheets are written through BaseBottomSheet_MembersInjector, so one injector serves
     * every sheet whatever its view-model type. Activities use their own injectors.
     */
    private AuthenticationBottomSheetFragment injectAuthenticationBottomSheetFragment(
        AuthenticationBottomSheetFragment instance) {
      BaseBottomSheet_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfAuthenticationViewModel());
      return instance;
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfBaseViewModel());
      return instance;
    }

    /**
     * Fragments are written through BaseFragment_MembersInjector, so one injector serves every
     * fragment whatever its view-model type.
     */
    private CityFragment injectCityFragment(CityFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfCityViewModel());
      return instance;
    }

    private MapFragment injectMapFragment(MapFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfMapViewModel());
      return instance;
    }

    private AdvertisementBottomSheetFragment injectAdvertisementBottomSheetFragment(
        AdvertisementBottomSheetFragment instance) {
      // The advertisement sheet gets the BaseViewModel factory, so it receives no map or
      // advertisement repository through this component.
      BaseBottomSheet_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfBaseViewModel());
      return instance;
    }

    private UserChatDetailsBottomSheet injectUserChatDetailsBottomSheet(
        UserChatDetailsBottomSheet instance) {
      // Shares the view-model type with MessagesBottomSheetFragment but not the instance, since
      // each injection makes its own Lazy.
      BaseBottomSheet_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfMessagesViewModel());
      return instance;
    }

    private MessagesBottomSheetFragment injectMessagesBottomSheetFragment(
        MessagesBottomSheetFragment instance) {
      BaseBottomSheet_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfMessagesViewModel());
      return instance;
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfSettingsViewModel());
      return instance;
    }

    /**
     * The only target given two factories: one for SettingsViewModel and one for AdminViewModel,
     * each with its own Lazy.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      SettingsActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfSettingsViewModel());
      SettingsActivity_MembersInjector.injectViewModelFactoryAdmin(instance, viewModelFactoryOfAdminViewModel());
      return instance;
    }

    /**
     * Uses the settings factory like SettingsFragment, but a separate one, so the two do not share
     * a SettingsViewModel through this component.
     */
    private LanguageFragment injectLanguageFragment(LanguageFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfSettingsViewModel());
      return instance;
    }

    private AdminFragment injectAdminFragment(AdminFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfAdminViewModel());
      return instance;
    }

    /**
     * The active, inactive and remarks lists each get their own AdminViewModel factory, so through
     * this component they do not share a view model instance.
     */
    private ActiveEventsFragment injectActiveEventsFragment(ActiveEventsFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfAdminViewModel());
      return instance;
    }

    private InactiveEventsFragment injectInactiveEventsFragment(InactiveEventsFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfAdminViewModel());
      return instance;
    }

    private RemarksEventsFragment injectRemarksEventsFragment(RemarksEventsFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfAdminViewModel());
      return instance;
    }

    private AboutAppAndTermsFragment injectAboutAppAndTermsFragment(
        AboutAppAndTermsFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfSettingsViewModel());
      return instance;
    }

    private AdminEventDetailsBottomSheetFragment injectAdminEventDetailsBottomSheetFragment(
        AdminEventDetailsBottomSheetFragment instance) {
      // The event-details sheet gets an admin factory of its own, not the one held by the list
      // that opened it.
      BaseBottomSheet_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfAdminViewModel());
      return instance;
    }

    /**
     * Vehicle screens all read VehicleViewModel. The fragment and each of the four selection
     * sheets get separate factories.
     */
    private VehicleFragment injectVehicleFragment(VehicleFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfVehicleViewModel());
      return instance;
    }

    private VehicleBrandBottomSheetFragment injectVehicleBrandBottomSheetFragment(
        VehicleBrandBottomSheetFragment instance) {
      BaseBottomSheet_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfVehicleViewModel());
      return instance;
    }

    private VehicleModelBottomSheetFragment injectVehicleModelBottomSheetFragment(
        VehicleModelBottomSheetFragment instance) {
      BaseBottomSheet_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfVehicleViewModel());
      return instance;
    }

    private VehicleFuelBottomSheetFragment injectVehicleFuelBottomSheetFragment(
        VehicleFuelBottomSheetFragment instance) {
      BaseBottomSheet_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfVehicleViewModel());
      return instance;
    }

    private VehicleYearBottomSheetFragment injectVehicleYearBottomSheetFragment(
        VehicleYearBottomSheetFragment instance) {
      // The year sheet follows the same pattern as the brand, model and fuel sheets above.
      BaseBottomSheet_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfVehicleViewModel());
      return instance;
    }

    private AnnouncementFragment injectAnnouncementFragment(AnnouncementFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfAnnouncementViewModel());
      return instance;
    }

    /**
     * The details sheet receives the BaseViewModel factory, not the announcement one, so it gets
     * no AnnouncementRepository through this component.
     */
    private AnnouncementDetailsBottomSheetFragment injectAnnouncementDetailsBottomSheetFragment(
        AnnouncementDetailsBottomSheetFragment instance) {
      BaseBottomSheet_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfBaseViewModel());
      return instance;
    }
  }
}
