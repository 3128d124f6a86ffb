/*
 * Backs the pay-and-transfer screen: it loads direct debits, standing orders, future-dated
 * payments and beneficiaries through four repositories, and turns eligibility flags and loaded
 * data into menu options and a sectioned schedule list. Each loader calls its repository on
 * Dispatchers.Default, then switches to Main to attach a forever-observer to the returned
 * LiveData. That observer forwards each value to a post method, which republishes it on this
 * ViewModel's own LiveData, wrapped in OneTimeEvent except for beneficiaries. Removal lambdas for
 * those observers are collected and run in onCleared. Callers set beneficiariesData and
 * eligibleAccounts before buildTransferOptions, and pass the three loaded responses to
 * updateAllSchedules, which rebuilds scheduledPaymentsList.
 */
package app.payments.factory

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.CoopError
import app.common.OneTimeEvent
import state.LoadingErrorState
import app.format.Translator
import resources.R
import com.meldenia.coopcomponents.data.LoginUserData
import com.meldenia.cooppayments.payments_hub.pay_and_transfer.model.ScheduledPaymentsModel
import com.meldenia.cooppayments.payments_hub.pay_and_transfer.model.TransferPaymentOptionsModel
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.DirectDebitsReqModel
import com.meldenia.cooprest.models.request.ListOfBeneficiariesReqModel
import com.meldenia.cooprest.models.request.ScheduledPaymentsReqModel
import com.meldenia.cooprest.models.request.StandingOrdersReqModel
import com.meldenia.cooprest.models.response.BeneficiariesDataResModel
import com.meldenia.cooprest.models.response.CustomerAccount
import com.meldenia.cooprest.models.response.DirectDebitsResModel
import com.meldenia.cooprest.models.response.ListOfBeneficiariesResModel
import com.meldenia.cooprest.models.response.ScheduledPaymentsResModel
import com.meldenia.cooprest.models.response.StandingOrdersResModel
import decimal.getLanguage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.DirectDebitsRepository
import repository.ListOfBeneficiariesRepository
import repository.ScheduledPaymentsRepository
import repository.StandingOrdersRepository

/**
 * Implements Translator for the translate calls below, and LoadingErrorState through isLoading and
 * displayError.
 */
