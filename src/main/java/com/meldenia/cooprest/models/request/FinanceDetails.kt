/*
 * Groups bank account, card, income and monthly outgoing details in one mutable data class; every
 * field has a default, so it can be built empty and filled in later.
 */
package com.meldenia.cooprest.models.request

/**
 * Money fields are plain Ints that default to 0, so an amount never set looks the same as a real
 * zero.
 */
data class FinanceDetails(
    var useCurrentAccountAsMainAccount: Boolean = true,
    var mainAccountNumber: String = "",
    var mainAccountHolderName: String = "",
    var mainAccountSortCode: String = "",
    var mainAccountRollNumber: String = "",
    var mainAccountNumYears: Int = 0,
    var hasDebitCard: Boolean = true,
    var chequeGuaranteeCard: Boolean = false,
    var creditCard: String = "",
    var taxExempt: String = "",
    var grossAnnualIncome: Int = 0,
    var monthlyNetIncome: Int = 0,
    var monthlyMortgageRent: Int = 0,
    var monthlyCouncilTax: Int = 0,
    var monthlyUtilityBillPayments: Int = 0,
    var monthlyTVTelecomsPayments: Int = 0,
    var monthlyOtherOutgoings: Int = 0,
    var expectedIncreaseInExpenditure: Boolean = false,

    var creditCardFlag: Boolean = true,
    var grossAnnualOtherIncome: Int = 0,
    var expectedDropInIncome: Boolean = false,
    var expectedRetirementAge: Int = 0
)
