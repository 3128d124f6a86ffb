package app.injection;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import account.locked.AccountLockedInjector;
import alvolio.ui.CardActionListener;
import alvolio.ui.FdDatePickerBottomSheetFragment;
import app.about.AboutFragmentComponent;
import app.accounts.AccountInformationFragmentInjector;
import app.bottomsheet.ComponentInjector;
import app.bottomsheet.FutureOneOffPaymentBottomSheetFragment;
import app.callus.CallUsComponentInjector;
import app.fingerprint.FingerprintDialogInjector;
import app.fragments.inject.MobileNumberRequiredFragmentInjector;
import app.hilt.PersonalDetailsInjector;
import app.injection2.FragmentInjector;
import app.passcode.PassCodeInjector;
import app.passnumber.inject.PassnumberFragmentInjector;
import app.registration.success.RegistrationSuccessFragmentInjector;
import app.savings.SavingsProductsInjector;
import app.transfer.DetailsCallback;
import biometric.SetUpBiometricsComponent;
import com.meldenia.coopauthentication.AuthenticationFragment;
import com.meldenia.coopauthentication.AuthenticationFragmentComponent;
import com.meldenia.coopauthentication.ciam_security_update.SecurityUpdateFragment;
import com.meldenia.coopauthentication.passcode.PassCodeFragment;
import com.meldenia.coopauthentication.registration.account_locked.AccountLockedSimSwapFragment;
import com.meldenia.coopauthentication.registration.mobile_number_required.MobileNumberRequiredFragment;
import com.meldenia.coopauthentication.registration.setup_biometrics.SetUpBiometricsFragment;
import com.meldenia.coopauthentication.registration.success.RegistrationSuccessFragment;
import com.meldenia.coopcomponents.auth.fingerprint.FingerprintDialog;
import com.meldenia.coopcomponents.auth.passnumber.PassnumberFragment;
import com.meldenia.coopcomponents.call_us.CallUsComponentFragment;
import com.meldenia.coopdashboard.accounts.AccountsFragment;
import com.meldenia.coopdashboard.accounts.AccountsFragmentInjector;
import com.meldenia.coopdashboard.accounts.accountDetailsTypeDate.DatePickerBottomSheetDialogFragment;
import com.meldenia.coopdashboard.accounts.account_information.AccountInformationFragment;
import com.meldenia.coopdashboard.more.about.AboutFragment;
import com.meldenia.coopdashboard.more.mysettings_and_details.personaldetails.PersonalDetailsFragment;
import com.meldenia.coopdashboard.personal_details.details_updated_success.DetailsUpdatedSuccessFragment;
import com.meldenia.main.features.products.savings_hub_v2.SavingsProductsFragment;
import personaldetails.DetailsUpdatedSuccessFragmentInjector;

/**
 * The fragment component: injects the fragments and hands Hilt their view model factory; each fragment base
 * class casts it to its own injector.
 */
public abstract class FragmentComponent implements dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        AuthenticationFragmentComponent,
        PassCodeInjector,
        PassnumberFragmentInjector,
        MobileNumberRequiredFragmentInjector,
        FingerprintDialogInjector,
        CardActionListener,
        DetailsCallback,
        AboutFragmentComponent,
        AccountLockedInjector,
        SetUpBiometricsComponent,
        SavingsProductsInjector,
        FragmentInjector,
        RegistrationSuccessFragmentInjector,
        ComponentInjector,
        AccountsFragmentInjector,
        PersonalDetailsInjector,
        CallUsComponentInjector,
        AccountInformationFragmentInjector,
        DetailsUpdatedSuccessFragmentInjector {

    public abstract DefaultViewModelFactories.InternalFactoryFactory getActivityComponentBuilder();

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return getActivityComponentBuilder();
    }

    public abstract void inject(AuthenticationFragment instance);

    @Override
    public final void injectFragment(AuthenticationFragment instance) {
        inject(instance);
    }

    public abstract void injectPassCode(PassCodeFragment instance);

    @Override
    public final void inject(PassCodeFragment instance) {
        injectPassCode(instance);
    }

    public abstract void injectPassnumber(PassnumberFragment instance);

    @Override
    public final void injectPassnumberFragment(PassnumberFragment instance) {
        injectPassnumber(instance);
    }

    public abstract void injectMobileNumberRequired(MobileNumberRequiredFragment instance);

    @Override
    public final void injectMobileNumberRequiredFragment(MobileNumberRequiredFragment instance) {
        injectMobileNumberRequired(instance);
    }

    public abstract void injectFingerprint(FingerprintDialog instance);

    @Override
    public final void inject(FingerprintDialog instance) {
        injectFingerprint(instance);
    }

    public abstract void injectDatePickerFragment(FdDatePickerBottomSheetFragment instance);

    @Override
    public final void onCardAction(FdDatePickerBottomSheetFragment instance) {
        injectDatePickerFragment(instance);
    }

    public abstract void injectAccountDetailsFragment(DatePickerBottomSheetDialogFragment instance);

    @Override
    public final void onDetailsSelected(DatePickerBottomSheetDialogFragment instance) {
        injectAccountDetailsFragment(instance);
    }

    public abstract void injectAbout(AboutFragment instance);

    @Override
    public final void injectAboutFragment(AboutFragment instance) {
        injectAbout(instance);
    }

    public abstract void injectAccountLocked(AccountLockedSimSwapFragment instance);

    @Override
    public final void inject(AccountLockedSimSwapFragment instance) {
        injectAccountLocked(instance);
    }

    public abstract void injectSetUpBiometrics(SetUpBiometricsFragment instance);

    @Override
    public final void injectFragment(SetUpBiometricsFragment instance) {
        injectSetUpBiometrics(instance);
    }

    public abstract void injectSavingsProducts(SavingsProductsFragment instance);

    @Override
    public final void inject(SavingsProductsFragment instance) {
        injectSavingsProducts(instance);
    }

    public abstract void injectSecurityUpdate(SecurityUpdateFragment instance);

    @Override
    public final void injectFragment(SecurityUpdateFragment instance) {
        injectSecurityUpdate(instance);
    }

    public abstract void injectRegistrationSuccess(RegistrationSuccessFragment instance);

    @Override
    public final void injectFragment(RegistrationSuccessFragment instance) {
        injectRegistrationSuccess(instance);
    }

    public abstract void injectFutureOneOffPayment(FutureOneOffPaymentBottomSheetFragment instance);

    @Override
    public final void injectFragment(FutureOneOffPaymentBottomSheetFragment instance) {
        injectFutureOneOffPayment(instance);
    }

    public abstract void injectAccounts(AccountsFragment instance);

    @Override
    public final void injectAccountsFragment(AccountsFragment instance) {
        injectAccounts(instance);
    }

    public abstract void injectPersonalDetails(PersonalDetailsFragment instance);

    @Override
    public final void inject(PersonalDetailsFragment instance) {
        injectPersonalDetails(instance);
    }

    public abstract void injectCallUs(CallUsComponentFragment instance);

    @Override
    public final void inject(CallUsComponentFragment instance) {
        injectCallUs(instance);
    }

    public abstract void injectAccountInformation(AccountInformationFragment instance);

    @Override
    public final void injectFragment(AccountInformationFragment instance) {
        injectAccountInformation(instance);
    }

    public abstract void injectDetailsUpdated(DetailsUpdatedSuccessFragment instance);

    @Override
    public final void inject(DetailsUpdatedSuccessFragment instance) {
        injectDetailsUpdated(instance);
    }
}
