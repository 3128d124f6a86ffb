package app.accounts.review

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding4.CheckboxRowBinding
import app.common.TextBinder
import app.common.TextHighlighter
import app.common.UiHelper
import app.resources2.AccountReviewConstants
import com.meldenia.cooprest.models.response.CustomerAccountRecentTransaction
import com.meldenia.openbanking.aisp.review_data.AISPReviewDataActivity
import com.meldenia.openbanking.aisp.review_data.AISPReviewDataEnum
import decimal.getLocalizedText
import selection.AccountSelectionListener

/**
 * RecyclerView Adapter for displaying accounts with transaction history in the review screen.
 * Manages account selection, populates UI with formatted data, and handles review link clicks.
 */
class TransactionAccountAdapter(
    private val context: Context,
    private val transactions: List<CustomerAccountRecentTransaction>, // Accounts with transactions
    private val listener: AccountSelectionListener // Selection state listener
) : RecyclerView.Adapter<AccountViewHolder>() {

    /**
     * Creates a TextBinder for account review links.
     * Navigates to review screen with account details when tapped.
     * @param position The position of the account in the transactions list.
     * @return A TextBinder instance.
     */
    private fun createReviewClickListener(position: Int): TextBinder {
        // The position is captured at bind time, but the transaction is looked up only when the
        // link is tapped.
        return object : TextBinder {
            override fun bindText(view: View, highlightedText: String) {
                val accountType = transactions[position].account // Get account from transactions
                context.startActivity(Intent(context, AISPReviewDataActivity::class.java).apply {
                    // valueOf throws IllegalArgumentException when _accountType names no enum
                    // constant. The fallback then sends "defaultAccount" and sends no
                    // account_name.
                    try {
                        putExtra(
                            "account_type",
                            AISPReviewDataEnum.valueOf(accountType._accountType)
                        )
                        putExtra("account_name", accountType.product.name)
                    } catch (e: Exception) {
                        putExtra(
                            "account_type",
                            AISPReviewDataEnum.valueOf("defaultAccount")
                        )
                    }
                })
            }
        }
    }

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        val binding = holder.binding
        // The localized title must be set first, because the highlight call below passes the whole
        // label text as the span to make clickable.
        binding.chooseAccountsReviewDataLink.text = getLocalizedText(
            binding.root.context,
            "i18n.common.open_banking.account_selection.cell.review_button.title"
        )
        TextHighlighter.highlight(
            binding.chooseAccountsReviewDataLink,
            binding.chooseAccountsReviewDataLink.text.toString(),
            UiHelper.getThemeValue(
                binding.root.context,
                AccountReviewConstants.linkColor
            ),
            createReviewClickListener(position)
        )

        // The account is bound after the link, and the same adapter position feeds both.
        holder.bindAccount(context, position, transactions[position].account, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        val binding =
            CheckboxRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AccountViewHolder(binding)
    }

    override fun getItemCount(): Int = transactions.size
    /**
     * Item ids equal adapter positions, so an id identifies a slot in the list, not a particular
     * account.
     */
    override fun getItemId(position: Int): Long = position.toLong()
    override fun getItemViewType(position: Int): Int = position
}
