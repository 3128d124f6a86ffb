/*
 * Builds display, accessibility and analytics strings and a status label for one card, using the
 * accounts response to find the account behind that card. Name and category getters call
 * findMatchedAccount again on each call, scanning customerAccountRecentTransactions with a
 * predicate chosen by card type. Debit-only values, the account text and account readout, come
 * back empty or null for other card types. The class holds no mutable state, so its methods can be
 * called in any order.
 */
package com.meldenia.cooprest.models.handlers

import com.meldenia.cooprest.models.response.AccountResModel
import com.meldenia.cooprest.models.response.CardControlFlag
import com.meldenia.cooprest.models.response.CardModel
import com.meldenia.cooprest.models.response.CardType
import com.meldenia.cooprest.models.response.CustomerAccountRecentTransaction
import com.meldenia.cooprest.models.response.InquiryStatus
import decimal.emptyString
import app.format.DateFormatter2

class CardModelHandler(
    val card: CardModel,
    val getAccountsResModel: AccountResModel,
) : DateFormatter2 {

    // Debit cards match on sort code and account number, credit cards on product code.
    private fun findMatchedAccount(): CustomerAccountRecentTransaction? {
        // A null transaction list gives null without searching, and when several entries match,
        // the first one wins.
        val matchedAccount = getAccountsResModel.customerAccountRecentTransactions?.find {
            when (card.cardType) {
                CardType.DEBIT_CARD -> {
                    hasMatchedDebitAccount(it.account.identifier.sortCode, it.account.identifier.accountNumber)
                }

                CardType.CREDIT_CARD,
                CardType.ADDITIONAL_CARD,
                -> {
                    // The card's productCode is passed as the cardAccountNumber argument.
                    hasMatchedProductCode(card.productCode, it.account.product.productCode)
                }

                else -> {
                    // Any other card type, including a null one, never matches, so the account
                    // name becomes empty and the category null.
                    false
                }
            }
        }
        return matchedAccount
    }

    fun getAccount(): String {
        return if (card.cardType == CardType.DEBIT_CARD) {
            AccountUtils.getAccountDisplayText(card.sortCode, card.accountNo)
        } else {
            String.emptyString()
        }
    }

    fun getProductNameForAnalyticsPageName(): String {
        return getAccountName().lowercase()
    }

    fun getProductCategoryForAnalyticsEVar71(): String? {
        return getAccountCategory()?.lowercase()
    }

    fun getProductNameForAnalyticsEVar72(): String? {
        val accountName = getAccountName().lowercase()
        val cardType = getCardType()?.lowercase()
        // Example: "gold saver" and "debit" give "gold saver debit"; if only one is non-empty that
        // one is returned, and if both are empty the result is null.
        return if (accountName.isNotEmpty() && !cardType.isNullOrEmpty()) {
            "$accountName $cardType"
        } else {
            if (accountName.isNotEmpty()) accountName else if (!cardType.isNullOrEmpty()) cardType else null
        }
    }

    fun getAccountCategory(): String? {
        return findMatchedAccount()?.account?.identifier?._type
    }

    fun getAccountName(): String {
        // With no matched account, an empty name is formatted instead.
        return capitalizeFirstLetterForEachWord(findMatchedAccount()?.account?.product?.name ?: String.emptyString())
    }

    fun getCardLast4DigitsShort(): String {
        return AccountUtils.getCardDisplayTextShort(card.cardDisplayValue)
    }

    fun getCardType(): String? {
        return card.cardType?.type
    }

    /**
     * Only the fraud status counts here, so this can be true while getCardStatusLabel reports
     * UNAVAILABLE because originCode is set.
     */
    fun isCardBlocked(): Boolean {
        return card.status == InquiryStatus.FRAUD
    }

    fun getCardReadout(): String {
        return AccountUtils.getCardAccessibilityText(card.cardDisplayValue)
    }

    fun getAccountReadout(): String? {
        return if (card.cardType == CardType.DEBIT_CARD) {
            AccountUtils.getAccountAccessibilityText(card.sortCode, card.accountNo)
        } else {
            null
        }
    }

    fun getCardStatusLabel(): CardStatusLabel {
        // Branch order sets priority: a non-empty originCode outranks fraud, and fraud outranks
        // every restriction flag, so a fraud card with NO_RESTRICTIONS is BLOCKED, not ACTIVE. A
        // null or unlisted flag gives NONE.
        return when {
            !card.originCode.isNullOrEmpty() -> CardStatusLabel.UNAVAILABLE
            card.status == InquiryStatus.FRAUD -> CardStatusLabel.BLOCKED
            card.restrictAllFlag == CardControlFlag.ALL_AUTHORISATION_RESTRICTED -> CardStatusLabel.FROZEN
            card.restrictAllFlag == CardControlFlag.NO_RESTRICTIONS -> CardStatusLabel.ACTIVE
            card.restrictAllFlag == CardControlFlag.DOMESTIC_AUTHORISATION_RESTRICTED -> CardStatusLabel.UNAVAILABLE
            card.restrictAllFlag == CardControlFlag.INTERNATIONAL_AUTHORISATION_RESTRICTED -> CardStatusLabel.UNAVAILABLE
            else -> CardStatusLabel.NONE
        }
    }

    fun isAdditionalCreditCard(): Boolean {
        return card.cardType == CardType.ADDITIONAL_CARD
    }

    fun hasMatchedDebitAccount(sortCode: String?, accountNumber: String?): Boolean {
        // A null argument never matches, even when the card's own field is also null.
        return sortCode != null &&
            accountNumber != null &&
            sortCode == card.sortCode &&
            accountNumber == card.accountNo
    }

    fun hasMatchedProductCode(cardAccountNumber: String?, accountNumber: String?): Boolean {
        // Both sides are compared as integers after trimming, so "001234" matches "1234".
        // Non-numeric text, or a value outside Int range, parses to null and never matches.
        val first6digitsOfAccount = cardAccountNumber?.trim()?.toIntOrNull()
        val accountNumberNumeric = accountNumber?.trim()?.toIntOrNull()
        return first6digitsOfAccount != null && first6digitsOfAccount == accountNumberNumeric
    }
}
