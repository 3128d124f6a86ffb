/*
 * Backs a payment confirmation screen. It resolves every display string once, builds a domestic
 * payment request from the stored paymentResponse and a QuaveTroSharedViewModel, sends that
 * request through the repository and publishes the outcome as LiveData. Callers set
 * paymentResponse and benReference, call buildDomesticPaymentModel, then pass its result to
 * createDomesticPayment. A successful response goes to createPaymentResult. A failed one is routed
 * to errorMessage, dialogMessage or the inherited mutableErrors, and the inherited loadingState
 * stays raised while the call runs. Translations and the profanity toggle are read only in init,
 * so they stay fixed for the life of the instance.
 */
package app.alsaren

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.ServerErrorTranslator
import app.common.SessionState
import app.format.Translator
import app.quavetro.QuaveTroSharedViewModel
import app.payment3.CreateDomesticPaymentRepository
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

/**
 * appContext is kept for string translation, server error translation and the brand lookup in
 * buildDomesticPaymentModel.
 */
class AlsaRenViewModel(private var appContext: Context, private val createPaymentRepository: CreateDomesticPaymentRepository) : ConsentRedirectionViewModel(),Translator{

    var sourceAccount:String = ""
    var destinationAccount:String = ""
    /**
     * Copied unchanged into benRef of the built request; unlike most other request fields it is
     * not read from paymentResponse.
     */
    var benReference:String = ""
     /**
      * Source of most request fields in buildDomesticPaymentModel; it starts as an empty model, so
      * a populated one must be assigned before a request is built.
      */
     var paymentResponse = CreateDomesticPaymentResModel()
    // Error messages
    private val _errorMessage = MutableLiveData<String>()
    /**
     * Posted by handleError for the sixteen codes in its first branch, with text from
     * ServerErrorTranslator.
     */
    val errorMessage: LiveData<String> = _errorMessage
    private val _dialogMessage = MutableLiveData<String>()
    /**
     * Posted instead of errorMessage for the two codes in handleError's second branch, with
     * translated text.
     */
    val dialogMessage: LiveData<String> = _dialogMessage

    private val _resourceError = MutableLiveData<String>()
    val resourceError: LiveData<String> = _resourceError
    /**
     * Exposes the title resolved in init; it has no setter, and the backing text is fixed at
     * construction.
     */
    val toolbarTitle: String? get() {
        return toolbarTitleText
    }

    private val _createPaymentResult = MutableLiveData<CoopResource<CreateDomesticPaymentResModel>>()
    /**
     * Set only on SUCCESS, because errors go to the error streams, so observers here receive
     * successful results only.
     */
    val createPaymentResult: LiveData<CoopResource<CreateDomesticPaymentResModel>> = _createPaymentResult


    val fromHeader: String
    val toHeader: String
    val amountHeader: String
    val referenceHeader: String
    private val overdraftLimit: String

    private val payImmediateText: String
    private val payNextBusinessDayText: String
    private val paymentSuccessText: String
    val confirmAndPay: String
    private val toolbarTitleText: String

    val logoutErrorTitle: String
    val logoutErrorInfo: String
    val logoutErrorReturn: String
    private val noInternetTitle:String
    private val noInternetDescription:String
    val cancelPaymentDetails:String

    private val backLabel:String
    val backToPaymentLabel:String
    val cancelPaymentLabel:String

     val cancelDialogMessage: String

    // One-off payment Info box
    val infoBoxHeading: String
    private val infoBulletOne: String
    private val infoBulletTwo: String
    private val executionNotice: String
    val howToCancel: String
    val overWeekend: String
    val oneOffInfoBullets: List<String>
    val oneOffInfoHeading: String
    val cancelPaymentTitle: String
    val overWeekendTitle: String
    val overWeekendDetails: String





    // Info box content
    val infoBullets: List<String>

    /**
     * Read once in init; it decides whether buildDomesticPaymentModel forces refChangedInd to
     * false.
     */
    private val profanityCheckerEnabled: Boolean

