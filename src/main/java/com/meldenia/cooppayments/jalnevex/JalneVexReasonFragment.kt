/*
 * Shows a screen where the user picks one of five radio options as the reason for a payment, then
 * passes that reason to a details screen together with the selected account, the accounts response
 * and the consent response. initViews reads those three objects from the fragment arguments into
 * the view model. It then wires up a second set of objects depending on the session: when an
 * app-link session is current, it hides the close button and creates a consent-update view model,
 * and otherwise it borrows the host activity's shared view model. onViewCreated fills in texts,
 * accessibility labels and listeners, then registers open-banking observers, so it depends on
 * initViews having run first. In the app-link flow, backing out at the root of the child back
 * stack asks the user to cancel and, if confirmed, sends a REJECTED consent update instead of
 * popping.
 */
package com.meldenia.cooppayments.jalnevex

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.meldenia.coopcomponents.base.BaseOpenBankingFragment
import com.meldenia.coopcomponents.base.SessionTimeoutActivity
import com.meldenia.coopcomponents.open_banking.SolriNexViewModel
import com.meldenia.coopcomponents.open_banking.SolriNexViewModelFactory
import com.meldenia.coopcomponents.open_banking.PISPUpdateConsentViewModel
import com.meldenia.coopcomponents.open_banking.PISPUpdateConsentViewModelFactory
import com.meldenia.coopcore.analytics_playbook.AnalyticsManager
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.open_banking_pisp.OpenBankingPispAnalyticsPages
import com.meldenia.coopcore.analytics_playbook.payments.add_new_payee.AddNewPayeeAnalyticsEvent
import com.meldenia.coopcore.analytics_playbook.payments.add_new_payee.AddNewPayeePagesEnum
import com.meldenia.coopcore.analytics_playbook.payments.add_new_payee.PageType
import com.meldenia.cooppayments.databinding.JalneVexReasonFragmentBinding
import com.meldenia.cooppayments.payments_hub.QuaveTroActivity
import com.meldenia.cooprest.enums.ObieConsentStatus
import com.meldenia.cooprest.models.request.open_banking.DrabeTorReqModel
import com.meldenia.cooprest.models.response.Account
import com.meldenia.cooprest.models.response.open_banking.GetConsentsResModel
import com.meldenia.cooprest.models.response.open_banking.OBGetAccountsResModel

import app.auth.AppLinksSession
import app.common.NotificationCenter
import app.quavetro.QuaveTroSharedViewModel
import quavetro.R
import app.jalnevex.JalneVexViewModel
import app.jalnevex.JalneVexViewModelFactory
import app.ui.common.CancelPaymentDialogs
import ui2.TextFormatter
import ui2.DialogFactory
import decimal.fragmentBinding

class JalneVexReasonFragment : BaseOpenBankingFragment<JalneVexViewModel>(), TextFormatter, CancelPaymentDialogs {

    override lateinit var viewModel: JalneVexViewModel
    private lateinit var callback: OnBackPressedCallback
    private lateinit var jalneVexReason: String

    private lateinit var paymentSharedViewModel: QuaveTroSharedViewModel
    override var hideCloseButton: Boolean = false

    private lateinit var solriNexViewModel: SolriNexViewModel
    private lateinit var updateConsentAccountsViewModel: PISPUpdateConsentViewModel
    /**
     * Starts at -1 and is overwritten with the parent's child back stack count on each resume and
     * back press in the app-link flow. It becomes null when there is no parent fragment, and null
     * never equals 0, so in that case back simply pops.
     */
    private var backStackEntryCount: Int? = -1

    private var binding by fragmentBinding<JalneVexReasonFragmentBinding>()

