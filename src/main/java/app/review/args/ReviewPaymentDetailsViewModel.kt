/*
 * Holds the review-screen state and actions for a domestic transfer between the user's own
 * accounts. Translated labels and feature toggles are read once, at construction, with the
 * injected context. prepareDomesticPayment builds a request from the shared flow view model and
 * the stored payment response, then passes it to createDomesticPayment. That method calls the
 * repository in viewModelScope, publishes success on createPaymentResult and sends failures
 * through showError or the inherited mutableErrors, with loadingState set around the call. The
 * payment response should be stored before preparing, because the service identifier and the
 * two-factor flag are read from it.
 */
package app.review.args

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.ServerErrorTranslator
import app.common.listeners.AmountTextWatcher
import app.format.DateFormatter
import app.format.Translator
import app.payment3.CreateDomesticPaymentRepository
import app.payments2.PaymentFlowViewModel
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel
import com.meldenia.coopcore.model.FeatureToggleEnum
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.CreateDomesticPaymentReqModel
import com.meldenia.cooprest.models.request.ServiceIdentifier
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.CoopResourceError
import com.meldenia.cooprest.models.response.CoopResourceStatus
import com.meldenia.cooprest.models.response.CreateDomesticPaymentResModel
import decimal.getLanguage
import kotlinx.coroutines.launch
import galnerio.PaymentErrorCode

