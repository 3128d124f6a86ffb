/*
 * Backs a screen that shows one scheduled payment (a direct debit, a standing order or a future
 * one-off payment) and lets the user cancel it. The caller assigns scheduledPaymentsModel first.
 * buildPaymentDetails then turns it into display rows using labels translated once at
 * construction, and the build*Request methods read the same model when a cancel starts. Each
 * cancel method raises the loading flag, builds its request and calls its repository on the IO
 * dispatcher, then attaches a forever observer to the returned LiveData on the main thread. That
 * observer clears loading and republishes the response through a public LiveData, and onCleared
 * detaches all three observers.
 */
package app.payment.cancel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.common.AppError
import app.common.UiHelper

import app.format.CurrencyFormatter
import app.format.DateConverter
import app.format.DateFormatter
import app.format.Translator

import state.LoadingErrorState

import com.meldenia.cooppayments.payments_hub.pay_and_transfer.model.ScheduledPaymentsModel
import com.meldenia.cooppayments.payments_hub.scheduled_payments.payment_details.model.PaymentDetailsModel
import com.meldenia.cooprest.models.request.CancelDirectDebitReqModel
import com.meldenia.cooprest.models.request.CancelDirectDebitReqObjectModel
import com.meldenia.cooprest.models.request.CancelScheduledPaymentModel
import com.meldenia.cooprest.models.request.CancelScheduledPaymentReqModel
import com.meldenia.cooprest.models.request.CancelStandingOrderModel
import com.meldenia.cooprest.models.request.CancelStandingOrderReqModel
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.response.CancelDirectDebitResModel
import com.meldenia.cooprest.models.response.CancelScheduledPaymentResModel
import com.meldenia.cooprest.models.response.CancelStandingOrderResModel

import decimal.getLanguage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import repository.CancelDirectDebitRepository
import repository.CancelScheduledPaymentRepository
import repository.CancelStandingOrderRepository

/**
 * Gets translate, formatSortCode, convertDateFormat, formatAmount and formatAccountDetails from
 * the interfaces it implements. The context passed in is kept as a private field for the life of
 * the ViewModel and is used for every translation and for the language sent with each request.
 */
