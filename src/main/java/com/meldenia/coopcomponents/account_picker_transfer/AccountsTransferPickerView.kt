/*
 * Lets the user pick a source account and a destination account or payee for a payment, shows each
 * choice in its own picker, and opens a selection activity when a picker is tapped. bind() must
 * run before any other call or any click, because viewModel and pickerListener are lateinit and
 * the click handlers read them. The hosting activity receives the picked result through request
 * codes 200 (account lists) and 201 (payee list), and sends it back through setAccount or
 * setAccountData. After a selection, when the view model has both a flow account and a selected
 * destination, the listener is told whether bill payment and standing orders are available and
 * whether the destination's sort code is restricted.
 */
package com.meldenia.coopcomponents.account_picker_transfer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.app.ActivityCompat
import com.meldenia.coopcomponents.account_picker_new.AccountsActivity
import com.meldenia.coopcomponents.payee_picker.ElvoRioActivity
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage.APP
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage.BRAND
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage.CREDIT_CARD_PAYMENT
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage.PAY_AND_TRANSFER
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage.TRANSFER_BETWEEN_ACCOUNTS
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.model.AccountModel
import com.meldenia.coopcore.model.FeatureToggleEnum
import com.meldenia.coopcore.model.PayeeModel
import com.meldenia.coopcore.model.PaymentRestrictedSortCodesModel
import com.meldenia.coopcore.model.isSortCodeRestricted
import com.meldenia.cooprest.models.response.CustomerAccount
import app.account.display.AccountDisplay
import app.format.KeyboardController
import app.payment2.PaymentFlow
import app.payments.PaymentsRestrictionState.INSTANCE as PaymentsRestrictionState
import app.ui.extensions.fadeInWithDelay
import app.ui.extensions.hide
import app.ui.extensions.show
import app.viewbinding.PickerBinding
import account.callbacks.toAccountModelWithReference
import account.callbacks.toCustomerAccount
import app.format.hideKeyboard
import decimal.getLocalizedText

