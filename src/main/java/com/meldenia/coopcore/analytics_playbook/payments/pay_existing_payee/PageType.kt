package com.meldenia.coopcore.analytics_playbook.payments.pay_existing_payee

/**
 * Each leaf carries its own ExistingPayeePagesEnum, and nothing ties a subtype to a particular
 * entry. Callers must pass the matching page.
 */
sealed class PageType {


    class PaymentDetailPageType(val paymentDetailType: PaymentDetailType) : PageType() {

        sealed class PaymentDetailType {
            class PaymentDetails(val pageEnum: ExistingPayeePagesEnum) : PaymentDetailType()

            class FromAccountPicker(val pageEnum: ExistingPayeePagesEnum) : PaymentDetailType()
            class ToAccountPicker(val pageEnum: ExistingPayeePagesEnum) : PaymentDetailType()

            class PaymentDetailsCancel(val pageEnum: ExistingPayeePagesEnum) : PaymentDetailType()

            class PaymentDetailsWithFormError(val pageEnum: ExistingPayeePagesEnum, val formError: FormError) : PaymentDetailType()

            class PaymentDetailsWithPageError(val pageEnum: ExistingPayeePagesEnum, val pageError: PageError) : PaymentDetailType()

        }

    }

    class ConfirmDetailsPageType(val paymentConfirmDetailType: ConfirmDetailType) : PageType() {
        sealed class ConfirmDetailType {


            /**
             * amount is passed as a String, not a number. viewedElementDetails is optional and
             * defaults to null.
             */
            class ConfirmDetails(val pageEnum: ExistingPayeePagesEnum, val hasReference: Boolean, val amount: String, val viewedElementDetails: String? = null) : ConfirmDetailType()
            /**
             * Unlike ConfirmDetails, the cancel event has no viewedElementDetails.
             */
            class ConfirmDetailsCancel(val pageEnum: ExistingPayeePagesEnum, val hasReference: Boolean, val amount: String) : ConfirmDetailType()

            class Fingerprint(val pageEnum: ExistingPayeePagesEnum) : ConfirmDetailType()

            class PassNumber(val pageEnum: ExistingPayeePagesEnum) : ConfirmDetailType()

            /**
             * Backend failures carry a PageError, while the passnumber rejections below carry a
             * FormError.
             */
            class FingerprintBackendError(val pageEnum: ExistingPayeePagesEnum, val pageError: PageError) : ConfirmDetailType()

            class PassNumberIncorrectPassNumber(val pageEnum: ExistingPayeePagesEnum, val formError: FormError) : ConfirmDetailType()
            class PassNumberLockdown(val pageEnum: ExistingPayeePagesEnum, val formError: FormError) : ConfirmDetailType()
            class PassNumberBackendError(val pageEnum: ExistingPayeePagesEnum, val pageError: PageError) : ConfirmDetailType()
        }


    }

    class PaymentSuccessPageType(val paymentSuccessType: PaymentSuccessType) : PageType() {
        sealed class PaymentSuccessType {
            class PaymentSuccess(val pageEnum: ExistingPayeePagesEnum, val amount: String, val viewedElementDetails: String? = null) : PaymentSuccessType()
        }
    }

}