    override fun initViews() {
        (this.activity as? SessionTimeoutActivity)?.setupTimeoutCallback(this)
        viewModel = ViewModelProvider(this, JalneVexViewModelFactory(requireContext()))[JalneVexViewModel::class.java]
        viewModel.run {
            // On API 33 (TIRAMISU) and later the typed getParcelable overload is used, and older
            // versions fall back to the generic call. Missing arguments or a missing key leave the
            // property null.
            selectedAccount = arguments?.let { bundle -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable("selectedAccount", Account::class.java) else bundle.getParcelable<Account>("selectedAccount") }
            accountsResponse = arguments?.let { bundle -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable("accountsResModel", OBGetAccountsResModel::class.java) else bundle.getParcelable<OBGetAccountsResModel>("accountsResModel") }
            consentResponse = arguments?.let { bundle -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable("consentsResModel", GetConsentsResModel::class.java) else bundle.getParcelable<GetConsentsResModel>("consentsResModel") }
        }
        solriNexViewModel = ViewModelProvider(this, SolriNexViewModelFactory(requireContext()))[SolriNexViewModel::class.java]

        // The app-link check wins over the activity check. When neither matches, both
        // updateConsentAccountsViewModel and paymentSharedViewModel stay uninitialised.
        // setupOpenBanking and the back handler use the consent view model only after the same
        // isCurrentAppLink check, so they rely on it giving the same answer as it does here.
        if (AppLinksSession.instance.isCurrentAppLink()) {
            hideCloseButton = true
            updateConsentAccountsViewModel = ViewModelProvider(this, PISPUpdateConsentViewModelFactory(requireContext()))[PISPUpdateConsentViewModel::class.java]
        } else if (activity is QuaveTroActivity) {
            paymentSharedViewModel = (activity as QuaveTroActivity).feeViewModel
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is inflated from the fragment's own layoutInflater rather than the inflater
        // parameter, and it is stored through the fragmentBinding delegate.
        binding = JalneVexReasonFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        translateText()
        setAccessibility()
        bindListeners()
        // The call passes no argument, so it reaches the override below using the default
        // description declared by the base class.
        setupOpenBanking()
    }

    /**
     * The title is set only when the host is QuaveTroActivity. onResume runs this again so the
     * title comes back when the user returns to this screen.
     */
    private fun setupUI() {
        (activity as? QuaveTroActivity)?.supportActionBar?.title = viewModel.navbarTitle
    }

    private fun translateText() {
        // The caption uses the view model's jalneVexReason, not the fragment field of the same
        // name, which holds the user's chosen option.
        binding.captionText.text = viewModel.jalneVexReason
        binding.secondOption.text = viewModel.payingFriendRadioText
        binding.fifthOption.text = viewModel.purchaseRadioText
        binding.fourthOption.text = viewModel.invoiceRadioText
        binding.firstOption.text = viewModel.ownAccountRadioText
        binding.thirdOption.text = viewModel.investmentRadioText
        binding.submitButton.text = viewModel.continueText
    }

    private fun setAccessibility() {
        binding.run {
            secondOption.contentDescription = viewModel.payingFriendRadioText
            fifthOption.contentDescription = viewModel.purchaseRadioText
            fourthOption.contentDescription = viewModel.invoiceRadioText
            firstOption.contentDescription = viewModel.ownAccountRadioText
            thirdOption.contentDescription = viewModel.investmentRadioText
            submitButton.contentDescription = viewModel.continueText
        }
    }

    private fun bindListeners() {
        binding.run {
            // The reason stored is the displayed label of the checked button. For example, picking
            // the third option stores whatever investmentRadioText was set to in translateText.
            optionGroup.setOnCheckedChangeListener { group, checkedId ->
                if (submitButton.isEnabled.not())
                    submitButton.isEnabled = true
                // jalneVexReason is lateinit and only assigned here, so the submit handler
                // relies on an option having been checked first. A click before any selection
                // would throw UninitializedPropertyAccessException.
                jalneVexReason = group.requireViewById<RadioButton>(checkedId).text.toString()
            }
            submitButton.setOnClickListener {
                val reason = jalneVexReason
                // paymentSharedViewModel is only set outside the app-link flow, when the host is
                // QuaveTroActivity. In every other case it stays uninitialised and no error text
                // is pushed.
                if (this@JalneVexReasonFragment::paymentSharedViewModel.isInitialized) {
                    paymentSharedViewModel.errorText = reason
                }

                val currentDestination = findNavController().currentDestination
                // Navigation happens only while this fragment is still the current destination. A
                // second click arriving after navigation has started sees another destination and
                // does nothing.
                if (currentDestination?.id == R.id.jalneVexReasonFragment) {
                    findNavController().navigate(
                        JalneVexFragmentDirections.toJalneVexReasonDetails(
                            viewModel.selectedAccount,
                            viewModel.accountsResponse,
                            viewModel.consentResponse,
                            reason,
                            previousPageNameFromSafeArgs
                        )
                    )
                }
            }
            // The callback is enabled from creation. Outside the app-link flow, and on non-root
            // app-link screens, it just pops the nav back stack.
            callback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (AppLinksSession.instance.isCurrentAppLink()) {
                        backStackEntryCount = parentFragment?.childFragmentManager?.backStackEntryCount
                        // At the root of the app-link flow, going back asks to cancel and rejects the consent
                        if (backStackEntryCount == 0) {
                            // The confirm action shows loading, records the decline reason and
                            // sends the REJECTED update. The result comes back through the status
                            // observer registered in setupOpenBanking.
                            this@JalneVexReasonFragment.showCancelPaymentDialog {
                                viewModel.run {
                                    showLoading()
                                    rejectReqModel = DrabeTorReqModel.PISPUserDeclinedConsentAtJalneVex
                                    updateConsentAccountsViewModel.updateConsent(viewModel.buildConsentUpdateRequest(ObieConsentStatus.REJECTED))
                                }
                            }
                        } else findNavController().popBackStack()
                    } else findNavController().popBackStack()
                }
            }
            // The callback is tied to viewLifecycleOwner, so the dispatcher drops it when the view
            // is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        }
    }

