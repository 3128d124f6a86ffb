/*
 * Assigns three dependencies directly to fields of an AuthenticationFragment, one static method
 * per field. The field names differ from the parameter types: passnumberManager takes the
 * PaymentSessionStore, securityUtils the CryptoStore and talratiaHandler the UserActivityTracker.
 */
package com.meldenia.coopauthentication;

import app.authutil.CryptoStore;
import app.authutil.PaymentSessionStore;
import app.analytics.tracking.UserActivityTracker;

/**
 * Sets the injected fields of AuthenticationFragment.
 */
public final class AuthenticationFragmentInjector {

    public static void injectPaymentSessionStore(AuthenticationFragment authenticationFragment, PaymentSessionStore paymentSessionStore) {
        authenticationFragment.passnumberManager = paymentSessionStore;

    }

    public static void injectCryptoStore(AuthenticationFragment authenticationFragment, CryptoStore cryptoStore) {

        authenticationFragment.securityUtils = cryptoStore;

    }

    public static void injectActivityTracker(AuthenticationFragment authenticationFragment, UserActivityTracker userActivityTracker) {

        authenticationFragment.talratiaHandler = userActivityTracker;

    }

}
