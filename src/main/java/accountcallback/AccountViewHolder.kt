package accountcallback

import account.callbacks.toAccountModel
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.accounts2.AccountClickListener
import app.accounts2.AccountsAdapter
import app.ui.binding2.CoopItemLayoutBinding
import app.viewbinding.AccountDetailsBinding
import com.meldenia.coopcore.model.AccountModel
import com.meldenia.cooprest.models.response.Account

/**
 * Row of [RecentTransactionsAdapter]: the account row of [AccountsAdapter] (name, sort code and number or masked card
 * number, balance) in the summary layout; a tap on it is the summary layout's.
 */
class AccountViewHolder(val binding: CoopItemLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindAccount(context: Context, account: Account) {
        binding.summaryLayout.removeAllViews()
        val row = AccountDetailsBinding.inflate(LayoutInflater.from(context), binding.summaryLayout, true)
        // The card's number is its identifier's raw value, as the card mappers read it.
        val model = account.toAccountModel().apply { creditCardNumber = account.identifier.rawIdValue.orEmpty() }
        AccountsAdapter.AccountViewHolder(row).bind(model, object : AccountClickListener {
            override fun onAccountClick(view: View, accountModel: AccountModel) {
                binding.summaryLayout.performClick()
            }
        })
    }
}
