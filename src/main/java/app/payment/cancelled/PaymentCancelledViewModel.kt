/*
 * Backs the payment-cancelled screen by fetching direct debits, standing orders and future one-off
 * payments for one account, then turning them into one flat list of rows. Each load method builds
 * a request tagged with the device language and runs the repository call on the IO dispatcher. It
 * then observes the returned live data forever on the main thread and republishes each value
 * wrapped in a OneTimeEvent. populateItems takes one result of each kind and rebuilds listItems
 * section by section through the shared currentItem cursor. onCleared detaches every observer
 * through the stored removal lambdas.
 */
package app.payment.cancelled

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.AppError
import app.common.OneTimeEvent
import app.format.Translator
import state.LoadingErrorState
import com.meldenia.cooppayments.payments_hub.pay_and_transfer.model.ScheduledPaymentsModel
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.DirectDebitsReqModel
import com.meldenia.cooprest.models.request.ScheduledPaymentsReqModel
import com.meldenia.cooprest.models.request.StandingOrdersReqModel
import com.meldenia.cooprest.models.response.DirectDebitsResModel
import com.meldenia.cooprest.models.response.ScheduledPaymentsResModel
import com.meldenia.cooprest.models.response.StandingOrdersResModel
import decimal.getLanguage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.DirectDebitsRepository
import repository.ScheduledPaymentsRepository
import repository.StandingOrdersRepository

/**
 * The context is used for every translate call and for the language in each request. The three
 * repositories supply both the data and the per-source error live data exposed below.
 */
