/*
 * Shows the pay-and-transfer hub: it loads the payee list, settles which source account is chosen,
 * then lists the payment options that the product rules allow for that account. With one eligible
 * account that account is preselected. With more, an account chooser activity is started, and its
 * result comes back through onActivityResult. Picking an option writes the account, account list
 * and per-flow values into the host activity's paymentViewModel and navigates. The
 * scheduled-payments option instead chains three fetches (direct debits, then standing orders,
 * then scheduled payments) and navigates only when the last one arrives. onViewCreated must build
 * the view model before anything that reads it, and must register the bindUI observers before the
 * payee load starts.
 */
package com.meldenia.cooppayments.payments_hub.pay_and_transfer

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.alert.AlertDialogHelper
import app.common.CoopError
import app.common.SessionState
import app.common.UiHelper
import app.common.observeChanges
import app.format.KeyboardController
import app.format.Translator
import app.network2.BankingRequestService
import app.network2.DirectDebitsNetworkDataSource
import app.network2.ListOfBeneficiariesDataSource
import app.network2.ScheduledPaymentsNetworkDataSource
import app.network2.StandingOrdersNetworkDataSource
import app.payment.edit.PaymentConfirmEditState
import app.payment.edit.PaymentEditField
import app.payment2.PaymentFlow
import app.quavetro.QuaveTroSharedViewModel
import app.payments.PaymentsRestrictionState.INSTANCE as PaymentsRestrictionState
import app.payments.factory.PayAndTransferViewModel
import app.payments.factory.PayAndTransferViewModelFactory
import app.payments2.PaymentFlowViewModel
import api.ErrorCode
import account.AccountRulesManager
import account.ProductFeature
import account.callbacks.toAccountModelWithReference
import calendar.NavigationIds
import decimal.fragmentBinding
import options.OptionListener
import transfer.TransferOptionsAdapter
import repository.DirectDebitsRepository
import repository.ListOfBeneficiariesRepository
import repository.ScheduledPaymentsRepository
import repository.StandingOrdersRepository
import ui2.AlertDialogHost
import webview.WebViewLauncher
import com.meldenia.coopcomponents.account_picker_new.AccountsActivity
import com.meldenia.coopcomponents.account_picker_transfer.AccountPicker
import com.meldenia.coopcomponents.account_picker_transfer.AccountsTransferPickerView
import com.meldenia.coopcomponents.account_picker_transfer.TransferAccounts
import com.meldenia.coopcomponents.base.BaseCoroutineFragment
import com.meldenia.coopcomponents.base.BaseDashboardActivity
import com.meldenia.coopcomponents.base.SessionTimeoutActivity
import com.meldenia.coopcomponents.data.LoginUserData
import com.meldenia.coopcomponents.move_money_matrix.MoveMoneyRules
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.payments.common_payment_pages.PayAndTransferAnalyticsPage
import com.meldenia.coopcore.model.AccountModel
import com.meldenia.cooppayments.databinding.FragmentPayAndTransferBinding
import com.meldenia.cooppayments.payments_hub.QuaveTroActivity
import com.meldenia.cooppayments.payments_hub.pay_and_transfer.model.TransferPaymentOptionsModel
import com.meldenia.cooprest.models.response.CustomerAccount
import com.meldenia.cooprest.models.response.ListOfBeneficiariesResModel

/**
 * Hosted by QuaveTroActivity, whose shared view models carry the chosen account and loaded lists
 * between this screen and the flows it opens.
 */
