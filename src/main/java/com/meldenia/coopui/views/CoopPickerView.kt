/*
 * Shows one selected account or payee as a picker row, with an optional title row read from XML
 * attributes. Construction inflates the outer PickerViewBinding and, if the layout supplies a
 * title attribute, adds a title row to its container. showAccount and showPayee first clear that
 * container and then add one freshly inflated row, so each call replaces whatever was there.
 * setTitle and setHeaderText reuse the title binding made during construction, so they rely on the
 * title attribute having been present.
 */
package com.meldenia.coopui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import account.AccountField
import account.AccountRulesManager
import account.ViewMode
import app.auth.AppLinksSession
import bindings.PickerAccountBinding
import bindings.PickerPayeeBinding
import app.ui.binding3.PickerViewBinding
import app.binding.TextViewBinding
import com.meldenia.coopcore.model.PayeeModel
import app.common.UiHelper
import common.formatOverdraftAmount
import common.formatAmount
import app.common.insertSeparatorAfterDigits
import decimal.getLocalizedText
import app.account.display.AccountDisplay
import app.ui.extensions.formatAmountText
import app.format.CurrencyFormatter
import app.format.DateFormatter2
import app.format.DateFormatter2.DateFormatHelpers.formatSplitDashes
import app.format.toTitleCase
import app.resources2.StyleableAttrs

