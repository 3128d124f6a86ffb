/*
 * Lists five account kinds, the last named defaultAccount.
 */
package com.meldenia.openbanking.aisp.review_data;

public enum AISPReviewDataEnum {
    CurrentAccount, SavingsAccount, ISA, CreditCardAccount, defaultAccount;
}
