/*
 * Assigns the given PaymentSessionStore to the fragment's passnumberManager field as is, so
 * passing null leaves that field null.
 */
package biometric;

import com.meldenia.coopauthentication.registration.setup_biometrics.SetUpBiometricsFragment;

import app.authutil.PaymentSessionStore;

public final class SetUpBiometricsFragmentInjector {
    public static void injectHelper(SetUpBiometricsFragment instance,
                                    PaymentSessionStore passnumberManager) {
        instance.passnumberManager = passnumberManager;
    }
}
