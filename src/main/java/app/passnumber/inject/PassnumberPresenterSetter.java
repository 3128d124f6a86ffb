/*
 * Field-injection helper that assigns the given PaymentSessionStore to the fragment's
 * passnumberManager field, replacing any earlier value, with no null check.
 */
package app.passnumber.inject;

import com.meldenia.coopcomponents.auth.passnumber.PassnumberFragment;

import app.authutil.PaymentSessionStore;

public final class PassnumberPresenterSetter {

    public static void setPresenter(PassnumberFragment passnumberFragment, PaymentSessionStore paymentSessionStore) {
        passnumberFragment.passnumberManager = paymentSessionStore;

    }
}
