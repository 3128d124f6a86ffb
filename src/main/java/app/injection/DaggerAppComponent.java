/*
 * Builds the app's dependency graph as a chain of components. The top builder makes one
 * application component, which hands out service components, and each of those hands out activity
 * components. Activity components in turn supply fragment and view model components through
 * builders that check their required input before constructing. Application-level objects come
 * from id-keyed switching providers wrapped in DoubleCheck, so each is created on its first
 * request and then shared by every lower component. View models are instead created anew on each
 * provider call and exposed in a 27-entry map keyed by class-name constants, beside a matching map
 * of enable flags, while activities and fragments get their fields from inject methods that read
 * the shared application providers.
 */
package app.injection;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.about.AboutFeatureFlag;
import app.about.AboutViewModel;
import app.about.ClassNameHolderA;
import app.about.ClassNameHolderB;
import app.accounts.AccountDetailsViewModel;
import app.accounts.AccountFragmentFlags;
import app.accounts.AccountModuleTagHolder;
import app.accounts.AccountModuleTagHolderAlt;
import app.analytics.tracking.UserActivityTracker;
import app.api.RmbApi;
import app.authutil.CryptoStore;
import app.authutil.PaymentSessionStore;
import app.bottomsheet.ConfirmDetailsFeatureFlag;
import app.bottomsheet.ConfirmDetailsTag;
import app.bottomsheet.ConfirmDetailsTagAlt;
import app.bottomsheet.ConfirmDetailsViewModel;
import app.bottomsheet.FutureOneOffPaymentBottomSheetFragment;
import app.callus.CallUsClassNames;
import app.callus.CallUsClassNamesBackup;
import app.callus.CallUsFeatureFlags;
import app.cardcontrol.repository.CardControlUpdateNetworkDataSource;
import app.cardcontrol.repository.CardControlUpdateRepository;
import app.welvemex.AltRouteConfig;
import app.welvemex.WelveMexFeatureFlag;
import app.welvemex.WelveMexViewModel;
import app.welvemex.RouteConfig;
import app.cards.LostStolenFeatureFlag;
import app.cards.LostStolenReplacementViewModel;
import app.cards.LostStolenTag;
import app.cards.LostStolenTagAlt;
import app.cards.picker.ChooseCardFeatureFlag;
import app.cards.picker.ChooseCardTagHolder;
import app.cards.picker.ChooseCardTagHolderAlt;
import app.common.FeatureToggle;
import app.common.ResourceProvider;
import app.common.SessionPreferences;
import app.common.StringResolver;
import app.config.ConfigRegistry;
import modules.InquiryRepositoryFactory;
import modules.UpdateRepositoryFactory;
import app.di.modules.RmbApiProvider;
import app.di2.AppFactoryProvider;
import app.di2.AppModule;
import app.di2.CacheFactoryProvider;
import app.di2.EnvironmentSwitcherFactoryProvider;
import app.di2.ConfigFactoryProvider;
import app.di2.StringResolverFactoryProvider;
import app.di2.PaymentSessionStoreFactoryProvider;
import app.di2.EnvironmentFactoryProvider;
import app.di2.StorageFactoryProvider;
import app.di2.StorageModule;
import app.environment.EnvironmentSwitcher;
import app.featuretoggle.FeatureToggleProvider;
import app.fingerprint.FingerprintDialogs;
import app.flags.AlwaysOnFeature;
import app.flags.ContactUsViewModel;
import app.flags.TagHolder;
import app.flags.TagHolderAlt;
import app.fragments.inject.DebugTags;
import app.fragments.inject.MobileNumberFeatureFlag;
import app.fragments.inject.MobileNumberStrings;
import app.fragments.inject.ReleaseTags;
import app.hilt.FragmentTagAltHolder;
import app.hilt.FragmentTagHolder;
import app.hilt.PersonalDetailsViewModel;
import app.hilt.PersonalDetailsFeatureFlag;
import app.managecard.AlwaysEnabledFlag;
import app.managecard.ManageCardTag;
import app.managecard.ManageCardTagAlt;
import app.managecard.ManageCardViewModel;
import app.passcode.PassCodeFragmentFieldInjector;
import app.passnumber.inject.PassnumberPresenterSetter;
import app.registration.success.FragmentFieldInjector;
import app.restriction.RestrictionFeatureFlag;
import app.restriction.RestrictionTag;
import app.restriction.RestrictionTagAlt;
import app.restriction.RestrictionViewModel;
import app.savings.SavingsClassNames;
import app.savings.SavingsClassNamesBackup;
import app.savings.SavingsFeatureFlags;
import app.injection2.FeatureGate;
import app.injection2.LegacyFragmentNames;
import app.security.LegacyFragmentNamesAlt;
import app.injection2.SecurityUpdateViewModel;
import app.tas.providers.TasActivityDataProvider;
import app.tas.providers.TasActivityDataRefProvider;
import app.tas.providers.TasObjectRefProvider;
import app.tas.providers.TasSessionProvider;
import app.testmenu.AlwaysEnabled;
import app.testmenu.TrackingTag;
import app.testmenu.TrackingTagAlt;
import app.transfer.TransactionDateFilterStrings;
import app.transfer.TransferLogTag;
import app.transfer.TransferRulesKt;
import app.transfer.TransferTag;
import address.manualentry.ManualAddressFeatureFlag;
import address.manualentry.ManualAddressTag;
import address.manualentry.ManualAddressTagAlt;
import address.manualentry.ManualAddressViewModel;
import brimetix.AddressDetailsUpdatedViewModel;
import brimetix.BrimeTixFeatureFlag;
import brimetix.AddressTag;
import brimetix.AddressTagAlt;
import account.locked.FeatureFlag;
import account.locked.HiltKeys;
import account.locked.HiltTags;
import account.locked.NewAccountLockedStrings;
import biometric.SetUpBiometricsFragmentInjector;
import cardcontrol.CardControlInquiryNetworkDataSource;
import cardcontrol.CardControlInquiryRepository;
import alvolio.ui.AlwaysTrueCheck;
import alvolio.ui.DatePickerTag;
import alvolio.ui.DatePickerTagAlt;
import alvolio.ui.DatePickerViewModel;
import alvolio.ui.FdDatePickerBottomSheetFragment;
import personaldetails.DetailsUpdatedFeatureFlag;
import personaldetails.DetailsUpdatedLogTag;
import personaldetails.DetailsUpdatedSuccessLogTag;
import personaldetails.PersonalDetailsUpdatedViewModel;
import branovik.BranoVikViewModel;
import branovik.RolloutFlag;
import branovik.ScreenKeys;
import branovik.ScreenTags;
import security.TasScanner;

