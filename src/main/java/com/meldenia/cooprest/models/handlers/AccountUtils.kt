/*
 * Builds display and screen-reader strings for cards, using their last four characters, and for
 * sort-code and account-number pairs. Each builder returns an empty string instead of null when
 * its input is missing or too short.
 */
package com.meldenia.cooprest.models.handlers

import app.common.TextUtils2
import app.common.UiHelper
import app.format.DateFormatter2
import decimal.emptyString
import decimal.spaceString

object AccountUtils : DateFormatter2 {

    private const val CARD_DISPLAY_CHARS = 4

    /**
     * A PAN shorter than four characters gives an empty string. Otherwise the last four are spaced
     * out by insertSeparatorAfterDigits and then prefixed with "Card ending".
     */
    fun getCardAccessibilityText(rawPan: String?): String {
        val chars = rawPan?.takeLast(CARD_DISPLAY_CHARS)
        if (chars.isNullOrEmpty() || chars.length != CARD_DISPLAY_CHARS) return String.emptyString()
        val formattedNum = TextUtils2.insertSeparatorAfterDigits(chars, String.spaceString())
        return if (formattedNum.isNotBlank()) "Card ending $formattedNum" else String.emptyString()
    }

    fun getCardDisplayTextShort(rawPan: String?): String {
        val cardEndingNumbers = rawPan?.takeLast(CARD_DISPLAY_CHARS)
        return if (cardEndingNumbers.isNullOrEmpty() || cardEndingNumbers.length != CARD_DISPLAY_CHARS) {
            String.emptyString()
        } else {
            UiHelper.maskAccountNumber(cardEndingNumbers)
        }
    }

    /**
     * Both parts must be non-blank. The formatted sort code and the account number are joined with
     * two spaces.
     */
    fun getAccountDisplayText(sortCode: String?, accountNumber: String?): String {
        return if (sortCode.isNullOrBlank() || accountNumber.isNullOrBlank()) {
            String.emptyString()
        } else {
            "${formatSortCode(sortCode)}  $accountNumber"
        }
    }

    /**
     * Hyphens are removed before spacing, so "12-34-56" becomes "123456" and is then separated
     * digit by digit. The result is empty if either part ends up blank.
     */
    fun getAccountAccessibilityText(sortCode: String?, accountNumber: String?): String {
        val sortCode = sortCode?.replace("-", "")?.let {
            TextUtils2.insertSeparatorAfterDigits(it, " ")
        } ?: String.emptyString()
        val accountNumber = accountNumber?.let { TextUtils2.insertSeparatorAfterDigits(it, " ") } ?: String.emptyString()
        return if (sortCode.isBlank() || accountNumber.isNullOrBlank()) {
            String.emptyString()
        } else {
            "Sort code $sortCode Account number $accountNumber"
        }
    }

    /**
     * Strings shorter than four characters are compared whole, so "12" matches "12". A null on
     * either side returns false.
     */
    fun last4DigitsMatch(card1: String?, card2: String?): Boolean {
        return if (card1 != null && card2 != null) {
            card1.takeLast(4) == card2.takeLast(4)
        } else {
            false
        }
    }
}
