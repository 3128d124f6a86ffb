package com.meldenia.coopcomponents.account_picker_transfer

import com.meldenia.cooprest.models.response.CustomerAccount

/**
 * Holds the source and target account lists together with the current choice on each side.
 */
class TransferAccounts(from: SourceAccounts, to: TargetAccounts) {

    val from: SourceAccounts

    val to: TargetAccounts

    class SourceAccounts(
            val accounts: List<CustomerAccount>?,
            var selected: CustomerAccount?
    )

    /**
     * selected is mutable so the picker can clear the to choice when it must not stand.
     */
    class TargetAccounts(val accounts: List<CustomerAccount>?, val pickerType: PickerType, var selected: CustomerAccount?)

    enum class PickerType(private val key: String) {
        TO_ACCOUNT_INTERNAL_LIST("ToAccountInternalList") ,
        TO_ACCOUNT_CREDIT_CARD_LIST("ToAccountCreditCardList"),
        TO_ACCOUNT_BENEFICIARIES_LIST("ToAccountBeneficiaryList")
    }

    init {
        this.from = from
        this.to = to
    }
}