import com.meldenia.coopauthentication.AuthenticationActivity;
import com.meldenia.coopauthentication.AuthenticationFragment;
import com.meldenia.coopauthentication.ciam_security_update.SecurityUpdateFragment;
import com.meldenia.coopauthentication.passcode.PassCodeFragment;
import com.meldenia.coopauthentication.registration.account_locked.AccountLockedSimSwapFragment;
import com.meldenia.coopauthentication.registration.mobile_number_required.MobileNumberRequiredFragment;
import com.meldenia.coopauthentication.registration.setup_biometrics.SetUpBiometricsFragment;
import com.meldenia.coopauthentication.registration.success.RegistrationSuccessFragment;
import com.meldenia.alvolio.CardsActivity;
import com.meldenia.coopcomponents.address_finder_v2.BrimeTixV2Activity;
import com.meldenia.coopcomponents.auth.AuthenticateActivity;
import com.meldenia.coopcomponents.auth.fingerprint.FingerprintDialog;
import com.meldenia.coopcomponents.auth.passnumber.PassnumberFragment;
import com.meldenia.coopcomponents.call_us.CallUsComponentFragment;
import com.meldenia.coopcore.model.FeatureToggleUseCase;
import com.meldenia.coopdashboard.accounts.AccountsActivity;
import com.meldenia.coopdashboard.accounts.AccountsFragment;
import com.meldenia.coopdashboard.accounts.account_information.AccountInformationFragment;
import com.meldenia.coopdashboard.more.MoreActivity;
import com.meldenia.coopdashboard.more.about.AboutFragment;
import com.meldenia.coopdashboard.more.mysettings_and_details.personaldetails.PersonalDetailsFragment;
import com.meldenia.coopdashboard.personal_details.details_updated_success.DetailsUpdatedSuccessFragment;
import com.meldenia.cooponboarding.OnboardingActivity;
import com.meldenia.cooppayments.paymentLimits.PaymentLimitsActivity;
import com.meldenia.cooptestmenu.feature_toggle.FeatureToggles;
import com.meldenia.cooptestmenu.feature_toggle.TestMenuActivity;
import com.meldenia.main.features.products.ProductsActivity;
import com.meldenia.main.features.products.savings_hub_v2.SavingsProductsFragment;
import com.meldenia.mainapp.MainApplication;
import com.meldenia.mainapp.features.splash.SplashActivity;
import com.meldenia.mainapp.features.splash.SplashActivityFieldInjector;
import com.talratia.tas.TAS_OBJECT_REF;
import com.talratia.tas.TAS_RA_ACTIVITY_DATA_REF;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.util.Map;
import java.util.Set;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Both warnings are suppressed for the whole class because every switching provider casts its
 * result to T, and both map-building methods cast ImmutableMap.Builder to the raw type before
 * chaining put calls.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerAppComponent {
    // Each call returns a separate Builder, so components built from two different builders share
    // no memoized instances.
    public static Builder builder() {
        return new Builder();
    }

    // setAppModule must be called before build2. featureModule has no setter, so build2 supplies
    // it itself.
    public static final class Builder {
        /**
         * Stays null until setAppModule is called, and build2 refuses to construct while it is
         * null.
         */
        private ApplicationContextModule appModule;

        /**
         * Only build2 assigns this field, so a Builder starts without an AppModule and creates one
         * on its first build2.
         */
        private AppModule featureModule;

        private Builder() {
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException on a null module right away
         * rather than at build time. A second call replaces the earlier module, and returning this
         * allows chaining.
         */
        public Builder setAppModule(ApplicationContextModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public app.injection.AppComponent build2() {
            // appModule has no default. build2 passes it with ApplicationContextModule.class to Preconditions.checkBuilderRequirement, the same
            // call every builder in this file makes for its required inputs before constructing.
            Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
            // On the first build2 this branch always runs. If build2 is called again on the same
            // Builder, the stored AppModule is reused, so both application components then share
            // one AppModule instance.
            if (featureModule == null) {
                this.featureModule = new AppModule();
            }
            // The constructor assigns all fourteen application providers, but none of them creates
            // its object yet. Each binding is built only on its first get().
            return new AppComponentImpl(appModule, featureModule);
        }
    }

    // This builder is created by ServiceComponentImpl.activityComponentBuilderFor. The activity is
    // supplied through a(), and build passes it to Preconditions.checkBuilderRequirement before constructing.
    private static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        private final AppComponentImpl appComponent;

        private final ServiceComponentImpl serviceComponent;

        /**
         * Null until activity() is called. build then fails in checkBuilderRequirement with an
         * IllegalStateException instead of constructing a component.
         */
        private Activity activity;

        private ActivityComponentBuilder(AppComponentImpl appComponent,
                ServiceComponentImpl serviceComponent) {
            this.appComponent = appComponent;
            this.serviceComponent = serviceComponent;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            // A null activity fails here with NullPointerException, before build is reached.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponent build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            // Every build returns a new ActivityComponentImpl, even for an activity that already
            // has one. Each such component reads the same application providers, so the shared
            // objects are not duplicated.
            return new ActivityComponentImpl(appComponent, serviceComponent, activity);
        }
    }

    // This builder is bound to one activity component and takes its fragment through a(). build
    // passes that fragment to Preconditions.checkBuilderRequirement before constructing.
    private static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        private final AppComponentImpl appComponent;

        private final ServiceComponentImpl serviceComponent;

        /**
         * Fixed at construction, so every fragment component this builder produces hangs under one
         * activity component and reaches its view model factory through it.
         */
        private final ActivityComponentImpl activityComponent;

        /**
         * Null until fragment() is called. build rejects a missing fragment with
         * IllegalStateException.
         */
        private Fragment fragmentModule;

        private FragmentComponentBuilder(AppComponentImpl appComponent,
                ServiceComponentImpl serviceComponent, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.serviceComponent = serviceComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragmentModule) {
            // checkNotNull throws NullPointerException on null, so a null fragment never reaches
            // build.
            this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
            return this;
        }

        @Override
        public FragmentComponent build() {
            Preconditions.checkBuilderRequirement(fragmentModule, Fragment.class);
            // A new FragmentComponentImpl is returned on each build, carrying this builder's app,
            // service and activity components.
            return new FragmentComponentImpl(appComponent, serviceComponent, activityComponent, fragmentModule);
        }
    }

    // This builder needs two inputs: a(SavedStateHandle) and b(ViewModelLifecycle). It is handed out by
    // ActivityComponentImpl from both getFragmentBuilder and getFragmentComponentBuilder.
    private static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        private final AppComponentImpl appComponent;

        private final ServiceComponentImpl serviceComponent;

        /**
         * Set through savedStateHandle(). It becomes the SavedStateHandle later handed to
         * ConfirmDetailsViewModel.
         */
        private SavedStateHandle savedStateOwner;

        /**
         * Set through viewModelLifecycle(). build requires it even though the component keeps only
         * the SavedStateHandle.
         */
        private ViewModelLifecycle viewModelModule;

        private ViewModelComponentBuilder(AppComponentImpl appComponent,
                ServiceComponentImpl serviceComponent) {
            this.appComponent = appComponent;
            this.serviceComponent = serviceComponent;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateOwner) {
            // A null handle throws NullPointerException here, not in build.
            this.savedStateOwner = Preconditions.checkNotNull(savedStateOwner);
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelModule) {
            // Same null rule as savedStateHandle: checkNotNull rejects null at once.
            this.viewModelModule = Preconditions.checkNotNull(viewModelModule);
            return this;
        }

        @Override
        public ViewModelComponent build() {
            // The two requirements are checked in this order. If neither setter was called, the
            // IllegalStateException names SavedStateHandle, and the lifecycle check is never
            // reached.
            Preconditions.checkBuilderRequirement(savedStateOwner, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelModule, ViewModelLifecycle.class);
            // Every build creates a new StorageModule. The SavedStateHandle and ViewModelLifecycle are each
            // passed to Preconditions.checkBuilderRequirement before the component is constructed.
            return new ViewModelComponentImpl(appComponent, serviceComponent, new StorageModule(), savedStateOwner, viewModelModule);
        }
    }

    // Created from AppComponentImpl.serviceComponentBuilder. The SavedStateHandleHolder supplied through a() is
    // passed to Preconditions.checkBuilderRequirement in build.
    private static final class ServiceComponentBuilder implements ActivityRetainedComponentBuilder {
        private final AppComponentImpl appComponent;

        /**
         * Null until savedStateHandleHolder() is called. build refuses to continue without it.
         */
        private SavedStateHandleHolder serviceModule;

        private ServiceComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ServiceComponentBuilder savedStateHandleHolder(SavedStateHandleHolder serviceModule) {
            // checkNotNull throws NullPointerException on a null holder, and returning this allows
            // chaining.
            this.serviceModule = Preconditions.checkNotNull(serviceModule);
            return this;
        }

        @Override
        public ServiceComponent build() {
            Preconditions.checkBuilderRequirement(serviceModule, SavedStateHandleHolder.class);
            // Each build creates a separate ServiceComponentImpl with its own memoized
            // ActivityRetainedLifecycle, while all of them share this builder's application
            // component.
            return new ServiceComponentImpl(appComponent, serviceModule);
        }
    }

    // Application-level component. Each binding is an AppSwitchingProvider with a fixed id, passed
    // through DoubleCheck.provider. Service components are created from here, and activity, view model and
    // fragment components are created further down that chain.
    private static final class AppComponentImpl extends app.injection.AppComponent {
        /**
         * Refers to this same object. It is handed to every AppSwitchingProvider so the provider
         * can read this component's provider fields and modules from inside get().
         */
        private final AppComponentImpl self = this;

        /**
         * Source of the application context.
         * ApplicationContextModule_ProvideContextFactory.provideContext reads it for every binding
         * that needs a Context.
         */
        private final ApplicationContextModule appModule;

        /**
         * AppModule passed to most of the factory providers in AppSwitchingProvider, for example
         * cases 0, 1, 6, 7, 8, 12 and 13.
         */
        private final AppModule featureModule;

        /**
         * Each provider field below is assigned once in initializeProviders and wraps an
         * AppSwitchingProvider in DoubleCheck. For example, configRegistryProvider is id 0 and
         * sessionPreferencesProvider is id 1.
         */
        private Provider<SessionPreferences> sessionPreferencesProvider;

        private Provider<ConfigRegistry> configRegistryProvider;

        private Provider<TAS_OBJECT_REF> tasObjectRefProvider;

        private Provider<TAS_RA_ACTIVITY_DATA_REF> tasActivityDataRefProvider;

        /**
         * Holds the UserActivityTracker from case 2. The eight activity inject helpers,
         * SplashActivity, AuthenticationFragment and RegistrationSuccessFragment all receive this
         * one instance.
         */
        private Provider<UserActivityTracker> sessionProvider;

        /**
         * Holds the TasScanner from case 5. The only reader in this class is injectSplashActivity.
         */
        private Provider<TasScanner> biometricsProvider;

        /**
         * Holds the PaymentSessionStore from case 6. It is shared by SplashActivity and by six
         * fragment and dialog inject helpers.
         */
        private Provider<PaymentSessionStore> paymentSessionStoreProvider;

        /**
         * Holds the CryptoStore from id 7, which comes out of ConfigFactoryProvider. It is read by
         * SplashActivity and AuthenticationFragment.
         */
        private Provider<CryptoStore> cryptoStoreProvider;

        /**
         * Holds the ResourceProvider from id 8. Every view model case reads it except 15, 25 and
         * 26, and so does createFeatureToggleUseCase.
         */
        private Provider<ResourceProvider> resourceProviderProvider;

        private Provider<RmbApi> rmbApiProvider;

        /**
         * Holds the repository from id 9. The only reader is view model case 9,
         * CardsSharedViewModel.
         */
        private Provider<CardControlInquiryRepository> cardInquiryRepoProvider;

        private Provider<CardControlUpdateRepository> cardUpdateRepoProvider;

        /**
         * Holds the StringResolver from id 12. Only SavingsProductsViewModel, case 23, reads it.
         */
        private Provider<StringResolver> stringResolverProvider;

        /**
         * Holds the FeatureToggle from id 13. The only reader is app.testmenu.TestMenuViewModel in
         * view model case 26.
         */
        private Provider<FeatureToggle> featureToggleProvider;

        private AppComponentImpl(ApplicationContextModule appModuleParam,
                AppModule featureModuleParam) {

            this.featureModule = featureModuleParam;
            this.appModule = appModuleParam;
            // Both modules are stored before initializeProviders runs, yet the switching providers
            // read them only later, inside get().
            initializeProviders(appModuleParam, featureModuleParam);

        }

        private CardControlInquiryNetworkDataSource createCardInquiryDataSource() {
            // This is reached from AppSwitchingProvider id 9. It reads rmbApiProvider, so that
            // field must be assigned before the first get() on cardInquiryRepoProvider.
            return new CardControlInquiryNetworkDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(appModule), rmbApiProvider.get());
        }

        private CardControlUpdateNetworkDataSource createCardUpdateDataSource() {
            // This is reached from AppSwitchingProvider id 11. Like createCardInquiryDataSource, it relies
            // on rmbApiProvider being assigned first.
            return new CardControlUpdateNetworkDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(appModule), rmbApiProvider.get());
        }

        private void initializeProviders(ApplicationContextModule appModuleParam,
                AppModule featureModuleParam) {
            // Assignment order puts each dependency ahead of the providers that read it.
            // sessionPreferencesProvider comes before configRegistryProvider, which id 0 reads. Both TAS refs come
            // before sessionProvider and biometricsProvider. rmbApiProvider comes before
            // cardInquiryRepoProvider and cardUpdateRepoProvider. Every AppSwitchingProvider reads these
            // fields only inside get(), so a field still unassigned at that moment is null there.
            this.sessionPreferencesProvider = DoubleCheck.provider(new AppSwitchingProvider<>(self, 1));
            this.configRegistryProvider = DoubleCheck.provider(new AppSwitchingProvider<>(self, 0));
            this.tasObjectRefProvider = DoubleCheck.provider(new AppSwitchingProvider<>(self, 3));
            this.tasActivityDataRefProvider = DoubleCheck.provider(new AppSwitchingProvider<>(self, 4));
            this.sessionProvider = DoubleCheck.provider(new AppSwitchingProvider<>(self, 2));
            this.biometricsProvider = DoubleCheck.provider(new AppSwitchingProvider<>(self, 5));
            this.paymentSessionStoreProvider = DoubleCheck.provider(new AppSwitchingProvider<>(self, 6));
            this.cryptoStoreProvider = DoubleCheck.provider(new AppSwitchingProvider<>(self, 7));
            this.resourceProviderProvider = DoubleCheck.provider(new AppSwitchingProvider<>(self, 8));
            this.rmbApiProvider = DoubleCheck.provider(new AppSwitchingProvider<>(self, 10));
            this.cardInquiryRepoProvider = DoubleCheck.provider(new AppSwitchingProvider<>(self, 9));
            this.cardUpdateRepoProvider = DoubleCheck.provider(new AppSwitchingProvider<>(self, 11));
            this.stringResolverProvider = DoubleCheck.provider(new AppSwitchingProvider<>(self, 12));
            this.featureToggleProvider = DoubleCheck.provider(new AppSwitchingProvider<>(self, 13));
        }

        /**
         * MainApplication receives only the ConfigRegistry from configRegistryProvider. Its get()
         * first reads sessionPreferencesProvider through case 0.
         */
        private MainApplication injectMainApplication(MainApplication instance) {
            // If nothing has asked for ConfigRegistry yet, this call creates it together with the
            // SessionPreferences it needs. SplashActivity, PassCodeFragment and the two test menu
            // view models later receive that same instance.
            MainApplicationMembersInjector.injectMembers(instance, configRegistryProvider.get());
            return instance;
        }

        @Override
        public void inject(MainApplication app) {
            // The instance returned by injectMainApplication is discarded, because this interface
            // method returns void.
            injectMainApplication(app);
        }

        /**
         * The returned set comes straight from ImmutableSet.of(). It is not built from the view model flags
         * in getViewModelKeys.
         */
        @Override
        public Set<Boolean> featureFlags() {
            return ImmutableSet.of();
        }

        @Override
        public ActivityRetainedComponentBuilder serviceComponentBuilder() {
            // Each call yields a new builder. Every ServiceComponentImpl built from it has its own
            // lifecycle provider but reads this component's fourteen application providers.
            return new ServiceComponentBuilder(self);
        }

        // Creates the application-scoped binding selected by id.
        private static final class AppSwitchingProvider<T> implements Provider<T> {
            private final AppComponentImpl appComponent;

            /**
             * Fixed at construction, and selects the case in get(). Because the provider sits
             * inside DoubleCheck, the case normally runs once per field.
             */
            private final int id;

            AppSwitchingProvider(AppComponentImpl appComponent, int id) {
                this.appComponent = appComponent;
                this.id = id;
            }

            @Override
            @SuppressWarnings("unchecked")
            public T get() {
                // Each id here must match the one passed for that field in initializeProviders:
                // id 8 fills resourceProviderProvider with a ResourceProvider, and id 10 fills
                // rmbApiProvider with an RmbApi. An id with no case fails with AssertionError
                // on the first get(), not when the provider is constructed.
                switch (id) {
                    case 0:
                    // ConfigRegistry is built from the AppModule and the memoized
                    // SessionPreferences, so the first request here also runs case 1 once.
                    return (T) CacheFactoryProvider.provide(appComponent.featureModule, appComponent.sessionPreferencesProvider.get());

                    case 1:
                    // SessionPreferences needs only the AppModule and the application context.
                    return (T) StorageFactoryProvider.provide(appComponent.featureModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));

                    case 2:
                    // The tracker takes both TAS refs from their memoized providers. Case 5 later
                    // receives the same TAS_OBJECT_REF instance instead of a second one.
                    return (T) TasActivityDataProvider.getTasActivityData(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule), appComponent.tasObjectRefProvider.get(), appComponent.tasActivityDataRefProvider.get());

                    case 3:
                    // Takes no arguments. The value is memoized by tasObjectRefProvider and shared
                    // by cases 2 and 5.
                    return (T) TasObjectRefProvider.getTasObjectRef();

                    case 4:
                    // Takes no arguments, and case 2 is the only case that reads it.
                    return (T) TasActivityDataRefProvider.getTasActivityDataRef();

                    case 5:
                    // Builds the TasScanner from the context and the shared TAS_OBJECT_REF.
                    // Whichever of case 2 or case 5 runs first creates that ref.
                    return (T) TasSessionProvider.getTasSessionWithContext(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule), appComponent.tasObjectRefProvider.get());

                    case 6:
                    return (T) PaymentSessionStoreFactoryProvider.provide(appComponent.featureModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));

                    case 7:
                    // Id 7 fills cryptoStoreProvider, so the value from ConfigFactoryProvider is
                    // cast to CryptoStore. Because (T) is an unchecked cast, a type mismatch would
                    // show up as ClassCastException where the value is used, not here.
                    return (T) ConfigFactoryProvider.provide(appComponent.featureModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));

                    case 8:
                    // EnvironmentFactoryProvider's result becomes the ResourceProvider shared by
                    // nearly all view models. This matches id 8 in initializeProviders.
                    return (T) EnvironmentFactoryProvider.provide(appComponent.featureModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));

                    case 9:
                    // createCardInquiryDataSource and createCardUpdateDataSource each construct a new
                    // network data source on the RmbApi from rmbApiProvider. The inquiry and
                    // update repositories are therefore each handed their own data source.
                    return (T) InquiryRepositoryFactory.provideInquiryRepository(appComponent.createCardInquiryDataSource());

                    case 10:
                    // Needs no context or module. Through rmbApiProvider, the same RmbApi reaches
                    // both card data sources.
                    return (T) RmbApiProvider.provideRmbApi();

                    case 11:
                    // The first request builds a CardControlUpdateNetworkDataSource through
                    // createCardUpdateDataSource, which also creates the RmbApi if case 9 has not
                    // already done so.
                    return (T) UpdateRepositoryFactory.provideUpdateRepository(appComponent.createCardUpdateDataSource());

                    case 12:
                    // Builds the StringResolver from the AppModule and the application context.
                    return (T) StringResolverFactoryProvider.provide(appComponent.featureModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));

                    case 13:
                    // The only case that takes the AppModule without a Context.
                    return (T) AppFactoryProvider.provide(appComponent.featureModule);

                    default: throw new AssertionError(id);
                }
            }
        }
    }

    // Built once per ServiceComponentBuilder.build. It sits between the application component and
    // its activity components, and it owns the memoized ActivityRetainedLifecycle.
    private static final class ServiceComponentImpl extends app.injection.ServiceComponent {
        private final AppComponentImpl appComponent;

        /**
         * This same object, passed to the switching provider and to each ActivityComponentBuilder
         * it hands out.
         */
        private final ServiceComponentImpl self = this;

        /**
         * Holds the ActivityRetainedLifecycle. It is assigned in initialize, so it is ready before
         * getServiceProvider can be called.
         */
        private Provider<ActivityRetainedLifecycle> provider;

        private ServiceComponentImpl(AppComponentImpl appComponent,
                SavedStateHandleHolder serviceModuleParam) {

            this.appComponent = appComponent;
            initialize(serviceModuleParam);

        }

        @SuppressWarnings("unchecked")
        private void initialize(final SavedStateHandleHolder serviceModuleParam) {
            // The only binding here is id 0. It is passed through DoubleCheck.provider in the same way as the
            // application-level bindings.
            this.provider = DoubleCheck.provider(new ServiceSwitchingProvider<>(appComponent, self, 0));
        }

        @Override
        public ActivityRetainedLifecycle getServiceProvider() {
            // Within one service component, repeated calls return the same lifecycle object.
            // Another service component holds its own.
            return provider.get();
        }

        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilderFor() {
            // Each call returns a new builder. Every activity component it builds shares this
            // service component.
            return new ActivityComponentBuilder(appComponent, self);
        }

        /**
         * Has only id 0. Any other id fails with AssertionError on its first get().
         */
        private static final class ServiceSwitchingProvider<T> implements Provider<T> {
            private final AppComponentImpl appComponent;

            private final ServiceComponentImpl serviceComponent;

            private final int id;

            ServiceSwitchingProvider(AppComponentImpl appComponent,
                    ServiceComponentImpl serviceComponent, int id) {
                this.appComponent = appComponent;
                this.serviceComponent = serviceComponent;
                this.id = id;
            }

            @Override
            @SuppressWarnings("unchecked")
            public T get() {
                switch (id) {
                    case 0:
                    // Hilt's factory builds the lifecycle without inputs from this component.
                    return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

                    default: throw new AssertionError(id);
                }
            }
        }
    }

    // Built once per ViewModelComponentBuilder.build. It holds the SavedStateHandle, its own
    // StorageModule and 27 unmemoized view model providers that draw on the application
    // component's memoized providers.
    private static final class ViewModelComponentImpl extends app.injection.ViewModelComponent {
        private final AppComponentImpl appComponent;

        private final ServiceComponentImpl serviceComponent;

        private final ViewModelComponentImpl self = this;

        /**
         * A StorageModule created fresh by the builder for this component.
         * createEnvironmentSwitcher is the only method that reads it.
         */
        private final StorageModule viewModelModule;

        /**
         * The SavedStateHandle checked by the builder. Only view model case 15 reads it.
         */
        private final SavedStateHandle viewModelStoreOwner;

        /**
         * Each view model provider field pairs with one id: about is 0, security update is 24, and
         * the two test menu view models are 25 and 26.
         */
        private Provider<AboutViewModel> aboutViewModelProvider;

        private Provider<AccountDetailsViewModel> accountDetailsViewModelProvider;

        private Provider<NewAccountLockedStrings> newAccountLockedStringsProvider;

        private Provider<com.meldenia.coopdashboard.accounts.AccountsViewModel> accountsViewModelProvider;

        private Provider<AddressDetailsUpdatedViewModel> addressDetailsUpdatedViewModelProvider;

        private Provider<com.meldenia.coopcomponents.call_us.CallUsViewModel> callUsProvider;

        private Provider<WelveMexViewModel> welveMexViewModelProvider;

        private Provider<RestrictionViewModel> restrictionViewModelProvider;

        private Provider<com.meldenia.alvolio.ChooseCardViewModel> alvolioChooseCardViewModelProvider;

        private Provider<com.meldenia.alvolio.CardsSharedViewModel> cardsSharedViewModelProvider;

        private Provider<app.cards.picker.ChooseCardViewModel> cardPickerViewModelProvider;

        private Provider<ContactUsViewModel> contactUsViewModelProvider;

        private Provider<TransactionDateFilterStrings> transactionDateFilterStringsProvider;

        private Provider<PersonalDetailsUpdatedViewModel> personalDetailsUpdatedViewModelProvider;

        private Provider<DatePickerViewModel> datePickerViewModelProvider;

        private Provider<ConfirmDetailsViewModel> confirmDetailsViewModelProvider;

        private Provider<LostStolenReplacementViewModel> lostStolenReplacementViewModelProvider;

        private Provider<ManageCardViewModel> manageCardViewModelProvider;

        private Provider<ManualAddressViewModel> manualAddressViewModelProvider;

        private Provider<MobileNumberStrings> mobileNumberStringsProvider;

        private Provider<com.meldenia.cooppayments.paymentLimits.PaymentLimitsViewModel> paymentLimitsProvider;

        private Provider<PersonalDetailsViewModel> personalDetailsViewModelProvider;

        private Provider<BranoVikViewModel> branoVikViewModelProvider;

        private Provider<com.meldenia.main.features.products.savings_hub_v2.SavingsProductsViewModel> savingsHubViewModelProvider;

        private Provider<SecurityUpdateViewModel> securityUpdateViewModelProvider;

        private Provider<com.meldenia.cooptestmenu.feature_toggle.TestMenuViewModel> featureToggleTestMenuViewModelProvider;

        private Provider<app.testmenu.TestMenuViewModel> testMenuViewModelProvider;

        private ViewModelComponentImpl(AppComponentImpl appComponent,
                ServiceComponentImpl serviceComponent, StorageModule viewModelModuleParam,
                SavedStateHandle savedStateOwnerParam, ViewModelLifecycle viewModelModuleParam0) {
            this.appComponent = appComponent;
            this.serviceComponent = serviceComponent;
            this.viewModelStoreOwner = savedStateOwnerParam;
            this.viewModelModule = viewModelModuleParam;
            // initializeProviders fills ids 0 to 24 and initializeFeatureToggles fills 25 and 26.
            // Both must run before getViewModelProviders, because ImmutableMap.Builder.put throws
            // NullPointerException on a null provider.
            initializeProviders(viewModelModuleParam, savedStateOwnerParam, viewModelModuleParam0);
            initializeFeatureToggles(viewModelModuleParam, savedStateOwnerParam, viewModelModuleParam0);

        }

        /**
         * Each call creates another FeatureToggles through FeatureToggleProvider.INSTANCE from the
         * application context. Only case 26 calls it.
         */
        private FeatureToggles createFeatureToggleService() {
            return FeatureToggleProvider.INSTANCE.provideFeatureToggle(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));
        }

        /**
         * Nothing caches the result, so each caller receives a new use case wrapped around the one
         * shared ResourceProvider.
         */
        private FeatureToggleUseCase createFeatureToggleUseCase() {
            return new FeatureToggleUseCase(appComponent.resourceProviderProvider.get());
        }

        /**
         * Uses this component's StorageModule rather than the application's AppModule, so
         * switchers from different view model components come from different module instances.
         */
        private EnvironmentSwitcher createEnvironmentSwitcher() {
            return EnvironmentSwitcherFactoryProvider.provide(viewModelModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));
        }

        private void initializeProviders(StorageModule viewModelModuleParam,
                SavedStateHandle savedStateOwnerParam, ViewModelLifecycle viewModelModuleParam0) {
            // Unlike the application-level providers, these are stored without going through
            // DoubleCheck.provider. Each get() runs the switch again and constructs a new view model.
            this.aboutViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, serviceComponent, self, 0);
            this.accountDetailsViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, serviceComponent, self, 1);
            this.newAccountLockedStringsProvider = new ViewModelSwitchingProvider<>(appComponent, serviceComponent, self, 2);
            this.accountsViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, serviceComponent, self, 3);
            this.addressDetailsUpdatedViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, serviceComponent, self, 4);
            this.callUsProvider = new ViewModelSwitchingProvider<>(appComponent, serviceComponent, self, 5);
            this.welveMexViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, serviceComponent, self, 6);
            this.restrictionViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, serviceComponent, self, 7);
            this.alvolioChooseCardViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, serviceComponent, self, 8);
            this.cardsSharedViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, serviceComponent, self, 9);
            this.cardPickerViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, serviceComponent, self, 10);
            this.contactUsViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, serviceComponent, self, 11);
            this.transactionDateFilterStringsProvider = new ViewModelSwitchingProvider<>(appComponent, serviceComponent, self, 12);
            this.personalDetailsUpdatedViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, serviceComponent, self, 13);
            this.datePickerViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, serviceComponent, self, 14);
            this.confirmDetailsViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, serviceComponent, self, 15);
            this.lostStolenReplacementViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, serviceComponent, self, 16);
            this.manageCardViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, serviceComponent, self, 17);
            this.manualAddressViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, serviceComponent, self, 18);
            this.mobileNumberStringsProvider = new ViewModelSwitchingProvider<>(appComponent, serviceComponent, self, 19);
            this.paymentLimitsProvider = new ViewModelSwitchingProvider<>(appComponent, serviceComponent, self, 20);
            this.personalDetailsViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, serviceComponent, self, 21);
            this.branoVikViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, serviceComponent, self, 22);
            this.savingsHubViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, serviceComponent, self, 23);
            this.securityUpdateViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, serviceComponent, self, 24);
        }

        private void initializeFeatureToggles(StorageModule viewModelModuleParam,
                SavedStateHandle savedStateOwnerParam, ViewModelLifecycle viewModelModuleParam0) {
            // Ids 25 and 26 are the two test menu view models, built in cases 25 and 26.
            this.featureToggleTestMenuViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, serviceComponent, self, 25);
            this.testMenuViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, serviceComponent, self, 26);
        }

        @Override
        public Map<Class<?>, javax.inject.Provider<ViewModel>> getViewModelProviders() {
            // A new map is built on each call, but it holds the same 27 provider objects, and each
            // get() still constructs a new view model. Entries follow ids 0 to 26. If two key
            // constants were equal, ImmutableMap.Builder.build would throw
            // IllegalArgumentException.
            return LazyClassKeyMap.of(((ImmutableMap.Builder) ImmutableMap.builderWithExpectedSize(27)).put(ClassNameHolderA.className, aboutViewModelProvider).put(AccountModuleTagHolder.tag, accountDetailsViewModelProvider).put(HiltTags.KEY, newAccountLockedStringsProvider).put(com.meldenia.coopdashboard.accounts.AccountsGeneratedNames.generatedClassName, accountsViewModelProvider).put(AddressTag.tag, addressDetailsUpdatedViewModelProvider).put(CallUsClassNames.fragmentClassName, callUsProvider).put(RouteConfig.target, welveMexViewModelProvider).put(RestrictionTag.tag, restrictionViewModelProvider).put(com.meldenia.alvolio.CardsRouteKeys.routeKey, alvolioChooseCardViewModelProvider).put(com.meldenia.alvolio.CardsScreenKeys.screenKey, cardsSharedViewModelProvider).put(ChooseCardTagHolder.tag, cardPickerViewModelProvider).put(TagHolder.tag, contactUsViewModelProvider).put(TransferLogTag.tag, transactionDateFilterStringsProvider).put(DetailsUpdatedLogTag.TAG, personalDetailsUpdatedViewModelProvider).put(DatePickerTag.tag, datePickerViewModelProvider).put(ConfirmDetailsTag.tag, confirmDetailsViewModelProvider).put(LostStolenTag.tag, lostStolenReplacementViewModelProvider).put(ManageCardTag.tag, manageCardViewModelProvider).put(ManualAddressTag.tag, manualAddressViewModelProvider).put(DebugTags.tag, mobileNumberStringsProvider).put(com.meldenia.cooppayments.paymentLimits.PaymentLimitsRoute.activityClassName, paymentLimitsProvider).put(FragmentTagHolder.tag, personalDetailsViewModelProvider).put(ScreenTags.TAG, branoVikViewModelProvider).put(SavingsClassNames.fragmentClassName, savingsHubViewModelProvider).put(LegacyFragmentNames.className, securityUpdateViewModelProvider).put(com.meldenia.cooptestmenu.feature_toggle.FeatureToggleClassNames.entryClassName, featureToggleTestMenuViewModelProvider).put(TrackingTag.tag, testMenuViewModelProvider).build());
        }

        @Override
        public Map<Class<?>, Object> getAssistedViewModelMap() {
            // This map is empty, so no view model in this component is created through an assisted
            // factory.
            return ImmutableMap.of();
        }

        // Creates the view model selected by id.
        private static final class ViewModelSwitchingProvider<T> implements Provider<T> {
            private final AppComponentImpl appComponent;

            private final ServiceComponentImpl serviceComponent;

            private final ViewModelComponentImpl viewModelComponent;

            /**
             * Fixed at construction. It selects which view model get() builds, and because the
             * provider is unmemoized, the case runs on every call.
             */
            private final int id;

            ViewModelSwitchingProvider(AppComponentImpl appComponent,
                    ServiceComponentImpl serviceComponent, ViewModelComponentImpl viewModelComponent,
                    int id) {
                this.appComponent = appComponent;
                this.serviceComponent = serviceComponent;
                this.viewModelComponent = viewModelComponent;
                this.id = id;
            }

            @Override
            @SuppressWarnings("unchecked")
            public T get() {
                // Cases 3, 21, 23 and 24 call createFeatureToggleUseCase on every get(), so each
                // of those view models gets its own FeatureToggleUseCase. The ResourceProvider
                // they share always comes from the one application-level resourceProviderProvider.
                switch (id) {
                    case 0:
                    // Like most cases, this needs only the memoized ResourceProvider, so every
                    // view model built this way shares one ResourceProvider instance.
                    return (T) new AboutViewModel(appComponent.resourceProviderProvider.get());

                    case 1:
                    return (T) new AccountDetailsViewModel(appComponent.resourceProviderProvider.get());

                    case 2:
                    return (T) new NewAccountLockedStrings(appComponent.resourceProviderProvider.get());

                    case 3:
                    // Besides the ResourceProvider, it receives a FeatureToggleUseCase that is
                    // newly created for this view model.
                    return (T) new com.meldenia.coopdashboard.accounts.AccountsViewModel(appComponent.resourceProviderProvider.get(), viewModelComponent.createFeatureToggleUseCase());

                    case 4:
                    return (T) new AddressDetailsUpdatedViewModel(appComponent.resourceProviderProvider.get());

                    case 5:
                    return (T) new com.meldenia.coopcomponents.call_us.CallUsViewModel(appComponent.resourceProviderProvider.get());

                    case 6:
                    return (T) new WelveMexViewModel(appComponent.resourceProviderProvider.get());

                    case 7:
                    return (T) new RestrictionViewModel(appComponent.resourceProviderProvider.get());

                    case 8:
                    return (T) new com.meldenia.alvolio.ChooseCardViewModel(appComponent.resourceProviderProvider.get());

                    case 9:
                    // Both repositories are memoized at application level. Every
                    // CardsSharedViewModel from any component gets the same pair, and the first
                    // call here may also create the RmbApi and both network data sources.
                    return (T) new com.meldenia.alvolio.CardsSharedViewModel(appComponent.resourceProviderProvider.get(), appComponent.cardInquiryRepoProvider.get(), appComponent.cardUpdateRepoProvider.get());

                    case 10:
                    return (T) new app.cards.picker.ChooseCardViewModel(appComponent.resourceProviderProvider.get());

                    case 11:
                    return (T) new ContactUsViewModel(appComponent.resourceProviderProvider.get());

                    case 12:
                    // A strings object rather than a view model, registered in the map under
                    // TransferLogTag.tag and built like the others from the ResourceProvider.
                    return (T) new TransactionDateFilterStrings(appComponent.resourceProviderProvider.get());

                    case 13:
                    return (T) new PersonalDetailsUpdatedViewModel(appComponent.resourceProviderProvider.get());

                    case 14:
                    return (T) new DatePickerViewModel(appComponent.resourceProviderProvider.get());

                    case 15:
                    // ConfirmDetailsViewModel is the only view model here built on this
                    // component's SavedStateHandle. That handle comes from
                    // ViewModelComponentBuilder.a, and build passes it to Preconditions.checkBuilderRequirement before
                    // constructing.
                    return (T) new ConfirmDetailsViewModel(viewModelComponent.viewModelStoreOwner);

                    case 16:
                    return (T) new LostStolenReplacementViewModel(appComponent.resourceProviderProvider.get());

                    case 17:
                    return (T) new ManageCardViewModel(appComponent.resourceProviderProvider.get());

                    case 18:
                    return (T) new ManualAddressViewModel(appComponent.resourceProviderProvider.get());

                    case 19:
                    // MobileNumberStrings is registered under DebugTags.tag and paired in the flag
                    // map with MobileNumberFeatureFlag.
                    return (T) new MobileNumberStrings(appComponent.resourceProviderProvider.get());

                    case 20:
                    return (T) new com.meldenia.cooppayments.paymentLimits.PaymentLimitsViewModel(appComponent.resourceProviderProvider.get());

                    case 21:
                    return (T) new PersonalDetailsViewModel(appComponent.resourceProviderProvider.get(), viewModelComponent.createFeatureToggleUseCase());

                    case 22:
                    return (T) new BranoVikViewModel(appComponent.resourceProviderProvider.get());

                    case 23:
                    // The only case that also reads stringResolverProvider. Its arguments are
                    // evaluated left to right, so the use case is created before the
                    // StringResolver is fetched.
                    return (T) new com.meldenia.main.features.products.savings_hub_v2.SavingsProductsViewModel(appComponent.resourceProviderProvider.get(), viewModelComponent.createFeatureToggleUseCase(), appComponent.stringResolverProvider.get());

                    case 24:
                    // Gets a new FeatureToggleUseCase on every call, like cases 3, 21 and 23.
                    return (T) new SecurityUpdateViewModel(appComponent.resourceProviderProvider.get(), viewModelComponent.createFeatureToggleUseCase());

                    case 25:
                    // Both test menu view models read sessionPreferencesProvider and configRegistryProvider from
                    // the application component. Case 26 also builds a new FeatureToggles and a
                    // new EnvironmentSwitcher through this component's helpers each time.
                    return (T) new com.meldenia.cooptestmenu.feature_toggle.TestMenuViewModel(appComponent.sessionPreferencesProvider.get(), appComponent.configRegistryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));

                    case 26:
                    // Arguments are evaluated left to right: first a new FeatureToggles, then the
                    // shared SessionPreferences, ConfigRegistry and FeatureToggle, and last a new
                    // EnvironmentSwitcher from this component's StorageModule.
                    return (T) new app.testmenu.TestMenuViewModel(viewModelComponent.createFeatureToggleService(), appComponent.sessionPreferencesProvider.get(), appComponent.configRegistryProvider.get(), appComponent.featureToggleProvider.get(), viewModelComponent.createEnvironmentSwitcher());

                    default: throw new AssertionError(id);
                }
            }
        }
    }

    // Built once per ActivityComponentBuilder.build. It sets fields on supported activities from
    // application providers and hands out fragment and view model builders tied to its service
    // component.
    private static final class ActivityComponentImpl extends app.injection.ActivityComponent {
        private final AppComponentImpl appComponent;

        private final ServiceComponentImpl serviceComponent;

        /**
         * This same object. getViewModelBuilder passes it so new fragment components can reach
         * getFragmentComponentBuilder.
         */
        private final ActivityComponentImpl self = this;

        private ActivityComponentImpl(AppComponentImpl appComponent,
                ServiceComponentImpl serviceComponent, Activity activityParam) {
            this.appComponent = appComponent;
            this.serviceComponent = serviceComponent;

        }

        /**
         * These activities receive only the application-level UserActivityTracker, through
         * TalratiaHandlerBinder. SessionTimeoutActivity gets the same through injectFragment.
         */
        private AccountsActivity injectAccountsActivity2(AccountsActivity instance) {
            com.meldenia.coopcomponents.base.TalratiaHandlerBinder.setTalratiaHandler(instance, appComponent.sessionProvider.get());
            return instance;
        }

        private BrimeTixV2Activity injectBrimeTixActivity(BrimeTixV2Activity instance) {
            com.meldenia.coopcomponents.base.TalratiaHandlerBinder.setTalratiaHandler(instance, appComponent.sessionProvider.get());
            return instance;
        }

        private AuthenticateActivity injectAuthenticateActivity(AuthenticateActivity instance) {
            com.meldenia.coopcomponents.base.TalratiaHandlerBinder.setTalratiaHandler(instance, appComponent.sessionProvider.get());
            return instance;
        }

        private com.meldenia.coopcomponents.base.SessionTimeoutActivity injectBaseFragment(com.meldenia.coopcomponents.base.SessionTimeoutActivity instance) {
            com.meldenia.coopcomponents.base.TalratiaHandlerBinder.setTalratiaHandler(instance, appComponent.sessionProvider.get());
            return instance;
        }

        private CardsActivity injectCardsActivity2(CardsActivity instance) {
            com.meldenia.coopcomponents.base.TalratiaHandlerBinder.setTalratiaHandler(instance, appComponent.sessionProvider.get());
            return instance;
        }

        private MoreActivity injectMoreActivity2(MoreActivity instance) {
            com.meldenia.coopcomponents.base.TalratiaHandlerBinder.setTalratiaHandler(instance, appComponent.sessionProvider.get());
            return instance;
        }

        private PaymentLimitsActivity injectPaymentLimitsActivity2(PaymentLimitsActivity instance) {
            com.meldenia.coopcomponents.base.TalratiaHandlerBinder.setTalratiaHandler(instance, appComponent.sessionProvider.get());
            return instance;
        }

        private ProductsActivity injectProductsActivity(ProductsActivity instance) {
            com.meldenia.coopcomponents.base.TalratiaHandlerBinder.setTalratiaHandler(instance, appComponent.sessionProvider.get());
            return instance;
        }

        private SplashActivity injectSplashActivity(SplashActivity instance) {
            // The five calls run in this order. The first get() on sessionProvider may also create
            // both TAS refs, and the later configRegistryProvider.get() may create
            // SessionPreferences. This activity receives the same instances as every other
            // consumer.
            SplashActivityFieldInjector.injectActivityTracker(instance, appComponent.sessionProvider.get());
            SplashActivityFieldInjector.injectTasScanner(instance, appComponent.biometricsProvider.get());
            SplashActivityFieldInjector.injectPaymentSessionStore(instance, appComponent.paymentSessionStoreProvider.get());
            SplashActivityFieldInjector.injectCryptoStore(instance, appComponent.cryptoStoreProvider.get());
            SplashActivityFieldInjector.injectConfigRegistry(instance, appComponent.configRegistryProvider.get());
            return instance;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getFragmentComponentBuilder() {
            // Each call builds a new flag map and a new ViewModelComponentBuilder. The factory
            // from newInstance therefore sees the current isEnabled() values and can build view
            // model components tied to this service component.
            return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilder(appComponent, serviceComponent));
        }

        @Override
        public Map<Class<?>, Boolean> getViewModelKeys() {
            // This map is built anew on every call, so each isEnabled() is read when a builder is
            // requested, not once per activity. Entries keep the same order as
            // getViewModelProviders. Position n here sits beside view model id n there, under the
            // paired key class (B, Alt or Backup) rather than the provider-side one. Both maps
            // hold 27 entries, and the 27 passed to ImmutableMap.builderWithExpectedSize matches that count.
            return LazyClassKeyMap.of(((ImmutableMap.Builder) ImmutableMap.builderWithExpectedSize(27)).put(ClassNameHolderB.className, AboutFeatureFlag.isEnabled()).put(AccountModuleTagHolderAlt.tag, AccountFragmentFlags.isEnabled()).put(HiltKeys.KEY, FeatureFlag.isEnabled()).put(com.meldenia.coopdashboard.accounts.AccountsModuleNames.moduleClassName, com.meldenia.coopdashboard.accounts.AccountsFeatureFlags.isEnabled()).put(AddressTagAlt.tag, BrimeTixFeatureFlag.isEnabled()).put(CallUsClassNamesBackup.fragmentClassName, CallUsFeatureFlags.isEnabled()).put(AltRouteConfig.target, WelveMexFeatureFlag.isEnabled()).put(RestrictionTagAlt.tag, RestrictionFeatureFlag.isEnabled()).put(com.meldenia.alvolio.CardsPathKeys.routeKey, com.meldenia.alvolio.CardsFeatureToggle.isEnabled()).put(com.meldenia.alvolio.CardsScreenPaths.screenKey, com.meldenia.alvolio.CardsRolloutFlag.isEnabled()).put(ChooseCardTagHolderAlt.tag, ChooseCardFeatureFlag.isEnabled()).put(TagHolderAlt.tag, AlwaysOnFeature.isEnabled()).put(TransferTag.tag, TransferRulesKt.isEnabled()).put(DetailsUpdatedSuccessLogTag.TAG, DetailsUpdatedFeatureFlag.isEnabled()).put(DatePickerTagAlt.tag, AlwaysTrueCheck.isEnabled()).put(ConfirmDetailsTagAlt.tag, ConfirmDetailsFeatureFlag.isEnabled()).put(LostStolenTagAlt.tag, LostStolenFeatureFlag.isEnabled()).put(ManageCardTagAlt.tag, AlwaysEnabledFlag.isEnabled()).put(ManualAddressTagAlt.tag, ManualAddressFeatureFlag.isEnabled()).put(ReleaseTags.tag, MobileNumberFeatureFlag.isEnabled()).put(com.meldenia.cooppayments.paymentLimits.PaymentLimitsRouteAlias.activityClassName, com.meldenia.cooppayments.paymentLimits.PaymentLimitsFeature.isEnabled()).put(FragmentTagAltHolder.tag, PersonalDetailsFeatureFlag.isEnabled()).put(ScreenKeys.TAG, RolloutFlag.isEnabled()).put(SavingsClassNamesBackup.fragmentClassName, SavingsFeatureFlags.isEnabled()).put(LegacyFragmentNamesAlt.className, FeatureGate.isEnabled()).put(com.meldenia.cooptestmenu.feature_toggle.FeatureToggleClassNamesAlt.entryClassName, com.meldenia.cooptestmenu.feature_toggle.TestMenuFeatureFlag.isFeatureEnabled()).put(TrackingTagAlt.tag, AlwaysEnabled.isEnabled()).build());
        }

        @Override
        public void inject(SplashActivity activity) {
            // Forwards to injectSplashActivity. The returned instance is dropped because the
            // interface method returns void.
            injectSplashActivity(activity);
        }

        @Override
        public void injectFragment(com.meldenia.coopcomponents.base.SessionTimeoutActivity activity) {
            injectBaseFragment(activity);
        }

        /**
         * Nothing is set on AuthenticationActivity here. The call leaves the activity unchanged.
         */
        @Override
        public void injectAuthenticationActivity(AuthenticationActivity activity) {

        }

        @Override
        public void injectAuthenticate(AuthenticateActivity activity) {
            injectAuthenticateActivity(activity);
        }

        @Override
        public void injectMore(MoreActivity activity) {
            injectMoreActivity2(activity);
        }

        /**
         * Like injectAuthenticationActivity, this sets no fields on OnboardingActivity.
         */
        @Override
        public void injectOnboarding(OnboardingActivity activity) {

        }

        /**
         * TestMenuActivity gets no fields here either. Its two view models come from ids 25 and 26
         * of the view model map.
         */
        @Override
        public void injectTestMenu(TestMenuActivity activity) {

        }

        @Override
        public void injectCards(CardsActivity activity) {
            injectCardsActivity2(activity);
        }

        @Override
        public void injectAccounts(AccountsActivity activity) {
            injectAccountsActivity2(activity);
        }

        @Override
        public void injectPaymentLimits(PaymentLimitsActivity paymentLimitsActivity) {
            injectPaymentLimitsActivity2(paymentLimitsActivity);
        }

        @Override
        public void injectProducts(ProductsActivity activity) {
            injectProductsActivity(activity);
        }

        @Override
        public void injectBrimeTix(BrimeTixV2Activity activity) {
            injectBrimeTixActivity(activity);
        }

        /**
         * The method name and return type differ here: this returns a ViewModelComponentBuilder
         * (dagger.hilt.android.internal.builders.ViewModelComponentBuilder). getViewModelBuilder below returns the FragmentComponentBuilder (dagger.hilt.android.internal.builders.FragmentComponentBuilder).
         * Callers get the type on the declared return, not the one in the method name.
         */
        @Override
        public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getFragmentBuilder() {
            return new ViewModelComponentBuilder(appComponent, serviceComponent);
        }

        @Override
        public dagger.hilt.android.internal.builders.FragmentComponentBuilder getViewModelBuilder() {
            // Each call returns a new builder tied to this activity component through self.
            return new FragmentComponentBuilder(appComponent, serviceComponent, self);
        }
    }

    // Built once per FragmentComponentBuilder.build. It sets fields on supported fragments and
    // dialogs from application providers, and for view models it defers to its activity component.
    private static final class FragmentComponentImpl extends app.injection.FragmentComponent {
        private final AppComponentImpl appComponent;

        private final ServiceComponentImpl serviceComponent;

        private final ActivityComponentImpl activityComponent;

        private final FragmentComponentImpl self = this;

        private FragmentComponentImpl(AppComponentImpl appComponent,
                ServiceComponentImpl serviceComponent, ActivityComponentImpl activityComponent,
                Fragment fragmentModuleParam) {
            this.appComponent = appComponent;
            this.serviceComponent = serviceComponent;
            this.activityComponent = activityComponent;

        }

        /**
         * AuthenticationFragment takes the tracker, CryptoStore and PaymentSessionStore from
         * application-level providers. paymentSessionStoreProvider, the PaymentSessionStore source, also
         * feeds several other fragments: FingerprintDialog, PassCodeFragment, PassnumberFragment,
         * RegistrationSuccessFragment and SetUpBiometricsFragment.
         */
        private AuthenticationFragment injectAuthenticationFragment(AuthenticationFragment instance) {
            // The tracker is fetched first, then CryptoStore and PaymentSessionStore. Each is the
            // memoized application instance, so this fragment shares all three with
            // SplashActivity.
            com.meldenia.coopauthentication.AuthenticationFragmentInjector.injectActivityTracker(instance, appComponent.sessionProvider.get());
            com.meldenia.coopauthentication.AuthenticationFragmentInjector.injectCryptoStore(instance, appComponent.cryptoStoreProvider.get());
            com.meldenia.coopauthentication.AuthenticationFragmentInjector.injectPaymentSessionStore(instance, appComponent.paymentSessionStoreProvider.get());
            return instance;
        }

        private FingerprintDialog injectFingerprintDialog(FingerprintDialog instance) {
            // FingerprintDialogs.setHelper receives the shared PaymentSessionStore, the only value
            // this dialog gets.
            FingerprintDialogs.setHelper(instance, appComponent.paymentSessionStoreProvider.get());
            return instance;
        }

        private PassCodeFragment injectPassCodeFragment(PassCodeFragment instance) {
            // The ConfigRegistry is fetched first. If it did not exist yet, that also creates
            // SessionPreferences before the PaymentSessionStore is read.
            PassCodeFragmentFieldInjector.injectPrimary(instance, appComponent.configRegistryProvider.get());
            PassCodeFragmentFieldInjector.injectSecondary(instance, appComponent.paymentSessionStoreProvider.get());
            return instance;
        }

        private PassnumberFragment injectPassnumberFragment2(PassnumberFragment instance) {
            // PassnumberPresenterSetter.setPresenter is handed the shared PaymentSessionStore.
            PassnumberPresenterSetter.setPresenter(instance, appComponent.paymentSessionStoreProvider.get());
            return instance;
        }

        private RegistrationSuccessFragment injectRegistrationSuccessFragment(RegistrationSuccessFragment instance) {
            // The same UserActivityTracker the activities get goes to setCallback, and the shared
            // PaymentSessionStore goes to setListener.
            FragmentFieldInjector.setCallback(instance, appComponent.sessionProvider.get());
            FragmentFieldInjector.setListener(instance, appComponent.paymentSessionStoreProvider.get());
            return instance;
        }

        private SetUpBiometricsFragment injectSetUpBiometricsFragment(SetUpBiometricsFragment instance) {
            // The only value set is the shared PaymentSessionStore, passed to injectHelper.
            SetUpBiometricsFragmentInjector.injectHelper(instance, appComponent.paymentSessionStoreProvider.get());
            return instance;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getActivityComponentBuilder() {
            // Returns the activity component's factory, so a fragment sees the same 27 flags and
            // the same kind of ViewModelComponentBuilder as its activity. Each call again builds a
            // new flag map.
            return activityComponent.getFragmentComponentBuilder();
        }

        @Override
        public void inject(AuthenticationFragment authenticationFragment) {
            // Forwards to injectAuthenticationFragment and drops the returned instance.
            injectAuthenticationFragment(authenticationFragment);
        }

        @Override
        public void injectPassCode(PassCodeFragment passCodeFragment) {
            injectPassCodeFragment(passCodeFragment);
        }

        @Override
        public void injectPassnumber(PassnumberFragment passnumberFragment) {
            injectPassnumberFragment2(passnumberFragment);
        }

        /**
         * No fields are set on MobileNumberRequiredFragment, and the call returns without touching
         * it.
         */
        @Override
        public void injectMobileNumberRequired(MobileNumberRequiredFragment instance) {

        }

        @Override
        public void injectFingerprint(FingerprintDialog fingerprintDialog) {
            injectFingerprintDialog(fingerprintDialog);
        }

        @Override
        public void injectDatePickerFragment(FdDatePickerBottomSheetFragment fdDatePickerBottomSheetFragment) {

        }

        @Override
        public void injectAccountDetailsFragment(com.meldenia.coopdashboard.accounts.accountDetailsTypeDate.DatePickerBottomSheetDialogFragment fragment) {

        }

        /**
         * AboutFragment receives nothing here. AboutViewModel, id 0, is reached only through the
         * view model map.
         */
        @Override
        public void injectAbout(AboutFragment aboutFragment) {

        }

        @Override
        public void injectAccountLocked(AccountLockedSimSwapFragment accountLockedSimSwapFragment) {

        }

        @Override
        public void injectSetUpBiometrics(SetUpBiometricsFragment setUpBiometricsFragment) {
            injectSetUpBiometricsFragment(setUpBiometricsFragment);
        }

        /**
         * No fields are set on SavingsProductsFragment. SavingsProductsViewModel is id 23 in the
         * view model map.
         */
        @Override
        public void injectSavingsProducts(SavingsProductsFragment savingsProductsFragment) {

        }

        /**
         * SecurityUpdateFragment gets no fields here. SecurityUpdateViewModel is id 24 in the map.
         */
        @Override
        public void injectSecurityUpdate(SecurityUpdateFragment instance) {

        }

        @Override
        public void injectRegistrationSuccess(RegistrationSuccessFragment registrationSuccessFragment) {
            injectRegistrationSuccessFragment(registrationSuccessFragment);
        }

        @Override
        public void injectFutureOneOffPayment(FutureOneOffPaymentBottomSheetFragment futureOneOffPaymentBottomSheetFragment) {

        }

        @Override
        public void injectAccounts(AccountsFragment accountsFragment) {

        }

        @Override
        public void injectPersonalDetails(PersonalDetailsFragment instance) {

        }

        @Override
        public void injectCallUs(CallUsComponentFragment instance) {

        }

        @Override
        public void injectAccountInformation(AccountInformationFragment instance) {

        }

        /**
         * Like the other empty inject methods in this class, this leaves
         * DetailsUpdatedSuccessFragment unchanged.
         */
        @Override
        public void injectDetailsUpdated(DetailsUpdatedSuccessFragment instance) {

        }
    }
}
