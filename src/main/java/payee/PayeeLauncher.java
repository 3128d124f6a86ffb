/*
 * Single-method contract that launches from a Context for a given PayeeModel, leaving what is
 * started to the implementation.
 */
package payee;

import android.content.Context;

import com.meldenia.coopcore.model.PayeeModel;

public interface PayeeLauncher {
    void launch(Context context, PayeeModel model);
}
