/*
 * Holds, for one transfer, the lists of selectable source and target accounts and the account
 * currently chosen on each side. On each side, selected and selectedAccount read and write the
 * same value, so either name can be used.
 */
package com.meldenia.coopcomponents.account_picker_transfer

import com.meldenia.cooprest.models.response.CustomerAccount

class TransferAccounts(sourceAccounts: SourceAccounts, targetAccounts: TargetAccounts) {

    val from: SourceAccounts

    val to: TargetAccounts

    class SourceAccounts(
            val accounts: List<CustomerAccount>?,
            preLoadedAccountId: CustomerAccount?
    ) {
        var selected: CustomerAccount? = preLoadedAccountId
        var selectedAccount: CustomerAccount?
            get() = selected
            set(value) { selected = value }
    }

    class TargetAccounts(accountId: List<CustomerAccount>?, routeToFilterSequence: PickerType, var selected: CustomerAccount?) {
        val accounts: List<CustomerAccount>? = accountId
        /**
         * The picker type is fixed at construction; listType is only another name for it.
         */
        val pickerType: PickerType = routeToFilterSequence
        val listType: PickerType get() = pickerType
        var selectedAccount: CustomerAccount?
            get() = selected
            set(value) { selected = value }
    }

    /**
     * Each type keeps a string key privately; nothing in this class reads it.
     */
    enum class PickerType(private val key: String) {
        TO_ACCOUNT_INTERNAL_LIST("ToAccountInternalList") ,
        TO_ACCOUNT_CREDIT_CARD_LIST("ToAccountCreditCardList"),
        TO_ACCOUNT_BENEFICIARIES_LIST("ToAccountBeneficiaryList")
    }

    init {
        this.from = sourceAccounts
        this.to = targetAccounts
    }
}
