/*
 * Wraps a TransferAccounts model for an account picker: it fixes three flags at construction from
 * the "to" list type and the payment flow, then serves filtered account lists mapped to
 * AccountModel and re-finds the current selections inside those lists. All selection state lives
 * in model.from and model.to, so the setters at the end and the selectedAccount property change
 * what every getter here returns. Lookups go through the extension functions on TransferAccounts,
 * which rebuild the filtered lists on every call rather than caching them.
 */
package com.meldenia.coopcomponents.account_picker_transfer

import account.callbacks.toAccountModelWithReference
import app.common.UiHelper
import app.payment2.PaymentFlow
import com.meldenia.coopcore.model.AccountModel
import com.meldenia.coopcore.model.PayeeModel
import com.meldenia.cooprest.models.response.CustomerAccount
import com.meldenia.cooprest.models.response.ListOfBeneficiariesResModel
import payee.toPayeeModel

class AccountPicker(
    val pickerType: PaymentFlow,
    val model: TransferAccounts,
    private val beneficiaries: ListOfBeneficiariesResModel? = null
) {
    /**
     * Passed only to the flow-list mapping; nothing shown here reassigns it.
     */
    private var showBalance = true

    private var isInternal: Boolean
    private var isBeneficiaryList: Boolean
    private var allowsSelection: Boolean

    /**
     * Both list-type whens are exhaustive expressions over the enum, so adding a PickerType
     * constant will not compile until each branch list is updated.
     */
    init {
        val listType: TransferAccounts.PickerType = model.to.listType

        isInternal = when (listType) {
            TransferAccounts.PickerType.TO_ACCOUNT_INTERNAL_LIST -> true
            TransferAccounts.PickerType.TO_ACCOUNT_CREDIT_CARD_LIST,
            TransferAccounts.PickerType.TO_ACCOUNT_BENEFICIARIES_LIST -> false
        }

        isBeneficiaryList = when (listType) {
            TransferAccounts.PickerType.TO_ACCOUNT_BENEFICIARIES_LIST -> true
            TransferAccounts.PickerType.TO_ACCOUNT_INTERNAL_LIST,
            TransferAccounts.PickerType.TO_ACCOUNT_CREDIT_CARD_LIST -> false
        }

        // Exposed through isSelectable; only FLOW_NEW_PAYEE and FLOW_CARD_MANAGEMENT turn
        // selection off.
        allowsSelection = when (pickerType) {
            PaymentFlow.FLOW_NEW_PAYEE,
            PaymentFlow.FLOW_CARD_MANAGEMENT -> false

            PaymentFlow.FLOW_OTP,
            PaymentFlow.FLOW_CREDIT_CARD,
            PaymentFlow.FLOW_FUND_TRANSFER,
            PaymentFlow.FLOW_PLANNED_PAYMENT,
            PaymentFlow.FLOW_SAVED_PAYEE -> true
        }
    }

    /**
     * Yields an empty list when from.accounts is null; mapNotNull drops any account the mapping
     * returns null for.
     */
    fun getFlowAccountModels(): List<AccountModel> {
        return model.getAccountsForFlow(pickerType)?.mapNotNull { account ->
            account.toAccountModelWithReference(account.name, showBalance)
        } ?: emptyList()
    }

    fun getFlowAccounts(): List<AccountModel> = getFlowAccountModels()

    /**
     * Unlike getSelectableAccounts, this passes isBeneficiaryList as well as isInternal to the
     * mapping.
     */
    fun getListAccounts(): List<AccountModel> =
        model.getAccountsForListType()?.mapNotNull { account ->
            account.toAccountModelWithReference(account.name, isInternal, isBeneficiaryList)
        } ?: emptyList()

    fun getPayee(): List<PayeeModel> =
        beneficiaries?.beneficiariesSet?.mapNotNull { it.toPayeeModel() } ?: emptyList()

    fun getSelectableAccounts() = model.getAccountsForListType()?.mapNotNull { account ->
        account.toAccountModelWithReference(account.name, isInternal)
    } ?: emptyList()

    /**
     * Returns null when the chosen selection is unset, is missing an identifying field, or is no
     * longer in its filtered list.
     */
    fun formatAccountLabel(useBeneficiary: Boolean = false): String? {
        return if (useBeneficiary) {
            getSelectedBeneficiaryAccount()?.let {
                UiHelper.formatAccountSummary(
                    it.name,
                    it.sortCode,
                    it.accountNumber,
                    it.availableBalance,
                    it.overdraftLimit
                )
            }
        } else {
            getFlowAccount()?.let {
                UiHelper.formatAccountSummary(
                    it.name,
                    it.sortCode,
                    it.accountNumber,
                    it.availableBalance,
                    it.overdraftLimit
                )
            }
        }
    }

    /** The picker view's property form of getFlowAccount(). */
    val flowAccount: CustomerAccount?
        @JvmName("flowAccount") get() = getFlowAccount()

    /** The "to" choice, read and set by the picker view (model.to.selected under another name). */
    var selectedAccount: CustomerAccount?
        @JvmName("selectedAccount") get() = model.to.selectedAccount
        @JvmName("selectAccount") set(value) { model.to.selectedAccount = value }

    /**
     * Re-resolves the "from" selection against the current flow's filter rather than returning it
     * directly. For example, in FLOW_OTP, if the "from" and "to" selections are the same account,
     * the flow filter drops it and this returns null.
     */
    fun getFlowAccount(): CustomerAccount? {
        val account = model.from.selectedAccount ?: return null
        val accountNumber = account.accountNumber ?: return null
        val sortCode = account.sortCode ?: return null
        val accountType = account.accountType ?: return null
        val name = account.name ?: return null

        return model.findAccountForFlow(pickerType, accountNumber, sortCode, accountType, name)
    }

    /**
     * Searches the "to" list-type filter, which excludes the source account; returns null when the
     * selection or its accountType is null.
     */
    fun getSelectedCreditCardAccount() = model.to.selectedAccount?.let { selectedAccount ->
        selectedAccount.accountType?.let { accountType ->
            model.findCreditCardAccount(
                selectedAccount.creditCardNumber,
                selectedAccount.currentBalance,
                accountType
            )
        }
    }

    fun findCreditCardAccount(
        creditCardNo: String,
        currentBalance: String,
        accountType: String
    ): CustomerAccount? =
        model.findCreditCardAccount(creditCardNo, currentBalance, accountType)

    fun findFlowAccount(
        accountNo: String,
        sortCode: String,
        accountType: String,
        name: String,
    ): CustomerAccount? =
        model.findAccountForFlow(pickerType, accountNo, sortCode, accountType, name)

    /**
     * Mirrors getFlowAccount for the "to" side, but searches the list-type filter, so a "to"
     * selection equal to the source account resolves to null.
     */
    fun getSelectedBeneficiaryAccount(): CustomerAccount? {
        val account = model.to.selectedAccount ?: return null
        val accountNumber = account.accountNumber ?: return null
        val sortCode = account.sortCode ?: return null
        val accountType = account.accountType ?: return null
        val name = account.name ?: return null

        return model.findBeneficiaryAccount(accountNumber, sortCode, accountType, name)
    }

    fun findBeneficiaryAccount(
        accountNo: String,
        sortCode: String,
        accountType: String,
        name: String,
    ): CustomerAccount? =
        model.findBeneficiaryAccount(accountNo, sortCode, accountType, name)

    val isSelectable: Boolean get() = allowsSelection

    /**
     * False when "from" is unset; isSameAccount ignores accountType.
     */
    fun isSelectedAccountMatching(): Boolean =
        model.from.selectedAccount?.isSameAccount(model.to.selectedAccount) == true

    /**
     * Because each side's filter excludes the other side's selection, changing the source can
     * remove an account from the "to" lists.
     */
    fun setSourceAccount(account: CustomerAccount) {
        model.setSourceAccount(account)
    }

    fun setSelectedAccount(account: CustomerAccount) {
        model.setSelectedAccount(account)
    }
}