class ScheduledPaymentDetailsViewModel (private val context: Context,
                                        private val cancelDirectDebitRepository: CancelDirectDebitRepository,
                                        private val cancelStandingOrderRepository: CancelStandingOrderRepository,
                                        private val cancelSheduledPaymentRepository: CancelScheduledPaymentRepository
): ViewModel(), Translator, LoadingErrorState, DateFormatter, DateConverter, CurrencyFormatter {

    /**
     * Input for every builder below. Each builder reads it at call time, so it must be assigned
     * before buildPaymentDetails or any cancel method runs; the default is only an empty model.
     */
    var scheduledPaymentsModel: ScheduledPaymentsModel = ScheduledPaymentsModel()
    /**
     * Writable loading flag kept private; loading is the same object typed read-only, and
     * isLoading exposes it.
     */
    private val loadingLiveData = MutableLiveData<Boolean>()
    private val loading: LiveData<Boolean> = loadingLiveData

    /**
     * viewModelDisplayError is a second reference to the same object, typed the same way and
     * returned by displayError.
     */
    private val viewModelDisplayErrorLive = MutableLiveData<AppError>()
    private val viewModelDisplayError: MutableLiveData<AppError> = viewModelDisplayErrorLive

    /**
     * Private writable result holders. Each public getter returns the same object as read-only
     * LiveData, and only the matching onCancel*Result method writes to it.
     */
    private val directDebitResultLive = MutableLiveData<CancelDirectDebitResModel>()
    val directDebitResult: LiveData<CancelDirectDebitResModel> get() = directDebitResultLive

    private val standingOrderResultLive = MutableLiveData<CancelStandingOrderResModel>()
    val standingOrderResult: LiveData<CancelStandingOrderResModel> get() = standingOrderResultLive

    private val scheduledPaymentResultLive = MutableLiveData<CancelScheduledPaymentResModel>()
    val scheduledPaymentResult: LiveData<CancelScheduledPaymentResModel> get() = scheduledPaymentResultLive

    /**
     * Last LiveData returned by the direct debit repository, kept so its observer can be removed
     * when a newer one arrives or when the ViewModel is cleared.
     */
    private var directDebitLiveData: LiveData<out CancelDirectDebitResModel>? = null
    /**
     * Each observer is created once and stored, because removeObserver matches by instance; a new
     * lambda on each call could never be removed later.
     */
    private val directDebitObserver = Observer<CancelDirectDebitResModel> { onCancelDirectDebitResult(it) }
    private var scheduledPaymentLiveData: LiveData<out CancelScheduledPaymentResModel>? = null
    private val scheduledPaymentObserver = Observer<CancelScheduledPaymentResModel> { onCancelScheduledPaymentResult(it) }
    private var standingOrderLiveData: LiveData<out CancelStandingOrderResModel>? = null
    private val standingOrderObserver = Observer<CancelStandingOrderResModel> { onCancelStandingOrderResult(it) }

    /**
     * observeForever registrations are not tied to any lifecycle, so without these removals the
     * repositories' LiveData would keep calling into this ViewModel after it is destroyed. The
     * safe calls cover cancel methods that were never invoked, whose LiveData field is still null.
     */
    override fun onCleared() {
        directDebitLiveData?.removeObserver(directDebitObserver)
        scheduledPaymentLiveData?.removeObserver(scheduledPaymentObserver)
        standingOrderLiveData?.removeObserver(standingOrderObserver)
        super.onCleared()
    }

    /**
     * Labels are translated once, while the instance is constructed, using the context given to
     * the constructor. A later language change is not reflected until a new ViewModel is created.
     */
    private val accountLabel = translate("i18n.common.move_money.pay_and_transfer.scheduled_payment_details.account.text", context)
    private val previousPaymentLabel = translate("i18n.common.move_money.pay_and_transfer.scheduled_payments.previous_payment.text", context)
    private val finalPaymentLabel = translate("i18n.common.move_money.pay_and_transfer.scheduled_payment_details.final_payment.text", context)
    private val initialPaymentAmountLabel = translate("i18n.common.move_money.pay_and_transfer.scheduled_payment_details.initial_payment_amount.text", context)
    private val initialPaymentDateLabel = translate("i18n.common.move_money.pay_and_transfer.scheduled_payment_details.initial_payment_date.text", context)
    private val additionalFinalPaymentAmountLabel = translate("i18n.common.move_money.pay_and_transfer.scheduled_payment_details.additional_final_payment_amount.text", context)
    private val additionalFinalPaymentDateLabel = translate("i18n.common.move_money.pay_and_transfer.scheduled_payment_details.additional_final_payment_date.text", context)
    private val noEndDateLabel = translate("i18n.common.move_money.pay_and_transfer.scheduled_payment_details.cancel_standing_order.no_end_date.text", context)
    private val nextPaymentLabel = translate("i18n.common.move_money.pay_and_transfer.scheduled_payments.next_payment.text", context)
    /**
     * Headings for the first, second and third schedule of a complex standing order, used by
     * buildPaymentDetails for schedule1, schedule2 and schedule3 respectively.
     */
    private val complexStandingOrderSchedule1 = translate("i18n.common.move_money.pay_and_transfer.scheduled_payments_details.complex_standing_order.schedule1.text", context)
    private val complexStandingOrderSchedule2 = translate("i18n.common.move_money.pay_and_transfer.scheduled_payments_details.complex_standing_order.schedule2.text", context)
    private val complexStandingOrderSchedule3 = translate("i18n.common.move_money.pay_and_transfer.scheduled_payments_details.complex_standing_order.schedule3.text", context)
    private val amountHeader = translate("i18n.common.move_money.amount_header_text", context)
    private val frequencyLabel = translate("i18n.common.move_money.pay_and_transfer.scheduled_payments_details.complex_standing_order.frequency.text", context)
    private val initialPaymentLabel = translate("i18n.common.move_money.pay_and_transfer.scheduled_payments_details.complex_standing_order.initial_payment.text", context)
    /**
     * Public texts read directly by the view, translated once here like the private labels above.
     */
    val futureOneOffHeader: String? = translate("i18n.common.move_money.pay_and_transfer.scheduled_payments_details.future_one_off.header.text", context)
    val futureDatedInfoTitle: String = translate("i18n.common.move_money.pay_and_transfer.scheduled_payment_details.future_dated.info_title.text", context)
    val futureDatedInfoMsg: String = translate("i18n.common.move_money.pay_and_transfer.scheduled_payments_details.future_dated.info_msg.text", context)
    private val dateOfPaymentLabel = translate("i18n.common.move_money.pay_and_transfer.scheduled_payments.date_of_payment.text", context)

    /**
     * Screen-level error holder required by LoadingErrorState. Errors from the individual cancel
     * calls are exposed instead through the three repository holders returned below.
     */
    override val displayError: MutableLiveData<AppError> get() {
        return viewModelDisplayError
    }

    /**
     * Returns the repository's own error holder so the view can observe failures of
     * cancelDirectDebit. The object belongs to the repository and is shared with it, not copied.
     */
    fun directDebitDisplayError(): MutableLiveData<AppError> {
        return cancelDirectDebitRepository.displayError
    }

    fun scheduledPaymentDisplayError(): MutableLiveData<AppError> {
        return cancelSheduledPaymentRepository.displayError
    }

    fun standingOrderDisplayError(): MutableLiveData<AppError> {
        return cancelStandingOrderRepository.displayError
    }

    /**
     * Read-only view of loadingLiveData. Each cancel method sets it to true, and each result
     * callback sets it back to false.
     */
    override val isLoading: LiveData<Boolean> get() {
        return loading
    }

    /**
     * Builds display rows for the payment in scheduledPaymentsModel. The branch is chosen by
     * comparing sectionTitle with two fixed English strings and, for future one-off payments, with
     * a translated text. A sectionTitle that matches none of the three gives an empty list. Rows
     * are added in display order. Every date goes through convertDateFormat with the same input
     * pattern and the output pattern dd/MM/yyyy.
     */
    fun buildPaymentDetails(): ArrayList<PaymentDetailsModel> {
        val paymentDetailList = ArrayList<PaymentDetailsModel>()
        // Inside with, sectionTitle, directDebitModel, standingOrderModel and futureDatedModel are
        // properties of scheduledPaymentsModel.
        with(scheduledPaymentsModel) {
            when (sectionTitle) {
                "Direct Debits" -> {
                    // Direct debit gives two rows: account, then previous payment. The account row
                    // joins the formatted sort code and the account number with two spaces. It
                    // also carries a separate accessibility text, built by
                    // UiHelper.formatBankDetails from the same two values.
                    val ddList = directDebitModel
                    paymentDetailList.add(
                        PaymentDetailsModel(
                            accountLabel,
                            String.format(
                                "%s  %s",
                                formatSortCode(ddList?.identifier?.sortCode.toString()),
                                ddList?.identifier?.accountNumber
                            ),
                            sortCodeAccountNumberAccessibilityText = UiHelper.formatBankDetails(
                                formatSortCode(ddList?.identifier?.sortCode.toString()),
                                ddList?.identifier?.accountNumber
                            )
                        )
                    )

                    // The previous payment row is taken from latestPaymentDate, not from a
                    // next-payment field.
                    paymentDetailList.add(
                        PaymentDetailsModel(
                            previousPaymentLabel,
                            convertDateFormat(
                                ddList?.latestPaymentDate,
                                "yyyy-MM-dd'T'HH:mm:ss[.SSSXX]",
                                "dd/MM/yyyy"
                            )
                        )
                    )
                }


                "Standing orders" -> {
                    val ssoList = standingOrderModel
                    // toString() turns a null model or a null type into the text null, which
                    // matches neither branch, so a standing order of unknown type adds no rows at
                    // all.
                    when (ssoList?.standingOrderType.toString()) {
                        "SimpleStandingOrder" -> {
                            // A simple order always gets account, next payment and final payment
                            // rows, followed by up to four optional rows. The list therefore holds
                            // between three and seven entries.
                            paymentDetailList.add(
                                PaymentDetailsModel(
                                    accountLabel,
                                    String.format(
                                        "%s  %s",
                                        formatSortCode(ssoList?.debitSortCode.toString()),
                                        ssoList?.debitAccountNumber
                                    ),
                                    sortCodeAccountNumberAccessibilityText = UiHelper.formatBankDetails(
                                        formatSortCode(ssoList?.debitSortCode.toString()),
                                        ssoList?.debitAccountNumber
                                    )
                                )
                            )

                            paymentDetailList.add(
                                PaymentDetailsModel(
                                    nextPaymentLabel,
                                    convertDateFormat(
                                        ssoList?.standingOrderStatusDetails?.nextPaymentDate,
                                        "yyyy-MM-dd'T'HH:mm:ss[.SSSXX]",
                                        "dd/MM/yyyy"
                                    )
                                )
                            )

                            // For the final payment row, NO_END_DATE shows the no-end-date label
                            // instead of a date. BY_NUM_PAYMENTS and every other mode, null
                            // included, show the converted scheduleLastPaymentDate.
                            when (ssoList?.expirySelectionMode) {
                                "BY_NUM_PAYMENTS" -> {
                                    paymentDetailList.add(
                                        PaymentDetailsModel(
                                            finalPaymentLabel,
                                            convertDateFormat(
                                                ssoList?.scheduleLastPaymentDate,
                                                "yyyy-MM-dd'T'HH:mm:ss[.SSSXX]",
                                                "dd/MM/yyyy"
                                            )
                                        )
                                    )
                                }
                                "NO_END_DATE" -> {
                                    paymentDetailList.add(
                                        PaymentDetailsModel(
                                            finalPaymentLabel,
                                            noEndDateLabel
                                        )
                                    )
                                }
                                else -> {
                                    paymentDetailList.add(
                                        PaymentDetailsModel(
                                            finalPaymentLabel,
                                            convertDateFormat(
                                                ssoList?.scheduleLastPaymentDate,
                                                "yyyy-MM-dd'T'HH:mm:ss[.SSSXX]",
                                                "dd/MM/yyyy"
                                            )
                                        )
                                    )
                                }
                            }


                            // Each optional row is added only when its source text is neither null
                            // nor blank, so an order without an initial payment gets no empty row.
                            // Amounts go through formatAmount and dates through convertDateFormat.
                            if (!ssoList?.initialPaymentValue.isNullOrBlank()) {
                                paymentDetailList.add(
                                    PaymentDetailsModel(
                                        initialPaymentAmountLabel,
                                        formatAmount(ssoList?.initialPaymentValue.toString())
                                    )
                                )
                            }

                            if (!ssoList?.initialPaymentDate.isNullOrBlank()) {
                                paymentDetailList.add(
                                    PaymentDetailsModel(
                                        initialPaymentDateLabel,
                                        convertDateFormat(
                                            ssoList?.initialPaymentDate,
                                            "yyyy-MM-dd'T'HH:mm:ss[.SSSXX]",
                                            "dd/MM/yyyy"
                                        )
                                    )
                                )
                            }

                            // The additional final amount and the additional final date follow the
                            // same non-blank rule, each checked on its own, so either can appear
                            // without the other.
                            if (!ssoList?.finalPaymentValue.isNullOrBlank()) {
                                paymentDetailList.add(
                                    PaymentDetailsModel(
                                        additionalFinalPaymentAmountLabel,
                                        formatAmount(ssoList?.finalPaymentValue.toString())
                                    )
                                )
                            }

                            if (!ssoList?.finalPaymentDate.isNullOrBlank()) {
                                paymentDetailList.add(
                                    PaymentDetailsModel(
                                        additionalFinalPaymentDateLabel,
                                        convertDateFormat(
                                            ssoList?.finalPaymentDate,
                                            "yyyy-MM-dd'T'HH:mm:ss[.SSSXX]",
                                            "dd/MM/yyyy"
                                        )
                                    )
                                )
                            }

                        }
                        "StandingOrderComplex" -> {
                            // A complex order gets the same account and next payment rows as a
                            // simple order, then one row for each schedule that is present, in
                            // schedule order.
                            paymentDetailList.add(
                                PaymentDetailsModel(
                                    accountLabel,
                                    String.format(
                                        "%s  %s",
                                        formatSortCode(ssoList?.debitSortCode.toString()),
                                        ssoList?.debitAccountNumber
                                    ),
                                    sortCodeAccountNumberAccessibilityText = UiHelper.formatBankDetails(
                                        formatSortCode(ssoList?.debitSortCode.toString()),
                                        ssoList?.debitAccountNumber
                                    )
                                )
                            )

                            paymentDetailList.add(
                                PaymentDetailsModel(
                                    nextPaymentLabel,
                                    convertDateFormat(
                                        ssoList?.standingOrderStatusDetails?.nextPaymentDate,
                                        "yyyy-MM-dd'T'HH:mm:ss[.SSSXX]",
                                        "dd/MM/yyyy"
                                    )
                                )
                            )
                            // The null check also smart-casts ssoList to non-null inside apply.
                            // Only this first schedule row sets paymentPlan, so the section title
                            // appears once above the schedules. Every schedule row carries its own
                            // copies of the label texts plus the schedule object for the view to
                            // render.
                            if (ssoList?.schedule1 != null) {
                                paymentDetailList.add(
                                    PaymentDetailsModel().apply {
                                        paymentPlan = complexStandingOrderSectionTitle
                                        scheduleText = complexStandingOrderSchedule1
                                        amountText = amountHeader
                                        frequencyText = frequencyLabel
                                        initialPaymentText = initialPaymentLabel
                                        finalPaymentText = finalPaymentLabel
                                        // expirySelectionMode belongs to the whole order, not to a
                                        // schedule. When it is NO_END_DATE, every schedule row
                                        // shows the no-end-date label; otherwise each row shows
                                        // its own schedule's scheduleLastPaymentDate.
                                        finalPaymentDate = if (ssoList.expirySelectionMode == "NO_END_DATE") {
                                            noEndDateLabel
                                        } else convertDateFormat(
                                            ssoList.schedule1?.scheduleLastPaymentDate,
                                            "yyyy-MM-dd'T'HH:mm:ss[.SSSXX]",
                                            "dd/MM/yyyy"
                                        )
                                        schedule = ssoList.schedule1
                                    }
                                )
                            }

                            // Built like the first schedule row but without paymentPlan. If
                            // schedule2 is present while schedule1 is null, no row carries the
                            // section title.
                            if (ssoList?.schedule2 != null) {
                                paymentDetailList.add(
                                    PaymentDetailsModel().apply {
                                        scheduleText = complexStandingOrderSchedule2
                                        amountText = amountHeader
                                        frequencyText = frequencyLabel
                                        initialPaymentText = initialPaymentLabel
                                        finalPaymentText = finalPaymentLabel
                                        finalPaymentDate = if (ssoList.expirySelectionMode == "NO_END_DATE") {
                                            noEndDateLabel
                                        } else convertDateFormat(
                                            ssoList.schedule2?.scheduleLastPaymentDate,
                                            "yyyy-MM-dd'T'HH:mm:ss[.SSSXX]",
                                            "dd/MM/yyyy"
                                        )
                                        schedule = ssoList.schedule2
                                    }
                                )
                            }

                            // Third and last schedule row, built the same way; the code handles no
                            // more than three schedules.
                            if (ssoList?.schedule3 != null) {
                                paymentDetailList.add(
                                    PaymentDetailsModel().apply {
                                        scheduleText = complexStandingOrderSchedule3
                                        amountText = amountHeader
                                        frequencyText = frequencyLabel
                                        initialPaymentText = initialPaymentLabel
                                        finalPaymentText = finalPaymentLabel
                                        finalPaymentDate = if (ssoList.expirySelectionMode == "NO_END_DATE") {
                                            noEndDateLabel
                                        } else convertDateFormat(
                                            ssoList.schedule3?.scheduleLastPaymentDate,
                                            "yyyy-MM-dd'T'HH:mm:ss[.SSSXX]",
                                            "dd/MM/yyyy"
                                        )
                                        schedule = ssoList.schedule3
                                    }
                                )
                            }
                        }
                    }
                }

                // This branch key is translated on every call, so sectionTitle must equal the text
                // in the current language, whereas the two branches above compare fixed strings.
                // It gives two rows: account, then payment date from effectiveDate.
                translate("i18n.common.move_money.pay_and_transfer.scheduled_payments.future_one_off_payments.text", context) -> {
                    val foList = futureDatedModel
                    // Uses formatAccountDetails with the same two-space pattern, where the other
                    // branches call String.format directly.
                    paymentDetailList.add(
                        PaymentDetailsModel(
                            accountLabel,
                            formatAccountDetails(
                                "%s  %s",
                                formatSortCode(foList?.sourceAccount?.sortCode.toString()),
                                foList?.sourceAccount?.accountNumber.toString()
                            ),
                            sortCodeAccountNumberAccessibilityText = UiHelper.formatBankDetails(
                                formatSortCode(foList?.sourceAccount?.sortCode.toString()),
                                foList?.sourceAccount?.accountNumber.toString()
                            )
                        )
                    )

                    paymentDetailList.add(
                        PaymentDetailsModel(
                            dateOfPaymentLabel,
                            convertDateFormat(
                                foList?.effectiveDate,
                                "yyyy-MM-dd'T'HH:mm:ss[.SSSXX]",
                                "dd/MM/yyyy"
                            )
                        )
                    )
                }
            }
        }
        return paymentDetailList
    }

    /**
     * Runs from directDebitObserver on the main thread. Loading is cleared before the result is
     * published, so isLoading observers are notified before directDebitResult observers.
     */
    fun onCancelDirectDebitResult(it: CancelDirectDebitResModel) {
        setLoading(false)
        directDebitResultLive.value = it
    }

    /**
     * Same pattern as the direct debit callback, driven by scheduledPaymentObserver.
     */
    fun onCancelScheduledPaymentResult(data: CancelScheduledPaymentResModel) {
        setLoading(false)
        scheduledPaymentResultLive.value = data
    }

    /**
     * Same pattern again, driven by standingOrderObserver.
     */
    fun onCancelStandingOrderResult(data: CancelStandingOrderResModel) {
        setLoading(false)
        standingOrderResultLive.value = data
    }

    /**
     * Writes with the value setter, which LiveData allows only on the main thread. This is why the
     * cancel methods call it before they launch their coroutine, not inside it.
     */
    fun setLoading(value: Boolean) {
        loadingLiveData.value = value
    }

    /**
     * Starts a direct debit cancellation. The request is built on the IO dispatcher, reading
     * scheduledPaymentsModel at that moment. The repository returns a LiveData that will carry the
     * response.
     */
    fun cancelDirectDebit() {
        setLoading(true)
        viewModelScope.launch(Dispatchers.IO) {
            val request = buildCancelDirectDebitRequest()
            val liveData = cancelDirectDebitRepository.cancelDirectDebit(request)

            // The switch back to Main is required because observeForever and removeObserver must
            // be called on the main thread.
            withContext(Dispatchers.Main) {
                // Attaches only when the returned LiveData has no active observer. If the
                // repository hands back the same instance on a repeat call, directDebitObserver is
                // still active on it and is not added a second time; the earlier registration
                // keeps delivering.
                if (!liveData.hasActiveObservers()) {
                    // Detach from the previous LiveData before replacing it, so only the newest
                    // response reaches onCancelDirectDebitResult.
                    directDebitLiveData?.removeObserver(directDebitObserver)
                    directDebitLiveData = liveData
                    liveData.observeForever(directDebitObserver)
                }
            }
        }
    }

    /**
     * Builds the request from directDebitModel, with the language taken from getLanguage(context).
     * Every value passes through toString(), so a missing field is sent as the text null rather
     * than as an absent value. The nine arguments are positional, so their order must match
     * CancelDirectDebitReqObjectModel's parameters.
     */
    fun buildCancelDirectDebitRequest(): CancelDirectDebitReqModel {
        val clientContext = ClientContext(
            getLanguage(context)
        )

        val directDebitRequest = CancelDirectDebitReqObjectModel (
            scheduledPaymentsModel.directDebitModel?.latestAmount.toString(),
            scheduledPaymentsModel.directDebitModel?.beneficiaryName.toString(),
            scheduledPaymentsModel.directDebitModel?.beneficiaryReference.toString(),
            scheduledPaymentsModel.directDebitModel?.bacsUserCode.toString(),
            scheduledPaymentsModel.directDebitModel?.identifier?.accountNumber.toString(),
            scheduledPaymentsModel.directDebitModel?.identifier?.accountType.toString(),
            scheduledPaymentsModel.directDebitModel?.identifier?.sortCode.toString(),
            scheduledPaymentsModel.directDebitModel?.auddisCode.toString(),
            scheduledPaymentsModel.directDebitModel?.latestPaymentDate.toString(),
        )

        return CancelDirectDebitReqModel(
            clientContext = clientContext,
            objReqModel = directDebitRequest
        )
    }

    /**
     * Same flow as cancelDirectDebit, for a future one-off payment whose request is built from
     * futureDatedModel.
     */
    fun cancelScheduledPaymentOrder() {
        setLoading(true)
        viewModelScope.launch(Dispatchers.IO) {
            val request = buildCancelScheduledPaymentRequest()
            val liveData = cancelSheduledPaymentRepository.cancelScheduledPayment(request)

            // Main dispatcher for the same reason as in cancelDirectDebit: LiveData observer
            // registration must happen on the main thread.
            withContext(Dispatchers.Main) {
                // Unlike cancelDirectDebit, this attaches the observer on every call, first
                // detaching it from the previous LiveData.
                scheduledPaymentLiveData?.removeObserver(scheduledPaymentObserver)
                // Attaching to a LiveData that already holds a value delivers that value at once.
                // If the repository returns an instance holding an earlier response,
                // onCancelScheduledPaymentResult runs immediately with it.
                scheduledPaymentLiveData = liveData
                liveData.observeForever(scheduledPaymentObserver)
            }
        }
    }

    /**
     * Builds the one-off cancellation request from futureDatedModel, with each field passed
     * through toString().
     */
    fun buildCancelScheduledPaymentRequest(): CancelScheduledPaymentReqModel {
        val clientContext = ClientContext(
            getLanguage(context)
        )

        // The last argument concatenates the beneficiary sort code, account number and account
        // type with no separator. For example, 111111, 22222222 and X become 11111122222222X, and
        // any missing part appears as null inside the text.
        val cancelScheduledPaymentRequest = CancelScheduledPaymentModel(
            scheduledPaymentsModel.futureDatedModel?.sourceAccount?.sortCode.toString(),
            scheduledPaymentsModel.futureDatedModel?.sourceAccount?.accountNumber.toString(),
            scheduledPaymentsModel.futureDatedModel?.sourceAccount?.accountType.toString(),
            scheduledPaymentsModel.futureDatedModel?.sequenceNumber.toString(),
            scheduledPaymentsModel.futureDatedModel?.beneficiaryReference.toString(),
            "${scheduledPaymentsModel.futureDatedModel?.beneficiaryAccount?.sortCode}${scheduledPaymentsModel.futureDatedModel?.beneficiaryAccount?.accountNumber}${scheduledPaymentsModel.futureDatedModel?.beneficiaryAccount?.accountType}"
        )

        // Wraps the payment fields together with the client language context, as in the other two
        // request builders.
        return CancelScheduledPaymentReqModel(
            clientContext = clientContext,
            cancelScheduledPaymentModel = cancelScheduledPaymentRequest
        )
    }

    /**
     * Same flow for a standing order, with the request built from standingOrderModel.
     */
    fun cancelStandingOrder() {
        setLoading(true)
        viewModelScope.launch(Dispatchers.IO) {
            val request = buildCancelStandingOrderRequest()
            val liveData = cancelStandingOrderRepository.cancelStandingOrder(request)

            withContext(Dispatchers.Main) {
                // Like the scheduled payment path, this attaches the observer on every call.
                standingOrderLiveData?.removeObserver(standingOrderObserver)
                // As in the scheduled payment path, a LiveData that already holds a response
                // delivers it to onCancelStandingOrderResult as soon as the observer is attached.
                standingOrderLiveData = liveData
                liveData.observeForever(standingOrderObserver)
            }
        }
    }

    /**
     * Builds the standing order request with the language from getLanguage(context).
     */
    fun buildCancelStandingOrderRequest(): CancelStandingOrderReqModel {
        val clientContext = ClientContext(
            getLanguage(context)
        )

        // Four positional values, each passed through toString(): debit account number, sort code,
        // account type and sequence number. Here the account number comes before the sort code,
        // the reverse of the one-off request.
        val cancelStandingOrderRequest = CancelStandingOrderModel(
            scheduledPaymentsModel.standingOrderModel?.debitAccountNumber.toString(),
            scheduledPaymentsModel.standingOrderModel?.debitSortCode.toString(),
            scheduledPaymentsModel.standingOrderModel?.debitAccountType.toString(),
            scheduledPaymentsModel.standingOrderModel?.sequenceNumber.toString()
        )

        return CancelStandingOrderReqModel(
            clientContext = clientContext,
            cancelStandingOrderModel = cancelStandingOrderRequest
        )
    }


    /**
     * More texts for the view, translated once at construction like the labels above.
     */
    val toolbarTitle: String? = translate("i18n.common.move_money.payment_details.navigation_title", context)
    val paymentToLabel: String? = translate("i18n.common.move_money.pay_and_transfer.scheduled_payment_details.your_payment_to.text", context)
    val referenceHeader: String? = translate("i18n.common.move_money.reference_header_text", context)
    val complexOrderHeader: String? = translate("i18n.common.move_money.pay_and_transfer.scheduled_payments_details.complexOrder.header.text", context)
    val directDebitsHeader: String? = translate("i18n.common.move_money.pay_and_transfer.scheduled_payment_details.direct_debits.header.text", context)
    val cancelDirectDebitLabel: String? = translate("i18n.common.move_money.pay_and_transfer.scheduled_payment_details.direct_debits.cancel_direct_debit_cta.text", context)
    val cancelDirectDebitYesCta: String = translate("i18n.common.move_money.pay_and_transfer.scheduled_payments_details.cancel_direct_debit_dialog_yes_cta.text", context)
    val directDebitInfoTitle1: String = translate("i18n.common.move_money.pay_and_transfer.scheduled_payment_details.direct_debit.info_title1.text", context)
    val directDebitInfoTitle2: String = translate("i18n.common.move_money.pay_and_transfer.scheduled_payment_details.direct_debit.info_title2.text", context)
    val directDebitInfoMsg1: String = translate("i18n.common.move_money.pay_and_transfer.scheduled_payment_details.direct_debit.info_msg1.text", context)
    val directDebitInfoMsg2: String = translate("i18n.common.move_money.pay_and_transfer.scheduled_payment_details.direct_debit.info_msg2.text", context)
    val simpleStandingOrderInfoTitle: String = translate("i18n.common.move_money.pay_and_transfer.scheduled_payment_details.simple_standing_orders.info_title1.text", context)
    val simpleStandingOrderInfoMsg: String = translate("i18n.common.move_money.pay_and_transfer.scheduled_payment_details.simple_standing_orders.info_msg1.text", context)
    val cancelThisPaymentCta: String? = translate("i18n.common.move_money.pay_and_transfer.scheduled_payment_details.cancel_this_payment_cta.text", context)
    val cancelPaymentCta: String = translate("i18n.common.move_money.pay_and_transfer.scheduled_payments_details.cancel_payment_cta.text", context)
    val cancelPaymentDialogTitle: String = translate("i18n.common.move_money.pay_and_transfer.scheduled_payments_details.cancel_payment_dialog_title.text", context)
    val cancelPaymentTakeMeBackCta: String = translate("i18n.common.move_money.pay_and_transfer.scheduled_payments_details.cancel_payment_take_me_back_cta.text", context)
    /**
     * Private because only buildPaymentDetails reads it. It is initialised here, late in
     * declaration order, but that method cannot run until construction has finished, so the value
     * is always set by then.
     */
    private val complexStandingOrderSectionTitle: String = translate("i18n.common.move_money.pay_and_transfer.scheduled_payments_details.complex_standing_order.section_title.text", context)
    val logoutErrorTitle: String = translate("i18n.common.logout.error.dialog.title", context)
    val logoutInfoText: String = translate("i18n.common.logout.error.dialog.info_logged_out", context)
    val logoutReturnToLogin: String = translate("i18n.common.logout.error.dialog.return_to_login", context)
    val cancelDirectDebitDialogTitle: String = translate("i18n.common.move_money.pay_and_transfer.scheduled_payment_details.cancel_direct_debit_dialog_title.text", context)
    val noInternetTitle: String = translate("i18n.common.alertTitleNoInternet.text", context)
    val noInternetDescription: String = translate("i18n.common.alertDescriptionNoInternet.text", context)
    /**
     * Last text initialised. All of these strings are fixed for the life of the instance.
     */
    val backLabel: String = translate("i18n.common.back", context)
}
