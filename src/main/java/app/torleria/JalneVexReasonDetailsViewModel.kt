/*
 * Holds localized texts, looked up by scam-warning keys and shown before a domestic payment, and
 * drives the creation of that payment. A caller first turns the shared payment view model into a
 * CreateDomesticPaymentReqModel with buildPaymentRequest, then passes it to createDomesticPayment.
 * That method calls the repository inside viewModelScope and sets loadingState around the call. It
 * shortens the returned effect date, then publishes a success to result, the cumulative-limit
 * error to error, and other failures to the inherited mutableErrors. Separately,
 * buildConsentUpdateRequest builds an open banking consent update from the account and consents
 * fields, which the caller must assign beforehand.
 */
package app.torleria

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BulletSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.AppLinksSession
import app.common.AppConfig
import app.common.SessionState
import app.common.UiHelper
import app.payment3.CreateDomesticPaymentRepository
import app.quavetro.QuaveTroSharedViewModel
import app.resources2.AppColors
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel
import com.meldenia.coopcore.authutil.DecodedPayeeData
import com.meldenia.cooprest.enums.ObieConsentStatus
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.CreateDomesticPaymentReqModel
import com.meldenia.cooprest.models.request.ServiceIdentifier
import com.meldenia.cooprest.models.request.open_banking.PISPUpdateConsentReqModel
import com.meldenia.cooprest.models.response.Account
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.CoopResourceError
import com.meldenia.cooprest.models.response.CoopResourceStatus
import com.meldenia.cooprest.models.response.CreateDomesticPaymentResModel
import com.meldenia.cooprest.models.response.open_banking.GetConsentsResModel
import com.meldenia.cooprest.models.response.open_banking.Identifier
import com.meldenia.cooprest.models.response.open_banking.OBGetAccountsResModel
import decimal.getLanguage
import java.time.LocalDate
import kotlinx.coroutines.launch
import galnerio.PaymentErrorCode
import ui2.DialogFactory