class ReviewPaymentDetailsViewModel(
    private var context: Context,
    private val createPaymentRepository: CreateDomesticPaymentRepository,
) : ConsentRedirectionViewModel(), Translator, DateFormatter {

    private val _createPaymentResult = MutableLiveData<CoopResource<CreateDomesticPaymentResModel>>()
    val createPaymentResult: LiveData<CoopResource<CreateDomesticPaymentResModel>> = _createPaymentResult
    /**
     * Read once here, so a toggle change after construction is not seen by this instance.
     */
    private val profanityCheckerEnabled = FeatureToggleEnum.PROFANITY_CHECKER.isEnabled(context)


    private var reference = ""
    private var amountText = ""
    /**
     * Starts as an empty model until setPaymentResponse replaces it, so the service identifier and
     * the two-factor flag reflect only the last stored response.
     */
    private var paymentResponse = CreateDomesticPaymentResModel()
    /** The receiving account's number, as the review screen hands it on. */
    var accountNumber = ""

    private val _errorMessage = MutableLiveData<String>()
    /**
     * Gets only translated texts for the known payment error codes in showError; all other
     * failures go to mutableErrors.
     */
    var errorMessage: LiveData<String> = _errorMessage

    val toolbarTitle: String = translate("i18n.common.move_money.pay_an_existing_payee.confirm_detail.title.txt", context)
    var fromHeaderText = translate("i18n.common.move_money.from_header_text", context)
    var toHeaderText =  translate("i18n.common.move_money.to_header_text", context)
    var amountHeaderText = translate("i18n.common.move_money.amount_header_text", context)
    var paymentDateLabel = translate("i18n.common.move_money.pay_and_transfer.future_dated_payment.payment_date.label.text", context)
    var overdraftLimitText = translate("i18n.common.accountpicker.overdraft_limit", context)
    var confirmAndPayText =  translate("i18n.common.move_money.confirm_and_pay", context)

    val logoutErrorTitle: String = translate("i18n.common.logout.error.dialog.title", context)
    val logoutErrorInfo: String = translate("i18n.common.logout.error.dialog.info_logged_out", context)
    val logoutErrorReturnToLogin: String = translate("i18n.common.logout.error.dialog.return_to_login", context)
    val cancelDialogMessage: String = translate("i18n.common.move_money.cancel_payment_dialog.message.text", context)
    val backToPaymentText: String = translate("i18n.common.move_money.cancel_action.back_to_payment", context)
    val cancelPaymentText: String = translate("i18n.common.move_money.cancel_action.cancel_payment", context)
    val futureOneOffExecutionNotice: String = translate("i18n.common.move_money.pay_and_transfer.fd_payments.confirm_details.future_one_off.execution_notice", context)
    val futureOneOffHowToCancel: String = translate("i18n.common.move_money.pay_and_transfer.fd_payments.confirm_details.future_one_off.how_to_cancel", context)
    val futureOneOffOverWeekend: String = translate("i18n.common.move_money.pay_and_transfer.fd_payments.confirm_details.future_one_off.over_weekend", context)
    val cancelPaymentTitle: String = translate("i18n.common.move_money.pay_and_transfer.fd_payments.confirm_details.future_one_off.cancel_payment.title", context)
    val cancelPaymentDetails: String = translate("i18n.common.move_money.pay_and_transfer.fd_payments.confirm_details.future_one_off.cancel_payment_details", context)
    val overWeekendTitle: String = translate("i18n.common.move_money.pay_and_transfer.fd_payments.confirm_details.future_one_off.over_weekend.title", context)
    val overWeekendDetails: String = translate("i18n.common.move_money.pay_and_transfer.fd_payments.confirm_details.future_one_off_payment.over_weekend_details", context)
    val isTransferBetweenAccountsFutureDatedEnabled = FeatureToggleEnum.TRANSFER_BETWEEN_ACCOUNTS_FUTURE_DATED_PAYMENTS.isEnabled(context)

    fun isTwoFactorRequired(): Boolean {
        return paymentResponse.is2FARequired
    }

    fun getPaymentResponse(): CreateDomesticPaymentResModel {
        return paymentResponse
    }

    /**
     * Joins the three future-dated notices with a blank line between each, so they display as
     * three paragraphs in one text.
     */
    fun getFutureOneOffFullText(): String {
        return "$futureOneOffExecutionNotice\n\n$futureOneOffHowToCancel\n\n$futureOneOffOverWeekend"
    }

    fun setAmountText(input: String) {
        amountText = input
    }

    fun setReference(input: String) {
        reference = input
    }

    fun setPaymentResponse(input: CreateDomesticPaymentResModel) {
        paymentResponse = input
    }




    /**
     * Chooses one of three outlets. A code whose message matches a listed PaymentErrorCode is
     * translated and posted to errorMessage. Otherwise a given error object goes to mutableErrors,
     * and with neither, a global error is posted, so a failure always surfaces somewhere.
     */
    fun showError(errorCode: String?, error: CoopResourceError? = null) {
        // Compares against each code's message text rather than the enum itself, because the
        // incoming code is a plain string.
        val listOfErrors = listOf(
            PaymentErrorCode.ERROR_ID_2019,
            PaymentErrorCode.ERROR_ID_2020,
            PaymentErrorCode.ERROR_ID_2021,
            PaymentErrorCode.ERROR_ID_2022,
            PaymentErrorCode.ERROR_ID_2069,
            PaymentErrorCode.ERROR_ID_2070,
            PaymentErrorCode.ERROR_ID_2071,
            PaymentErrorCode.ERROR_ID_2073,
            PaymentErrorCode.ERROR_ID_2075,
            PaymentErrorCode.ERROR_ID_2076,
            PaymentErrorCode.ERROR_ID_2081,
            PaymentErrorCode.ERROR_ID_2176,
            PaymentErrorCode.ERROR_ID_2187,
            PaymentErrorCode.ERROR_ID_2188,
            PaymentErrorCode.ERROR_ID_2210,
            PaymentErrorCode.ERROR_ID_2211,
            PaymentErrorCode.ERROR_ID_2072,
            PaymentErrorCode.ERROR_ID_2077
        ).map { it.getMessage() }

        if (errorCode in listOfErrors) {
            _errorMessage.value = ServerErrorTranslator.translateServerError(errorCode, context)
        } else if (error != null) {
            mutableErrors.value = error
        } else {
            mutableErrors.value = CoopResourceError.GLOBAL_ERROR()
        }
    }

    /**
     * Fills the request field by field from the shared view model, converts the date and amount,
     * and then submits it at once through createDomesticPayment.
     */
    fun prepareDomesticPayment(quaveTroSharedViewModel: PaymentFlowViewModel) {

        val serviceIdentifier = paymentResponse.serviceIdentifierResponseData

        val domesticPaymentReqModel = CreateDomesticPaymentReqModel(
            clientContext = ClientContext(
                brand = getLanguage(context),
                serviceIdentifier = ServiceIdentifier(
                    inFld = "IN002",
                    tFld = serviceIdentifier?.tfld.toString()
                )
            )
        )

        // Debit Account
        val debitAccount = quaveTroSharedViewModel.account
        domesticPaymentReqModel.debitSortCode = debitAccount?.sortCode
        domesticPaymentReqModel.debitAccountNumber = debitAccount?.accountNumber
        domesticPaymentReqModel.debitAccountType = debitAccount?.accountTypeCode

        // Beneficiary Account
        val beneficiaryAccount = quaveTroSharedViewModel.fromAccount
        domesticPaymentReqModel.benSortCode = beneficiaryAccount?.sortCode
        domesticPaymentReqModel.benAccountNumber = beneficiaryAccount?.accountNumber
        // The name is capped at 18 characters, so a 25-character name is sent as its first 18
        // characters.
        domesticPaymentReqModel.benName = beneficiaryAccount?.name?.take(18)
        domesticPaymentReqModel.benAccountType = beneficiaryAccount?.accountTypeCode

        // Amount
        val amountKeyBoardText = quaveTroSharedViewModel.payeeReference.toString()
        // The shared view model's text is passed through formatAmount before it is used as the
        // payment amount.
        domesticPaymentReqModel.payAmount = AmountTextWatcher.formatAmount(amountKeyBoardText)
        domesticPaymentReqModel.transactionType = "TRANSFER_BETWEEN_MY_ACCOUNTS"


        val paymentRequest = quaveTroSharedViewModel.createPaymentRequest
        // Keeps only the calendar-date part of an ISO timestamp with milliseconds and a zone
        // offset, producing the yyyy-MM-dd form.
        domesticPaymentReqModel.effectDate = convertDateFormat(
            date = paymentRequest?.effectDate,
            fromDateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSSXX",
            toDateFormat = "yyyy-MM-dd"
        )

        // The flag is set to false only when the profanity checker is on; otherwise the request
        // keeps the model's own value.
        if (profanityCheckerEnabled) {
            domesticPaymentReqModel.refChangedInd = false
        }

        createDomesticPayment(domesticPaymentReqModel)
    }

    /**
     * loadingState is set before the repository call and cleared after the status is handled, so
     * the screen shows progress for the whole request.
     */
    fun createDomesticPayment(paymentReqModel: CreateDomesticPaymentReqModel) {
        viewModelScope.launch {
            loadingState.value = true

            val result = createPaymentRepository.createDomesticPayment(paymentReqModel)
            // Only SUCCESS and ERROR are handled; any other status only clears the loading flag.
            when (result.status) {
                CoopResourceStatus.SUCCESS -> {
                    _createPaymentResult.value = result
                }

                CoopResourceStatus.ERROR -> {
                    val error = result.error
                    if (error != null) {
                        val response = result.data
                        val errorList = response?.errors

                        // The first server error's messageId decides the message, so a listed code
                        // becomes translated text and any other code falls back to the error
                        // object.
                        if (response != null && !errorList.isNullOrEmpty()) {
                            showError(errorList[0].messageId, result.error)
                        } else {
                            // With an error but no error list in the body, the error object is
                            // shown as it is.
                            mutableErrors.value = error
                        }
                    } else {
                        // An ERROR status without an error object still posts a global error, so
                        // the failure is never silent.
                        mutableErrors.value = CoopResourceError.GLOBAL_ERROR()
                    }
                }
            }
            loadingState.value = false
        }
    }

    companion object
}
