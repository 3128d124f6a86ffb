/*
 * Describes, as plain data, which page of an add-new-payee and payment flow is shown, using two
 * levels: PageType picks one of six groups, and each group wraps one leaf from its own nested
 * sealed class. Every leaf carries an AddNewPayeePagesEnum, and some also carry a FormError, a
 * PageError, InteractionElementDetails or free-text strings. No methods are declared, so a
 * consumer unwraps the group's field and then matches on the leaf. Because both levels are sealed,
 * a Kotlin when over either level can be exhaustive without an else branch. None of the classes is
 * a data class, so equality is by reference and there are no copy or component functions.
 */
package com.meldenia.coopcore.analytics_playbook.payments.add_new_payee

/**
 * Being sealed, adding a group or a leaf here makes every exhaustive when over that level fail to
 * compile until it handles the new case.
 */
sealed class PageType {

    /**
     * The qualified type names the nested sealed class below, not this wrapper of the same simple
     * name, so the field holds exactly one of its three leaves.
     */
    class AdditionalPayeeDetailsPageType(
        val additionalPayeeDetailsType: AdditionalPayeeDetailsPageType.AdditionalPayeeDetailsPageType
    ) : PageType() {
        /**
         * All three leaves carry telvoTroScreen, the only leaves in this hierarchy that do; it is
         * a free-text string that nothing here checks, so an empty value passes through unchanged.
         */
        sealed class AdditionalPayeeDetailsPageType {
            class AdditionalPayeeDetails(
                val pageEnum: AddNewPayeePagesEnum,
                val telvoTroScreen: String
            ) : AdditionalPayeeDetailsPageType()
            class AdditionalPayeeDetailsCancel(
                val pageEnum: AddNewPayeePagesEnum,
                val telvoTroScreen: String
            ) : AdditionalPayeeDetailsPageType()
            /**
             * This leaf holds the same pageEnum and screen string as the other two, plus a
             * FormError.
             */
            class AdditionalPayeeDetailsError(
                val pageEnum: AddNewPayeePagesEnum,
                val formError: FormError,
                val telvoTroScreen: String
            ) : AdditionalPayeeDetailsPageType()
        }
    }

    class AddNewPayeePageType(
        val addNewPayeeType: AddNewPayeePageType.AddNewPayeePageType
    ) : PageType() {
        /**
         * Form errors and page errors go into two separate leaves rather than one nullable field,
         * so a single instance can never hold both.
         */
        sealed class AddNewPayeePageType {
            class CopFullMatch(
                val pageEnum: AddNewPayeePagesEnum
            ) : AddNewPayeePageType()
            class CopLoadingScreen(
                val pageEnum: AddNewPayeePagesEnum
            ) : AddNewPayeePageType()
            class FromAccountPicker(
                val pageEnum: AddNewPayeePagesEnum
            ) : AddNewPayeePageType()
            class PayeeDetails(
                val pageEnum: AddNewPayeePagesEnum
            ) : AddNewPayeePageType()
            class PayeeDetailsCancel(
                val pageEnum: AddNewPayeePagesEnum
            ) : AddNewPayeePageType()
            class PayeeDetailsWithFormError(
                val pageEnum: AddNewPayeePagesEnum,
                val formError: FormError
            ) : AddNewPayeePageType()
            class PayeeDetailsWithPageError(
                val pageEnum: AddNewPayeePagesEnum,
                val pageError: PageError
            ) : AddNewPayeePageType()
            class MelvoRioCtaClick(
                val pageEnum: AddNewPayeePagesEnum,
                val interactionelementdetails: InteractionElementDetails
            ) : AddNewPayeePageType()
        }
    }

    class ConfirmPaymentPageType(
        val confirmPaymentPageType: ConfirmPaymentPageType.ConfirmPaymentPageType
    ) : PageType() {
        /**
         * FormError and PageError again sit in distinct leaves, so a consumer knows which error
         * kind it has from the class alone.
         */
        sealed class ConfirmPaymentPageType {
            class ConfirmFingerPrint2FaError2(
                val pageEnum: AddNewPayeePagesEnum,
                val pageError: PageError
            ) : ConfirmPaymentPageType()
            class ConfirmFingerprint(val pageEnum: AddNewPayeePagesEnum) : ConfirmPaymentPageType()
            class ConfirmPassNumber(val pageEnum: AddNewPayeePagesEnum) : ConfirmPaymentPageType()
            class ConfirmPassNumber2FaError2(
                val pageEnum: AddNewPayeePagesEnum,
                val pageError: PageError
            ) : ConfirmPaymentPageType()
            class ConfirmPassNumberError1(
                val pageEnum: AddNewPayeePagesEnum,
                val formError: FormError
            ) : ConfirmPaymentPageType()
            class ConfirmPassNumberError2(
                val pageEnum: AddNewPayeePagesEnum,
                val formError: FormError
            ) : ConfirmPaymentPageType()
            /**
             * The reference, amount and jalneVexReason fields are all unvalidated strings, and
             * amount is text rather than a number, so any formatting is fixed by whoever builds
             * the instance.
             */
            class AlsaRenPage(
                val pageEnum: AddNewPayeePagesEnum,
                val reference: String,
                val amount: String,
                val jalneVexReason: String
            ) : ConfirmPaymentPageType()
            class AlsaRenPageCancel(
                val pageEnum: AddNewPayeePagesEnum,
                val jalneVexReason: String
            ) : ConfirmPaymentPageType()
        }
    }