class JalneVexReasonDetailsViewModel(private val context: Context,private val createPaymentRepository: CreateDomesticPaymentRepository) :
    ConsentRedirectionViewModel(), DialogFactory {

    /**
     * Every text field is a val translated once, at construction, from the given context, so each
     * keeps the string it resolved then for the life of this instance.
     */
    val navbarTitle =
        translate("i18n.common.move_money.scam_warning.navbar.title", context)
    val payingFriendRadioText =
        translate("i18n.common.move_money.scam_warning.paying_friend_or_family_radio_btn_text", context)
    val friendOrFamilyPara1Text =
        translate("i18n.common.move_money.scam_warning.friend_or_family_para1_text", context)
    val friendOrFamilyPara2Text =
        translate("i18n.common.move_money.scam_warning.friend_or_family_para2_text", context)
    /**
     * Resolves the same key as staySafeHeadingText, so the two fields hold identical text.
     */
    val staySafeHeadingText2=
        translate("i18n.common.move_money.scam_how_to_stay_safe_heading_text", context)
    val friendOrFamilyPoint1Text =
        translate("i18n.common.move_money.scam_warning.friend_or_family_point1_text", context)

    val friendOrFamilyPoint2Text =
        translate("i18n.common.move_money.scam_warning.friend_or_family_point2_text", context)

    val confirmFraudWarningInfoText =
        translate("i18n.common.move_money.scam_warning.confirm_fraud_warning_info_text", context)
    val continuePayment =
        translate("i18n.common.continue_payment", context)
    val cancel =
        translate("i18n.common.cancel", context)

    val invoiceOrBillRadioText =
        translate("i18n.common.move_money.scam_warning.invoice_or_bill_radio_btn_text", context)
    val payingBillScamPara1 =
        translate("i18n.common.move_money.scam_warning.paying_bill_or_invoice_scam_message_para1", context)

    val payingBillScamPara2 =
        translate("i18n.common.move_money.scam_warning.paying_bill_or_invoice_scam_message_para2", context)
    val criminalHackYourDetails =
        translate("i18n.common.move_money.scam_warning.criminal_hack_your_details", context)

    val confirmationCallText =
        translate("i18n.common.move_money.scam_warning.confirmation_call_to_company_or_person", context)
    val payWithCardProtection =
        translate("i18n.common.move_money.scam_warning.pay_with_card_protection", context)
    val yourAccountRadioText =
        translate("i18n.common.move_money.scam_warning.your_account_or_card_radio_btn_text", context)
    val askMoneyTransferToDifferentAccount =
        translate("i18n.common.move_money.scam_warning.ask_money_transfer_to_different_account", context)
    val bankNeverAskToTransferMoney =
        translate("i18n.common.move_money.scam_warning.bank_never_ask_to_transfer_money", context)
    val fraudCallToTransferMoney =
        translate("i18n.common.move_money.scam_warning.fraud_call_to_transfer_money", context)
    val useDifferentPhone =
        translate("i18n.common.move_money.scam_warning.use_different_phone", context)
    val investmentRadioText =
        translate("i18n.common.move_money.scam_warning.an_investment_radio_btn_text", context)
    val checkInvestmentIsGenuine =
        translate("i18n.common.move_money.scam_warning.check_this_investment_is_genuine", context)
    val criminalPretendGenuineCompanies =
        translate("i18n.common.move_money.scam_warning.criminal_pretend_as_genuine_companies", context)
    val impartialAdviceBeforeInvestment =
        translate("i18n.common.move_money.scam_warning.impartial_advice_before_investment", context)
    val checkNegativeReviewText =
        translate("i18n.common.move_money.scam_warning.check_negative_review_before_money_transfer", context)
    val checkFcaRegister=
        translate("i18n.common.move_money.scam_warning.check_FCA_register", context)
    val purchaseRadioText =
        translate("i18n.common.move_money.scam_warning.purchase_radio_btn_text", context)
    val purchaseHeadlineMessage =
        translate("i18n.common.move_money.scam_warning.a_purchase_headline_message", context)
    val staySafeHeadingText=
        translate("i18n.common.move_money.scam_how_to_stay_safe_heading_text", context)

    val purchasePointPayDirectly =
        translate("i18n.common.move_money.scam_warning.a_purchase_bullet_point_pay_directly", context)
    val purchasePointCheckReview =
        translate("i18n.common.move_money.scam_warning.a_purchase_bullet_point_check_negative_review", context)
    private val noInternetAlertTitle =
        translate("i18n.common.alertTitleNoInternet.text", context)
    private val noInternetAlertDescription =
        translate("i18n.common.alertDescriptionNoInternet.text", context)
    private val backText =
        translate("i18n.common.back", context)
    val couldThisBeAScam =
        translate("i18n.common.move_money.scam_warning.could_this_be_a_scam", context)
    private val cancelPaymentTitle =
        translate("i18n.common.open_banking.pisp.pre_auth_confirm_payment.cancel_payment_title", context)
    private val cancelPaymentMessage =
        translate("i18n.common.open_banking.pisp.pre_auth_confirm_payment.cancel_payment_message", context)
    private val cancelPaymentBack =
        translate("i18n.common.open_banking.pisp.pre_auth_confirm_payment.cancel_payment_back", context)
    private val cancelPaymentDialogTitle =
        translate("i18n.common.move_money.scam_warning.cancel_payment.title", context)
    val confirmAndPay =
        translate("i18n.common.move_money.confirm_and_pay", context)

    /**
     * A private mutable holder behind a read-only LiveData view; only createDomesticPayment writes
     * it, from the coroutine it starts in viewModelScope.
     */
    private val resultData =
        MutableLiveData<CoopResource<CreateDomesticPaymentResModel>>()
    val result: LiveData<CoopResource<CreateDomesticPaymentResModel>> =
        resultData
    /**
     * Receives only the cumulative payment limit error; every other failure from
     * createDomesticPayment goes to the inherited mutableErrors instead.
     */
    private val errorData = MutableLiveData<CoopResourceError>()
    val error: LiveData<CoopResourceError> =
        errorData

    var obAccounts: OBGetAccountsResModel? = null

    /**
     * Read by buildConsentUpdateRequest for the consent ID and the fallback status; if it is still
     * null at that point, both of those request fields are sent as null.
     */
    var consents: GetConsentsResModel? = null

    /**
     * Assembles the consent update from session state, the AppLinksSession challenges and scope
     * label, the selected account and the stored consents; the same access token fills both
     * digitalCustomerId and username.
     */
    fun buildConsentUpdateRequest(status: ObieConsentStatus?): PISPUpdateConsentReqModel {
        val clientContext = ClientContext(AppConfig.instance.theme)
        // Wraps the account's identifier and product name; the result is null when no account has
        // been assigned.
        val account = account?.run {
            Identifier(identifier, product.name)
        }

        // A non-null status argument wins; passing null resends the status already held in
        // consents, e.g. an unchanged consent keeps its current status.
        return PISPUpdateConsentReqModel(
            clientContext = clientContext,
            consentChallenge = AppLinksSession.getConsentChallenge(),
            consentID = consents?.consentID,
            digitalCustomerId = SessionState.instance.accessToken,
            identifier = account,
            loginChallenge = AppLinksSession.getLoginChallenge(),
            status = status ?: consents?.status,
            username = SessionState.instance.accessToken,
            tppType = AppLinksSession.getScopeLabel()
        )
    }


    /**
     * Read by buildConsentUpdateRequest to fill the identifier.
     */
    var account: Account? = null
    var payeeData: DecodedPayeeData =
        DecodedPayeeData()

    var loading5 = false

    /* Custom String Specific Style */
    fun makeBulletText(textToSpan:String): SpannableString {
        // These are the gapWidth and bulletRadius arguments of BulletSpan: 65 px between bullet
        // and text and a bullet radius of 13 px, coloured with AppColors.bulletColor.
        val spaceBetween = 65
        val mSpannableString = SpannableString(textToSpan)
        // The span covers the whole string, from 0 to its length, so the entire text renders as
        // one bullet item; an empty string gets a zero-length span.
        mSpannableString.setSpan(
            BulletSpan(spaceBetween, UiHelper.getColor(context, AppColors.bulletColor), 13),
            0,
            textToSpan.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return mSpannableString
    }

    /**
     * Collapses a nullable flag, so both null and false give false.
     */
    fun isTrue(value: Boolean?): Boolean {
        return value == true
    }
    companion object

    /**
     * Runs asynchronously and returns at once; observers learn the outcome through result, error
     * or mutableErrors, and through loadingState going back to false.
     */
    fun createDomesticPayment(createDomesticPaymentReqModel: CreateDomesticPaymentReqModel) {
        viewModelScope.launch {
            loadingState.value = true
            val res = createPaymentRepository.createDomesticPayment(createDomesticPaymentReqModel)

            // Keeps only the date part of the effect date. A value shaped like yyyy-MM-ddThh:mm:ss
            // is split at "T", and the yyyy-MM-dd part is parsed and written back in ISO form.
            res.data?.paymentRequestObject?.effectDate?.let { effectDate ->
                res.data?.paymentRequestObject?.effectDate =
                    try {
                        LocalDate.parse((effectDate.split("T").firstOrNull())).toString()

                    } catch (e: Exception) {
                        e.message
                        null
                    }
            }


            // Only SUCCESS and ERROR are handled; any other status publishes nothing, although
            // loading is still cleared afterwards.
            when (res.status) {
                CoopResourceStatus.SUCCESS -> resultData.value = res
                CoopResourceStatus.ERROR -> {
                    // Only the first error's messageId is compared, so a limit error in a later
                    // position takes the generic path.
                    val messageID = res.data?.errors?.firstOrNull()?.messageId
                    if (messageID == PaymentErrorCode.CUMULATIVE_PAYMENT_EXCEEDED.message) {
                        errorData.value =
                            CoopResourceError.DailyPaymentLimitReached(
                                "i18n.common.move_money.pay_and_transfer.digital_payment_limit.cumulative.text"
                            )
                    } else {
                        // Prefers the resource's own error and uses GLOBAL_ERROR only when the
                        // resource carries none.
                        res.error?.let {
                            mutableErrors.value = it
                        } ?: run {
                            mutableErrors.value =
                                CoopResourceError.GLOBAL_ERROR()
                        }
                    }
                }
            }
            loadingState.value = false
        }
    }

    /**
     * Maps fields of the shared payment view model onto the request, one to one, without
     * validating any of them. paymentPurpose is passed through unchanged.
     */
    fun buildPaymentRequest(
        paymentSharedViewModel: QuaveTroSharedViewModel,
        paymentPurpose: String?,
        refChangedInd: Boolean? = null
    ): CreateDomesticPaymentReqModel {
        // The brand is taken from getLanguage(context), and the service identifier is a fixed
        // value.
        val clientContext = ClientContext(
            brand = getLanguage(context),
            serviceIdentifier = ServiceIdentifier(
                inFld = "IN001"
            )
        )
        val createDomesticPaymentReqModel = CreateDomesticPaymentReqModel(
            clientContext = clientContext
        ).apply {
            transactionType = "PAY_UK_PAYEE"
            debitSortCode = paymentSharedViewModel.selectedAccount.sortCode.toString()
            debitAccountNumber = paymentSharedViewModel.selectedAccount.accountNumber.toString()
            debitAccountType = paymentSharedViewModel.selectedAccount.accountTypeCode.toString()
            benSortCode = paymentSharedViewModel.dateText.toString()
            benAccountNumber = paymentSharedViewModel.accountLabel.toString()
            // amountText becomes benName whenever it is non-empty; otherwise the subtitle is used,
            // cut to at most 18 characters. For example, a 25-character subtitle keeps its first
            // 18, and a shorter one is kept whole.
            benName = if (!paymentSharedViewModel.amountText.isNullOrEmpty() &&
                paymentSharedViewModel.amountText?.length!! > 0
            ) {
                paymentSharedViewModel.amountText
            } else {
                paymentSharedViewModel.subtitle.toString().take(18)
            }
            benRef = paymentSharedViewModel.referenceText.toString()
            payAmount = paymentSharedViewModel.header
            benAccountType = "00"
            effectDate = paymentSharedViewModel.footer
            saveBeneficiary = paymentSharedViewModel.enabled
            this.paymentPurpose = paymentPurpose
            // Each copParameters assignment uses a safe call, so none of them takes effect if the
            // new model's copParameters is null.
            copParameters?.RequestReference = paymentSharedViewModel.metadata?.requestReference
            copParameters?.CustomerNumber = SessionState.instance.sessionToken

            // RequestType is "Business" only when loading is exactly true; both false and null
            // give "Personal".
            if (isTrue(paymentSharedViewModel.loading)) {
                copParameters?.RequestType = "Business"
            } else {
                this.copParameters?.RequestType =   "Personal"
            }

            copParameters?.ResponseCode =
                paymentSharedViewModel.data?.verificationReport?.reasonCode
            // ResponseName comes from the verification report's name and falls back to payeeName
            // only when that name is null.
            if (paymentSharedViewModel.data?.verificationReport?.name == null) {
                copParameters?.ResponseName = paymentSharedViewModel.payeeName
            } else {
                copParameters?.ResponseName = paymentSharedViewModel.data?.verificationReport?.name
            }

            copParameters?.FailedRequestCount = paymentSharedViewModel.metadata?.failedRequests
            copParameters?.RespondingBankCode = paymentSharedViewModel.metadata?.respondingBankCode
            // Overrides the model's default refChangedInd only when the caller passes a value.
            refChangedInd?.let {
                this.refChangedInd = it
            }

        }
        return createDomesticPaymentReqModel
    }
}