class CoopPickerView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), DateFormatter2,
    CurrencyFormatter {

    /**
     * Both are lateinit: binding is set in init, but textViewBinding is assigned only when a title
     * attribute exists, and reading it unassigned throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: PickerViewBinding
    private lateinit var textViewBinding: TextViewBinding

    /**
     * Created on first use and shared by the title, account and payee inflations.
     */
    private val inflatorLazy = lazy { LayoutInflater.from(context) }

    init {
        initBinding(context, attrs)
    }

    private fun initBinding(context: Context, attrs: AttributeSet?) {
        // attachToRoot is true, so the outer layout becomes a child of this view here and its
        // container is ready for the later addView calls.
        binding = PickerViewBinding.inflate(LayoutInflater.from(context), this, true)

        attrs?.let {
            addTitleFromAttributes(it)
        }
    }

    private fun addTitleFromAttributes(attrs: AttributeSet) {
        // The title is copied out before recycle, because the TypedArray must not be read after it
        // is recycled.
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.CoopPickerView)
        val title = typedArray.getString(StyleableAttrs.CoopPickerView_title)
        typedArray.recycle()
        title?.let {
            getInflator().apply {
                // Inflated with attachToRoot false and then added explicitly, so the container's
                // layout params apply but the view is attached only once.
                textViewBinding = TextViewBinding.inflate(this, binding.container, false)
                textViewBinding.tvTitle.setText(title)
                textViewBinding.tvTitle.setContentDescription(title)
                binding.container.addView(textViewBinding.root)
            }
        }
    }

    private fun getInflator() = inflatorLazy.value

    fun setTitle(titleText: String) {
        // Drops any account or payee row, so the title is the only child afterwards.
        binding.container.removeAllViews()
        textViewBinding.apply {
            tvTitle.setText(titleText)
            tvTitle.setContentDescription(titleText)
            binding.container.addView(tvTitle)
        }
    }

    fun hideDropdownIcon() {
        UiHelper.setVisible(binding.ivDropdwon, false)
    }

    /**
     * isSource only chooses the accessibility wording, "From" versus "Currently Selected"; the
     * visible content is the same either way.
     */
    fun showAccount(accountHandler: AccountDisplay, isSource : Boolean = false) {
        binding.container.removeAllViews()
        val inflator = getInflator()
        PickerAccountBinding.inflate(inflator, binding.container, false).apply {
            tvAccountName.setText(toTitleCase(accountHandler.getAccountNameUpperCase()))
            // Content descriptions for the whole row are set only while isCurrentAppLink is true;
            // otherwise layoutAccount keeps its inflated description.
            if (AppLinksSession.isCurrentAppLink()) {
                if (isSource)
                    layoutAccount.setContentDescription("From  " + UiHelper.formatAccountSummary(
                        accountHandler.getAccountNameUpperCase(),
                        accountHandler.getFormattedSortCode(),
                        accountHandler.getFormattedAccountNumber(),
                        accountHandler.getFormattedAvailableBalance(),
                        accountHandler.getFormattedOverdraftLimit(context)))
                else {
                    // Only the non-source row labels the dropdown icon for accessibility.
                    binding.ivDropdwon.setContentDescription("Dropdown" )
                    layoutAccount.setContentDescription("Currently Selected " + UiHelper.formatAccountSummary(
                        accountHandler.getAccountNameUpperCase(),
                        accountHandler.getFormattedSortCode(),
                        accountHandler.getFormattedAccountNumber(),
                        accountHandler.getFormattedAvailableBalance(),
                        accountHandler.getFormattedOverdraftLimit(context)))
                }
            }

            // A plain string check on the account type. A null accountModel fails it and falls
            // through to the sort code and account number branch.
            if (accountHandler.accountModel?.accountType == "CreditCardAccount"){
                accountDetails.setAccountDetails(accountHandler.getFormattedCreditCardNumber())
                accountDetails.setContentDescription(insertSeparatorAfterDigits(accountHandler.getFormattedCreditCardNumber(), " "))
            } else {
                accountDetails.setAccountDetails(accountHandler.getFormattedSortCode(), accountHandler.getFormattedAccountNumber())
                accountDetails.setContentDescription(UiHelper.formatBankDetails(accountHandler.getFormattedSortCode(), accountHandler.getFormattedAccountNumber()))
            }

            // When balances are hidden, the overdraft row is hidden as well, whatever the product
            // rules say.
            if (accountHandler.getShowBalance()) {
                tvBalance.visibility = View.VISIBLE
                if (accountHandler.accountModel?.accountType == "CreditCardAccount"){
                    // Credit cards show the current balance. Other accounts show the available
                    // balance plus an overdraft line.
                    tvBalance.setText(formatAmountText(accountHandler.getFormattedCurrentBalance()))
                    tvBalance.setContentDescription(UiHelper.formatBalance(accountHandler.getFormattedCurrentBalance()))
                } else {
                    tvBalance.setText(formatAmountText(accountHandler.getFormattedAvailableBalance()))
                    tvBalance.setContentDescription(UiHelper.formatBalance(accountHandler.getFormattedAvailableBalance()))


                    tvOverdraftLimit.setText(accountHandler.getFormattedOverdraftLimit(context))
                    // A null overdraftLimit gives an empty prefix, so the description is then just
                    // the localized label.
                    tvOverdraftLimit.setContentDescription((accountHandler.accountModel?.overdraftLimit?.let { formatAmount(it) }?.formatOverdraftAmount() ?: "") + getLocalizedText(context, "i18n.common.accountpicker.overdraft_limit"))

                    // The overdraft limit is shown only when the product's summary rules enable it
                    val rulesManager = AccountRulesManager(context)
                    // A null productCategoryCode becomes the string "null" through Kotlin's
                    // nullable toString, and that string is passed as the lookup key.
                    val visibilityMap = rulesManager.loadVisibility(accountHandler.accountModel?.productCategoryCode.toString(), ViewMode.SUMMARY)
                    // A missing OVERDRAFT_LIMIT entry counts as false and hides the row, the same
                    // as an explicit false.
                    tvOverdraftLimit.visibility = if (visibilityMap[AccountField.OVERDRAFT_LIMIT] == true) View.VISIBLE else View.GONE
                }
            } else {
                tvBalance.visibility = View.GONE
                tvOverdraftLimit.visibility = View.GONE
            }

            // Both row types hide optionalView the same way before the row is attached.
            optionalView.visibility = View.GONE
            binding.container.addView(this.root)
        }
    }

    fun showPayee(payeeModel: PayeeModel, showReference: Boolean) {
        binding.container.removeAllViews()
        getInflator().apply {
            PickerPayeeBinding.inflate(this, binding.container, false).apply {

                tvPayeeName.text = payeeModel.beneficiaryName
                // A null benSortcode reaches setAccountDetails and formatBankDetails as null. A
                // present one is reformatted with formatSplitDashes first.
                accountDetails.setAccountDetails(payeeModel.benSortcode?.let { formatSplitDashes(it) }, payeeModel.benAccountNum)
                accountDetails.setContentDescription(UiHelper.formatBankDetails(payeeModel.benSortcode?.let { formatSplitDashes(it) }, payeeModel.benAccountNum))
                // showReference decides both whether the reference is visible and whether its text
                // is set. A hidden reference keeps its inflated text.
                if (showReference) {
                    tvReference.visibility = View.VISIBLE
                    tvReference.text = payeeModel.reference
                } else {
                    tvReference.visibility = View.GONE
                }

                optionalView.visibility = View.GONE
                binding.container.addView(this.root)
            }
        }
    }

    /**
     * Updates the existing title text in place, unlike setTitle, which also clears the container
     * and re-adds the title.
     */
    fun setHeaderText(title : String) {
        textViewBinding.tvTitle.apply {
            setText(title)
            setContentDescription(title)
        }
    }
}
