package accountcallback

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.CoopItemLayoutBinding
import com.meldenia.cooprest.models.response.Account

/** Row of [RecentTransactionsAdapter]: the account's product name and identifier in the summary layout. */
class AccountViewHolder(val binding: CoopItemLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindAccount(context: Context, account: Account) {
        binding.summaryLayout.removeAllViews()
        binding.summaryLayout.addView(TextView(context).apply { text = account.product.name })
        binding.summaryLayout.addView(TextView(context).apply { text = account.identifier.rawIdValue })
    }
}
