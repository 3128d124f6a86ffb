/*
 * Wraps a possibly null Account and derives accessibility strings from its identifier. Sort code
 * and account number, or the raw id value, go to AccountUtils, and a null Account or identifier
 * passes null values through.
 */
package com.meldenia.cooprest.models.handlers;

import com.meldenia.cooprest.models.response.Account;
import com.meldenia.cooprest.models.response.AccountIdentifier;

import app.common.TextUtils2;

import kotlin.text.StringsKt;

public final class AccountResHandler {
    private final Account account;

    public AccountResHandler(Account account) {
        this.account = account;
    }

    public final Account getAccount() {
        return this.account;
    }

    public final String getAccountAccessibilityText() {
        AccountIdentifier identifier;
        // The same null-safe chain runs twice, once for each argument, so a null account or
        // identifier sends null for both sort code and account number.
        return AccountUtils.INSTANCE.getAccountAccessibilityText(
                account != null && (identifier = account.getIdentifier()) != null ? identifier.getSortCode() : null,
                account != null && (identifier = account.getIdentifier()) != null ? identifier.getAccountNumber() : null
        );
    }

    public final String getCreditCardAccessibilityText() {
        AccountIdentifier identifier;
        return AccountUtils.INSTANCE.getCardAccessibilityText(
                account != null && (identifier = account.getIdentifier()) != null ? identifier.getRawIdValue() : null
        );
    }

    public final String getMortgageAccountAccessibilityText() {
        AccountIdentifier identifier;
        String accountNumber;
        String text;
        // Returns "Account Number " followed by the result of TextUtils2.withSeparator with a
        // space, but only when the account, identifier and account number are all present and that
        // result is non-null and not blank.
        if (account != null && (identifier = account.getIdentifier()) != null && (accountNumber = identifier.getAccountNumber()) != null) {
            if ((accountNumber = TextUtils2.withSeparator(accountNumber, " ")) != null) {
                text = accountNumber;
                return StringsKt.isBlank(text) ? "" : "Account Number " + text;
            }
        }
        // Fallback for any missing piece: the blank test on the empty string makes this return "".
        text = "";
        return StringsKt.isBlank(text) ? "" : "Account Number " + text;
    }
}
