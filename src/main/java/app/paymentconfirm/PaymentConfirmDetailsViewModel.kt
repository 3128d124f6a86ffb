/*
 * Backs the payment confirmation screen by translating its labels, info-box texts and dialog texts
 * once at construction, then building and submitting a domestic payment. buildCreatePaymentRequest
 * copies the debit and beneficiary fields out of the shared
 * PaymentFlowViewModel.createPaymentRequest. createDomesticPayment then sends that request through
 * the repository on viewModelScope. A success is published on result, while a failure goes either
 * to errorMessage, for payment error codes that have a translated text, or to mutableErrors.
 * isReferenceChanged and canProceedWithPayment decide from a PaymentDataModel whether the payment
 * may go ahead.
 */
package app.paymentconfirm

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.ServerErrorTranslator
import app.format.DateFormatter
import app.format.Translator
import app.payment3.CreateDomesticPaymentRepository
import app.payments2.PaymentFlowViewModel
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel
import com.meldenia.coopcore.model.FeatureToggleEnum
import com.meldenia.coopcore.model.PaymentDataModel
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

/**
 * Every translated string is resolved against the constructor's context when the ViewModel is
 * created, so a language change only shows up in a new instance.
 */
class PaymentConfirmDetailsViewModel(private val context: Context, private val createPaymentRepository: CreateDomesticPaymentRepository) :
    ConsentRedirectionViewModel(), Translator, DateFormatter {
    val title: String = translate("i18n.common.move_money.pay_an_existing_payee.confirm_detail.title.txt", context)
    val futureInfoBoxHeading: String =
        translate("i18n.common.move_money.pay_and_transfer.fd_payments.one_off_immediate.confirm_details.info_box.heading.text", context)
    private val executionNotice: String =
        translate("i18n.common.move_money.pay_and_transfer.fd_payments.confirm_details.future_one_off.execution_notice", context)
    private val logoutErrorTitle: String = translate("i18n.common.logout.error.dialog.title", context)
    private val returnToLogin: String = translate("i18n.common.logout.error.dialog.return_to_login", context)
    private val loggedOutInfo: String = translate("i18n.common.logout.error.dialog.info_logged_out", context)
    val howToCancel = translate("i18n.common.move_money.pay_and_transfer.fd_payments.confirm_details.future_one_off.how_to_cancel", context)
    val overWeekend = translate("i18n.common.move_money.pay_and_transfer.fd_payments.confirm_details.future_one_off.over_weekend", context)

    val cancelPaymentTitle: String =
        translate("i18n.common.move_money.pay_and_transfer.fd_payments.confirm_details.future_one_off.cancel_payment.title", context)
    val cancelPaymentDetails: String =
        translate("i18n.common.move_money.pay_and_transfer.fd_payments.confirm_details.future_one_off.cancel_payment_details", context)
    val overWeekendTitle: String =
        translate("i18n.common.move_money.pay_and_transfer.fd_payments.confirm_details.future_one_off.over_weekend.title", context)
    val overWeekendDetails: String =
        translate("i18n.common.move_money.pay_and_transfer.fd_payments.confirm_details.future_one_off_payment.over_weekend_details", context)

    /**
     * Recomputed on each read from three fixed texts joined by blank lines: the execution notice,
     * then how to cancel, then the weekend note.
     */
    val fullExecutionNotice: String
        get() = executionNotice + "\n\n$howToCancel" + "\n\n$overWeekend"
    /**
     * Three bullets for the future-dated info box, in display order; the list is mutable, so
     * callers can change it in place.
     */
    val futureInfoBoxBullets: MutableList<String> = mutableListOf(
        translate(
            "i18n.common.move_money.pay_and_transfer.fd_payments.one_off_immediate.confirm_details.info_box.bullet_one.text", context
        ),
        translate(
            "i18n.common.move_money.pay_and_transfer.fd_payments.one_off_immediate.confirm_details.info_box.bullet_two.text", context
        ),
        translate(
            "i18n.common.move_money.pay_and_transfer.fd_payments.one_off_immediate.confirm_details.info_box.bullet_three.text", context
        )
    )
    val infoBoxHeading: String = translate("i18n.common.move_money.pay_an_existing_payee.confirm_detail.info_box.heading.txt", context)
    /**
     * Two bullets for the standard info box, in display order.
     */
    val infoBoxBullets: MutableList<String> = mutableListOf(
        translate(
            "i18n.common.move_money.pay_an_existing_payee.confirm_detail.info_box.bullet_point_one.txt", context
        ),
        translate(
            "i18n.common.move_money.pay_an_existing_payee.confirm_detail.info_box.bullet_point_two.txt", context
        )
    )
    /**
     * These headers start empty and are filled by initTranslations from the init block.
     */
    var fromHeader: String = ""
    var toHeader: String = ""
    var amountHeader: String = ""
    var referenceHeader: String = ""
    var paymentDateLabel: String = ""
    val cancelPayment: String = translate("i18n.common.move_money.cancel_action.cancel_payment", context)
    val confirmAndPay: String = translate("i18n.common.move_money.confirm_and_pay", context)
    /**
     * Only createDomesticPayment writes here, and only on SUCCESS; result exposes the same data
     * read-only.
     */
    private val mutableResult = MutableLiveData<CoopResource<CreateDomesticPaymentResModel>>()
    val result: LiveData<CoopResource<CreateDomesticPaymentResModel>> = mutableResult
    private var overdraftLimit: String? = ""
    /**
     * Changed only through setLoading; createDomesticPayment toggles loadingState rather than this
     * value.
     */
    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = mutableLoading
    /**
     * Receives from handleError the translated text of a recognised payment error code.
     */
    private val mutableErrorMessage = MutableLiveData<String>()
    var errorMessage: LiveData<String> = mutableErrorMessage
    val cancelDialogMessage: String = translate("i18n.common.move_money.cancel_payment_dialog.message.text", context)
    val backToPayment: String = translate("i18n.common.move_money.cancel_action.back_to_payment", context)

    companion object {}

    /**
     * Kotlin runs property initializers and init blocks in source order, so this block must stay
     * below the header declarations; placed above them, their = "" initializers would overwrite
     * the translations.
     */
    init {
        initTranslations()
    }

    private fun initTranslations() {
        fromHeader = translate("i18n.common.move_money.from_header_text", context)
        toHeader = translate("i18n.common.move_money.to_header_text", context)
        amountHeader = translate("i18n.common.move_money.amount_header_text", context)
        referenceHeader = translate("i18n.common.move_money.reference_header_text", context)
        paymentDateLabel = translate("i18n.common.move_money.pay_and_transfer.future_dated_payment.payment_date.label.text", context)
        overdraftLimit = translate("i18n.common.accountpicker.overdraft_limit", context)
    }

    /**
     * Cases are checked top to bottom and the first match wins. With a saved payee reference, a
     * different entered reference counts as changed, e.g. saved ABC and entered XYZ gives true.
     * With no saved reference, an empty entered reference gives false, while a non-empty or null
     * one gives true, because null?.isEmpty() is null and so not true. When saved and entered
     * references match, the answer comes from aFlg read as a Boolean, with null meaning false.
     */
    fun isReferenceChanged(data: PaymentDataModel): Boolean {
        return when {
            data.toPayeeAccount?.reference != null && data.reference != data.toPayeeAccount?.reference -> true
            data.toPayeeAccount?.reference == null && data.reference?.isEmpty() == true -> false
            data.toPayeeAccount?.reference == null && data.reference?.isEmpty() != true -> true
            else -> data.aFlg?.toBoolean() == true
        }
    }

    fun setLoading(value: Boolean) {
        mutableLoading.value = value
    }

    /**
     * A null model gives false. Otherwise the payment proceeds when 2FA is required, or when bills
     * are allowed and the reference changed; a null is2FARequired counts as false.
     */
    fun canProceedWithPayment(model: PaymentDataModel?): Boolean {
        return model != null && ((model.canDoBills && isReferenceChanged(model)) || model.is2FARequired == true)
    }

    // Known payment error codes get a translated message; anything else goes to the generic error stream.
    fun handleError(s: String?, e: CoopResourceError?) {
        // Compares s with the message of each of the 18 listed PaymentErrorCode entries.
        if (s == (PaymentErrorCode.ERROR_ID_2019.message)
            || s == (PaymentErrorCode.ERROR_ID_2020.message)
            || s == (PaymentErrorCode.ERROR_ID_2021.message)
            || s == (PaymentErrorCode.ERROR_ID_2022.message)
            || s == (PaymentErrorCode.ERROR_ID_2069.message)
            || s == (PaymentErrorCode.ERROR_ID_2070.message)
            || s == (PaymentErrorCode.ERROR_ID_2071.message)
            || s == (PaymentErrorCode.ERROR_ID_2073.message)
            || s == (PaymentErrorCode.ERROR_ID_2075.message)
            || s == (PaymentErrorCode.ERROR_ID_2076.message)
            || s == (PaymentErrorCode.ERROR_ID_2081.message)
            || s == (PaymentErrorCode.ERROR_ID_2176.message)
            || s == (PaymentErrorCode.ERROR_ID_2187.message)
            || s == (PaymentErrorCode.ERROR_ID_2188.message)
            || s == (PaymentErrorCode.ERROR_ID_2210.message)
            || s == (PaymentErrorCode.ERROR_ID_2211.message)
            || s == (PaymentErrorCode.ERROR_ID_2072.message)
            || s == (PaymentErrorCode.ERROR_ID_2077.message)
        ) {
            // The server message is translated with the ViewModel's context before errorMessage
            // shows it.
            mutableErrorMessage.value = s?.let { ServerErrorTranslator.translateServerError(it, context) }
        } else {
            // An unmatched code passes the server error on unchanged, or GLOBAL_ERROR when no
            // error object came with it.
            when (e != null) {
                true -> mutableErrors.value = e
                else -> {
                    mutableErrors.value = CoopResourceError.GLOBAL_ERROR()
                }

            }

        }
    }

    /**
     * Runs on viewModelScope, so the request is cancelled if the ViewModel is cleared first.
     * loadingState is set to true before the repository call and back to false after the response
     * has been routed.
     */
    fun createDomesticPayment(createDomesticPaymentReqModel: CreateDomesticPaymentReqModel) {
        viewModelScope.launch {
            loadingState.value = true
            val response = createPaymentRepository.createDomesticPayment(createDomesticPaymentReqModel)
            // Only SUCCESS and ERROR have branches here.
            when (response.status) {
                CoopResourceStatus.SUCCESS -> mutableResult.value = response
                CoopResourceStatus.ERROR -> {
                    // An ERROR without an error object is reported as GLOBAL_ERROR.
                    when (response.error != null) {
                        true -> {
                            if (response.data != null) {
                                // When the body carries errors, only the first entry's messageId
                                // is used, with response.error as the fallback for unknown codes;
                                // an empty or missing list publishes response.error directly.
                                if (!response.data!!.errors.isNullOrEmpty()) {
                                    handleError(response.data!!.errors!![0].messageId, response.error)
                                } else {
                                    mutableErrors.value = response.error
                                }
                            } else {
                                mutableErrors.value = response.error
                            }
                        }
                        else -> {
                            mutableErrors.value = CoopResourceError.GLOBAL_ERROR()
                        }
                    }
                }
            }
            loadingState.value = false
        }
    }


    /**
     * Reads the current createPaymentRequest of the shared flow ViewModel, so call it after the
     * flow has filled that request; if it is null, every copied field becomes null.
     */
    fun buildCreatePaymentRequest(
        quaveTroSharedViewModel: PaymentFlowViewModel,
        model: PaymentDataModel?
    ): CreateDomesticPaymentReqModel {
        // The device language is sent as the brand in the client context.
        val locale = context.getLanguage()
        val createPaymentReqModel = CreateDomesticPaymentReqModel(
            clientContext = ClientContext(
                brand = locale,
                serviceIdentifier = ServiceIdentifier("IN002", "${model?.tfld}")
            )
        )
        createPaymentReqModel.apply {
            debitSortCode = quaveTroSharedViewModel.createPaymentRequest?.debitSortCode
            debitAccountNumber = quaveTroSharedViewModel.createPaymentRequest?.debitAccountNumber
            debitAccountType = quaveTroSharedViewModel.createPaymentRequest?.debitAccountType
            benSortCode = quaveTroSharedViewModel.createPaymentRequest?.benSortCode
            benAccountNumber = quaveTroSharedViewModel.createPaymentRequest?.benAccountNumber
            benAccountType = quaveTroSharedViewModel.createPaymentRequest?.benAccountType
            // The beneficiary name is cut to its first 18 characters, e.g. a 20-character name
            // loses its last two; shorter names pass unchanged.
            benName = quaveTroSharedViewModel.createPaymentRequest?.benName?.take(18)
            payAmount = quaveTroSharedViewModel.createPaymentRequest?.payAmount
            transactionType = quaveTroSharedViewModel.createPaymentRequest?.transactionType
            benRef = quaveTroSharedViewModel.createPaymentRequest?.benRef
            digitalBeneficiaryId = model?.digitalBeneficiaryId
            // Turns a timestamp with milliseconds and a zone offset into a plain year-month-day
            // date, dropping the time part.
            effectDate = convertDateFormat(quaveTroSharedViewModel.createPaymentRequest?.effectDate, "yyyy-MM-dd'T'HH:mm:ss.SSSXX", "yyyy-MM-dd")
            // refChangedInd is forced to false only while the profanity checker toggle is on;
            // otherwise it keeps the value the request model starts with.
            if (FeatureToggleEnum.PROFANITY_CHECKER.isEnabled(context)) {
                refChangedInd = false
            }
        }
        return createPaymentReqModel
    }

}
