/*
 * The fragment reads an accounts model and a consents model from its arguments and stores both in
 * a consent view model. It then fills its text, recent-transactions list and buttons from that
 * view model and its assets. Authorising or rejecting builds an update-consent request, which goes
 * to a second view model; that view model's state LiveData is observed and each value is passed to
 * onUpdateConsentState. When the app-link auth request is valid, the screen shows a progress bar
 * and sends an AUTHORISED update without waiting for a tap. The arguments must be read in onCreate
 * before onViewCreated hands them to the view model.
 */
package com.meldenia.openbanking.aisp.choose_accounts

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.accounts.review.TransactionAccountAdapter
import app.auth.AppLinksSession
import com.meldenia.openbanking.databinding.FragmentAispChooseAccountsConsentBinding
import app.common.TextBinder
import app.common.UiHelper
import app.common.highlight
import app.openbanking3.OpenBankingConsentViewModel
import app.openbanking3.OpenBankingConsentViewModelFactory
import app.resources2.AccountReviewConstants
import app.ui.extensions.focusViewIfAccessible
import dateformat.DateFormatter
import com.meldenia.coopcomponents.base.BaseOpenBankingFragment
import com.meldenia.coopcomponents.base.SessionTimeoutActivity
import com.meldenia.coopcomponents.open_banking.AISPUpdateConsentViewModel
import com.meldenia.coopcomponents.open_banking.AISPUpdateConsentViewModelFactory
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.online_saver.pages.SummaryAnalyticsPage
import com.meldenia.cooprest.enums.ObieConsentStatus
import com.meldenia.cooprest.models.request.IDModel
import com.meldenia.cooprest.models.response.open_banking.GetConsentsResModel
import com.meldenia.cooprest.models.response.open_banking.OBGetAccountsResModel
import decimal.fragmentBinding
import ui.ClickGuard as ClickDebouncer
import accountselection.AccountSelectionListener
import textformat.AccountInfoListener
import ui2.TextFormatter
import webview.WebViewLauncher

/**
 * Lets the user choose the accounts to share for an AISP consent and authorise or reject it.
 */
