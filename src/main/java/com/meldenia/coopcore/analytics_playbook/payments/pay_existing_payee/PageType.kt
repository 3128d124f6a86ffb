/*
 * Describes which page of the existing-payee flow is shown, as a closed tree. Each of the three
 * PageType subclasses wraps one value of a nested sealed type. The leaves of that nested type
 * carry an ExistingPayeePagesEnum entry plus any FormError, PageError, amount or flags. Being
 * sealed, a when over either level can be exhaustive without an else branch.
 */
package com.meldenia.coopcore.analytics_playbook.payments.pay_existing_payee

sealed class PageType {


    /**
     * The parameter type resolves to the nested sealed class of the same name declared below, not
     * to this outer class.
     */
    class PaymentDetailPageType(val paymentDetailType: PaymentDetailPageType) : PageType() {

        sealed class PaymentDetailPageType {
            class PaymentDetails(val pageEnum: ExistingPayeePagesEnum) : PaymentDetailPageType()

            class FromAccountPicker(val pageEnum: ExistingPayeePagesEnum) : PaymentDetailPageType()
            class ToAccountPicker(val pageEnum: ExistingPayeePagesEnum) : PaymentDetailPageType()

            class PaymentDetailsCancel(val pageEnum: ExistingPayeePagesEnum) : PaymentDetailPageType()

            class PaymentDetailsWithFormError(val pageEnum: ExistingPayeePagesEnum, val formError: FormError) : PaymentDetailPageType()

            class PaymentDetailsWithPageError(val pageEnum: ExistingPayeePagesEnum, val pageError: PageError) : PaymentDetailPageType()

        }

    }

    class ConfirmDetailsPageType(val paymentConfirmDetailType: ConfirmDetailsPageType) : PageType() {
        sealed class ConfirmDetailsPageType {


            /**
             * viewedElementDetails defaults to null so callers may omit it, while hasReference and
             * amount are required here and in ConfirmDetailsCancel.
             */
            class ConfirmDetails(val pageEnum: ExistingPayeePagesEnum, val hasReference: Boolean, val amount: String, val viewedElementDetails: String? = null) : ConfirmDetailsPageType()
            class ConfirmDetailsCancel(val pageEnum: ExistingPayeePagesEnum, val hasReference: Boolean, val amount: String) : ConfirmDetailsPageType()

            class Fingerprint(val pageEnum: ExistingPayeePagesEnum) : ConfirmDetailsPageType()

            class PassNumber(val pageEnum: ExistingPayeePagesEnum) : ConfirmDetailsPageType()

            class FingerprintBackendError(val pageEnum: ExistingPayeePagesEnum, val pageError: PageError) : ConfirmDetailsPageType()

            /**
             * The incorrect-passnumber and lockdown leaves carry a FormError, whereas the
             * backend-error leaves carry a PageError.
             */
            class PassNumberIncorrectPassNumber(val pageEnum: ExistingPayeePagesEnum, val formError: FormError) : ConfirmDetailsPageType()
            class PassNumberLockdown(val pageEnum: ExistingPayeePagesEnum, val formError: FormError) : ConfirmDetailsPageType()
            class PassNumberBackendError(val pageEnum: ExistingPayeePagesEnum, val pageError: PageError) : ConfirmDetailsPageType()
        }


    }

    /**
     * Wraps the single success leaf, whose amount is required and whose viewedElementDetails is
     * optional.
     */
    class PaymentSuccessPageType(val paymentSuccessType: PaymentSuccessPageType) : PageType() {
        sealed class PaymentSuccessPageType {
            class PaymentSuccess(val pageEnum: ExistingPayeePagesEnum, val amount: String, val viewedElementDetails: String? = null) : PaymentSuccessPageType()
        }
    }

}
