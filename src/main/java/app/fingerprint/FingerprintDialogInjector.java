/*
 * Injection hook that a generated component implements to populate a FingerprintDialog.
 */
package app.fingerprint;

import com.meldenia.coopcomponents.auth.fingerprint.FingerprintDialog;

public interface FingerprintDialogInjector {
    void inject(FingerprintDialog fingerPrintDialog);
}