class AISPChooseAccountsConsentFragment :
    BaseOpenBankingFragment<OpenBankingConsentViewModel>(),
    TextFormatter,
    DateFormatter,
    AccountInfoListener,
    AccountSelectionListener {

    /**
     * Assigned in initViews and again in onViewCreated; both use this fragment as owner and the
     * same class, so ViewModelProvider returns the same stored instance.
     */
    override lateinit var viewModel : OpenBankingConsentViewModel

    /**
     * Null until onViewCreated, so every call made through ?. before then does nothing; only this
     * class can replace it.
     */
    var openBankingViewModel: AISPUpdateConsentViewModel? = null
        private set
    /**
     * One debouncer instance guards both the authorise and the reject buttons.
     */
    private val clickDebouncer = ClickDebouncer()

    private var binding: FragmentAispChooseAccountsConsentBinding by fragmentBinding()

    /**
     * Starts false and is switched to true in setupUI only when the app-link auth request is
     * valid.
     */
    override var hideAccountInfoButton: Boolean = false
    override val hideCloseButton: Boolean = true

    /**
     * Both models are filled in onCreate; reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var accountResModel: OBGetAccountsResModel
    private lateinit var consentsResModel: GetConsentsResModel

    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        // Uses the previous page name from safe args when one is given; otherwise the base page
        // data, which is none, so no page is sent.
        return previousPageNameFromSafeArgs?.let { SummaryAnalyticsPage(it) } ?: super.getPageAnalyticsData()
    }

    override fun initViews(){
        // Register for session timeout callbacks
        (activity as? SessionTimeoutActivity)?.setupTimeoutCallback(this)

        // The owner is this fragment, so the instance survives configuration changes for as long
        // as the fragment does.
        viewModel = ViewModelProvider(
            owner = this,
            factory = OpenBankingConsentViewModelFactory(requireContext())
        )[OpenBankingConsentViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On API 33 and above this uses the typed getParcelable overload; older versions use the
        // untyped one. A missing bundle or key falls back to an empty model, never null.
        accountResModel = this.arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable("accountsResModel", OBGetAccountsResModel::class.java)
            else it.getParcelable<OBGetAccountsResModel>("accountsResModel")
        } ?: OBGetAccountsResModel()
        // Uses the same version split and empty-model fallback as the accounts model above.
        consentsResModel = this.arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable("consentsResModel", GetConsentsResModel::class.java)
            else it.getParcelable<GetConsentsResModel>("consentsResModel")
        } ?: GetConsentsResModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The view returned by super is not used; the inflated binding root is what the fragment
        // shows.
        super.onCreateView(inflater,container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentAispChooseAccountsConsentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(
            owner = this,
            factory = OpenBankingConsentViewModelFactory(requireContext())
        )[OpenBankingConsentViewModel::class.java]

        openBankingViewModel = ViewModelProvider(owner = this, factory = AISPUpdateConsentViewModelFactory(requireContext()))[AISPUpdateConsentViewModel::class.java]

        // Both models must be in the view model before the setup calls below, because each of
        // those calls reads from it.
        viewModel.setAccountsResModel(accountResModel)
        viewModel.setConsentsResModel(consentsResModel)

        translateText()
        bindAccountDetails()
        setupUI()
        setupRecentTransactions()
        setupClickListeners()
        setupOpenBanking()
    }

    private fun setupRecentTransactions(){
        // Clears any child views left from an earlier binding before the new adapter is set.
        binding.recyclerView.removeAllViews()
        // If the accounts model has no recent transactions, the adapter becomes null and the list
        // stays empty. The fragment is passed as the listener that receives account selections.
        binding.recyclerView.adapter =
            viewModel.getAccountsResModel().getCustomerAccountRecentTransactions()?.let {
                TransactionAccountAdapter(
                    requireContext(),
                    it,
                    this
                )
            }
    }

    private fun bindAccountDetails() {
        // When a consent expiry is present, the subtitle and footer use expiry text and the
        // expiration date. Otherwise they fall back to the creation date.
        if (viewModel.getConsentsResModel().getExpirationDateTime() != null){
            binding.subtitleText.text = viewModel.getAssets().getExpiryAccountsSubtitle()
            binding.footerText.text = viewModel.getFormattedExpirationDate()
        } else {
            binding.subtitleText.text = viewModel.getAssets().getAccountsSubtitle()
            binding.footerText.text = viewModel.getFormattedCreationDate()
        }
    }

    private fun setupUI() {
        // With a valid app-link request, the consent is sent as AUTHORISED immediately and the
        // progress bar is shown. Without one, the bar stays hidden and the user must tap a button.
        if (AppLinksSession.isAuthRequestValid()) {
            hideAccountInfoButton = true
            binding.emptyText.text = viewModel.getAssets().getEmptyStateText()
            UiHelper.setVisible(binding.lnrProgressBar, true)
            openBankingViewModel?.updateConsent(viewModel.buildUpdateConsentRequest(ObieConsentStatus.AUTHORISED))
        } else {
            UiHelper.setVisible(binding.lnrProgressBar, false)
        }
        binding.infoBox.setInfoBox(text = viewModel.getFormattedFooterText())
    }

    private fun setupClickListeners() {
        // On failed validation, the errors are shown, the view scrolls to the top so the box is
        // visible, and accessibility focus moves to it. On success, the consent ID goes to the
        // base consentViewModel before the AUTHORISED request is sent.
        binding.actionButton.setOnClickListener { view ->
            if (clickDebouncer.isClickAllowed()) {
            val validationResult = viewModel.validate()
            if (validationResult.hasErrors()) {
                binding.errorBox.showBox(
                    viewModel.getAssets().getErrorBoxTitle(),
                    validationResult.errors
                )
                binding.errorBox.visibility = ViewGroup.VISIBLE
                binding.scrollView.fullScroll(View.FOCUS_UP)
                focusViewIfAccessible(
                    binding.errorBox,
                    binding.scrollView.focusedChild,
                    viewModel.getAccessibilityErrorText()
                )
            } else {
                binding.errorBox.visibility = ViewGroup.GONE
                viewModel.markProcessing()
                consentViewModel?.setConsentId(viewModel.getConsentsResModel().getConsentID())
                openBankingViewModel?.updateConsent(viewModel.buildUpdateConsentRequest(ObieConsentStatus.AUTHORISED))
            }
            }
        }

        // Rejecting skips validation and sends REJECTED straight away.
        binding.secondaryButton.setOnClickListener { view ->
            if (clickDebouncer.isClickAllowed()) {
            viewModel.markProcessing()
            openBankingViewModel?.updateConsent(viewModel.buildUpdateConsentRequest(ObieConsentStatus.REJECTED))
            }
        }

        activity?.let { act ->
            act.onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                act.moveTaskToBack(true)
            }
        }
    }

    private fun translateText() {
        binding.actionButton.text = viewModel.getAssets().getActionButtonText()
        binding.secondaryButton.text =
            String.format(viewModel.getAssets().getSecondaryButtonTemplate(), AppLinksSession.getClientName(true))
        binding.titleText.text = viewModel.getFormattedHeaderText()

        binding.includeBar.barText.text = viewModel.getAssets().getIncludeBarText()

        binding.chooseAccountsInfoHelpLink.text = viewModel.getAssets().getHelpLinkTitle()

        // The whole link text is highlighted in the theme link colour, and tapping it opens the
        // help URL in a web view. The cast throws if the host activity is not an
        // AppCompatActivity.
        binding.chooseAccountsInfoHelpLink.highlight(binding.chooseAccountsInfoHelpLink.text.toString(),
            UiHelper.getThemeValue(requireContext(), AccountReviewConstants.linkColorAttr), object : TextBinder {
                override fun bindText(textView: View, highlightedWord: String) {
                    WebViewLauncher(activity as AppCompatActivity, viewModel.getAssets().getHelpLinkTitle(), viewModel.getAssets().getHelpLinkUrl())
                        .launch()
                }
            })
    }

    override fun setupOpenBanking(consentID: String?) {
        super.setupOpenBanking(consentID)
        // The observer lives only as long as the view. Each state is asserted non-null and passed
        // on together with the view model's current error.
        openBankingViewModel?.state?.observe(viewLifecycleOwner) { state ->
            onUpdateConsentState(state!!, openBankingViewModel?.error)
        }
    }

    /**
     * Handle account selection change from the account adapter
     */
    override fun onAccountSelectionChanged(isSelected: Boolean, selectedAccount: IDModel, index: Int) {
        // Selecting restores the header, hides the error box, shows the include bar and stores the
        // account under its adapter index. Deselecting removes the entry for that same index, so
        // selecting index 2 and then clearing it leaves nothing stored for 2.
        if (isSelected) {
            binding.titleText.text = viewModel.getFormattedHeaderText()
            binding.errorBox.visibility = ViewGroup.GONE
            binding.includeBar.root.visibility = ViewGroup.VISIBLE
            viewModel.getSelectedIdModels()[index] = selectedAccount
        } else {
            viewModel.getSelectedIdModels().remove(index)
        }
    }

    override fun onAccountInfoItemClicked() {
        // Opens the same help page as the highlighted help link.
        WebViewLauncher(activity as AppCompatActivity, viewModel.getAssets().getHelpLinkTitle(), viewModel.getAssets().getHelpLinkUrl())
            .launch()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the info banner is shown again each time the screen
        // returns while no valid auth request exists.
        if (!AppLinksSession.isAuthRequestValid()){
            showMessage(true, viewModel.getAssets().getInfoBannerText(), false)
        }
    }

}
