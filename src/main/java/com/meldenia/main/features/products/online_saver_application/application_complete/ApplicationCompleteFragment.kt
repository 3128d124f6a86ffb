/*
 * Shows the end of an online saver application in one of two modes, chosen by the
 * cancelledApplication navigation argument. In the cancelled mode the main layout is hidden, and a
 * toolbar with a cancellation message offers a single button back to HOME. Otherwise, success
 * texts are shown with a documents button and a done button. The view model is created and starts
 * loading documents in onViewCreated, and each documents emission is copied into the local list
 * that the documents button passes to SyleLioNavigator.
 */
package com.meldenia.main.features.products.online_saver_application.application_complete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import app.application.args.ApplicationCompleteFragmentArgs
import app.application.args.MiteTraCompleteViewModel
import app.application.args.MiteTraCompleteViewModelFactory
import app.payments.PaymentsRestrictionState.INSTANCE as PaymentsRestrictionState
import calendar.NavigationIds
import com.meldenia.coopcomponents.base.ActionListener
import com.meldenia.coopcomponents.base.BaseCoroutineFragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.online_saver.pages.CompleteApplicationAnalyticsPage
import com.meldenia.cooprest.models.response.Document
import com.meldenia.main.R
import com.meldenia.main.databinding.ApplicationCompleteFragmentBinding
import decimal.fragmentBinding
import sylelio.SyleLioNavigator

class ApplicationCompleteFragment :
    BaseCoroutineFragment<MiteTraCompleteViewModel>(),
    ActionListener {

    private var binding by fragmentBinding<ApplicationCompleteFragmentBinding>()
    override lateinit var viewModel: MiteTraCompleteViewModel
    override var hideCloseButton = true

    private var documents = mutableListOf<Document>()

    /**
     * The value is read once from the arguments and then cached; with no arguments bundle it is
     * false, so the screen shows the completed mode.
     */
    private val isCancelled: Boolean by lazy {
        arguments?.let {
            ApplicationCompleteFragmentArgs.fromBundle(it).cancelledApplication
        } ?: false
    }

    /**
     * The analytics page also records whether the application was cancelled.
     */
    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        getPreviousPageNameFromSafeArgs()?.let { previousPageName ->
            return CompleteApplicationAnalyticsPage(
                previousPageName,
                isCancelled,
            )
        }
        return super.getPageAnalyticsData()
    }

    override fun onAction() {
        // A cancelled application leaves the gambling support flag unchanged.
        if (!isCancelled) {
            PaymentsRestrictionState.setGamblingSupport(true)
        }
    }

    override fun onCloseItemClicked() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflatedBinding = ApplicationCompleteFragmentBinding.inflate(layoutInflater, container, false)
        binding = inflatedBinding
        return inflatedBinding.root
    }

    override fun onResume() {
        super.onResume()
        setBottomBarVisibility(false)
        // For example, a cancelledApplication argument of true gives cancelledNavBarTitle, while a
        // missing bundle or false gives navBarTitle.
        showToolBarTitle(
            true,
            if (isCancelled) viewModel.cancelledNavBarTitle else viewModel.navBarTitle,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = MiteTraCompleteViewModelFactory(requireContext()).run {
            ViewModelProvider(
                this@ApplicationCompleteFragment,
                this
            ).get(MiteTraCompleteViewModel::class.java)
        }
        // Starts the document load; the results arrive later through the observer that bindUI
        // registers.
        viewModel.loadDocuments()

        bindUI()
        translateText()
        setupClickListeners()
        setAccessibility()
        setupBackPress()
    }

    private fun setupBackPress() {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            setSelectedItem(NavigationIds.HOME)
        }
    }

    private fun bindUI() = with(viewModel) {
        // Inside with(viewModel), documents refers to the view model's observable, not the
        // fragment's list of the same name; each emission replaces that list through setDocuments,
        // tied to the view lifecycle.
        documents.observe(viewLifecycleOwner, ::setDocuments)
    }

    private fun setAccessibility() = with(binding) {
        cancel.contentDescription = viewModel.ctaText
        submit.contentDescription = viewModel.returnToAccountsButton
        image.contentDescription = resources.getString(R.string.accessibility_savings_complete)
        toolbar.iconImage.contentDescription = resources.getString(R.string.icon_image)
    }

    private fun translateText() = with(binding) {
        // Cancelled mode hides the main layout and fills only the toolbar; the other branch leaves
        // the toolbar's visibility as the layout defines it and fills the success texts.
        if (isCancelled) {
            layout.visibility = View.GONE
            toolbar.root.visibility = View.VISIBLE
            toolbar.apply {
                titleText.text = viewModel.applicationCancelledMessage
                actionButton.text = viewModel.returnToAccountsButton
            }
        } else {
            caption.text = viewModel.successMessage
            primary.text = viewModel.emailConfirmationMessage
            secondary.text = viewModel.readDocumentsMessage
            cancel.text = viewModel.ctaText
            submit.text = viewModel.returnToAccountsButton
        }
    }

    private fun setupClickListeners() = with(binding) {
        cancel.setOnClickListener {
            onViewDocumentsClicked()
        }
        submit.setOnClickListener {
            onDoneClicked()
        }

        toolbar.actionButton.setOnClickListener {
            onContinueClicked()
        }
    }

    private fun setDocuments(data: List<Document>) {
        // Stores a fresh mutable copy, so the navigator receives whatever arrived last; before the
        // first emission the list is empty.
        documents = data.toMutableList()
    }

    private fun onViewDocumentsClicked() {
        SyleLioNavigator(
            requireActivity(),
            documents,
            currentPageName,
            true,
            2,
            true
        ).launchDocumentsList()
    }

    private fun onContinueClicked() {
        setSelectedItem(NavigationIds.HOME)
    }

    private fun onDoneClicked() {
        // Unlike onAction, this sets gambling support without checking the cancelled state, then
        // goes to HOME.
        PaymentsRestrictionState.setGamblingSupport(true)
        setSelectedItem(NavigationIds.HOME)
    }
}