    /**
     * Each text is resolved here, once, through translate with appContext, so a later locale
     * change is not picked up by this instance.
     */
    init {
        profanityCheckerEnabled = FeatureToggleEnum.PROFANITY_CHECKER.isEnabled(appContext)
        toolbarTitleText = translate("i18n.common.move_money.pay_an_existing_payee.confirm_detail.title.txt", appContext)

        fromHeader = translate("i18n.common.move_money.from_header_text", appContext)
        toHeader = translate("i18n.common.move_money.to_header_text", appContext)
        amountHeader = translate("i18n.common.move_money.amount_header_text", appContext)
        referenceHeader= translate("i18n.common.move_money.reference_header_text", appContext)

        overdraftLimit = translate("i18n.common.accountpicker.overdraft_limit", appContext)

        payImmediateText = translate("i18n.common.move_money.confirm_payment.payment_should_reach_immediately.text", appContext)
        payNextBusinessDayText = translate("i18n.common.move_money.confirm_payment.payment_should_reach_next_business_day.text", appContext)
        confirmAndPay = translate("i18n.common.move_money.confirm_and_pay", appContext)

        paymentSuccessText = translate("i18n.common.move_money.payment_success.text", appContext)

        // Logout error dialog
        logoutErrorTitle = translate("i18n.common.logout.error.dialog.title", appContext)
        logoutErrorInfo = translate("i18n.common.logout.error.dialog.info_logged_out", appContext)
        logoutErrorReturn = translate("i18n.common.logout.error.dialog.return_to_login", appContext)

        cancelDialogMessage =  translate("i18n.common.move_money.cancel_payment_dialog.message.text",appContext)
        backToPaymentLabel =   translate("i18n.common.move_money.cancel_action.back_to_payment",appContext)
        cancelPaymentLabel =  translate("i18n.common.move_money.cancel_action.cancel_payment",appContext)

        noInternetTitle = translate("i18n.common.alertTitleNoInternet.text",appContext)
        noInternetDescription =   translate("i18n.common.alertDescriptionNoInternet.text",appContext)
        backLabel  =        translate("i18n.common.back", appContext)

        infoBoxHeading = translate("i18n.common.move_money.pay_an_existing_payee.confirm_detail.info_box.heading.txt", appContext)
        infoBulletOne = translate("i18n.common.move_money.pay_an_existing_payee.confirm_detail.info_box.bullet_point_one.txt", appContext)
        infoBulletTwo = translate("i18n.common.move_money.pay_an_existing_payee.confirm_detail.info_box.bullet_point_two.txt", appContext)
        // Holds the same two bullet texts as infoBulletOne and infoBulletTwo, in that order,
        // resolved again for the list.
        infoBullets = listOf(
            translate("i18n.common.move_money.pay_an_existing_payee.confirm_detail.info_box.bullet_point_one.txt", appContext),
            translate("i18n.common.move_money.pay_an_existing_payee.confirm_detail.info_box.bullet_point_two.txt", appContext)
        )


        oneOffInfoHeading = translate("i18n.common.move_money.pay_and_transfer.fd_payments.one_off_immediate.confirm_details.info_box.heading.text", appContext)
        val  oneOffinfoBulletOne = translate("i18n.common.move_money.pay_and_transfer.fd_payments.one_off_immediate.confirm_details.info_box.bullet_one.text", appContext)
        val   oneOffinfoBulletTwo = translate("i18n.common.move_money.pay_and_transfer.fd_payments.one_off_immediate.confirm_details.info_box.bullet_two.text", appContext)
        val oneOffinfoBulletThree = translate("i18n.common.move_money.pay_and_transfer.fd_payments.one_off_immediate.confirm_details.info_box.bullet_three.text", appContext)
        // Three one-off bullets in display order; the locals above only feed this list.
        oneOffInfoBullets = listOf(
            oneOffinfoBulletOne,
            oneOffinfoBulletTwo,
            oneOffinfoBulletThree

        )

        executionNotice = translate("i18n.common.move_money.pay_and_transfer.fd_payments.confirm_details.future_one_off.execution_notice", appContext)
        howToCancel = translate("i18n.common.move_money.pay_and_transfer.fd_payments.confirm_details.future_one_off.how_to_cancel", appContext)
        overWeekend = translate("i18n.common.move_money.pay_and_transfer.fd_payments.confirm_details.future_one_off.over_weekend", appContext)

        cancelPaymentTitle = translate("i18n.common.move_money.pay_and_transfer.fd_payments.confirm_details.future_one_off.cancel_payment.title", appContext)
        cancelPaymentDetails = translate("i18n.common.move_money.pay_and_transfer.fd_payments.confirm_details.future_one_off.cancel_payment_details", appContext)
        overWeekendTitle = translate("i18n.common.move_money.pay_and_transfer.fd_payments.confirm_details.future_one_off.over_weekend.title", appContext)
        overWeekendDetails = translate("i18n.common.move_money.pay_and_transfer.fd_payments.confirm_details.future_one_off_payment.over_weekend_details", appContext)



    }






