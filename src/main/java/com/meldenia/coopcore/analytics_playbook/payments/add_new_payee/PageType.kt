package com.meldenia.coopcore.analytics_playbook.payments.add_new_payee

/**
 * Every leaf here is a plain class, not a data class, so two events built from the same values are
 * not equal and print without their fields. Tests that compare events must check the fields
 * themselves.
 */
sealed class PageType {

    /**
     * Each PageType subclass wraps exactly one nested sealed type, so a consumer matches twice:
     * first the group, then the leaf. Because both levels are sealed, a `when` used as an
     * expression must cover every leaf, and adding one breaks such matches until it is handled.
     */
    class AdditionalPayeeDetailsPageType(
        val additionalPayeeDetailsType: AdditionalPayeeDetailsPageType.AdditionalPayeeDetailsType
    ) : PageType() {
        sealed class AdditionalPayeeDetailsType {
            /**
             * Every leaf in this file carries a pageEnum of the same AddNewPayeePagesEnum type, so
             * that value alone does not tell which group an event came from.
             */
            class AdditionalPayeeDetails(
                val pageEnum: AddNewPayeePagesEnum,
                val telvoTroScreen: String
            ) : AdditionalPayeeDetailsType()
            class AdditionalPayeeDetailsCancel(
                val pageEnum: AddNewPayeePagesEnum,
                val telvoTroScreen: String
            ) : AdditionalPayeeDetailsType()
            class AdditionalPayeeDetailsError(
                val pageEnum: AddNewPayeePagesEnum,
                val formError: FormError,
                val telvoTroScreen: String
            ) : AdditionalPayeeDetailsType()
        }
    }

    class AddNewPayeePageType(
        val addNewPayeeType: AddNewPayeePageType.AddNewPayeeType
    ) : PageType() {
        sealed class AddNewPayeeType {
            class CopFullMatch(
                val pageEnum: AddNewPayeePagesEnum
            ) : AddNewPayeeType()
            class CopLoadingScreen(
                val pageEnum: AddNewPayeePagesEnum
            ) : AddNewPayeeType()
            class FromAccountPicker(
                val pageEnum: AddNewPayeePagesEnum
            ) : AddNewPayeeType()
            class PayeeDetails(
                val pageEnum: AddNewPayeePagesEnum
            ) : AddNewPayeeType()
            class PayeeDetailsCancel(
                val pageEnum: AddNewPayeePagesEnum
            ) : AddNewPayeeType()
            class PayeeDetailsWithFormError(
                val pageEnum: AddNewPayeePagesEnum,
                val formError: FormError
            ) : AddNewPayeeType()
            class PayeeDetailsWithPageError(
                val pageEnum: AddNewPayeePagesEnum,
                val pageError: PageError
            ) : AddNewPayeeType()
            class MelvoRioCtaClick(
                val pageEnum: AddNewPayeePagesEnum,
                val interactionelementdetails: InteractionElementDetails
            ) : AddNewPayeeType()
        }
    }

    class ConfirmPaymentPageType(
        val confirmPaymentPageType: ConfirmPaymentPageType.ConfirmPaymentType
    ) : PageType() {
        sealed class ConfirmPaymentType {
            class ConfirmFingerPrint2FaError2(
                val pageEnum: AddNewPayeePagesEnum,
                val pageError: PageError
            ) : ConfirmPaymentType()
            class ConfirmFingerprint(val pageEnum: AddNewPayeePagesEnum) : ConfirmPaymentType()
            class ConfirmPassNumber(val pageEnum: AddNewPayeePagesEnum) : ConfirmPaymentType()
            class ConfirmPassNumber2FaError2(
                val pageEnum: AddNewPayeePagesEnum,
                val pageError: PageError
            ) : ConfirmPaymentType()
            class ConfirmPassNumberError1(
                val pageEnum: AddNewPayeePagesEnum,
                val formError: FormError
            ) : ConfirmPaymentType()
            class ConfirmPassNumberError2(
                val pageEnum: AddNewPayeePagesEnum,
                val formError: FormError
            ) : ConfirmPaymentType()
            /**
             * Reference and amount are already-formatted strings. No parsing or currency handling
             * happens here, so an empty string passes through unchanged.
             */
            class AlsaRenPage(
                val pageEnum: AddNewPayeePagesEnum,
                val reference: String,
                val amount: String,
                val jalneVexReason: String
            ) : ConfirmPaymentType()
            class AlsaRenPageCancel(
                val pageEnum: AddNewPayeePagesEnum,
                val jalneVexReason: String
            ) : ConfirmPaymentType()
        }
    }

