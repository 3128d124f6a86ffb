/*
 * Shows a card that offers to switch statements to paperless and reports the user's choice back to
 * the hosting activity as an activity result. onViewCreated builds the view model over a lazily
 * created repository that wraps a network source and a toggle source, wires the three buttons, and
 * then observes the view model. A toggle result saves the returned token and finishes with true,
 * while an error message is routed by its code to a logout, no-internet or general alert. The
 * binding is valid only between onCreateView and onDestroyView, and viewModel must be assigned
 * before onResume reads its assets.
 */
package com.meldenia.statements.state

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import binding.ActionCardBinding
import com.meldenia.coopcomponents.base.BaseCoroutineFragment
import com.meldenia.coopcomponents.base.SessionTimeoutActivity
import com.meldenia.coopcomponents.data.LoginUserData
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common_events.NonRecoverableErrorType
import com.meldenia.coopcore.analytics_playbook.statements.StatementsAnalyticsPage
import app.common.CoopError
import app.common.UiHelper
import app.alert.AlertDialogHelper
import api.ErrorCode
import app.format.Translator
import app.common.listeners.LoadingDialog
import app.network2.BankingRequestService
import app.network2.StatementsStateNetworkDataSource
import app.network2.StatementsStateToggleDataSource
import repository.StatementsStateRepository
import app.statements2.StatementsStateViewModel
import app.statements2.StatementsStateViewModelFactory
import ui2.AlertDialogHost
import ui2.LoadingViewStatus

