/*
 * Shows a funds-check consent for one account and lets the user authorise or reject it. onCreate
 * takes the account and consent models from the fragment arguments, and onViewCreated passes them
 * to the IxviZoViewModel, fills the texts and account summary, wires the buttons and starts
 * observing the UpdateConsentViewModel status. Either button builds an update request through the
 * view model and sends it through consentController, whose status changes go to
 * onUpdateConsentState. The title text may be replaced while the summary is filled, and is then
 * read as the clientId argument and for analytics, so the summary must be filled first.
 */
package com.meldenia.openbanking.cbpii.setupfundscheck

import account.AccountField
import account.AccountRulesManager
import account.ViewMode
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import app.auth.AppLinksSession
import ui.ClickGuard
import com.meldenia.coopcomponents.base.BaseOpenBankingFragment
import com.meldenia.coopcomponents.base.SessionTimeoutActivity
import com.meldenia.coopcomponents.open_banking.UpdateConsentViewModel
import com.meldenia.coopcomponents.open_banking.UpdateConsentViewModelFactory
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.open_banking_cbpii.OpenBankingCbpiiAnalyticsPages
import com.meldenia.cooprest.enums.ObieConsentStatus
import com.meldenia.cooprest.models.response.open_banking.GetConsentsResModel
import com.meldenia.cooprest.models.response.open_banking.OBGetAccountsResModel
import com.meldenia.openbanking.databinding.FragmentSetupSelriToBinding
import app.common.UiHelper
import app.common.insertSeparatorAfterDigits
import com.meldenia.coopcomponents.open_banking.IxviZoViewModel
import consent.ConsentAcceptViewModelFactory
import decimal.fragmentBinding
import app.format.DateFormatter2
import ui2.DialogFactory
import ui2.TextFormatter

class SetupSelriToFragment : BaseOpenBankingFragment<IxviZoViewModel>(), TextFormatter, DateFormatter2, DialogFactory{

    private var binding by fragmentBinding<FragmentSetupSelriToBinding>()

    override lateinit var viewModel: IxviZoViewModel

    /**
     * Both models are set in onCreate from the arguments and fall back to empty instances, so they
     * are always initialised before onViewCreated reads them.
     */
    private lateinit var accountResModel: OBGetAccountsResModel
    private lateinit var consentsResModel: GetConsentsResModel

    private val clickGuard = ClickGuard()

    // Lifecycle
    // ----------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On API 33 (TIRAMISU) and above the typed getParcelable overload is used, and the untyped
        // deprecated one below that. A missing argument bundle or key yields null, which the elvis
        // turns into an empty model.
        accountResModel =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable(
                    "accountsResModel",
                    OBGetAccountsResModel::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelable("accountsResModel")
            }
                ?: OBGetAccountsResModel()