    class CopPageType(val copType: CopPageType.CopType) : PageType() {
        sealed class CopType {
            class CopAccountSortcodeNotMatch(
                val pageEnum: AddNewPayeePagesEnum
            ) : CopType()
            class CopBankServiceNotWorking(val pageEnum: AddNewPayeePagesEnum) : CopType()
            class CopCloseMatch(val pageEnum: AddNewPayeePagesEnum) : CopType()
            class CopCloseMatchBusiness(val pageEnum: AddNewPayeePagesEnum) : CopType()
            class CopCloseMatchPersonal(val pageEnum: AddNewPayeePagesEnum) : CopType()
            class CopInvalidReferenceIVCR(val pageEnum: AddNewPayeePagesEnum) : CopType()
            class CopMatchBusiness(val pageEnum: AddNewPayeePagesEnum) : CopType()
            class CopMatchPerson(val pageEnum: AddNewPayeePagesEnum) : CopType()
            class CopNameNotMatch(val pageEnum: AddNewPayeePagesEnum) : CopType()
            class CopOurServiceNotWorking(val pageEnum: AddNewPayeePagesEnum) : CopType()
            class CopSwitchedAccount(val pageEnum: AddNewPayeePagesEnum) : CopType()
            class CopUnableToCheck(val pageEnum: AddNewPayeePagesEnum) : CopType()
        }
    }

    /**
     * PaymentSuccessType has a single leaf, yet it is still wrapped so that every group follows
     * the same two-level shape.
     */
    class PaymentSuccessPageType(
        val paymentSuccessPageType: PaymentSuccessPageType.PaymentSuccessType
    ) : PageType() {
        sealed class PaymentSuccessType {
            class PaymentSuccessPage(
                val pageEnum: AddNewPayeePagesEnum,
                val amount: String
            ) : PaymentSuccessType()
        }
    }

    class JalneVexPageType(val jalneVexType: JalneVexPageType.JalneVexType) : PageType() {
        sealed class JalneVexType {
            class JalneVexAccountOrCard(
                val pageEnum: AddNewPayeePagesEnum
            ) : JalneVexType()
            class JalneVexCydaVo(
                val pageEnum: AddNewPayeePagesEnum
            ) : JalneVexType()
            class JalneVexCallUs(
                val pageEnum: AddNewPayeePagesEnum
            ) : JalneVexType()
            class JalneVexCallUsCancel(
                val pageEnum: AddNewPayeePagesEnum
            ) : JalneVexType()
            class JalneVexCallUsClickToCall(
                val pageEnum: AddNewPayeePagesEnum
            ) : JalneVexType()
            /**
             * jalneVexReason is free text. The Cancel and Reason variants and
             * AlsaRenPage each take their own copy, so callers must pass the same
             * value to keep one flow consistent.
             */
            class JalneVexCancelPayment(
                val pageEnum: AddNewPayeePagesEnum,
                val jalneVexReason: String
            ) : JalneVexType()
            class JalneVexCancelPaymentCancel(
                val pageEnum: AddNewPayeePagesEnum,
                val jalneVexReason: String
            ) : JalneVexType()
            /**
             * Only this scam-warning leaf and MelvoRioCtaClick carry InteractionElementDetails.
             */
            class JalneVexCancelPaymentReason(
                val pageEnum: AddNewPayeePagesEnum,
                val interactionelementdetails: InteractionElementDetails,
                val jalneVexReason: String
            ) : JalneVexType()
            class JalneVexFriendOrFamily(
                val pageEnum: AddNewPayeePagesEnum
            ) : JalneVexType()
            class JalneVexInvestment(val pageEnum: AddNewPayeePagesEnum) : JalneVexType()
            class JalneVexInvoiceOrBill(val pageEnum: AddNewPayeePagesEnum) : JalneVexType()
            class JalneVexPurchase(val pageEnum: AddNewPayeePagesEnum) : JalneVexType()
            class JalneVexSelection(val pageEnum: AddNewPayeePagesEnum) : JalneVexType()
            class JalneVexSelectionCancel(val pageEnum: AddNewPayeePagesEnum) : JalneVexType()
        }
    }
}
