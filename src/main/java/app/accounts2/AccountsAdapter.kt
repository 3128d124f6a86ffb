/*
 * Binds a fixed list of account models into RecyclerView rows. The adapter inflates one
 * AccountDetailsBinding per holder and passes each position's model, plus the shared click
 * listener, to the holder's bind. bind wraps the model in AccountDisplay and fills in the title,
 * the identifier text, the balance and overdraft line, and the row click. Credit card accounts
 * show a card number and current balance, and every other type shows sort code, account number and
 * available balance.
 */
package app.accounts2

import account.AccountField
import account.AccountRulesManager
import account.ViewMode
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.account.display.AccountDisplay
import app.common.TextUtils2
import app.common.insertSeparatorAfterDigits
import app.common.normalizeTrailingChar
import app.format.CurrencyFormatter
import app.format.DateFormatter2
import app.ui.extensions.formatAmountText
import app.ui.extensions.hide
import app.ui.extensions.setVisibilityIf
import app.ui.extensions.show
import app.ui.extensions.viewContext
import app.viewbinding.AccountDetailsBinding
import com.meldenia.coopcore.model.AccountModel
import decimal.getLocalizedText

/**
 * The list is read directly by position and size, so the adapter must be notified of any change
 * made to it while it is attached.
 */
class AccountsAdapter(private val accounts: List<AccountModel>, private val listener: AccountClickListener) :
        RecyclerView.Adapter<AccountsAdapter.AccountViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself, while passing the
        // parent still lets the layout params come from it.
        val binding = AccountDetailsBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
        return AccountViewHolder(binding)
    }

    override fun getItemCount(): Int = accounts.size

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        holder.bind(accounts[position], listener)
    }

    class AccountViewHolder(private val binding: AccountDetailsBinding) :
            RecyclerView.ViewHolder(binding.root), DateFormatter2, CurrencyFormatter {

        /**
         * Holders are recycled, so every view's content or visibility is written on each call, and
         * a branch that skipped a view would leave the previous account's value showing.
         */
        fun bind(accountModel: AccountModel, listener: AccountClickListener) {
            val accountDisplay = AccountDisplay(accountModel)

            binding.titleText.text = accountDisplay.accountNameUpperCase.formatAmount()
            // Only the exact string "CreditCardAccount" selects the card layout, and a null model
            // or any other type falls to the bank-details branch.
            val accountType = accountDisplay.accountModel?.accountType

            // Account details
            if (accountType == "CreditCardAccount") {
                binding.detailsText.setAccountDetails(accountDisplay.formattedCreditCardNumber)
                // The spoken description is a fixed asterisk prefix followed by the digits from
                // lastFourDigits, passed through insertSeparatorAfterDigits with a space.
                binding.detailsText.contentDescription = "**** **** **** " + insertSeparatorAfterDigits(TextUtils2.lastFourDigits(accountDisplay.formattedCreditCardNumber), " ")
            } else {
                binding.detailsText.setAccountDetails(accountDisplay.formattedSortCode, accountDisplay.formattedAccountNumber)
                binding.detailsText.contentDescription = TextUtils2.formatBankDetails(accountDisplay.formattedSortCode, accountDisplay.formattedAccountNumber)
            }

            // Amount / Balance
            val amountTextView = binding.balanceTextView
            val statusTextView = binding.overdraftTextView
            // When showBalance is false, both the amount and the overdraft line are hidden.
            if (accountDisplay.showBalance) {
                amountTextView.show()
                // Balance / Amount
                if (accountType == "CreditCardAccount") {
                    amountTextView.text = formatAmountText(amountTextView, accountDisplay.formattedCurrentBalance)
                    amountTextView.contentDescription = TextUtils2.formatBalance(accountDisplay.formattedCurrentBalance)
                    // Card rows never show the overdraft line.
                    statusTextView.hide()
                } else {
                    amountTextView.text = formatAmountText(amountTextView, accountDisplay.formattedAvailableBalance)
                    amountTextView.contentDescription = TextUtils2.formatBalance(accountDisplay.formattedAvailableBalance)
                    // Overdraft limit
                    val view = AccountRulesManager(viewContext).loadVisibility(accountModel.productCategoryCode.toString(), ViewMode.SUMMARY)
                    // loadVisibility returns field flags for this product category in summary
                    // mode, and comparing with true means a missing or null entry hides the
                    // overdraft line.
                    statusTextView.setVisibilityIf(view[AccountField.OVERDRAFT_LIMIT] == true)
                    statusTextView.text = accountDisplay.getFormattedOverdraftLimit(viewContext)
                    // The spoken text is the normalized overdraft amount followed by the localized
                    // overdraft label.
                    statusTextView.contentDescription = accountDisplay.accountModel?.overdraftLimit?.normalizeAmount()?.normalizeTrailingChar() + viewContext.getLocalizedText("i18n.common.accountpicker.overdraft_limit")
                }
            } else {
                amountTextView.hide()
                statusTextView.hide()
            }

            // Arrow
            binding.arrowImageView.show()

            // Container binding for click events
            binding.containerLayout.setOnClickListener {
                // setOnClickListener replaces any earlier listener, so a click reports this bind's
                // model together with the holder's itemView rather than the container.
                listener.onAccountClick(itemView, accountModel)
            }
        }
    }
}