class PaymentCancelledViewModel(
    private val context: Context,
    private val directDebitsRepository: DirectDebitsRepository,
    private val standingOrdersRepository: StandingOrdersRepository,
    private val schedulePaymentsRepository: ScheduledPaymentsRepository
) : ViewModel(), LoadingErrorState , Translator {

    /**
     * Private writable source behind isLoading, so callers can observe the flag but change it only
     * through setLoading.
     */
    private val mutableLoading = MutableLiveData<Boolean>()
    override val isLoading: LiveData<Boolean> = mutableLoading
    override val displayError = MutableLiveData<AppError>()

    /**
     * A getter rather than a stored field: every read returns whatever displayError the
     * direct-debits repository holds at that moment. The live data is the repository's own, so
     * writes through it reach the repository.
     */
    val directDebitsError: MutableLiveData<AppError>
        get() = directDebitsRepository.displayError

    /**
     * Same pass-through as directDebitsError, for the scheduled-payments repository.
     */
    val schedulePaymentsError: MutableLiveData<AppError>
        get() = schedulePaymentsRepository.displayError

    /**
     * Same pass-through as directDebitsError, for the standing-orders repository.
     */
    val standingOrdersError: MutableLiveData<AppError>
        get() = standingOrdersRepository.displayError

    private val mutableDirectDebits = MutableLiveData<OneTimeEvent<DirectDebitsResModel>>()
    val directDebits: LiveData<OneTimeEvent<DirectDebitsResModel>> = mutableDirectDebits

    private val mutableStandingOrders = MutableLiveData<OneTimeEvent<StandingOrdersResModel>>()
    val standingOrders: LiveData<OneTimeEvent<StandingOrdersResModel>> = mutableStandingOrders

    private val mutableSchedulePayments = MutableLiveData<OneTimeEvent<ScheduledPaymentsResModel>>()
    val schedulePayments: LiveData<OneTimeEvent<ScheduledPaymentsResModel>> = mutableSchedulePayments

    /**
     * Rows for the screen, rebuilt by populateItems. The setter is private, and populateItems
     * swaps in a new list rather than clearing this one, so a reference taken before a rebuild
     * keeps the old rows.
     */
    var listItems = ArrayList<ScheduledPaymentsModel>()
        private set
    /**
     * Cursor shared by the section builders: each row is created here, filled in and appended.
     * addDirectDebitSection writes its header into the current value without replacing it first,
     * so populateItems must reset it before that call.
     */
    private var currentItem = ScheduledPaymentsModel()

    /**
     * All translated labels are resolved once, when the view model is built with the constructor
     * context, so they keep the language in effect at that time.
     */
    val toolbarTitle: String = translate(
            "i18n.common.move_money.pay_and_transfer.scheduled_payments.payment_cancelled.title",
            context
    )
    val directDebitCancelledLabel1: String = translate(
        "i18n.common.move_money.pay_and_transfer.scheduled_payments.payment_cancelled.direct_debit_cancelled_label1.text",
        context
    )
    val requestDirectDebitText: String = translate(
        "i18n.common.move_money.pay_and_transfer.scheduled_payments.payment_cancelled.request_the_direct_debit.text",
        context
    )
    val directDebitCancelledLabel2: String = translate(
        "i18n.common.move_money.pay_and_transfer.scheduled_payments.payment_cancelled.direct_debit_cancelled_label2.text",
        context
    )
    val infoBoxTitle: String = translate(
        "i18n.common.move_money.pay_and_transfer.scheduled_payments.payment_cancelled.info_box_title.text",
        context
    )
    val infoBoxMessage: String = translate(
        "i18n.common.move_money.pay_and_transfer.scheduled_payments.payment_cancelled.info_box_message.text",
        context
    )
    val returnToScheduledPaymentsText: String = translate(
        "i18n.common.move_money.pay_and_transfer.scheduled_payments.payment_cancelled.return_to_scheduled_payments_cta.text",
        context
    )
    val returnToMyAccountsText: String = translate(
        "i18n.common.move_money.return_to_my_accounts.button.title",
        context
    )

    /**
     * The private strings below are read only by the section builders when they create header, row
     * and empty-list items.
     */
    private val directDebitsSectionTitle: String = translate(
        "i18n.common.move_money.pay_and_transfer.scheduled_payments.direct_debits.text",
        context
    )
    private val standingOrdersSectionTitle: String = translate(
        "i18n.common.move_money.pay_and_transfer.scheduled_payments.standing_orders.text",
        context
    )
    private val futureOneOffSectionTitle: String = translate(
        "i18n.common.move_money.pay_and_transfer.scheduled_payments.future_one_off_payments.text",
        context
    )
    private val directDebitsInfoMessage: String = translate(
        "i18n.common.move_money.pay_and_transfer.scheduled_payments.direct_debits_info_msg.text",
        context
    )
    private val standingOrdersInfoMessage: String = translate(
        "i18n.common.move_money.pay_and_transfer.scheduled_payments.standing_orders_info_msg.text",
        context
    )
    private val futureOneOffInfoMessage: String = translate(
        "i18n.common.move_money.pay_and_transfer.scheduled_payments.future_one_off_payments_info_msg.text",
        context
    )
    private val previousPaymentLabel: String = translate(
        "i18n.common.move_money.pay_and_transfer.scheduled_payments.previous_payment.text",
        context
    )
    private val nextPaymentLabel: String = translate(
        "i18n.common.move_money.pay_and_transfer.scheduled_payments.next_payment.text",
        context
    )
    private val dateOfPaymentLabel: String = translate(
        "i18n.common.move_money.pay_and_transfer.scheduled_payments.date_of_payment.text",
        context
    )
    val standingOrderCancelledLabel: String = translate(
        "i18n.common.move_money.pay_and_transfer.scheduled_payments.payment_cancelled.standing_order_cancelled_label.text",
        context
    )

    // region <Logout-related translate string repository>
    val logoutErrorTitle = translate("i18n.common.logout.error.dialog.title", context)
    val logoutErrorInfo = translate("i18n.common.logout.error.dialog.info_logged_out", context)
    val logoutReturnToLoginText = translate("i18n.common.logout.error.dialog.return_to_login", context)
    // endregion

    //region <No Internet Translations for when internet is temporarily unavailable>
    val noInternetTitle = translate("i18n.common.alertTitleNoInternet.text", context)
    val noInternetMessage = translate("i18n.common.alertDescriptionNoInternet.text", context)
    val backText = translate("i18n.common.back", context)
    //endregion

    var pendingMessage = ""

    /**
     * Assigning value must happen on the main thread; LiveData throws if it is called from another
     * thread.
     */
    fun setLoading(value: Boolean) {
        mutableLoading.value = value
    }

    /**
     * Builds a fresh ClientContext from the current language on every call, so each request
     * carries the language at call time together with the account identifier.
     */
    fun buildScheduledPaymentsRequest(authenticationToken: String, accountIdentifier: String): ScheduledPaymentsReqModel {
        val clientContext = ClientContext(getLanguage(context))

        return ScheduledPaymentsReqModel(clientContext, accountIdentifier)
    }

    /**
     * Same pattern as buildScheduledPaymentsRequest, for standing orders.
     */
    fun buildStandingOrdersRequest(accountIdentifier: String): StandingOrdersReqModel {
        val clientContext = ClientContext(getLanguage(context))

        return StandingOrdersReqModel(clientContext, accountIdentifier)
    }

    /**
     * Same pattern as buildScheduledPaymentsRequest, for direct debits.
     */
    fun buildDirectDebitsRequest(accountIdentifier: String): DirectDebitsReqModel {
        val clientContext = ClientContext(getLanguage(context))

        return DirectDebitsReqModel(clientContext, accountIdentifier)
    }

    /**
     * Undo actions for observers added with observeForever, which are not tied to any lifecycle
     * and would otherwise keep this view model referenced after it is cleared. onCleared runs and
     * empties them.
     */
    private val observerRemovals = mutableListOf<() -> Unit>()

    /**
     * The repository call runs on the IO dispatcher. Registration then moves to Main because
     * observeForever must be called on the main thread.
     */
    fun loadDirectDebits(authenticationToken: String, accountIdentifier: String) {
        viewModelScope.launch(Dispatchers.IO){
            val liveData = directDebitsRepository.getDirectDebits(buildDirectDebitsRequest(accountIdentifier))
            withContext(Dispatchers.Main) {
                val observer = Observer<DirectDebitsResModel> { postDirectDebits(it) }
                // The removal is recorded even when the observer ends up not being attached;
                // removing an observer that was never added does nothing in LiveData.
                observerRemovals += { liveData.removeObserver(observer) }
                // Attaches only when nothing is actively observing the returned live data. If the
                // repository hands back an instance that already has an active observer, no second
                // observer is added, and values arrive only through the existing one.
                if (!liveData.hasActiveObservers()) liveData.observeForever(observer)
            }
        }
    }

    /**
     * Same flow as loadDirectDebits. Here the observer is typed as nullable and asserts each value
     * is non-null before posting it.
     */
    fun loadStandingOrders(accountIdentifier: String) {
        viewModelScope.launch(Dispatchers.IO){
            val liveData = standingOrdersRepository.getStandingOrdersList(buildStandingOrdersRequest(accountIdentifier))
            withContext(Dispatchers.Main) {
                val observer = Observer<StandingOrdersResModel?> { postStandingOrders(it!!) }
                observerRemovals += { liveData.removeObserver(observer) }
                if (!liveData.hasActiveObservers()) liveData.observeForever(observer)
            }
        }
    }

    /**
     * Same flow as loadDirectDebits, with the request built by buildScheduledPaymentsRequest.
     */
    fun loadSchedulePayments(authenticationToken: String, accountIdentifier: String) {
        viewModelScope.launch(Dispatchers.IO){
            val liveData = schedulePaymentsRepository.getSchedulePayments(buildScheduledPaymentsRequest(authenticationToken, accountIdentifier))
            withContext(Dispatchers.Main) {
                val observer = Observer<ScheduledPaymentsResModel> { postScheduledPayments(it) }
                observerRemovals += { liveData.removeObserver(observer) }
                if (!liveData.hasActiveObservers()) liveData.observeForever(observer)
            }
        }
    }

    /**
     * Runs every stored removal, so each observeForever registration made by the load methods is
     * detached before the view model goes away. Clearing the list afterwards keeps a repeated call
     * from removing the observers again.
     */
    override fun onCleared() {
        observerRemovals.forEach { it() }
        observerRemovals.clear()
        super.onCleared()
    }

    /**
     * Called from the load observers on the main thread. Assigning value directly throws off the
     * main thread, so any other caller must also be on Main. Each response gets a new OneTimeEvent
     * wrapper.
     */
    fun postDirectDebits(it: DirectDebitsResModel) {
        mutableDirectDebits.value = OneTimeEvent(it)
    }

    /**
     * Same as postDirectDebits, for scheduled payments.
     */
    fun postScheduledPayments(it: ScheduledPaymentsResModel) {
        mutableSchedulePayments.value = OneTimeEvent(it)
    }

    /**
     * Same as postDirectDebits, for standing orders.
     */
    fun postStandingOrders(it: StandingOrdersResModel) {
        mutableStandingOrders.value = OneTimeEvent(it)
    }

    /**
     * Produces a header row followed by either one row per direct debit or a single empty-list
     * row. The header is written into currentItem as it stands, which relies on populateItems
     * having just reset it.
     */
    private fun addDirectDebitSection(model: DirectDebitsResModel) {
        currentItem.isSectionHeader = true
        currentItem.sectionTitle = directDebitsSectionTitle
        listItems.add(currentItem)

        // A null list makes size null, which is not 0, so the else branch runs and forEachIndexed
        // on null adds nothing, leaving only the header. An empty list gives the header plus one
        // info row. Three debits give the header plus three rows, with index 2 flagged
        // isLastIndex.
        if (model.directDebitList?.size == 0) {
            currentItem = ScheduledPaymentsModel()
            currentItem.isSectionHeader = false
            currentItem.isEmptyList = true
            currentItem.infoMessage = directDebitsInfoMessage
            listItems.add(currentItem)
        } else {
            model.directDebitList?.forEachIndexed { index, directDebit ->
                currentItem = ScheduledPaymentsModel()
                currentItem.isSectionHeader = false
                currentItem.sectionTitle = directDebitsSectionTitle
                currentItem.isEmptyList = false
                currentItem.directDebitModel = directDebit
                currentItem.paymentLabelText = previousPaymentLabel
                // Inside the loop the list is non-null, so this comparison matches only the final
                // element.
                if (index == (model.directDebitList?.lastIndex)) currentItem.isLastIndex = true
                listItems.add(currentItem)
            }
        }

    }

    /**
     * Unlike the other two sections, this one always ends with an info row after the payments,
     * whether or not any payments exist.
     */
    private fun addScheduledPaymentSection(model: ScheduledPaymentsResModel) {
        currentItem = ScheduledPaymentsModel()
        currentItem.isSectionHeader = true
        currentItem.sectionTitle = futureOneOffSectionTitle
        listItems.add(currentItem)

        //Add one off Future Payments
        if (model.payments?.size != 0) {
            model.payments?.forEachIndexed { index, payment ->
                currentItem = ScheduledPaymentsModel()
                currentItem.isSectionHeader = false
                currentItem.sectionTitle = futureOneOffSectionTitle
                currentItem.isEmptyList = false
                currentItem.paymentLabelText = dateOfPaymentLabel
                currentItem.futureDatedModel = payment

                if (index == (model.payments?.lastIndex)) currentItem.isLastIndex = true
                listItems.add(currentItem)
            }
        }
        currentItem = ScheduledPaymentsModel()
        // Trailing info row: scheduledPayment is set only when payments exist. For example, two
        // payments give the header, two rows with the second marked last, then this row with
        // scheduledPayment true. No payments give the header and this row, with the flag left at
        // its default.
        if (!model.payments.isNullOrEmpty()) currentItem.scheduledPayment=true
        currentItem.isSectionHeader = false
        currentItem.sectionTitle = futureOneOffSectionTitle
        currentItem.isEmptyList = true
        currentItem.infoMessage = futureOneOffInfoMessage
        listItems.add(currentItem)

    }

    /**
     * Mirrors addDirectDebitSection but resets currentItem itself before the header, so its header
     * never overwrites the last row of the previous section.
     */
    private fun addStandingOrderSection(model: StandingOrdersResModel) {
        currentItem = ScheduledPaymentsModel()
        currentItem.isSectionHeader = true
        currentItem.sectionTitle = standingOrdersSectionTitle
        listItems.add(currentItem)

        // An empty list gives one info row without a sectionTitle. A null list gives the header
        // only, as in the direct-debits case.
        if (model.standingOrderList?.size == 0) {
            currentItem = ScheduledPaymentsModel()
            currentItem.isSectionHeader = false
            currentItem.isEmptyList = true
            currentItem.infoMessage = standingOrdersInfoMessage
            listItems.add(currentItem)
        } else {
            model.standingOrderList?.forEachIndexed { index, standingOrder ->
                currentItem = ScheduledPaymentsModel()
                currentItem.isSectionHeader = false
                currentItem.sectionTitle = standingOrdersSectionTitle
                currentItem.isEmptyList = false
                currentItem.paymentLabelText = nextPaymentLabel
                currentItem.standingOrderModel = standingOrder

                if (index == (model.standingOrderList?.lastIndex)) currentItem.isLastIndex = true
                listItems.add(currentItem)
            }
        }
    }

    /**
     * The call order sets the order of rows in listItems: direct debits, then standing orders,
     * then future one-off payments. The fresh list and fresh currentItem must come before
     * addDirectDebitSection, which reuses currentItem as its header.
     */
    fun populateItems(directDebitList: DirectDebitsResModel, standingOrderList: StandingOrdersResModel, schedulePaymentsList: ScheduledPaymentsResModel) {
        listItems = ArrayList()
        currentItem= ScheduledPaymentsModel()

        addDirectDebitSection(directDebitList)
        addStandingOrderSection(standingOrderList)
        addScheduledPaymentSection(schedulePaymentsList)

    }
}
