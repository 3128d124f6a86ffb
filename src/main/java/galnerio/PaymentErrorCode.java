/*
 * Maps payment error identifiers to message keys: each constant holds one string, which getMessage
 * reads back. Eighteen constants are named ERROR_ID_ plus a number and use keys under common.
 * CUMULATIVE_PAYMENT_EXCEEDED and PROFANITY_CHECK_FAILED use keys under moveMoney.
 */
package galnerio;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PaymentErrorCode {

    ERROR_ID_2019("common.paymentDateIsNotAFutureDateWithin2YrsOfCurrentDate"),
    ERROR_ID_2020("common.pastPaymentDateEntered"),
    ERROR_ID_2021("common.remitterAndBeneficiaryAccountDetailsAreTheSame"),
    ERROR_ID_2022("common.noCreditsAllowedToTheSpecifiedBeneficiarySortCode"),
    ERROR_ID_2069("common.incorrectBeneficiaryAccountNumberEntered"),
    ERROR_ID_2070("common.incorrectBeneficiaryAccountTypeCodeEntered"),
    ERROR_ID_2071("common.incorrectBeneficiarySortCodeEntered"),
    ERROR_ID_2073("common.paymentAmountExceedsMaximumLimit"),
    ERROR_ID_2075("common.aPaymentExistsForTheIntendedBeneficiary&RefWithTheSamePaymentDate"),
    ERROR_ID_2076("common.sourceAccountIsBlocked"),
    ERROR_ID_2081("common.beneficiaryAccountNumberIsBlocked"),
    ERROR_ID_2176("common.invalidDateEntered"),
    ERROR_ID_2187("common.isaNeedsRefreshingFollowRefreshProcess"),
    ERROR_ID_2188("common.isaNeedsRefreshingReferToIsaProcessTeam"),
    ERROR_ID_2210("common.beneficiaryIsaAccountIsFullySubscribed"),
    ERROR_ID_2211("common.beneficiaryIsaAccountIsOversubscribed"),
    /**
     * ERROR_ID_2072 and ERROR_ID_2077 are declared after ERROR_ID_2211, so ordinal and values()
     * order do not follow the numbers in the names.
     */
    ERROR_ID_2072("common.paymentExceedsAvailableLimitAndPaymentDatedToday"),
    ERROR_ID_2077("common.paymentAmountIsLessThanMinimumLimit"),
    CUMULATIVE_PAYMENT_EXCEEDED("moveMoney.limitexceeded"),
    PROFANITY_CHECK_FAILED("moveMoney.profanityCheckFailed");

    private static final EnumEntries<PaymentErrorCode> entries = EnumEntriesKt.enumEntries(values());
    /**
     * The constructor sets this once per constant, to a dotted key string.
     */
    private final String message;

    PaymentErrorCode(String message) {
        this.message = message;
    }

    public final String getMessage() {
        return message;
    }

}
