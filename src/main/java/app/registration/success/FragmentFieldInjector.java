/*
 * Assigns dependencies straight into two fields of a RegistrationSuccessFragment, one static
 * setter per field, so an injector can fill them from outside the fragment.
 */
package app.registration.success;

import app.analytics.tracking.UserActivityTracker;
import app.authutil.PaymentSessionStore;

import com.meldenia.coopauthentication.registration.success.RegistrationSuccessFragment;

public final class FragmentFieldInjector {

    public static void setListener(RegistrationSuccessFragment injectTarget, PaymentSessionStore listener) {
        injectTarget.passnumberManager = listener;
    }



    public static void setCallback(RegistrationSuccessFragment injectTarget, UserActivityTracker callback) {
        injectTarget.talratiaHandler = callback;
    }

}