        consentsResModel =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable(
                    "consentsResModel",
                    GetConsentsResModel::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelable("consentsResModel")
            }
                ?: GetConsentsResModel()
    }

    override val hideCloseButton : Boolean
        get() = hideCloseButton51
    /**
     * Set to true and not reassigned in this class, so the close button stays hidden and the empty
     * onCloseItemClicked has nothing to handle.
     */
    private var hideCloseButton51 : Boolean = true
    override fun onCloseItemClicked(){}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view returned by super is discarded; this fragment's own binding root becomes the
        // content view.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentSetupSelriToBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the toolbar title and the hidden up arrow are reapplied after
        // returning from another screen.
        setupToolbar(
            showToolbar = true,
            title = viewModel.getTexts().screenTitle,
            showHomeAsUp = false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, ConsentAcceptViewModelFactory(requireContext())).get(IxviZoViewModel::class.java)
        // Must be created before setupOpenBanking below, which observes its status.
        // If it is still null there, no update results are observed.
        consentController = ViewModelProvider(this, UpdateConsentViewModelFactory(requireContext()))
            .get(UpdateConsentViewModel::class.java)
        // The accounts and consents must reach the view model before translateText and
        // updateSummaryViews, which read them back through the getters.
        viewModel.setAccounts(accountResModel)
        viewModel.setConsents(consentsResModel)
        translateText()
        updateSummaryViews()
        setupListeners()
        // titleText is read after updateSummaryViews, so if the ACCOUNT_NAME rule applied, the
        // formatted product name is passed rather than the layout's text.
        setupOpenBanking(binding.titleText.text.toString())
    }
    // end lifecycle

    // Lifecycle helper ----------------------------------------------------
    override fun initViews()
    {
        this.activity?.let {
            if (it is SessionTimeoutActivity) {
                it.apply {
                    setupTimeoutCallback(this@SetupSelriToFragment)
                }
            }
        }
        // ViewModelProvider keyed on this fragment returns the same cached instance for a class,
        // so this and the assignment in onViewCreated point to one view model.
        viewModel = ViewModelProvider(this, ConsentAcceptViewModelFactory(requireContext())).get(IxviZoViewModel::class.java)
    }// end init view

    /**
     * Nullable with a private setter. Every use goes through a safe call, so while it is null the
     * update buttons send nothing and no status is observed.
     */
    var consentController : UpdateConsentViewModel? = null
        private set
    override fun setupOpenBanking(clientId: String?)
    {
        super.setupOpenBanking(clientId)
        // The observer is bound to viewLifecycleOwner and reads the controller's current error at
        // each status emission, passing it along with the new state.
        consentController?.status?.observe(viewLifecycleOwner)
        { state -> onUpdateConsentState(state, consentController?.error) }
    }

    override fun getPageAnalyticsData(): AnalyticsEventInterface {
        // With no previous page name the base class's analytics data is used instead.
        val addBackStack51 = getPreviousPageNameFromSafeArgs()
        if (addBackStack51 != null) {
            return OpenBankingCbpiiAnalyticsPages(
                AnalyticsPage.SETUP_FUNDS_CHECK,
                addBackStack51,
                AppLinksSession.getClientName(),
                AppLinksSession.getClientId(),
                AppLinksSession.getClientOwner(),
                viewModel.getConsents().expirationDateTime.let {
                    // A null or empty expiry date reports "ongoing access"; any other value
                    // reports "expiry set". updateSummaryViews only checks for null, so an empty
                    // string still shows the expiry texts there.
                    if(it.isNullOrEmpty()) "ongoing access" else "expiry set"
                },
                binding.titleText.text.toString()
            )
        }
        return super.getPageAnalyticsData()
    }
    // end lifecycle helper ----------------------------------------------------

    // logic
    // ----------------------------------------------------------------
    private fun showAccountDetails() {
        // Only the first account of the recent-transactions list is shown. If it, its category or
        // the LIST-mode rules are missing, nothing is written and the layout defaults remain.
        val account = viewModel.getAccounts().customerAccountRecentTransactions?.firstOrNull()?.account
        account?.product?.productCat?.let { categoryName ->
            AccountRulesManager(requireContext()).let { rules ->
                rules.loadVisibility(categoryName, ViewMode.LIST)?.let { fieldRules ->
                    for ((field, _) in fieldRules) {
                        // Only the rule keys are used; each field present in the rules fills its
                        // own view, and unknown fields are ignored.
                        when (field) {
                            AccountField.SORT_CODE -> {
                                // The SORT_CODE and ACCOUNT_NUMBER branches write the same text,
                                // so when both rules are present the second just repeats the
                                // first.
                                binding.accountText.setAccountDetails(
                                    sortCode = account?.accountID?.sortCode?.let(::formatSortCode),
                                    accountNumber = account?.accountID?.accountNumber)

                                binding.accountText.contentDescription = UiHelper.formatBankDetails(account?.accountID?.sortCode?.let(::formatSortCode), account?.accountID?.accountNumber)
                            }
                            AccountField.ACCOUNT_NUMBER -> {
                                binding.accountText.setAccountDetails(
                                    sortCode = account?.accountID?.sortCode?.let(::formatSortCode),
                                    accountNumber = account?.accountID?.accountNumber)

                                binding.accountText.contentDescription = UiHelper.formatBankDetails(account?.accountID?.sortCode?.let(::formatSortCode), account?.accountID?.accountNumber)
                            }
                            AccountField.PAN -> {
                                binding.accountText.setCardNumber(cardNumber = UiHelper.maskCreditCard(account.identifier.rawIdValue.toString()))

                                // The spoken description is the masked number with a space after
                                // its digits, so screen readers read it out digit by digit.
                                binding.accountText.contentDescription = insertSeparatorAfterDigits(UiHelper.maskCreditCard(account.identifier.rawIdValue.toString()),separator = " ")

                            }
                            AccountField.ACCOUNT_NAME -> {
                                // This overwrites the title that setupOpenBanking and
                                // getPageAnalyticsData later read.
                                binding.titleText.text = formatProductName(account.product.name)
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }
    private fun translateText(){

        binding.secondButton.text = viewModel.getTexts().secondButtonText

        binding.firstButton.text = viewModel.getTexts().firstButtonText

        // The client name fills each template slot; the detail-three template receives it twice.
        binding.detailText2.text=String.format(viewModel.getTexts().detailTwoTemplate,
            AppLinksSession.getClientName())

        binding.detailText3.text =requireContext().formatBoldTags(String.format(
            viewModel.getTexts().detailThreeTemplate,
            AppLinksSession.getClientName(),
            AppLinksSession.getClientName()), false)

        binding.messageText.text = String.format(viewModel.getTexts().messageTemplate,
            AppLinksSession.getClientName())
    }

    private fun updateSummaryViews(){
        showAccountDetails()
        // The expiry texts and a detail line formatted from the expiry prefix and suffix are used
        // when a date exists; otherwise the no-expiry footer and detail are used.
        if(viewModel.getConsents().expirationDateTime!=null){
            binding.footerText.text = viewModel.getTexts().footerWithExpiry
            binding.detailText1.text = viewModel.formatExpiryDetail(
                viewModel.getTexts().expiryPrefix,
                viewModel.getTexts().expirySuffix
            )
        }else{
            binding.footerText.text = viewModel.getTexts().footerWithoutExpiry
            binding.detailText1.text = viewModel.getNoExpiryDetail()
        }
    }

    private fun setupListeners()
    {
        binding.secondButton.setOnClickListener {
            // ClickGuard.canClick gates each tap; when it returns false the tap does nothing.
            if(clickGuard.canClick()){
                viewModel.beginAction()
                // Only the authorise path copies the consent ID onto consentViewModel before
                // sending; the reject path sends its request without it.
                consentViewModel?.consentId = viewModel.getConsents().consentID
                consentController?.updateConsent(viewModel.buildUpdateRequest(status = ObieConsentStatus.AUTHORISED))
            }
        }

        binding.firstButton.setOnClickListener {
            if(clickGuard.canClick()){
                viewModel.beginAction()
                consentController?.updateConsent(viewModel.buildUpdateRequest(status = ObieConsentStatus.REJECTED))
            }
        }

        // Back press moves the task to the background instead of navigating back
        activity?.let { activity ->
            activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner) { activity.moveTaskToBack(true) }
        }
    }
    // end logic
}
