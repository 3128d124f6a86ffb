/*
 * Static setters that write injected dependencies straight into two PassCodeFragment fields, one
 * method per field; each simply assigns the instance it is passed.
 */
package app.passcode;

import com.meldenia.coopauthentication.passcode.PassCodeFragment;

import app.config.ConfigRegistry;
import app.authutil.PaymentSessionStore;

public final class PassCodeFragmentFieldInjector {

    public static void injectPrimary(PassCodeFragment passCodeFragment, ConfigRegistry configRegistry) {
        passCodeFragment.configManager = configRegistry;
    }

    public static void injectSecondary(PassCodeFragment passCodeFragment, PaymentSessionStore paymentSessionStore) {
        passCodeFragment.passnumberManager = paymentSessionStore;
    }
}