class PayAndTransferViewModel(
    private val appContext: Context,
    private val directDebitsRepository: DirectDebitsRepository,
    private val standingOrdersRepository: StandingOrdersRepository,
    private val schedulePaymentsRepository: ScheduledPaymentsRepository,
    private val beneficiariesRepository: ListOfBeneficiariesRepository,
) : ViewModel(), Translator, LoadingErrorState {


    /**
     * Backing store for isLoading; loadBeneficiaries sets it true and postBeneficiaries sets it
     * false.
     */
    private val loadingState = MutableLiveData<Boolean>()
    private val loadingStateLiveData: LiveData<Boolean> = loadingState
    override val isLoading: LiveData<Boolean> get() {
        return loadingStateLiveData
    }

    /**
     * Assigns through value, so it must run on the main thread, since LiveData's setValue asserts
     * that.
     */
    fun setLoadingState(value: Boolean) {
        loadingState.value = value
    }

    private val displayErrorLiveData = MutableLiveData<CoopError>()
    private val displayErrorSource = displayErrorLiveData
    /**
     * Returns the mutable instance itself, so any holder can set errors on it; nothing in this
     * class writes to it.
     */
    override val displayError: MutableLiveData<CoopError> get() {
        return displayErrorSource

    }


    /**
     * Pass-through getters: each access reads the repository's LiveData, so observers see that
     * repository's errors directly.
     */
    val directDebitsError: LiveData<CoopError?>
        get() = directDebitsRepository.displayError
    val standingOrdersError: LiveData<CoopError?>
        get() = standingOrdersRepository.displayError
    val schedulePaymentsError: LiveData<CoopError?>
        get() = schedulePaymentsRepository.displayError
    val beneficiariesError: LiveData<CoopError?>
        get() = beneficiariesRepository.displayError

    /**
     * Undo actions for the observeForever registrations made by the three schedule loaders. One
     * entry is added per loader call, and all are run and emptied in onCleared.
     */
    private val observerRemovals = mutableListOf<() -> Unit>()
    /**
     * Holds only the latest beneficiaries registration, so each loadBeneficiaries call can detach
     * the previous one.
     */
    private var beneficiariesObserverRemoval: (() -> Unit)? = null

    private val beneficiariesLiveData = MutableLiveData<ListOfBeneficiariesResModel>()
    fun getBeneficiariesLiveData(): LiveData<ListOfBeneficiariesResModel> {
        return beneficiariesLiveData
    }

    private fun createListOfBeneficiariesReq(): ListOfBeneficiariesReqModel {
        return ListOfBeneficiariesReqModel(ClientContext(getLanguage(appContext)))
    }

    var isEligibilityChecked: Boolean = false

    /** The account whose scheduled payments are loaded: its sort code, account number and type code run together. */
    var pendingAccountId: String = ""
    var isEligibilityLoaded = false
    /**
     * Read by buildTransferOptions to decide whether to offer paying an existing payee, so assign
     * it before that call.
     */
    var beneficiariesData: List<BeneficiariesDataResModel> = emptyList()
    private val directDebitsLiveData = MutableLiveData<OneTimeEvent<DirectDebitsResModel>>()
    fun getDirectDebitsLiveData(): LiveData<OneTimeEvent<DirectDebitsResModel>> {
        return directDebitsLiveData
    }

    private val standingOrdersLiveData = MutableLiveData<OneTimeEvent<StandingOrdersResModel>>()
    fun getStandingOrdersLiveData(): LiveData<OneTimeEvent<StandingOrdersResModel>> {
        return standingOrdersLiveData
    }

    private val schedulePaymentsLiveData = MutableLiveData<OneTimeEvent<ScheduledPaymentsResModel>>()
    fun getSchedulePaymentsLiveData(): LiveData<OneTimeEvent<ScheduledPaymentsResModel>> {
        return schedulePaymentsLiveData
    }

    private val transferOptionsLiveData = MutableLiveData<ArrayList<TransferPaymentOptionsModel>>()
    /**
     * Unlike the other getters, this exposes the mutable instance; buildTransferOptions replaces
     * its whole list on each call.
     */
    fun getTransferOptionsLiveData(): MutableLiveData<ArrayList<TransferPaymentOptionsModel>> {
        return transferOptionsLiveData
    }

    /**
     * These labels are resolved once, during construction, from appContext, so a later language
     * change doesn't update them.
     */
    val navbarTitle: String = translate("i18n.common.move_money.pay_and_transfer.navbar.title", appContext)
    private val toHeaderText: String = translate("i18n.common.move_money.to_header_text", appContext)
    private val yourAccountsText: String = translate("i18n.common.move_money.pay_and_transfer.your_accounts.text", appContext)
    private val scheduledPaymentsText: String = translate("i18n.common.move_money.pay_and_transfer.scheduled_payments.text", appContext)
    val payDetailTitle: String = translate("i18n.common.move_money.pay_an_existing_payee.payment_detail.title", appContext)
    val payToSomeoneNewText: String = translate("i18n.common.move_money.pay_and_transfer.to.pay_someone_new.text", appContext)
    val transferOwnAccountText: String = translate("i18n.common.move_money.pay_and_transfer.your_accounts.transfer_to_one_of_your_account.text", appContext)
    val creditCardPaymentText: String = translate("i18n.common.move_money.pay_and_transfer.your_accounts.make_a_payment_to_your_credit_card.text", appContext)
    val scheduledPaymentsTitle: String = translate("i18n.common.move_money.pay_and_transfer.scheduled_payments.view_or_delete_scheduled_payments.text", appContext)
    private val accountListEmptyText: String = translate("i18n.common.move_money.save_pay_new_payee.add_payee_detail.error_customer_account_list_empty.text", appContext)
    val logoutErrorTitle: String = translate("i18n.common.logout.error.dialog.title", appContext)
    val logoutErrorInfo: String = translate("i18n.common.logout.error.dialog.info_logged_out", appContext)
    val returnToLoginText: String = translate("i18n.common.logout.error.dialog.return_to_login", appContext)
    val noInternetTitle: String = translate("i18n.common.alertTitleNoInternet.text", appContext)
    val noInternetDescription: String = translate("i18n.common.alertDescriptionNoInternet.text", appContext)
    val backLabel: String = translate("i18n.common.back", appContext)
    /**
     * Reads customerAccounts, which callers assign; it returns true until then because the default
     * is an empty list.
     */
    fun isAccountListEmpty(): Boolean {
        return customerAccounts.isEmpty()
    }

    var customerAccounts: List<CustomerAccount> = emptyList()

    var eligibleAccounts: List<CustomerAccount> = emptyList()

    fun getDirectDebits(
        authenticationToken: String,
        accountIdentifier: String,
    ) {
        // The repository call runs off the main thread. observeForever, and the setValue in
        // postDirectDebits, need the main thread, hence the switch below.
        viewModelScope.launch(Dispatchers.Default) {

            val liveData = directDebitsRepository.getDirectDebits(buildDirectDebitsRequest(accountIdentifier))
            withContext(Dispatchers.Main) {
                // The `!!` means a null value from the repository throws a NullPointerException on
                // the main thread.
                val postObserver = Observer<DirectDebitsResModel?> { postDirectDebits(it!!) }
                // The removal is recorded even when the guard below skips registration; LiveData
                // ignores removing an observer that was never added.
                observerRemovals += { liveData.removeObserver(postObserver) }
                // observeForever counts as an active observer, so if the returned LiveData already
                // has one, from an earlier call or elsewhere, no second observer is attached and
                // each value is still posted once.
                if (!liveData.hasActiveObservers()) {
                    liveData.observeForever(postObserver)
                }
            }
        }
    }
    /**
     * All three request builders share one shape: a ClientContext carrying the app's language,
     * plus the account identifier.
     */
    fun buildDirectDebitsRequest(accountIdentifier: String ): DirectDebitsReqModel {
        val sdkContext = ClientContext(getLanguage(appContext))
        return DirectDebitsReqModel(sdkContext, accountIdentifier)
    }
    fun getStandingOrders(authenticationToken: String, accountIdentifier: String) {
        // Same flow as getDirectDebits: fetch off the main thread, then register at most one
        // forever-observer on Main that forwards to postStandingOrders.
        viewModelScope.launch(Dispatchers.Default) {

            val liveData = standingOrdersRepository.getStandingOrdersList(
                buildStandingOrdersRequest(accountIdentifier),
            )
            withContext(Dispatchers.Main) {
                val postObserver = Observer<StandingOrdersResModel?> { postStandingOrders(it!!) }
                observerRemovals += { liveData.removeObserver(postObserver) }
                if (!liveData.hasActiveObservers()) {
                    liveData.observeForever(postObserver)
                }
            }
        }
    }

    fun buildStandingOrdersRequest(accountIdentifier: String): StandingOrdersReqModel {
        val sdkContext = ClientContext(getLanguage(appContext))
        return StandingOrdersReqModel(sdkContext, accountIdentifier)
    }

    fun getSchedulePayments(
        authenticationToken: String,
        accountIdentifier: String,
    ) {
        // Same flow as getDirectDebits, forwarding each value to postSchedulePayments.
        viewModelScope.launch(Dispatchers.Default) {

            val liveData = schedulePaymentsRepository.getSchedulePayments(
                buildSchedulePaymentsRequest(accountIdentifier),
            )
            withContext(Dispatchers.Main) {
                val postObserver = Observer<ScheduledPaymentsResModel?> { postSchedulePayments(it!!) }
                observerRemovals += { liveData.removeObserver(postObserver) }
                if (!liveData.hasActiveObservers()) {
                    liveData.observeForever(postObserver)
                }
            }
        }
    }

    fun buildSchedulePaymentsRequest(accountIdentifier: String): ScheduledPaymentsReqModel {
        val sdkContext = ClientContext(getLanguage(appContext))
        return ScheduledPaymentsReqModel(sdkContext, accountIdentifier)
    }

    /**
     * Must be called on the main thread because setLoadingState assigns value directly. The
     * loading flag clears only when postBeneficiaries runs, so it stays true if the repository
     * never emits.
     */
    fun loadBeneficiaries() {

        setLoadingState(true)
        viewModelScope.launch(Dispatchers.Default) {

            val liveData = beneficiariesRepository.getListOfBeneficiaries(
                createListOfBeneficiariesReq(),
            )
            withContext(Dispatchers.Main) {
                val postObserver = Observer<ListOfBeneficiariesResModel?> { postBeneficiaries(it!!) }
                // Unlike the other loaders, this attaches a new observer on every call, after
                // detaching the one from the previous call.
                beneficiariesObserverRemoval?.invoke()
                // If the LiveData already holds a value, observeForever delivers it at once, so
                // loading can clear during this call.
                liveData.observeForever(postObserver)
                beneficiariesObserverRemoval = { liveData.removeObserver(postObserver) }
            }
        }
    }

    /**
     * Builds at most five options in a fixed order: pay existing payee, pay someone new, transfer
     * to own account, credit card payment, scheduled payments. For example, a non-empty
     * beneficiariesData with hasEligibleAccounts false, isEligibleForInitiateTransfer true, empty
     * eligibleAccounts and isEligibleForScheduledPayment true gives pay existing payee, pay
     * someone new and scheduled payments.
     */
    fun buildTransferOptions(
        hasEligibleAccounts: Boolean,
        isEligibleForInitiateTransfer: Boolean,
        isEligibleForScheduledPayment: Boolean,
    ) {
        val paymentOptionList = arrayListOf<TransferPaymentOptionsModel>()
        // Paying an existing payee needs at least one loaded beneficiary, as well as the condition
        // that gates paying someone new.
        if (beneficiariesData.isNotEmpty() && (hasEligibleAccounts || isEligibleForInitiateTransfer)) {
            val payDetailOption = TransferPaymentOptionsModel().apply {
                paymentOptionTitle = payDetailTitle
                paymentOptionImg = appContext.getDrawable(R.drawable.ic_pay_existing_payee)
                // paymentOptionType carries the group heading: toHeaderText for the two payee
                // options, yourAccountsText for the own-account options, and scheduledPaymentsText
                // for the schedule option.
                paymentOptionType = toHeaderText
            }
            paymentOptionList += payDetailOption
        }
        if (hasEligibleAccounts || isEligibleForInitiateTransfer) {
            val inputPayToSomeoneNew = TransferPaymentOptionsModel().apply {
                paymentOptionTitle = payToSomeoneNewText
                paymentOptionImg = appContext.getDrawable(R.drawable.ic_pay_someone_new)
                paymentOptionType = toHeaderText
            }
            paymentOptionList += inputPayToSomeoneNew
        }
        if (isEligibleForInitiateTransfer && eligibleAccounts.isNotEmpty()) {
            val inputTransferAccount = TransferPaymentOptionsModel().apply {
                paymentOptionTitle = transferOwnAccountText
                paymentOptionImg = appContext.getDrawable(R.drawable.ic_transfer_own_account)
                paymentOptionType = yourAccountsText
            }
            paymentOptionList += inputTransferAccount
        }
        // The credit card option also needs a CreditCard account in
        // LoginUserData.recentTransactions.
        if (hasEligibleAccounts && hasCreditCardAccounts()) {
            val inputCreditCardPayment = TransferPaymentOptionsModel().apply {
                paymentOptionTitle = creditCardPaymentText
                paymentOptionImg = appContext.getDrawable(R.drawable.ic_credit_card_payment)
                paymentOptionType = yourAccountsText
            }
            paymentOptionList += inputCreditCardPayment
        }
        if (isEligibleForScheduledPayment) {
            val inputScheduledPayments = TransferPaymentOptionsModel().apply {
                paymentOptionTitle = scheduledPaymentsTitle
                paymentOptionImg = appContext.getDrawable(R.drawable.ic_scheduled_payments)
                paymentOptionType = scheduledPaymentsText
            }
            paymentOptionList += inputScheduledPayments
        }
        // Assigned through value, so call this on the main thread; the new list replaces any
        // earlier one.
        transferOptionsLiveData.value = paymentOptionList
    }

    /**
     * Flat row list rebuilt by updateAllSchedules. It is reassigned to a new ArrayList each time,
     * so a reference taken before the rebuild keeps the old rows.
     */
    internal var scheduledPaymentsList: ArrayList<ScheduledPaymentsModel> = arrayListOf()
    /**
     * Scratch slot for the row being built; each add step overwrites it before appending.
     */
    private var currentScheduledPayment: ScheduledPaymentsModel = ScheduledPaymentsModel()
    private val directDebitsTitle: String = translate("i18n.common.move_money.pay_and_transfer.scheduled_payments.direct_debits.text", appContext)
    private val standingOrdersTitle: String = translate("i18n.common.move_money.pay_and_transfer.scheduled_payments.standing_orders.text", appContext)
    private val futureOneOffPaymentsTitle: String = translate("i18n.common.move_money.pay_and_transfer.scheduled_payments.future_one_off_payments.text", appContext)
    private val directDebitsInfoMessage: String = translate("i18n.common.move_money.pay_and_transfer.scheduled_payments.direct_debits_info_msg.text", appContext)
    private val standingOrdersInfoMessage: String = translate("i18n.common.move_money.pay_and_transfer.scheduled_payments.standing_orders_info_msg.text", appContext)
    private val futureOneOffPaymentsInfoMessage: String = translate("i18n.common.move_money.pay_and_transfer.scheduled_payments.future_one_off_payments_info_msg.text", appContext)
    val noEligibleAccountsTitle: String = translate("i18n.common.move_money.pay_and_transfer.no_eligible_accounts.title", appContext)
    val noEligibleAccountsDescription: String = translate("i18n.common.move_money.pay_and_transfer.no_eligible_accounts.description", appContext)
    val productsButtonText: String = translate("i18n.common.move_money.pay_and_transfer.no_eligible_accounts.view_products_cta.title", appContext)

    private val previousPaymentText: String = translate("i18n.common.move_money.pay_and_transfer.scheduled_payments.previous_payment.text", appContext)
    private val nextPaymentText: String = translate("i18n.common.move_money.pay_and_transfer.scheduled_payments.next_payment.text", appContext)
    private val dateOfPaymentText: String = translate("i18n.common.move_money.pay_and_transfer.scheduled_payments.date_of_payment.text", appContext)
    var selectedOption: String = ""
    val helpUrl: String = translate("i18n.common.pay_and_transfer.help.url", appContext)

    /**
     * Called from the loaders' observers on the main thread; each value is published as a fresh
     * OneTimeEvent.
     */
    fun postDirectDebits(it: DirectDebitsResModel) {
        directDebitsLiveData.value = OneTimeEvent(it)
    }

    /**
     * Clears the loading flag set by loadBeneficiaries before publishing the list.
     */
    fun postBeneficiaries(data: ListOfBeneficiariesResModel) {
        setLoadingState(false)
        beneficiariesLiveData.value = data
    }

    fun postSchedulePayments(it: ScheduledPaymentsResModel) {
        schedulePaymentsLiveData.value = OneTimeEvent(it)
    }

    fun postStandingOrders(it: StandingOrdersResModel) {
        standingOrdersLiveData.value = OneTimeEvent(it)
    }

    /**
     * Returns false when recentTransactions is null, because the safe calls yield null and null ==
     * false is false. With one entry whose identifier _type is "CreditCard", the filtered list has
     * one element, isNullOrEmpty is false, and the result is true.
     */
    private fun hasCreditCardAccounts(): Boolean {
        return LoginUserData.recentTransactions?.filter { eachAccount ->
            eachAccount.account.identifier._type == "CreditCard"
        }?.isNullOrEmpty() == false
    }

    /**
     * True only for status 1; null and every other value give false.
     */
    fun isCodeOne(status: Int?): Boolean {
        return status != null && status == 1
    }

    /**
     * Runs every recorded removal so the forever-observers, which reach this ViewModel through the
     * post methods, are detached from the repositories' LiveData.
     */
    override fun onCleared() {
        observerRemovals.forEach { it() }
        observerRemovals.clear()
        beneficiariesObserverRemoval?.invoke()
        beneficiariesObserverRemoval = null
        super.onCleared()
    }

    /**
     * Sections are appended in a fixed order: direct debits, standing orders, future one-off
     * payments. For example, 2 direct debits, no standing orders and 1 future payment give 8 rows:
     * the DD header, two DD items with the second marked lastIndex, the SO header, the SO empty
     * row, the future header, the future item marked lastIndex, and the trailing future info row.
     */
    fun updateAllSchedules(
        directDebitList: DirectDebitsResModel,
        standingOrderList: StandingOrdersResModel,
        schedulePaymentsList: ScheduledPaymentsResModel,
    ) {
        scheduledPaymentsList = arrayListOf()
        currentScheduledPayment = ScheduledPaymentsModel()

        addDirectDebitItems(directDebitList)
        addStandingOrderItems(standingOrderList)
        addScheduledPaymentItems(schedulePaymentsList)
    }

    private fun addDirectDebitItems(directDebitList: DirectDebitsResModel) {
        currentScheduledPayment = ScheduledPaymentsModel()
            .apply {
                sectionHeader = true
                sectionTitle = directDebitsTitle
            }
        scheduledPaymentsList.add(currentScheduledPayment)

        // A null list counts as empty through orEmpty, so the section then gets the info row
        // instead of items.
        if (directDebitList.directDebitList.orEmpty().isNotEmpty()) {
            directDebitList.directDebitList?.forEachIndexed { index, data ->
                currentScheduledPayment = ScheduledPaymentsModel().apply {
                    sectionHeader = false
                    sectionTitle = directDebitsTitle
                    emptyList = false
                    this.directDebitModel = data
                    paymentLabelText = previousPaymentText
                    // Only the final item gets lastIndex; the -1 fallback can't match a real
                    // index.
                    if (index == (directDebitList.directDebitList?.lastIndex ?: -1)) {
                        lastIndex = true
                    }
                }
                scheduledPaymentsList.add(currentScheduledPayment)
            }
        } else { // payments not found
            // This empty row carries infoMessage but no sectionTitle, unlike the future-payments
            // empty row.
            currentScheduledPayment = ScheduledPaymentsModel().apply {
                sectionHeader = false
                emptyList = true
                infoMessage = directDebitsInfoMessage
            }
            scheduledPaymentsList.add(currentScheduledPayment)
        }
    }

    private fun addStandingOrderItems(standingOrderList: StandingOrdersResModel) {
        currentScheduledPayment = ScheduledPaymentsModel()
            .apply {
                sectionHeader = true
                sectionTitle = standingOrdersTitle
            }
        scheduledPaymentsList.add(currentScheduledPayment)
        if (standingOrderList.standingOrderList.orEmpty().isNotEmpty()) {
            standingOrderList.standingOrderList?.forEachIndexed { index, data ->
                currentScheduledPayment = ScheduledPaymentsModel().apply {
                    sectionHeader = false
                    sectionTitle = standingOrdersTitle
                    emptyList = false
                    paymentLabelText = nextPaymentText
                    standingOrderModel = data
                    // Inside forEachIndexed the list is non-null, so lastIndex here is a real
                    // index and the comparison marks only the final item.
                    if (index == standingOrderList.standingOrderList?.lastIndex) {
                        lastIndex = true
                    }
                }
                scheduledPaymentsList.add(currentScheduledPayment)
            }
        } else { // list is empty
            currentScheduledPayment = ScheduledPaymentsModel().apply {
                sectionHeader = false
                emptyList = true
                infoMessage = standingOrdersInfoMessage
            }
            scheduledPaymentsList.add(currentScheduledPayment)
        }
    }

    private fun addScheduledPaymentItems(schedulePaymentsList: ScheduledPaymentsResModel) {
        currentScheduledPayment = ScheduledPaymentsModel()
            .apply {
                sectionHeader = true
                sectionTitle = futureOneOffPaymentsTitle
            }
        scheduledPaymentsList.add(currentScheduledPayment)

        // Three cases. An empty non-null list gives one empty row. A null list fails isEmpty() ==
        // true and falls to the else branch, which adds no items but still adds the trailing info
        // row. A non-empty list adds each payment, then the trailing row.
        if (schedulePaymentsList.payments?.isEmpty() == true) {
            if (schedulePaymentsList.payments != null) {
                currentScheduledPayment = ScheduledPaymentsModel()
                    .apply {
                        if (schedulePaymentsList.payments?.isNotEmpty() == true) {
                            scheduledPayment = true
                        }
                        sectionHeader = false
                        sectionTitle = futureOneOffPaymentsTitle
                        emptyList = true
                        infoMessage = futureOneOffPaymentsInfoMessage
                    }
                scheduledPaymentsList.add(currentScheduledPayment)
            }
        } else {
            schedulePaymentsList.payments?.forEachIndexed { index, data ->
                currentScheduledPayment = ScheduledPaymentsModel()
                    .apply {
                        sectionHeader = false
                        sectionTitle = futureOneOffPaymentsTitle
                        emptyList = false
                        paymentLabelText = dateOfPaymentText
                        futureDatedModel = data
                        if (index == (schedulePaymentsList.payments?.lastIndex ?: -1)) {
                            lastIndex = true
                        }
                    }
                scheduledPaymentsList.add(currentScheduledPayment)
            }
            // Trailing info row, always added after the future-dated payments
            currentScheduledPayment = ScheduledPaymentsModel()
                .apply {
                    // Marks the trailing row as following real payments; with a null list the flag
                    // keeps its default.
                    if (schedulePaymentsList.payments?.isNotEmpty() == true) {
                        scheduledPayment = true
                    }
                    sectionHeader = false
                    sectionTitle = futureOneOffPaymentsTitle
                    emptyList = true
                    infoMessage = futureOneOffPaymentsInfoMessage
                }
            scheduledPaymentsList.add(currentScheduledPayment)
        }
    }

}