class StatementsStateFragment :
    BaseCoroutineFragment<StatementsStateViewModel>(),
    Translator {

    override lateinit var progressBar: LoadingDialog

    private var _binding: ActionCardBinding? = null

    /**
     * Throws if it is read outside the view lifecycle, because _binding is cleared in
     * onDestroyView.
     */
    private val binding get() = _binding!!

    override lateinit var viewModel: StatementsStateViewModel

    override var hideCloseButton = true
    private var lastClickedAction: String = ""

    /**
     * Built on first access in onViewCreated, so requireContext already has a context; each data
     * source gets its own BankingRequestService.
     */
    private val dependencies: StatementsStateRepository by lazy {
        StatementsStateRepository(
            StatementsStateNetworkDataSource(
                requireContext(),
                BankingRequestService()
            ),
            StatementsStateToggleDataSource(
                requireContext(),
                BankingRequestService()
            )
        )
    }

    /**
     * Puts the boolean under paperless_statements_state_changed with RESULT_OK and closes the host
     * activity; nothing happens once the fragment is detached.
     */
    private fun finishWithResult(value: Boolean) {
        activity?.let {
            val resultIntent = Intent().apply {
                putExtra("paperless_statements_state_changed", value)
            }
            it.setResult(Activity.RESULT_OK, resultIntent)
            it.finish()
        }
    }

    /**
     * Reached from the close item, so the caller can tell a dismissal apart from an explicit
     * choice by the cancelled result.
     */
    private fun finishWithCancelResult() {
        activity?.let {
            it.setResult(Activity.RESULT_CANCELED)
            it.finish()
        }
    }

    /** Handle the error cases based on the error code of the failed request.
     */
    private fun handleErrorCode(code: String) {

        // A 503 is handled as a session problem: confirming the dialog logs the user out when the
        // host is a SessionTimeoutActivity, and otherwise does nothing.
        if (code == ErrorCode.ERROR_CODE_503.code) {
            val title = viewModel.assets.logoutErrorTitle
            val msg = viewModel.assets.logoutErrorInfo
            sendRecoverableErrorAnalyticsData(title, msg)
            showAlertDialogWithCallback(
                CoopError(title),
                requireContext(),
                title,
                msg,
                viewModel.assets.logoutErrorReturnToLogin,
                object : AlertDialogHost.AlertCallback {
                    override fun onConfirm() {
                        (activity as? SessionTimeoutActivity)?.logoutUser()
                    }
                }
            )
        } else if (code == ErrorCode.ERROR_CODE_NO_INTERNET.code) {
            // No internet shows the shared alert and sends no analytics.
            AlertDialogHelper.showNoInternetAlert(requireContext())
        } else { // Else general error message.
            // Any other code, including an empty one, reuses the no-internet texts for a general
            // error that is reported as non-recoverable under the statements type.
            val title = viewModel.assets.noInternetTitle
            val msg = viewModel.assets.noInternetDescription
            sendNonRecoverableErrorAnalyticsData(
                NonRecoverableErrorType.STATEMENTS,
                title,
                msg
            )

            showAlertDialogWithCallback(
                CoopError(title),
                requireContext(),
                title,
                msg,
                viewModel.assets.backLabel,
                object : AlertDialogHost.AlertCallback {
                    override fun onConfirm() {
                        // Nothing to do when the general error is confirmed
                    }
                }
            )
        }
    }

    private fun bindUI() {
        // A result arrives only after the go-paperless toggle; its token type and access token are
        // stored before the activity finishes with true.
        viewModel._toggleResult.observe(viewLifecycleOwner) {
            UiHelper.saveToken(
                it.token.token_type,
                it.token.access_token
            )
            finishWithResult(true)
        }

        viewModel.displayError.observe(viewLifecycleOwner) {
            // Null values are skipped, and the message field carries the code that handleErrorCode
            // compares.
            it?.let { errorMessage ->
                handleErrorCode(errorMessage.message)
            }
        }
    }

    private fun translateText() {
        binding.infoBox.setInfoBox(viewModel.assets.goPaperlessInfo)
        binding.titleText.text = viewModel.assets.statementsStateTitle
        binding.primaryButton.text = viewModel.assets.goPaperless
        binding.secondaryButton.text = viewModel.assets.keepReceivingPaper
        binding.actionButton.text = viewModel.assets.learnMorePaperless
        binding.icon.contentDescription = viewModel.assets.statementEmail
    }

    /**
     * Falls back to the base page data when no previous page name was passed; the product name and
     * category become the string "null" when the account or product is missing.
     */
    override fun getPageAnalyticsData(): AnalyticsEventInterface {
        val previousPageName = getPreviousPageNameFromSafeArgs()
        return if (previousPageName != null) {
            StatementsAnalyticsPage(
                previousPageName,
                AnalyticsPage.STATEMENTS_NOTICE,
                LoginUserData.account?.product?.name.toString(),
                LoginUserData.account?.product?.productCat.toString()
            )
        } else {
            super.getPageAnalyticsData()
        }
    }

    override fun onCloseItemClicked() {
        finishWithCancelResult()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ActionCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume rather than once, and it needs viewModel, which onViewCreated has
        // already assigned.
        showToolBarTitle(true, viewModel.assets.paperlessNavigationTitle, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        val factory = StatementsStateViewModelFactory(requireContext(), dependencies)
        // Scoped to this fragment, so the view model survives configuration changes.
        viewModel = ViewModelProvider(this, factory).get(StatementsStateViewModel::class.java)

        binding.primaryButton.setOnClickListener {
            setLoadingViewStatus(
                LoadingViewStatus.VISIBLE
            )
            viewModel.togglePaperlessStatements(true)
            lastClickedAction = "go paperless"
        }
        // Keeping paper sends the toggle with false and finishes right away with false, without
        // waiting for the response.
        binding.secondaryButton.setOnClickListener {
            viewModel.togglePaperlessStatements(false)
            finishWithResult(false)
            lastClickedAction = "keep receiving paper statements"
        }
        binding.actionButton.setOnClickListener {
            findNavController().navigate(
                StatementsStateFragmentDirections.actionStatementsStateFragmentToInformationFragment()
            )
        }

        // Observers are attached only after viewModel is assigned, because bindUI reads it.
        bindUI()
        translateText()
    }
}
