/*
 * Shows one Account as a checkbox row and keeps its selection in sync. bindAccount installs a
 * fresh AccountRowCheckListener, restores the checked state from the flag stored on the account's
 * accountID, and wires container clicks to toggleAccountChecked, which flips both the checkbox and
 * that flag. It then asks AccountRulesManager which fields the product category shows in list mode
 * and fills the title and detail text from those rules. When the checkbox's dismiss callback
 * fires, the listener copies the account's identifiers into an IDModel and reports the state with
 * the row position.
 */
package app.accounts.review

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding4.CheckboxRowBinding
import app.common.UiHelper
import common.formatText
import app.common.listeners.DismissListener
import app.format.DateFormatter
import app.format.DateFormatter2
import app.format.DateFormatter2.DateFormatHelpers.formatSplitDashes
import app.format.toTitleCase
import app.format.Translator
import account.AccountField
import account.AccountRulesManager
import account.ViewMode
import com.meldenia.cooprest.models.request.IDModel
import com.meldenia.cooprest.models.response.Account
import selection.AccountSelectionListener
import ui2.TextFormatter

/**
 * ViewHolder for account items in the review screen.
 * Binds account data to checkbox row UI with formatting and visibility rules.
 */
class AccountViewHolder(val binding: CheckboxRowBinding) : RecyclerView.ViewHolder(binding.root),
    DateFormatter2, DateFormatter,Translator, TextFormatter {

    /**
     * Listener for checkbox interactions to update account selection state.
     */
    class AccountRowCheckListener(
        private val binding: CheckboxRowBinding,
        private val id: IDModel,
        private val account: Account,
        private val listener: AccountSelectionListener,
        private val position: Int
    ) : DismissListener {
        /**
         * Reads the checkbox state when the callback fires, not when the listener was made. The
         * same IDModel is refilled on each call; with a null accountID the four account fields
         * become null, while type, product name and raw id still come from identifier and product.
         */
        override fun onDismiss() {
            val isChecked = binding.checkbox.checked
            id.domesticType = account.accountID?._domestictype
            id.sortCode = account.accountID?.sortCode
            id.accountNumber = account.accountID?.accountNumber
            id.accountType = account.accountID?.accountType
            id.type = account.identifier._type
            id.productName = account.product.name
            id.rawIdValue = account.identifier.rawIdValue
            listener.onAccountCheckedChanged(isChecked, id, position)
        }
    }

    /**
     * Binds account data to the view holder, applying formatting and visibility rules.
     */
    fun bindAccount(
        context: Context,
        position: Int,
        currentAccount: Account,
        listener: AccountSelectionListener
    ) {
        // A new listener on each bind ties the callback to this row's account and position,
        // replacing the one left from the holder's previous row.
        binding.checkbox.listener =
            AccountRowCheckListener(binding, IDModel(), currentAccount, listener, position)

        // The stored state is applied when accountID exists. Otherwise the checkbox is shown
        // unchecked.
        binding.checkbox.checked = currentAccount.accountID?.localAISPAccountIsChecked == true
        binding.container.setOnClickListener { view ->
            toggleAccountChecked(binding, currentAccount, view)
        }
        // With no product category, no visibility rules run and both text fields are cleared by
        // this call.
        val productCat = currentAccount.product.productCat ?: run {
            binding.primaryText.text = ""
            binding.detailsText.setAccountDetails(sortCode = null, accountNumber = null)
            binding.detailsText.contentDescription = null
            return
        }
        val accountRulesManager = AccountRulesManager(context)

        // A null rule map leaves both text fields untouched. Rules apply in map order, so when PAN
        // and a sort code or account number rule are both present, whichever comes later decides
        // detailsText.
        accountRulesManager.loadVisibility(productCat, ViewMode.LIST)?.forEach { rule ->
            when (rule.key) {
                AccountField.PAN -> {
                    // The content description reuses the same masked value, passed through
                    // formatText with a space separator.
                    binding.detailsText.setAccountDetails(UiHelper.maskCreditCard(currentAccount.identifier.rawIdValue.toString()))
                    binding.detailsText.contentDescription=formatText(UiHelper.maskCreditCard(currentAccount.identifier.rawIdValue.toString()),separator = " ")
                }

                AccountField.ACCOUNT_NAME ->
                    binding.primaryText.text = currentAccount.product.name.toTitleCase()

                AccountField.SORT_CODE,
                AccountField.ACCOUNT_NUMBER -> {
                    // The sort code is dash-formatted only when present, and a null accountID
                    // passes null for both parts. Both keys produce identical output, so having
                    // both only repeats it.
                    binding.detailsText.setAccountDetails(
                        sortCode = currentAccount.accountID?.sortCode?.let { formatSplitDashes(it) },
                        accountNumber = currentAccount.accountID?.accountNumber
                    )
                    binding.detailsText.contentDescription = UiHelper.formatBankDetails(currentAccount.accountID?.sortCode?.let { formatSplitDashes(it) }, currentAccount.accountID?.accountNumber)
                }

                else -> {}
            }
        }
    }

    companion object {
        /**
         * Toggles the checked state of an account checkbox.
         */
        private fun toggleAccountChecked(
            binding: CheckboxRowBinding,
            account: Account,
            view: View
        ) {
            // The flag lives on accountID, so when that is null only the checkbox flips and the
            // next bind shows the row unchecked again.
            val isChecked = binding.checkbox.checked
            binding.checkbox.checked = !isChecked
            account.accountID?.localAISPAccountIsChecked = !isChecked
        }
    }


}
