/*
 * Holds the translated strings and account list for a picker, and hands a tapped account, with the
 * tapped view's context, to a listener assigned from outside.
 */
package account.callbacks

import android.view.View
import androidx.lifecycle.ViewModel
import com.meldenia.coopcore.model.AccountModel

class AccountPickerViewModel(
    val assets: AccountAssets,
    val accounts:List<AccountModel>):
    ViewModel() {

    /**
     * Null until assigned; selections made before then are dropped.
     */
    var listener: AccountActionListener? = null

    fun onAccountSelected(view:View, accountModel: AccountModel) {
        listener?.onAccountAction(view.context,accountModel)
    }
}
