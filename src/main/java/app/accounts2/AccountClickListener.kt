package app.accounts2

import android.view.View
import com.meldenia.coopcore.model.AccountModel

/** Told which account row was tapped. */
interface AccountClickListener {
    fun onAccountClick(view: View, accountModel: AccountModel)
}