    /**
     * Every leaf in this group holds only pageEnum, so the leaf's class is the only other thing
     * this group conveys.
     */
    class CopPageType(val copType: CopPageType.CopPageType) : PageType() {
        sealed class CopPageType {
            class CopAccountSortcodeNotMatch(
                val pageEnum: AddNewPayeePagesEnum
            ) : CopPageType()
            class CopBankServiceNotWorking(val pageEnum: AddNewPayeePagesEnum) : CopPageType()
            class CopCloseMatch(val pageEnum: AddNewPayeePagesEnum) : CopPageType()
            class CopCloseMatchBusiness(val pageEnum: AddNewPayeePagesEnum) : CopPageType()
            class CopCloseMatchPersonal(val pageEnum: AddNewPayeePagesEnum) : CopPageType()
            class CopInvalidReferenceIVCR(val pageEnum: AddNewPayeePagesEnum) : CopPageType()
            class CopMatchBusiness(val pageEnum: AddNewPayeePagesEnum) : CopPageType()
            class CopMatchPerson(val pageEnum: AddNewPayeePagesEnum) : CopPageType()
            class CopNameNotMatch(val pageEnum: AddNewPayeePagesEnum) : CopPageType()
            class CopOurServiceNotWorking(val pageEnum: AddNewPayeePagesEnum) : CopPageType()
            class CopSwitchedAccount(val pageEnum: AddNewPayeePagesEnum) : CopPageType()
            class CopUnableToCheck(val pageEnum: AddNewPayeePagesEnum) : CopPageType()
        }
    }

    /**
     * PaymentSuccessPageType has a single leaf, yet it is still wrapped so that every group follows
     * the same two-level shape.
     */
    class PaymentSuccessPageType(
        val paymentSuccessPageType: PaymentSuccessPageType.PaymentSuccessPageType
    ) : PageType() {
        /**
         * With a single leaf, a when over this level is exhaustive with one branch.
         */
        sealed class PaymentSuccessPageType {
            class PaymentSuccessPage(
                val pageEnum: AddNewPayeePagesEnum,
                val amount: String
            ) : PaymentSuccessPageType()
        }
    }

    class JalneVexPageType(val jalneVexType: JalneVexPageType.JalneVexPageType) : PageType() {
        /**
         * Most leaves hold only pageEnum. The three cancel-payment leaves add jalneVexReason, and
         * the last of them also adds InteractionElementDetails.
         */
        sealed class JalneVexPageType {
            class JalneVexAccountOrCard(
                val pageEnum: AddNewPayeePagesEnum
            ) : JalneVexPageType()
            class JalneVexCydaVo(
                val pageEnum: AddNewPayeePagesEnum
            ) : JalneVexPageType()
            class JalneVexCallUs(
                val pageEnum: AddNewPayeePagesEnum
            ) : JalneVexPageType()
            class JalneVexCallUsCancel(
                val pageEnum: AddNewPayeePagesEnum
            ) : JalneVexPageType()
            class JalneVexCallUsClickToCall(
                val pageEnum: AddNewPayeePagesEnum
            ) : JalneVexPageType()
            /**
             * jalneVexReason is free text. The Cancel and Reason variants and
             * AlsaRenPage each take their own copy, so callers must pass the same
             * value to keep one flow consistent.
             */
            class JalneVexCancelPayment(
                val pageEnum: AddNewPayeePagesEnum,
                val jalneVexReason: String
            ) : JalneVexPageType()
            class JalneVexCancelPaymentCancel(
                val pageEnum: AddNewPayeePagesEnum,
                val jalneVexReason: String
            ) : JalneVexPageType()
            /**
             * Only this scam-warning leaf and MelvoRioCtaClick carry InteractionElementDetails.
             */
            class JalneVexCancelPaymentReason(
                val pageEnum: AddNewPayeePagesEnum,
                val interactionelementdetails: InteractionElementDetails,
                val jalneVexReason: String
            ) : JalneVexPageType()
            /**
             * This leaf and the five that follow each hold just pageEnum, so they can be told
             * apart only by matching on their type.
             */
            class JalneVexFriendOrFamily(
                val pageEnum: AddNewPayeePagesEnum
            ) : JalneVexPageType()
            class JalneVexInvestment(val pageEnum: AddNewPayeePagesEnum) : JalneVexPageType()
            class JalneVexInvoiceOrBill(val pageEnum: AddNewPayeePagesEnum) : JalneVexPageType()
            class JalneVexPurchase(val pageEnum: AddNewPayeePagesEnum) : JalneVexPageType()
            class JalneVexSelection(val pageEnum: AddNewPayeePagesEnum) : JalneVexPageType()
            class JalneVexSelectionCancel(val pageEnum: AddNewPayeePagesEnum) : JalneVexPageType()
        }
    }
}
