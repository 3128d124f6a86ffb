package app.injection;

import java.util.Map;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import com.meldenia.alvolio.CardsActivity;
import com.meldenia.alvolio.CardsActivityInjector;
import com.meldenia.coopauthentication.AuthenticationActivity;
import com.meldenia.coopauthentication.AuthenticationActivityComponent;
import com.meldenia.coopcomponents.address_finder_v2.BrimeTixV2Activity;
import com.meldenia.coopcomponents.address_finder_v2.BrimeTixV2ActivityInjector;
import com.meldenia.coopcomponents.auth.AuthActivityInjector;
import com.meldenia.coopcomponents.auth.AuthenticateActivity;
import com.meldenia.coopcomponents.base.SecureActivityInjector;
import com.meldenia.coopcomponents.base.SessionTimeoutActivity;
import com.meldenia.coopdashboard.accounts.AccountsActivity;
import com.meldenia.coopdashboard.accounts.AccountsActivityInjector;
import com.meldenia.coopdashboard.more.MoreActivity;
import com.meldenia.coopdashboard.more.MoreActivityInjector;
import com.meldenia.cooponboarding.OnboardingActivity;
import com.meldenia.cooponboarding.OnboardingActivityComponent;
import com.meldenia.cooppayments.paymentLimits.PaymentLimitsActivity;
import com.meldenia.cooppayments.paymentLimits.PaymentLimitsInjector;
import com.meldenia.cooptestmenu.feature_toggle.TestMenuActivity;
import com.meldenia.cooptestmenu.feature_toggle.TestMenuActivityInjector;
import com.meldenia.main.features.products.ProductsActivity;
import com.meldenia.main.features.products.ProductsActivityInjector;
import com.meldenia.mainapp.features.splash.SplashActivity;
import com.meldenia.mainapp.features.splash.SplashActivityInjector;

/**
 * The activity component: injects the activities, starts their fragment and view model components, and hands
 * Hilt the view model factory; each activity base class casts it to its own injector.
 */
public abstract class ActivityComponent implements dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        SplashActivityInjector,
        SecureActivityInjector,
        AuthenticationActivityComponent,
        AuthActivityInjector,
        MoreActivityInjector,
        OnboardingActivityComponent,
        TestMenuActivityInjector,
        CardsActivityInjector,
        AccountsActivityInjector,
        PaymentLimitsInjector,
        ProductsActivityInjector,
        BrimeTixV2ActivityInjector {

    public abstract DefaultViewModelFactories.InternalFactoryFactory getFragmentComponentBuilder();

    public abstract Map<Class<?>, Boolean> getViewModelKeys();

    public abstract ViewModelComponentBuilder getFragmentBuilder();

    public abstract FragmentComponentBuilder getViewModelBuilder();

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return getFragmentComponentBuilder();
    }

    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
        return getFragmentBuilder();
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        return getViewModelBuilder();
    }

    public abstract void inject(SplashActivity instance);

    public abstract void injectFragment(SessionTimeoutActivity instance);

    @Override
    public final void injectSecureActivity(SessionTimeoutActivity instance) {
        injectFragment(instance);
    }

    public abstract void injectAuthenticationActivity(AuthenticationActivity instance);

    @Override
    public final void injectActivity(AuthenticationActivity instance) {
        injectAuthenticationActivity(instance);
    }

    public abstract void injectAuthenticate(AuthenticateActivity instance);

    @Override
    public final void injectActivity(AuthenticateActivity instance) {
        injectAuthenticate(instance);
    }

    public abstract void injectMore(MoreActivity instance);

    @Override
    public final void injectMoreActivity(MoreActivity instance) {
        injectMore(instance);
    }

    public abstract void injectOnboarding(OnboardingActivity instance);

    @Override
    public final void inject(OnboardingActivity instance) {
        injectOnboarding(instance);
    }

    public abstract void injectTestMenu(TestMenuActivity instance);

    @Override
    public final void inject(TestMenuActivity instance) {
        injectTestMenu(instance);
    }

    public abstract void injectCards(CardsActivity instance);

    @Override
    public final void injectCardsActivity(CardsActivity instance) {
        injectCards(instance);
    }

    public abstract void injectAccounts(AccountsActivity instance);

    @Override
    public final void injectAccountsActivity(AccountsActivity instance) {
        injectAccounts(instance);
    }

    public abstract void injectPaymentLimits(PaymentLimitsActivity instance);

    @Override
    public final void injectPaymentLimitsActivity(PaymentLimitsActivity instance) {
        injectPaymentLimits(instance);
    }

    public abstract void injectProducts(ProductsActivity instance);

    @Override
    public final void inject(ProductsActivity instance) {
        injectProducts(instance);
    }

    public abstract void injectBrimeTix(BrimeTixV2Activity instance);

    @Override
    public final void injectBrimeTixV2Activity(BrimeTixV2Activity instance) {
        injectBrimeTix(instance);
    }
}
