/*
 * Lists accounts taken from recent-transaction records in a RecyclerView, with one inflated
 * CoopItemLayoutBinding per row bound into an AccountViewHolder. Binding groups rows visually by
 * hiding the top divider when an account's type matches the row above, and wires the summary area
 * so a click passes that row's account to the AccountSelectionListener.
 */
package accountcallback

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.format.DateFormatter
import app.format.DateFormatter2
import app.format.Translator
import app.ui.binding2.CoopItemLayoutBinding
import com.meldenia.cooprest.models.response.CustomerAccountRecentTransaction

class RecentTransactionsAdapter(
        private val context: Context,
        private val customerAccountRecentTransactionList: List<CustomerAccountRecentTransaction>,
        private val listener: AccountSelectionListener
) : RecyclerView.Adapter<AccountViewHolder>(), DateFormatter2, DateFormatter, Translator {

    /**
     * Looks the record up again at click time and passes only its account to the listener; the
     * view argument is not used.
     */
    private fun notifyAccountClicked(position: Int, view: View) {
        val accountRecord = customerAccountRecentTransactionList[position].account
        listener.onAccountSelected(accountRecord)
    }

    /**
     * The click lambda keeps the position from this bind, so a click reports the account at the
     * row's most recently bound position.
     */
    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        // The divider is only shown where the account type changes from the previous row
        if (position != 0) {
            val previous = customerAccountRecentTransactionList[position - 1].account
            val current = customerAccountRecentTransactionList[position].account
            // With types A, A, B, row 1 hides its divider and row 2 shows it; row 0 skips this
            // check because it has no row above.
            holder.binding.topDivider.visibility =
                if (previous.get_accountType() contentEquals current.get_accountType())
                    View.GONE
                else
                    View.VISIBLE
        }

        val accountRecord = customerAccountRecentTransactionList[position].account
        holder.bindAccount(context, accountRecord)
        holder.binding.summaryLayout.setOnClickListener { notifyAccountClicked(position, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        val binding = CoopItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AccountViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return customerAccountRecentTransactionList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Returning the position gives every row its own view type, which onCreateViewHolder
        // receives as viewType but does not use.
        return position
    }
}