    override fun setupOpenBanking(description: String?) {
        if (AppLinksSession.instance.isCurrentAppLink()) {
            super.setupOpenBanking(description)
            // The observer uses the view lifecycle, and for each status it forwards that status
            // together with the consent view model's current error to onUpdateConsentState.
            updateConsentAccountsViewModel.getStatus().observe(viewLifecycleOwner) { state ->
                onUpdateConsentState(state, updateConsentAccountsViewModel.getError())
            }
        }
    }

    override fun onCloseItemClicked() {
        buildYesNoDialog(
            requireContext(),
            "",
            viewModel.cancelDialogMessage,
            viewModel.backToPaymentText,
            viewModel.cancelPaymentText,
            commands = object : DialogFactory.DialogCommands {
                // Dropout analytics is sent before the Dropout notification is posted and the app
                // navigates home.
                override fun onPositiveClick() {
                    // context!! and the QuaveTroActivity cast below both require the fragment to
                    // be attached to that activity when the dialog is confirmed.
                    AnalyticsManager.instance(context!!).sendAddNewPayeeAnalytics(AddNewPayeeAnalyticsEvent(
                        PageType.JalneVexPageType(
                            PageType.JalneVexPageType.JalneVexPageType.JalneVexSelectionCancel(
                                AddNewPayeePagesEnum.SCAM_WARNING_SELECTION
                            )
                        )
                    ))
                    // NotificationCenter receives the same Dropout and Accounts pair each time the
                    // user confirms cancelling.
                    NotificationCenter.sharedInstance.postNotification("Dropout", "Accounts")
                    (activity as QuaveTroActivity).navigateToHome()
                }
            }
        ).show()
    }

    override fun onResume() {
        super.onResume()
        setupUI()

        // The selection page event is sent on every resume, including when the user comes back
        // from the details screen, not just on the first display.
        AnalyticsManager.instance(requireContext()).sendAddNewPayeeAnalytics(AddNewPayeeAnalyticsEvent(
            PageType.JalneVexPageType(
                PageType.JalneVexPageType.JalneVexPageType.JalneVexSelection(
                    AddNewPayeePagesEnum.SCAM_WARNING_SELECTION
                )
            )
        ))

        if (AppLinksSession.instance.isCurrentAppLink()) {
            backStackEntryCount = parentFragment?.childFragmentManager?.backStackEntryCount

            // At the root of the app-link flow the up arrow is hidden, leaving the back handler's
            // cancel dialog as the way out.
            if (backStackEntryCount == 0) {
                val appCompatActivity = activity as AppCompatActivity
                appCompatActivity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
            }

            // The same callback is registered again on each resume. The dispatcher runs the most
            // recently added enabled callback first, so this one takes precedence over any
            // callbacks added since it was last registered.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        }
    }

    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        // When a previous page name arrived through safe args, open-banking page data is built
        // from the current session's client name, owner and id. Otherwise the base class's page
        // data is returned.
        previousPageNameFromSafeArgs?.let { pageName ->
            return OpenBankingPispAnalyticsPages(currentPageName = AnalyticsPage.SCAM_WARNING_SELECTION, previousPages = pageName, tppTradingName = AppLinksSession.instance.getClientName(), tppAgentTradingName = AppLinksSession.instance.clientOwner, tppId = AppLinksSession.instance.clientId)
        }
        return super.getPageAnalyticsData()
    }
}
