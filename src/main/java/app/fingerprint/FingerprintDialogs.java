package app.fingerprint;

import com.meldenia.coopcomponents.auth.fingerprint.FingerprintDialog;

import app.authutil.PaymentSessionStore;

/** Sets the injected {@link PaymentSessionStore} of a {@link FingerprintDialog}. */
public final class FingerprintDialogs {
  /**
   * Assigns the field directly, so passnumberManager must stay visible to this package.
   */
  public static void setHelper(FingerprintDialog fingerPrintDialog, PaymentSessionStore helper) {
    fingerPrintDialog.passnumberManager = helper;
  }
}