    /**
     * Turns a nullable flag into a plain Boolean: true gives true, while false and null both give
     * false.
     */
    fun isTrue(goOnline: Boolean?): Boolean {
        return goOnline == true
    }

    /**
     * Recomputed on each read, with a blank line between paragraphs; for example, texts A, B and C
     * give "A\n\nB\n\nC".
     */
    val confirmationText: String
        get() = "$executionNotice\n\n$howToCancel\n\n$overWeekend"



    companion object {
        const val BULLET_LIMIT = 8
    }

    /**
     * Routes an error code to exactly one stream. A code equal to one of the sixteen listed
     * messages goes to errorMessage, and either of the two dialog codes goes to dialogMessage,
     * both as translated text. Any other code posts coopResourceError to mutableErrors, or
     * GLOBAL_ERROR when that is null. Each branch assigns .value, so this must run on the main
     * thread, as it does when called from the viewModelScope coroutine in createDomesticPayment.
     */
    fun handleError(errorCode: String?, coopResourceError: CoopResourceError?) {
        when (errorCode) {
            PaymentErrorCode.ERROR_ID_2019.message,
            PaymentErrorCode.ERROR_ID_2020.message,
            PaymentErrorCode.ERROR_ID_2021.message,
            PaymentErrorCode.ERROR_ID_2022.message,
            PaymentErrorCode.ERROR_ID_2069.message,
            PaymentErrorCode.ERROR_ID_2070.message,
            PaymentErrorCode.ERROR_ID_2071.message,
            PaymentErrorCode.ERROR_ID_2073.message,
            PaymentErrorCode.ERROR_ID_2075.message,
            PaymentErrorCode.ERROR_ID_2076.message,
            PaymentErrorCode.ERROR_ID_2081.message,
            PaymentErrorCode.ERROR_ID_2176.message,
            PaymentErrorCode.ERROR_ID_2187.message,
            PaymentErrorCode.ERROR_ID_2188.message,
            PaymentErrorCode.ERROR_ID_2210.message,
            PaymentErrorCode.ERROR_ID_2211.message -> {
                _errorMessage.value =
                    ServerErrorTranslator.instance.translateServerError(errorCode, appContext)
            }
            PaymentErrorCode.ERROR_ID_2072.message, PaymentErrorCode.ERROR_ID_2077.message -> {
                _dialogMessage.value =
                    ServerErrorTranslator.instance.translateServerError(errorCode, appContext)
            }
            else -> {
                // The fallback ensures that observers get an error even when no details came with
                // the code.
                coopResourceError?.let { mutableErrors.value = it } ?: run {
                    mutableErrors.value = CoopResourceError.GLOBAL_ERROR()
                }
            }
        }
    }


    // Validation functions
    fun isReferenceEmpty(reference: String): Boolean {
        // Only a zero-length string counts as empty, so a reference made of spaces passes.
        return reference.isEmpty()
    }


    // Network call function
    fun createDomesticPayment(createDomesticPaymentReqModel: CreateDomesticPaymentReqModel) {
        // Runs in viewModelScope, so the request is cancelled if the view model is cleared.
        viewModelScope.launch {
            // Raised before the request and cleared at the end of the coroutine; if the repository
            // call throws, the clearing line is not reached.
            loadingState.value = true

            // Suspends until the repository returns a CoopResource that carries a status, data and
            // error.
            val result = createPaymentRepository.createDomesticPayment(createDomesticPaymentReqModel)
            // Only SUCCESS and ERROR are handled; for any other status the only effect is clearing
            // loadingState.
            when (result.status) {
                CoopResourceStatus.SUCCESS -> {
                    _createPaymentResult.value = result
                }

                CoopResourceStatus.ERROR -> {
                    result.error?.let {
                        // With error details present, a non-empty errors list in the response body
                        // takes priority: its first entry's messageId is routed through
                        // handleError. Without such a list, the resource error itself is posted.
                        val errors = result.data?.errors
                        if( !errors.isNullOrEmpty()){
                             // Only the first entry is used: its messageId picks the branch in
                             // handleError, and result.error is the fallback for codes that match
                             // no branch.
                             handleError(errors[0].messageId, result.error)
                        } else{
                            mutableErrors.value = it
                        }
                    } ?: run {
                        // Reached only when result.error is null, whatever the response body
                        // holds.
                        mutableErrors.value = CoopResourceError.GLOBAL_ERROR()
                    }
                }

            }
            // Runs after either branch, so loading ends on success and on handled errors alike.
            loadingState.value = false
        }
    }

