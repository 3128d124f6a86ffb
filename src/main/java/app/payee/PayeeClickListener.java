/*
 * Callback for a payee tap, receiving the tapped view and payee model.
 */
package app.payee;

import android.view.View;

import com.meldenia.coopcore.model.PayeeModel;

public interface PayeeClickListener {
    void onPayeeClick(View view, PayeeModel payeeModel);
}