class AccountsTransferPickerView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs),
    KeyboardController {

    /**
     * Shows an account as the destination and stores it as the view model's selectedAccount.
     * Unlike the payee overload, it sends no capability callbacks to the listener.
     */
    private fun setToAccount(model: AccountModel) {
        binding.apply {
            // apply is inline, so this return leaves setToAccount itself, and nothing changes when
            // the destination is not selectable.
            if (!viewModel.isSelectable) return
            toAccountLayout.show()
            viewModel.selectedAccount = model.toCustomerAccount()
            toAccountPicker.showAccount(AccountDisplay(model))
            toAccountPicker.fadeInWithDelay()
        }
    }

    //SavedPayee
    private fun setToAccount(model: PayeeModel) {
        // Shows a saved payee as the destination. The payee's beneficiary fields are copied into
        // an AccountModel, so the rest of the flow handles it like any other CustomerAccount.
        binding.apply {
            if (!viewModel.isSelectable) return
            if (toAccountPicker.visibility != View.VISIBLE) {
                toAccountPicker.visibility = VISIBLE
            }
            viewModel.selectedAccount = AccountModel(
                accountNumber = model.benAccountNum,
                accountType = model.benAccountType,
                accountName = model.beneficiaryName,
                sortCode = model.benSortcode,
                accountReference = model.reference
            ).toCustomerAccount()

            val flowAccount  = viewModel.flowAccount
            val toAccount = viewModel.model.to.selected

            // The callbacks run only when both sides are known; with either one null, the listener
            // is not called.
            if(flowAccount != null && toAccount != null) {
                // Only the exact string "true" counts as enabled; null or any other value reports
                // false.
                pickerListener.onBillPaymentAvailable(flowAccount.canDoBillPayment == "true")
                pickerListener.onStandingOrderAvailable(flowAccount.canCreateStandingOrder == "true")
                checkSortCodeRestriction(toAccount, flowAccount)
            }

            toAccountPicker.showPayee(model, false)
            toAccountPicker.fadeInWithDelay()
        }
    }

    /**
     * Reports a result only when the INTERNAL_BILL_PAYMENTS toggle is on, the flow account can
     * bill pay, the destination has a sort code and a restriction model with sort codes is loaded.
     * In every other case the listener is not called and keeps whatever it was last told.
     */
    private fun checkSortCodeRestriction(toAccount: CustomerAccount, flowAccount: CustomerAccount) {
        if (FeatureToggleEnum.INTERNAL_BILL_PAYMENTS.isEnabled(context))
            if (flowAccount.canDoBillPayment == "true") {
                toAccount.sortCode?.let { sortCode ->
                    PaymentsRestrictionState.getRestrictionModel()?.restrictedSortCodesModel?.let {
                        val isResricted = isSortCodeRestricted(PaymentRestrictedSortCodesModel(it.restrictedSortCodes), sortCode)
                        pickerListener.onSortCodeRestricted(isResricted)
                    }
                }
            }
    }

    /**
     * Shows the selected from account and reveals the to account section when it is selectable.
     */
    private fun setFromAccount(model: AccountModel) {
        binding.apply {
            // The source is stored through setSourceAccount, while the destination is assigned
            // directly to selectedAccount in setToAccount.
            viewModel.setSourceAccount(model.toCustomerAccount())

            fromAccountPicker.showAccount(AccountDisplay(model))
            fromAccountPicker.fadeInWithDelay()

            // Reveals the destination section on the first source selection only, and only for
            // selectable flows; after that it is already visible and no fade is repeated.
            if (toAccountLayout.visibility != VISIBLE && viewModel.isSelectable) {
                toAccountLayout.visibility = VISIBLE
                toAccountLayout.fadeInWithDelay()
            }

        }

        // Same capability checks as in the payee path, so picking the source after the destination
        // also updates the listener.
        val flowAccount  = viewModel.flowAccount
        val toAccount = viewModel.model.to.selected

        if(flowAccount != null && toAccount != null) {
            pickerListener.onBillPaymentAvailable(flowAccount.canDoBillPayment == "true")
            pickerListener.onStandingOrderAvailable(flowAccount.canCreateStandingOrder == "true")
            checkSortCodeRestriction(toAccount, flowAccount)
        }


    }


    /**
     * Set by bind(); every picker method reads it, so it must be bound before use.
     */
    lateinit var viewModel: AccountPicker

    private lateinit var pickerListener: PickerListener
    private lateinit var binding: PickerBinding

    /**
     * Implemented by the host to hear about opened pickers and about changes in bill-payment,
     * standing-order and sort-code restriction state.
     */
    interface PickerListener {
        fun onElvoRioOpened()
        fun onAccountPickerOpened()
        fun onBillPaymentAvailable(canBillPay:Boolean)
        fun onStandingOrderAvailable(canCreateStandingOrder:Boolean)
        fun onSortCodeRestricted(isRestricted: Boolean)
    }

    /**
     * Both getters read the view model live, so they reflect the latest selection without any
     * caching here.
     */
    val fromAccount: CustomerAccount? get() = viewModel.flowAccount
    val toAccount: CustomerAccount? get() = viewModel.selectedAccount

    init {
        // Inflation happens at construction, so binding is ready before bind() is called.
        setupViews(context)
    }

    /**
     * When the view model finds no matching beneficiary, the call does nothing and the current
     * destination stays as it is.
     */
    fun setToAccountByNumber(accountNo: String, sortCode: String, accountType: String, name: String) {
        viewModel.findBeneficiaryAccount(accountNo, sortCode, accountType, name)
            ?.toAccountModelWithReference()
            ?.let { setToAccount(it) }
    }

    fun setFromAccountByNumber(accountNo: String, sortCode: String, accountType: String, name: String) {
        viewModel.findFlowAccount(accountNo, sortCode, accountType, name)
            ?.toAccountModelWithReference()
            ?.let { setFromAccount(it) }
    }

    /**
     * Looks up a credit card account by number, balance and type; with no match, nothing changes.
     */
    fun setToAccountFromCard(creditCardNo: String, currentBalance: String, accountType: String) {
        viewModel.findCreditCardAccount(creditCardNo, currentBalance, accountType)
            ?.toAccountModelWithReference()
            ?.let { setToAccount(it) }
    }

    /**
     * Set the selected account in PaymentPicker
     *
     * @param accountModel - the account model
     * @param callerRef - set to: "ref_from" or "ref_to" indicating the caller settings
     */

    fun setAccount(accountModel: AccountModel, callerRef: String) {
        // "ref_from" and "ref_to" match the CALLER_REF extras sent when the pickers open. Any
        // other value selects nothing, but the matching check below still runs.
        if (callerRef == "ref_from") {
            setFromAccount(accountModel)
        } else if (callerRef == "ref_to") {
            setToAccount(accountModel)
        }

        // When the view model reports the selection as matching, the destination is cleared and
        // the picker falls back to the "choose an account" prompt.
        if (viewModel.isSelectedAccountMatching()) {
            viewModel.model.to.selected = null
            binding.toAccountPicker.setTitle(context.getLocalizedText("i18n.common.accountpicker.choose_an_account"))
        }
    }

    fun setAccountData(payeeModel: PayeeModel) {
        setToAccount(payeeModel)
    }

    private fun setupViews(context: Context) {
        // The layout is attached to this view; accountsLayout stays hidden until bind() shows it.
        binding = PickerBinding.inflate(LayoutInflater.from(context), this, true)
        binding.accountsLayout.hide()
        setClickListeners()
    }

    private fun setClickListeners() = binding.run {
        fromAccountPicker.setOnClickListener { openFromAccountPicker(it) }
        toAccountPicker.setOnClickListener { openToAccountPicker(it) }
    }

    /**
     * Chooses the destination screen by flow. Saved payees open the payee list with request code
     * 201; credit card and all other flows open AccountsActivity with code 200 and CALLER_REF
     * "ref_to". The context must be an Activity, or the cast throws.
     */
    private fun openToAccountPicker(clickedView: View) {
        if (viewModel.pickerType == PaymentFlow.FLOW_SAVED_PAYEE) {
            hideKeyboard(context,binding.fromAccountPicker)
            val intent = Intent(context, ElvoRioActivity::class.java)
            // The payee list is copied into an ArrayList because the extra requires that type.
            intent.putParcelableArrayListExtra("PAYEE_LIST", ArrayList(viewModel.getPayee()))
            ActivityCompat.startActivityForResult(
                context as Activity,
                intent,
                201,
                null
            )
            pickerListener.onElvoRioOpened()
        } else if (viewModel.pickerType == PaymentFlow.FLOW_CREDIT_CARD) {
            hideKeyboard(context,binding.fromAccountPicker)
            val intent = Intent(context, AccountsActivity::class.java).apply {
                putParcelableArrayListExtra("ACCOUNT_LIST",  ArrayList(viewModel.getSelectableAccounts()))
                putExtra("CALLER_REF", "ref_to")
            }
            // The analytics path ends with the host's page when one was given, and inheritPage is
            // then set. For example, page P gives [BRAND, APP, PAY_AND_TRANSFER,
            // CREDIT_CARD_PAYMENT, P]; with no page the path stops at CREDIT_CARD_PAYMENT.
            val args = Bundle()
            if (page != null) {
                // page is a mutable property, so Kotlin cannot smart-cast it after the null check,
                // hence the !! below.
                args.putParcelable(
                    "previousPageName", AnalyticsPageName(
                        arrayOf(BRAND, APP, PAY_AND_TRANSFER, CREDIT_CARD_PAYMENT, page!!)
                    )
                )
                intent.putExtra("inheritPage", true)
            } else {
                args.putParcelable(
                    "previousPageName", AnalyticsPageName(
                        arrayOf(BRAND, APP, PAY_AND_TRANSFER, CREDIT_CARD_PAYMENT)
                    )
                )
            }
            intent.putExtras(args)
            intent.putExtra("CreditCardAccount", "CreditCardAccount")
            ActivityCompat.startActivityForResult(
                context as Activity,
                intent,
                200,
                null
            )
            pickerListener.onAccountPickerOpened()
        } else {
            hideKeyboard(context,binding.fromAccountPicker)
            // The default flow offers getListAccounts() instead of the credit card flow's
            // getSelectableAccounts(), and tags analytics under TRANSFER_BETWEEN_ACCOUNTS.
            val intent = Intent(context, AccountsActivity::class.java)
            val args = Bundle()
            if (page != null) {
                args.putParcelable(
                    "previousPageName", AnalyticsPageName(
                        arrayOf(BRAND, APP, PAY_AND_TRANSFER, TRANSFER_BETWEEN_ACCOUNTS, page!!)
                    )
                )
                intent.putExtra("inheritPage", true)
            } else {
                args.putParcelable(
                    "previousPageName", AnalyticsPageName(
                        arrayOf(BRAND, APP, PAY_AND_TRANSFER, TRANSFER_BETWEEN_ACCOUNTS)
                    )
                )
            }
            intent.putExtras(args)
            intent.putParcelableArrayListExtra(
                "ACCOUNT_LIST",
                ArrayList(viewModel.getListAccounts())
            )
            intent.putExtra("CALLER_REF", "ref_to")
            ActivityCompat.startActivityForResult(
                context as Activity,
                intent,
                200,
                null
            )
            pickerListener.onAccountPickerOpened()
        }

    }

    /**
     * Opens the to account picker by simulating a click on it.
     */
    fun triggerToAccountClick() {
        // Goes through the same click listener, so it opens exactly the screen a user tap would
        // open.
        binding.toAccountPicker.performClick()
    }

    /**
     * shows hint for picker B
     */
    fun showChooseAccountHint() {
        // The destination is cleared only when the view model reports that no category matches;
        // otherwise the current choice is kept.
        if (!viewModel.model.hasMatchingCategory()) {
            viewModel.model.to.selected = null
            binding.toAccountPicker
                .setTitle(context.getLocalizedText("i18n.common.accountpicker.choose_an_account"))
        }

    }


    /**
     * Opens the source list from getFlowAccounts() with CALLER_REF "ref_from". Only the credit
     * card and fund transfer flows add analytics extras; other flows send just the list and the
     * caller reference.
     */
    private fun openFromAccountPicker(clickedView: View) {
        hideKeyboard(context,binding.fromAccountPicker)
        val intent = Intent(context, AccountsActivity::class.java).apply {
            putParcelableArrayListExtra(
                "ACCOUNT_LIST",
                ArrayList(viewModel.getFlowAccounts())
            )
            putExtra("CALLER_REF", "ref_from")
        }
        // Copying page into a local variable allows the smart cast below, so no !! is needed here.
        val page = page
        if (viewModel.pickerType == PaymentFlow.FLOW_CREDIT_CARD) {
            intent.putExtra("CreditCard", "CreditCard")
            val args = Bundle()
            if(page != null) {
                intent.putExtra("inheritPage", true)
                args.putParcelable(
                    "previousPageName", AnalyticsPageName(
                        arrayOf(BRAND, APP, PAY_AND_TRANSFER, CREDIT_CARD_PAYMENT, page)
                    )
                )
            } else {
                args.putParcelable("previousPageName", AnalyticsPageName(arrayOf(BRAND, APP, PAY_AND_TRANSFER, CREDIT_CARD_PAYMENT)))

            }
            intent.putExtras(args)
        } else if(viewModel.pickerType == PaymentFlow.FLOW_FUND_TRANSFER) {
            if(page != null) {
                intent.putExtra("inheritPage", true)
                // In this branch the page name goes straight onto the intent instead of through a
                // Bundle, but it ends up under the same "previousPageName" extra key.
                intent.putExtra("previousPageName",
                    AnalyticsPageName(arrayOf(BRAND, APP, PAY_AND_TRANSFER, TRANSFER_BETWEEN_ACCOUNTS, page)))
            } else {
                intent.putExtra(
                    "previousPageName",
                    AnalyticsPageName(arrayOf(BRAND, APP, PAY_AND_TRANSFER, TRANSFER_BETWEEN_ACCOUNTS))
                )
            }
        }
        ActivityCompat.startActivityForResult(
            context as Activity,
            intent,
            200,
            null
        )
        pickerListener.onAccountPickerOpened()
    }

    /**
     * Optional analytics page set by bind(); when present it is appended to every picker's
     * previousPageName path.
     */
    private var page: AnalyticsPage? = null

    /**
     * @param model inserted as init data
     */
    fun bind(model: AccountPicker, listener: PickerListener, page: AnalyticsPage? = null) = context.run {
        // The listener and view model must be assigned before the pre-selected accounts below are
        // shown, because setFromAccount and setToAccount read both. Inside context.run, calls
        // without a receiver resolve on the Context.
        pickerListener = listener
        // The bind() parameter shadows the property, so the qualified receiver is needed to store
        // it.
        this@AccountsTransferPickerView.page = page
        viewModel = model
        binding.apply {
            label.text = getLocalizedText("i18n.common.move_money.to_header_text")
            label.contentDescription = getLocalizedText("i18n.common.move_money.to_header_text")
        }
        viewModel.model.from.selected?.let {
            setFromAccount(it.toAccountModelWithReference())
        }
        viewModel.model.to.selected?.let {
            setToAccount(it.toAccountModelWithReference())
        }

        // Runs after the pre-selection, so a non-selectable flow hides the destination section
        // even if setFromAccount revealed it.
        if (!viewModel.isSelectable) binding.toAccountLayout.hide()

        if (viewModel.pickerType == PaymentFlow.FLOW_SAVED_PAYEE) {
            binding.toAccountPicker.setHeaderText(getLocalizedText("i18n.common.accountpicker.choose_a_payee"))
        }

        if (viewModel.pickerType == PaymentFlow.FLOW_CREDIT_CARD) {
            binding.toAccountPicker.setHeaderText(getLocalizedText("i18n.common.account_picker.choose_a_credit_card"))
        }

        // The whole picker becomes visible only once binding has finished.
        binding.accountsLayout.show()
        binding.accountsLayout.fadeInWithDelay()
    }


    companion object
}