    /**
     * Builds the request without sending it. The brand comes from getLanguage, and the service
     * identifier pairs the fixed "IN002" with tfld from paymentResponse. The account, amount, type
     * and date fields are copied from paymentResponse.paymentRequestObject, and each stays null
     * when that object is null. The copParameters fields come from createPaymentRequests, whose
     * metadata and verification data may each be null.
     */
    fun buildDomesticPaymentModel(createPaymentRequests:QuaveTroSharedViewModel):CreateDomesticPaymentReqModel{

        val domesticPaymentReqModel =  CreateDomesticPaymentReqModel(
            ClientContext(
                brand = getLanguage(appContext),
                serviceIdentifier = ServiceIdentifier("IN002", "${paymentResponse.serviceIdentifierResponseData?.tfld}")
            )
        )

        domesticPaymentReqModel.debitSortCode= paymentResponse.paymentRequestObject?.debitSortCode
        domesticPaymentReqModel.debitAccountNumber= paymentResponse.paymentRequestObject?.debitAccountNumber
        domesticPaymentReqModel.debitAccountType= paymentResponse.paymentRequestObject?.debitAccountType

        domesticPaymentReqModel.benSortCode= paymentResponse.paymentRequestObject?.benSortCode
        domesticPaymentReqModel.benAccountNumber= paymentResponse.paymentRequestObject?.benAccountNumber
        domesticPaymentReqModel.benAccountType= paymentResponse.paymentRequestObject?.benAccountType

        // Cut to 18 characters: a 25-character name keeps its first 18, a shorter name is
        // unchanged and null stays null.
        domesticPaymentReqModel.benName= paymentResponse.paymentRequestObject?.benName?.take(18)
        domesticPaymentReqModel.benRef= benReference

        domesticPaymentReqModel.payAmount= paymentResponse.paymentRequestObject?.payAmount
        domesticPaymentReqModel.transactionType= paymentResponse.paymentRequestObject?.transactionType
        domesticPaymentReqModel.effectDate= paymentResponse.paymentRequestObject?.effectDate
        // Unlike its neighbours, this field requires a value: if paymentRequestObject or
        // saveBeneficiary is null, the !! throws NullPointerException here.
        domesticPaymentReqModel.saveBeneficiary= paymentResponse.paymentRequestObject?.saveBeneficiary!!
        // paymentPurpose is filled with the translated payment success text, not with user input.
        domesticPaymentReqModel.paymentPurpose= paymentSuccessText
        // This and each copParameters assignment below are skipped when copParameters is null,
        // because the receiver is reached through ?.
        domesticPaymentReqModel.copParameters?.RequestReference= createPaymentRequests.metadata?.requestReference
        domesticPaymentReqModel.copParameters?.CustomerNumber= SessionState.instance.sessionToken
        // Gives "Business" when loading is true; false or null give "Personal" through isTrue.
        domesticPaymentReqModel.copParameters?.RequestType= if(this.isTrue(createPaymentRequests.loading)) "Business" else "Personal"
        domesticPaymentReqModel.copParameters?.ResponseCode= createPaymentRequests.data?.verificationReport?.reasonCode
        // Falls back to payeeName when the verification report or its name is missing.
        domesticPaymentReqModel.copParameters?.ResponseName= createPaymentRequests.data?.verificationReport?.name ?: createPaymentRequests.payeeName
        domesticPaymentReqModel.copParameters?.FailedRequestCount= createPaymentRequests.metadata?.failedRequests
        domesticPaymentReqModel.copParameters?.RespondingBankCode= createPaymentRequests.metadata?.respondingBankCode

        // When the toggle is off, refChangedInd keeps the value the model was created with.
        if (profanityCheckerEnabled) {
            domesticPaymentReqModel.refChangedInd = false
        }

        return domesticPaymentReqModel
    }









}