class PayAndTransferFragment :
    BaseCoroutineFragment<PayAndTransferViewModel>(),
    Translator,
    KeyboardController {

    /**
     * Assigned in onViewCreated from PayAndTransferViewModelFactory. Any member that reads it
     * earlier throws, because it is lateinit.
     */
    override lateinit var viewModel: PayAndTransferViewModel

    /**
     * Assigned in onCreateView through the fragmentBinding delegate, and read by every view update
     * below.
     */
    private var binding: FragmentPayAndTransferBinding by fragmentBinding()
    /**
     * Overrides the base fragment's toolbar flags: the account info button stays shown, which
     * onAccountInfoItemClicked handles, and the close button stays hidden.
     */
    override var hideAccountInfoButton: Boolean = false
    override var hideCloseButton: Boolean = true
    /**
     * Set only inside the beneficiaries observer in bindUI. The option listener reads it, so
     * options must not be built before that observer has run.
     */
    private lateinit var customerAccountList: List<CustomerAccount>
    /**
     * Created by setupAccountPicker. findFlowAccount and getFlowAccountModels in bindUI both rely
     * on it, so the picker must be set up first.
     */
    private lateinit var viewModelAccountTransfer: AccountPicker
    /**
     * Starts as an empty AccountModel. It is replaced by the account restored from the shared view
     * model, the single-account preselection or the chooser result. Its codes are put into string
     * templates, so a null code reaches the rules as the text "null".
     */
    private var selectedAccount: AccountModel = AccountModel()
    /**
     * Despite its name it holds the activity's paymentViewModel, which carries the account, the
     * lists and the flow state into the screens opened from here.
     */
    private lateinit var quaveTroSharedViewModel: PaymentFlowViewModel
    /**
     * Holds the activity's feeViewModel, and it is reset by clearPaymentSharedState before the
     * new-payee flow.
     */
    private lateinit var paymentSharedViewModel: QuaveTroSharedViewModel
    /**
     * The four repositories are built lazily when the factory in onViewCreated first reads them.
     * Each wraps a network data source with its own BankingRequestService, and requireContext
     * means the fragment must already be attached.
     */
    private val paymentsRepository by lazy {
        DirectDebitsRepository(
            DirectDebitsNetworkDataSource(
                requireContext(),
                BankingRequestService(),
            ),
        )
    }

    private val transfersRepository by lazy {
        StandingOrdersRepository(
            StandingOrdersNetworkDataSource(
                requireContext(),
                BankingRequestService(),
            ),
        )
    }

    private val accountsRepository by lazy {
        ScheduledPaymentsRepository(
            ScheduledPaymentsNetworkDataSource(
                requireContext(),
                BankingRequestService(),
            ),
        )
    }

    private val cardsRepository by lazy {
        ListOfBeneficiariesRepository(
            ListOfBeneficiariesDataSource(
                requireContext(),
                BankingRequestService(),
            ),
        )
    }

    /**
     * Blanks every text field, clears loading, re-enables input, sets the edit state to no field
     * and drops savedState. Without this, values left by an earlier new-payee flow would show up
     * when the flow is reopened.
     */
    private fun clearPaymentSharedState() {
        with(paymentSharedViewModel) {
            payeeName = ""
            message = ""
            header = ""
            referenceText = ""
            dateText = ""
            accountLabel = ""
            amountText = ""
            loading = false
            enabled = true
            state = PaymentConfirmEditState(false, PaymentEditField.NONE)
            savedState = null
        }
    }

    /**
     * First step of the scheduled-payments chain. setLoadingState(true) is set only here, and it
     * is cleared by the final step or by any error observer.
     */
    private fun loadDirectDebits() {
        viewModel.apply {
            setLoadingState(true)
            getDirectDebits(SessionState.instance.userId, this.pendingAccountId)
            // Removing the old observers first stops repeated taps from stacking callbacks, each
            // of which would start the next fetch again.
            getDirectDebitsLiveData().removeObservers(viewLifecycleOwner)
            getDirectDebitsLiveData().observe(viewLifecycleOwner) { resource ->
                val listModel = resource?.contentIfNotHandled ?: return@observe

                quaveTroSharedViewModel.directDebits = listModel

                UiHelper.showMessage(listModel.token.token_type, listModel.token.access_token)
                // Standing orders are fetched only after direct debits arrive, so both lists are
                // present when the scheduled payments step merges them.
                loadStandingOrders()
            }

            // Any failure stops the chain here, turns off loading and routes the error text to
            // handleError.
            directDebitsError.observeChanges { error ->
                if (error != null) {
                    setLoadingState(false)
                    handleError(error.message)
                }
            }
        }
    }

    /**
     * Last step of the chain: it stores the scheduled payments and merges them with the two
     * earlier lists. Then it navigates, passing the view model's scheduledPaymentsList as an array
     * along with the hub page name.
     */
    private fun loadScheduledPayments() {
        viewModel.apply {
            getSchedulePayments(SessionState.instance.userId, this.pendingAccountId)
            getSchedulePaymentsLiveData().removeObservers(viewLifecycleOwner)
            getSchedulePaymentsLiveData().observe(viewLifecycleOwner) { resource ->
                val listModel = resource?.contentIfNotHandled ?: return@observe

                UiHelper.showMessage(listModel.token.token_type, listModel.token.access_token)

                quaveTroSharedViewModel.scheduledPayments = listModel
                updateAllSchedules(
                    quaveTroSharedViewModel.directDebits,
                    quaveTroSharedViewModel.standingOrders,
                    listModel,
                )
                // Loading is turned off only on this success path or in the error observers, so
                // the spinner stays up across all three requests.
                setLoadingState(false)
                val nextScreen =
                    PayAndTransferDirections.actionToScheduledPayments(
                        scheduledPaymentsList.toTypedArray(),
                        buildPageName(AnalyticsPage.PAYMENT_HUB),
                    )
                findNavController().navigate(nextScreen)
            }

            schedulePaymentsError.observeChanges { error ->
                if (error != null) {
                    setLoadingState(false)
                    handleError(error.message)
                }
            }
        }
    }

    /**
     * Middle step: it stores the standing orders in the shared view model, then starts the
     * scheduled payments request for the same pendingAccountId.
     */
    private fun loadStandingOrders() {
        viewModel.apply {
            getStandingOrders(SessionState.instance.userId, this.pendingAccountId)
            getStandingOrdersLiveData().removeObservers(viewLifecycleOwner)
            getStandingOrdersLiveData().observe(viewLifecycleOwner) { resource ->
                val listModel = resource?.contentIfNotHandled ?: return@observe

                UiHelper.showMessage(listModel.token.token_type, listModel.token.access_token)
                quaveTroSharedViewModel.standingOrders = listModel
                loadScheduledPayments()
            }
            // Same error handling as the other two steps, so a failure at any stage ends the chain
            // without navigating.
            standingOrdersError.observeChanges { error ->
                if (error != null) {
                    setLoadingState(false)
                    handleError(error.message)
                }
            }
        }

    }

    /**
     * The setup order matters. The view model must exist before setupUI and translateText read its
     * texts, and bindUI must register its observers before loadBeneficiaries runs and before the
     * saved account is restored.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider scoped to this fragment hands back the same instance when the view is
        // recreated. Flags such as isEligibilityChecked therefore outlive a trip to another screen
        // and back.
        viewModel =
            ViewModelProvider(
                this,
                PayAndTransferViewModelFactory(
                    requireContext(),
                    paymentsRepository,
                    transfersRepository,
                    accountsRepository,
                    cardsRepository,
                ),
            )[PayAndTransferViewModel::class.java]

        // Both casts throw if the fragment is hosted by any activity other than
        // QuaveTroActivity.
        quaveTroSharedViewModel = (activity as QuaveTroActivity).paymentViewModel
        paymentSharedViewModel = (activity as QuaveTroActivity).feeViewModel
        setupUI()
        translateText()
        bindUI()
        setupProductsButton()
        setAccessibility()

        // Builds the eligible source accounts from LoginUserData.recentTransactions through the
        // move-money rules. Everything below depends on this list.
        viewModel.customerAccounts = MoveMoneyRules(requireContext()).fromAccountRules(LoginUserData.recentTransactions)

        // With no eligible account, only the no-accounts layout and its products button are shown,
        // and no loading or restoring is done.
        if (viewModel.isAccountListEmpty()) {
            binding.accountPicker.visibility = View.GONE
            binding.paymentOptionsList.visibility = View.GONE
            binding.noAccountsLayout.root.visibility = View.VISIBLE
            binding.noAccountsLayout.productsButton.visibility = View.VISIBLE
            binding.noAccountsLayout.descriptionText.visibility = View.VISIBLE
            binding.noAccountsLayout.titleText.visibility = View.VISIBLE
            return
        }

        // The beneficiaries load runs once per view model. On return visits the observer in bindUI
        // receives the value that was already loaded.
        if (!viewModel.isEligibilityChecked) {
            viewModel.isEligibilityChecked = true
            viewModel.loadBeneficiaries()
        }

        // When coming back from a flow, the account kept in the shared view model is shown again
        // in the picker and the options list is made visible.
        quaveTroSharedViewModel.account?.let {
            selectedAccount = it
            binding.accountPicker.setFromAccountByNumber(
                "${selectedAccount.accountNumber}",
                "${selectedAccount.sortCode}",
                "${selectedAccount.accountType}",
                "${selectedAccount.name}"
            )
            if (binding.paymentOptionsList.visibility == View.GONE) {
                binding.paymentOptionsList.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Works out three flags from selectedAccount. Planned payments come from AccountRulesManager
     * using the category and product codes. Bill payments and transfers come from MoveMoneyRules
     * using only the category code.
     */
    private fun updatePaymentRules() {
        val accountRulesManager = AccountRulesManager(requireContext())
        val standingOrdersAllowed =
            accountRulesManager.isActionAllowed(
                "${selectedAccount.productCategoryCode}",
                "${selectedAccount.productCode}",
                ProductFeature.PLANNED_PAYMENTS,
            )

        val billsAllowed =
            MoveMoneyRules(requireContext())
                .canDoBillPaymentFrom("${selectedAccount.productCategoryCode}")

        val transfersAllowed =
            MoveMoneyRules(requireContext())
                .canDoFundTransferFrom("${selectedAccount.productCategoryCode}")

        // The three flags decide which options buildTransferOptions offers. The list itself is
        // filled by the getTransferOptionsLiveData observer in bindUI.
        viewModel.buildTransferOptions(
            billsAllowed,
            transfersAllowed,
            standingOrdersAllowed,
        )

        if (binding.paymentOptionsList.visibility == View.GONE) {
            binding.paymentOptionsList.visibility = View.VISIBLE
        }
    }

    /**
     * Example: buildPageName(PAYMENT_HUB) gives BRAND, APP, PAY_AND_TRANSFER, PAYMENT_HUB, while
     * rootOnly = true leaves off the fourth part.
     */
    private fun buildPageName(page: AnalyticsPage, rootOnly: Boolean = false): AnalyticsPageName =
        if (rootOnly) {
            AnalyticsPageName(
                AnalyticsPage.BRAND,
                AnalyticsPage.APP,
                AnalyticsPage.PAY_AND_TRANSFER,
            )
        } else {
            AnalyticsPageName(
                AnalyticsPage.BRAND,
                AnalyticsPage.APP,
                AnalyticsPage.PAY_AND_TRANSFER,
                page,
            )
        }

    /**
     * Sets a new adapter for the options list. If the fragment has no context, the adapter is set
     * to null, which empties the list.
     */
    private fun showPaymentOptions(paymentOptions: List<TransferPaymentOptionsModel>) {
        binding.paymentOptionsList.adapter =
            context?.let {
                TransferOptionsAdapter(
                    it,
                    paymentOptions,
                    object : OptionListener {
                        override fun onOptionSelected(
                            view: View,
                            selectedOption: TransferPaymentOptionsModel,
                            type: String,
                        ) {
                            // The bottom bar is hidden before leaving; onResume shows it again on
                            // return.
                            setBottomBarVisibility(false)
                            // These shared values are written for every option, so each flow
                            // starts from the current account with no payee reference or edit
                            // state carried over.
                            quaveTroSharedViewModel.account = selectedAccount
                            quaveTroSharedViewModel.customerAccounts = customerAccountList
                            quaveTroSharedViewModel.payeeReference = null
                            quaveTroSharedViewModel.status = PaymentConfirmEditState(false, PaymentEditField.NONE)
                            // The option is matched by its title text against the view model's
                            // strings, so a title that equals none of them falls into else and
                            // does nothing.
                            val nextScreen =
                                when (selectedOption.paymentOptionTitle) {
                                    // An existing payee gets the loaded beneficiaries, with no
                                    // preset payee or source account.
                                    viewModel.payDetailTitle -> {
                                        quaveTroSharedViewModel.beneficiaries =
                                            viewModel.beneficiariesData
                                        quaveTroSharedViewModel.payee = null
                                        quaveTroSharedViewModel.fromAccount = null
                                        PayAndTransferDirections
                                            .actionToExistingPayee()
                                    }
                                    // New payee clears the separate paymentSharedViewModel
                                    // instead.
                                    viewModel.payToSomeoneNewText -> {
                                        clearPaymentSharedState()
                                        PayAndTransferDirections
                                            .actionToNewPayee()
                                    }
                                    viewModel.transferOwnAccountText -> {
                                        quaveTroSharedViewModel.fromAccount = null
                                        PayAndTransferDirections
                                            .actionToTransferBetweenAccounts(buildPageName(AnalyticsPage.PAYMENT_HUB))
                                    }
                                    // The credit card flow takes its page name as a string rather
                                    // than as an AnalyticsPageName.
                                    viewModel.creditCardPaymentText -> {
                                        quaveTroSharedViewModel.reference = ""
                                        PayAndTransferDirections
                                            .actionToCreditCardPayment(
                                                AnalyticsPageName.getPageNameAsString(
                                                    buildPageName(
                                                        AnalyticsPage.PAYMENT_HUB,
                                                    ),
                                                ),
                                            )
                                    }
                                    viewModel.scheduledPaymentsTitle -> {
                                        quaveTroSharedViewModel.account = selectedAccount
                                        // The id is sort code, account number and account type
                                        // code joined with no separator. For example, "123456",
                                        // "12345678" and "CA" give "12345612345678CA", and a null
                                        // part is written as "null".
                                        viewModel.pendingAccountId =
                                            String.format(
                                                "%s%s%s",
                                                quaveTroSharedViewModel.account?.sortCode,
                                                quaveTroSharedViewModel.account?.accountNumber,
                                                quaveTroSharedViewModel.account?.accountTypeCode,
                                            )
                                        loadDirectDebits()
                                        // Returns without navigating here; loadScheduledPayments
                                        // navigates once all three lists have arrived.
                                        return
                                    }
                                    else -> return
                                }
                            findNavController().navigate(nextScreen)
                        }
                    },
                )
            }
    }

    private fun bindUI() {
        // The options stay hidden until an account has been settled and updatePaymentRules shows
        // them.
        if (binding.paymentOptionsList.visibility == View.VISIBLE) {
            binding.paymentOptionsList.visibility = View.GONE
        }

        // Called at once with a list already loaded, so the picker is set up before onViewCreated
        // restores the chosen account into it; removed when the view is destroyed.
        val beneficiariesObserver = Observer<ListOfBeneficiariesResModel> { beneficiariesList ->

            viewModel.beneficiariesData = beneficiariesList.beneficiariesSet
            // Stores the payee set, then rebuilds the picker from the view model's
            // customerAccounts every time a list arrives.
            UiHelper.showMessage(
                beneficiariesList.token.token_type,
                beneficiariesList.token.access_token,
            )

            customerAccountList = viewModel.customerAccounts
            setupAccountPicker(customerAccountList)
            quaveTroSharedViewModel.customerAccounts = viewModel.customerAccounts

            // When viewModel.isCodeOne accepts the account count, the first account is
            // preselected. Otherwise the chooser activity is used.
            if (viewModel.isCodeOne(customerAccountList.size)) {
                val account = customerAccountList[0]
                binding.accountPicker.setFromAccountByNumber(
                    "${account.accountNumber}",
                    "${account.sortCode}",
                    "${account.accountType}",
                    "${account.name}"
                )

                // Looks up the picker's own model for that account. selectedAccount is replaced
                // only when both the lookup and the conversion give non-null values.
                val result = viewModelAccountTransfer
                    .findFlowAccount(
                        "${account.accountNumber}",
                        "${account.sortCode}",
                        "${account.accountType}",
                        "${account.name}"
                    )
                result?.let {
                    it.toAccountModelWithReference()?.let { model ->
                        selectedAccount = model
                    }
                }
                // eligibleAccounts is recalculated only when more than one recent entry is not
                // marked DOMESTIC_ACCOUNT_BLOCKED. For example, three entries with one blocked
                // gives 2 > 1, so it is computed, and the filter then drops the selected account
                // itself.
                val defaultAccounts = LoginUserData.recentTransactions
                    ?.filter { it.account.accountStatus != "DOMESTIC_ACCOUNT_BLOCKED" }
                if ((defaultAccounts?.size ?: 0) > 1){
                    viewModel.eligibleAccounts =
                        MoveMoneyRules(requireContext()).toAccountRules(LoginUserData.recentTransactions, selectedAccount)
                            .filter {
                                selectedAccount != it.toAccountModelWithReference()
                            }
                }
                updatePaymentRules()
            } else {
                // isEligibilityLoaded makes sure the chooser opens at most once for this view
                // model, even if the observer fires again.
                if (!viewModel.isEligibilityLoaded) {
                    viewModel.isEligibilityLoaded = true
                    // The chooser receives the picker's account models, the caller tag "ref_from"
                    // and the previous page name. onActivityResult later passes the tag back to
                    // the picker.
                    val intent = Intent(context, AccountsActivity::class.java)
                    intent.putParcelableArrayListExtra(
                        "ACCOUNT_LIST",
                        ArrayList(viewModelAccountTransfer.getFlowAccountModels()),
                    )
                    intent.putExtra("CALLER_REF", "ref_from")
                    val extras = Bundle()
                    val prevPageTitle =
                        AnalyticsPageName(
                            AnalyticsPage.BRAND,
                            AnalyticsPage.APP,
                            AnalyticsPage.PAY_AND_TRANSFER,
                        )
                    extras.putParcelable(
                        "previousPageName",
                        prevPageTitle,
                    )
                    intent.putExtras(extras)
                    // Started on the host activity with request code 200. The cast throws if the
                    // context is not an Activity.
                    ActivityCompat.startActivityForResult(
                        (context as Activity),
                        intent,
                        200,
                        null,
                    )
                }
            }
        }
        // observeForever also fires while the view is stopped, so a list that arrives off-screen
        // still runs this observer.
        viewModel.getBeneficiariesLiveData().observeForever(beneficiariesObserver)
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) viewModel.getBeneficiariesLiveData().removeObserver(beneficiariesObserver)
        })

        // A failed payee load turns off loading and shows the matching error dialog.
        viewModel.beneficiariesError.observeChanges {
            if (it != null) {
                viewModel.setLoadingState(false)
                handleError(it.message)
            }
        }

        // Each posted option list replaces the adapter. The !! throws if a null list is posted.
        viewModel.getTransferOptionsLiveData().observe(viewLifecycleOwner) { options ->
            showPaymentOptions(options!!)
        }
    }

    /**
     * Source accounts come from the given list with nothing preloaded, and targets use the
     * internal-account list. The picker runs in FLOW_NEW_PAYEE mode.
     */
    private fun setupAccountPicker(customerAccountList: List<CustomerAccount>) {
        val sourceAccounts =
            TransferAccounts.SourceAccounts(
                customerAccountList,
                preLoadedAccountId = null,
            )
        val targetAccounts =
            TransferAccounts.TargetAccounts(
                accountId = null,
                routeToFilterSequence = TransferAccounts.PickerType.TO_ACCOUNT_INTERNAL_LIST,
                null,
            )
        val transferAccounts: TransferAccounts =
            TransferAccounts(
                sourceAccounts = sourceAccounts,
                targetAccounts = targetAccounts,
            )

        viewModelAccountTransfer = AccountPicker(PaymentFlow.FLOW_NEW_PAYEE, transferAccounts)

        // Every listener callback is empty, so picker events such as bill or standing-order
        // availability do not change this screen.
        binding.accountPicker.bind(
            viewModelAccountTransfer,
            object : AccountsTransferPickerView.PickerListener {
                override fun onAccountPickerOpened() {}

                override fun onElvoRioOpened() {}
                override fun onBillPaymentAvailable(available: Boolean) {}
                override fun onSortCodeRestricted(isRestricted: Boolean) {}
                override fun onStandingOrderAvailable(isAvailable: Boolean) {
                }
            },
        )
    }

    private fun setupProductsButton() {
        binding.noAccountsLayout.productsButton.setOnClickListener { view ->
            openProductsActivity(view)
        }
    }

    /**
     * The activity is named by a class string, so startActivity throws if no such activity exists
     * in the app.
     */
    private fun openProductsActivity(view: View) {
        val intent = Intent()
        intent.setClassName(
            requireContext(),
            "com.meldenia.main.features.products.ProductsActivity",
        )
        startActivity(intent)
        // Passing zero for both animations shows the products screen without a transition, and the
        // dashboard bottom bar is hidden.
        requireActivity().overridePendingTransition(0, 0)
        (activity as? BaseDashboardActivity)?.setBottomBarVisible(false)
    }

    /**
     * Picks the dialog by comparing the message with error code strings. A 503 leads to a logout
     * prompt, no internet leads to the helper's alert, and anything else gets a dismiss-only
     * dialog.
     */
    private fun handleError(errorMessage: String?) {
        if (ErrorCode.ERROR_CODE_503.code == errorMessage) {
            showAlertDialogWithCallback(
                CoopError(viewModel.logoutErrorTitle),
                requireContext(),
                viewModel.logoutErrorTitle,
                viewModel.logoutErrorInfo,
                viewModel.returnToLoginText,
                object : AlertDialogHost.AlertCallback {
                    // Logging out happens only if the host is a SessionTimeoutActivity.
                    override fun onConfirm() {
                        (activity as? SessionTimeoutActivity)?.logoutUser()
                    }
                },
            )
            return
        }

        if (ErrorCode.ERROR_CODE_NO_INTERNET.code == errorMessage) {
            AlertDialogHelper.showNoInternetAlert(requireContext())
            return
        }

        // The generic dialog is skipped when the fragment is no longer attached, and its confirm
        // button does nothing.
        context?.let { ctx ->
            val callback =
                object : AlertDialogHost.AlertCallback {
                    override fun onConfirm() {
                    }
                }

            showAlertDialogWithCallback(
                CoopError(viewModel.noInternetTitle),
                ctx,
                viewModel.noInternetTitle,
                viewModel.noInternetDescription,
                viewModel.backLabel,
                callback,
            )
        }
    }

    private fun setAccessibility() {
        binding.noAccountsLayout.productsButton.contentDescription = viewModel.productsButtonText
    }

    /**
     * Also called from onResume, so the title is set again after another screen has changed the
     * action bar.
     */
    private fun setupUI() {
        (activity as AppCompatActivity).supportActionBar?.title = viewModel.navbarTitle
        (activity as AppCompatActivity).supportActionBar?.subtitle = null
    }

    private fun translateText() {
        binding.noAccountsLayout.titleText.text = viewModel.noEligibleAccountsTitle
        binding.noAccountsLayout.descriptionText.text = viewModel.noEligibleAccountsDescription
        binding.noAccountsLayout.productsButton.text = viewModel.productsButtonText
    }

    /**
     * The flag is true when the options list is showing, which means an account has been settled,
     * and false otherwise.
     */
    override fun getPageAnalyticsData(): AnalyticsEventInterface =
        if (binding.paymentOptionsList.visibility == View.VISIBLE) {
            PayAndTransferAnalyticsPage(
                AnalyticsPageName(
                    AnalyticsPage.BRAND,
                    AnalyticsPage.APP,
                    AnalyticsPage.PAY_AND_TRANSFER,
                ),
                true,
            )
        } else {
            PayAndTransferAnalyticsPage(
                AnalyticsPageName(
                    AnalyticsPage.BRAND,
                    AnalyticsPage.APP,
                    AnalyticsPage.PAY_AND_TRANSFER,
                ),
                false,
            )
        }

    override fun onAccountInfoItemClicked() {
        // Opens the help page in a web view, titled with the screen title.
        WebViewLauncher(
            requireContext(),
            title = viewModel.navbarTitle,
            url = viewModel.helpUrl,
        ).launch()
    }

    /**
     * Close button in the case we're in an Activity
     */
    override fun onCloseItemClicked() {
        activity?.finish()
    }

    /**
     * Inflate ViewBinding
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentPayAndTransferBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Hides the bottom bar while this screen is paused; onResume turns it back on.
     */
    override fun onPause() {
        super.onPause()
        setBottomBarVisibility(false)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result code of 200 is handled. It clears the ATM restriction and resends page
        // analytics before the selected account is read.
        if (resultCode == 200) {
            PaymentsRestrictionState.setAtm(false)
            sendPageAnalyticsData()
            data?.let {
                val responseData =
                    if (Build.VERSION.SDK_INT >= 33) {
                        it.getParcelableExtra(
                            "SELECTED_ACCOUNT",
                            AccountModel::class.java,
                        )
                    } else {
                        it.getParcelableExtra<AccountModel>(
                            "SELECTED_ACCOUNT",
                        )
                    }
                if (responseData != null) {
                    // The new account is applied only when CALLER_REF is present. The picker is
                    // updated only if that extra's string is non-null, but selectedAccount is
                    // replaced either way.
                    if (it.hasExtra("CALLER_REF")) {
                        it.getStringExtra("CALLER_REF")?.let { callerRef ->
                            binding.accountPicker.setAccount(
                                responseData,
                                callerRef,
                            )
                        }
                        selectedAccount = responseData
                        // Unlike the preselection path, eligibleAccounts is recalculated here with
                        // no count check, and then the options are rebuilt for the new account.
                        viewModel.eligibleAccounts =
                            MoveMoneyRules(requireContext()).toAccountRules(LoginUserData.recentTransactions, selectedAccount)
                                .filter {
                                   selectedAccount != it.toAccountModelWithReference()
                                }
                        updatePaymentRules()
                    }
                }
            }
        }
    }

    /**
     * Runs each time the screen comes back to the front: it hides the keyboard, restores the
     * bottom bar and title, and calls navigateToAccounts with the payments id.
     */
    override fun onResume() {
        super.onResume()
        this.hideKeyboard(this)
        setBottomBarVisibility(true)
        setupUI()
        navigateToAccounts(NavigationIds.PAYMENTS)
    }
}
