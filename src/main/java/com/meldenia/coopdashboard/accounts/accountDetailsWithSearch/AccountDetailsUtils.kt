/*
 * Stateless helpers kept in a companion object. They cover null checks and text formatting of
 * balances, BigDecimal subtraction of balance strings, account-type decisions and opening a web
 * view. isCreditCardPaymentDetails builds on resolveAccountAction, which reads the summary
 * visibility rules for the account's product category. The view model factory uses that result and
 * isMortgage to choose request identifiers.
 */
package com.meldenia.coopdashboard.accounts.accountDetailsWithSearch

import android.content.Context
import account.AccountField
import account.AccountRulesManager
import account.ViewMode
import com.meldenia.cooprest.models.response.Account
import java.math.BigDecimal
import webview.WebViewLauncher

class AccountDetailsUtils {
    companion object {

        /**
         * The text amount takes priority, then the decimal's toString. For example, (null, 12.50)
         * gives "12.50", and (null, null) gives "".
         */
        fun formatAmountOrEmpty(amount: String?, decimalValue: BigDecimal?): String {
            val textValue = if (amount.isNotNull()) {
                amount
            } else if (decimalValue.isNonNullDecimal()) {
                decimalValue.toString()
            } else {
                ""
            }
            return textValue.toString()
        }

        fun String?.isNotNull(): Boolean {
            return this != null
        }

        fun BigDecimal?.isNonNullDecimal(): Boolean {
            return this != null
        }

        /**
         * The literal text "null", such as the result of toString on a null value, counts as blank
         * here.
         */
        fun isBlankOrNullString(value: String): Boolean {
            return value.isBlank() || value == "null"
        }

        fun String?.isNull(): Boolean {
            return this == null
        }

        // The checks above in the plain-call form the account header calls.
        @JvmName("isNotNullValue") fun isNotNull(value: String?) = value.isNotNull()
        /**
         * Each wrapper carries a JvmName because an extension function compiles to a method that
         * takes its receiver as its one parameter, which would clash with a plain function of the
         * same name and parameter type.
         */
        @JvmName("isNonNullDecimalValue") fun isNonNullDecimal(value: BigDecimal?) = value.isNonNullDecimal()
        @JvmName("isNullValue") fun isNull(value: String?) = value.isNull()

        /**
         * A missing or empty left side counts as zero, and a missing or empty right side falls
         * back to decimalValue and then to zero. For example, ("100.00", null, 25) gives "75.00".
         * Text that is not a number makes the BigDecimal conversion throw NumberFormatException.
         */
        fun subtractBalances(left: String?, right: String?, decimalValue: BigDecimal?): String {
            val leftDecimal = if (left.isNullOrEmpty()) {
                BigDecimal.ZERO
            } else {
                BigDecimal(left)
            }

            val rightDecimal = if (right.isNullOrEmpty()) {
                decimalValue ?: BigDecimal.ZERO
            } else {
                right.toBigDecimal()
            }

            var result = leftDecimal
            result = result.subtract(rightDecimal)
            return result.toString()
        }

        fun isCreditCardPaymentDetails(context: Context, account: Account): Boolean {
            return AccountField.CREDIT_CARD_PAYMENT_DETAILS == resolveAccountAction(context, account)
        }

        /**
         * Whichever of the two fields comes first in the loaded visibility wins. The return inside
         * forEach leaves the whole function, because forEach is inline. A null product category,
         * or neither field present, gives CURRENT_ACCOUNT_WARNINGS.
         */
        fun resolveAccountAction(context: Context, account: Account): AccountField {
            val productCat = account.product.productCat
            val visibility = productCat?.let {
                AccountRulesManager(context).loadVisibility(it, ViewMode.SUMMARY)
            }

            visibility?.forEach { (item, _) ->
                when (item) {
                    AccountField.CREDIT_INTEREST_TABLE -> return AccountField.CREDIT_INTEREST_TABLE
                    AccountField.CREDIT_CARD_PAYMENT_DETAILS -> return AccountField.CREDIT_CARD_PAYMENT_DETAILS
                    else -> {} // Continue
                }
            }

            return AccountField.CURRENT_ACCOUNT_WARNINGS
        }

        fun isMortgage(domesticType: String, identifierType: String): Boolean {
            // The match is exact and case-sensitive on either argument, so "mortgage" does not
            // count.
            return domesticType.contentEquals("Mortgage") || identifierType.contentEquals("Mortgage")
        }

        fun openWebView(context: Context, title: String, url: String) {
            // The launcher is built and launched straight away; nothing is kept.
            WebViewLauncher(context, title, url).launch()
        }
    }
}
