/*
 * Shows the form answers grouped by section so the user can check them, lets them reopen a section
 * for editing, and submits the application. Navigation arguments supply the product, customer
 * details, groups and eligible accounts. initViews gets a FormsViewModel scoped to the activity
 * and builds the PlaybackViewModel from its answersByGroup, so it must run before anything reads
 * viewModel. onResume pushes the current answers again, so edits made in the input screen show up
 * on return. A successful submit stores the token, records the application number, clears the
 * submission details and moves to the completion screen.
 */
package com.meldenia.main.features.products.product_forms.playback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.meldenia.coopcomponents.base.CoopBaseFragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.model.AccountModel
import com.meldenia.cooprest.models.request.MiteTraApplicationSubmissionDetails
import com.meldenia.cooprest.models.response.CoopResourceStatus
import com.meldenia.cooprest.models.response.FullCustomerDetailsResModel
import com.meldenia.cooprest.models.response.Group
import com.meldenia.cooprest.models.response.Product
import com.meldenia.main.databinding.ProductFormPlaybackFragmentBinding
import com.meldenia.main.features.products.ProductsActivity
import app.common.SessionState
import app.common.TokenManager
import app.completion.CompleteFragmentArgs
import decimal.fragmentBinding
import app.products.dialog.LeaveAppDialogContract
import product.forms.FormsViewModel
import product.forms.FormsViewModelFactory
import app.form.items.PlaybackAdapter
import app.form.items.SurveyListener
import app.format.KeyboardController
import playback.InputFragmentArgs
import playback.PlaybackListener
import playback.PlaybackViewModelFactory

class PlaybackFragment : CoopBaseFragment<PlaybackViewModel>(), SurveyListener, KeyboardController,
    LeaveAppDialogContract {

    private var binding: ProductFormPlaybackFragmentBinding by fragmentBinding()

    /**
     * Parsed lazily on first access, and null when the fragment has no arguments.
     */
    private val product: Product? by lazy {
        arguments?.let { CompleteFragmentArgs.fromBundle(it).product }
    }

    private val customerDetails: FullCustomerDetailsResModel? by lazy {
        arguments?.let { InputFragmentArgs.fromBundle(it).customerDetails }
    }

    /**
     * Falls back to an empty list when there are no arguments.
     */
    private val groups: List<Group> by lazy {
        arguments?.let { InputFragmentArgs.fromBundle(it).groups.toMutableList() } ?: listOf()
    }

    private val eligibleAccounts: List<AccountModel> by lazy {
        arguments?.let { InputFragmentArgs.fromBundle(it).eligibleAccounts.toMutableList() }
            ?: listOf()
    }

    private lateinit var formsViewModel: FormsViewModel
    override var hideCloseButton: Boolean = false
    override lateinit var viewModel: PlaybackViewModel

    /**
     * Built again for each navigation and passed as the first argument to both destinations.
     */
    private fun createPageName(): AnalyticsPageName = AnalyticsPageName(
        arrayOf(
            AnalyticsPage.BRAND, AnalyticsPage.APP, AnalyticsPage.PRODUCTS,
            AnalyticsPage.CREDIT_CARDS, AnalyticsPage.THREE_YEAR_FIXED_RATE_CREDIT_CARD,
            AnalyticsPage.APPLICATION, AnalyticsPage.CHECK_AND_CONFIRM
        )
    )

    override fun observeViewModel() {
        super.observeViewModel()
        // Only SUCCESS acts here, and every other status is ignored.
        viewModel.submitStatus.observe(this, Observer { errorRes ->
            when (errorRes.status) {
                CoopResourceStatus.SUCCESS -> {
                    // The token is saved before any navigation, with null type or value passed
                    // through unchanged.
                    TokenManager.setToken(
                        errorRes.data?.token?.token_type,
                        errorRes.data?.token?.access_token
                    )
                    // Navigation happens only when both the product argument and the returned
                    // application number are non-null, otherwise the user stays on this screen.
                    product?.let { prod ->
                        errorRes.data?.applicationNumber?.let { applicationNumber ->
                            SessionState.getInstance().phoneNumber = applicationNumber
                            // Clears the static submission details again, after they have been
                            // sent.
                            MiteTraApplicationSubmissionDetails.clearAll()
                            val direction = PlaybackFragmentDirections
                                .actionToCompleteFragment(createPageName(), prod)
                                .setApplicationNumber(applicationNumber)
                            safeNavigate(direction)
                        }
                    }
                }
                else -> {
                }
            }
        })
    }

    private fun observePlaybackItems() {
        // Each emitted state replaces the adapter with a new PlaybackAdapter, passing this
        // fragment as the SurveyListener so item taps reach onGroupSelected.
        viewModel.state.observe(viewLifecycleOwner, Observer { state ->
            binding.recyclerView.adapter = PlaybackAdapter(state.items, this)
        })
    }

    private fun setupUI() {
        (activity as ProductsActivity).supportActionBar?.title = viewModel.title
    }

    private fun setupListeners() {
        // Turns view-model callbacks into navigation and submission.
        viewModel.setListener(object : PlaybackListener {
            override fun onOpenSection(
                group: String,
                customerDetailsResModel: FullCustomerDetailsResModel
            ) {
                // Requires a product argument, because product!! throws if it is absent.
                val direction = PlaybackFragmentDirections.actionToInputFragment(
                    createPageName(),
                    group,
                    customerDetailsResModel,
                    eligibleAccounts.toTypedArray(),
                    true,
                    product!!,
                    null
                )
                findNavController().navigate(direction)
            }

            // Hides the keyboard, then clears old details, refills them from the product and
            // submits. If product is null the submit still runs without refilling.
            override fun onSubmit() {
                hideKeyboard(this@PlaybackFragment)
                MiteTraApplicationSubmissionDetails.clearAll()
                product?.let {
                    viewModel.populateSubmissionDetails(it)
                }
                viewModel.submitMiteTraApplication()
            }
        })
    }

    override fun initViews() {
        // Scoped to the activity, so answers entered in other fragments of the same activity are
        // shared here.
        formsViewModel = ViewModelProvider(requireActivity(), FormsViewModelFactory(requireContext()))[FormsViewModel::class.java]
        viewModel = ViewModelProvider(
            this,
            PlaybackViewModelFactory(
                requireContext(),
                customerDetails,
                groups,
                formsViewModel.answersByGroup
            )
        )[PlaybackViewModel::class.java]
    }

    /**
     * Only the group id is handed on.
     */
    override fun onGroupSelected(group: Group) {
        viewModel.openSection(group.id)
    }

    override fun onCloseItemClicked() {
        // The cast throws ClassCastException if the host is not ProductsActivity, and the same
        // holds in setupUI and onResume.
        showLeaveAppDialog(activity as ProductsActivity, pageAnalyticsData)
    }

    override fun onCancel() {
        viewModel.onContinue()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProductFormPlaybackFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * The order matters here: setAnswers must run before the title is read, so the screen reflects
     * answers changed while away.
     */
    override fun onResume() {
        super.onResume()
        hideKeyboard(this)
        viewModel.setAnswers(formsViewModel.answersByGroup)
        (activity as ProductsActivity).supportActionBar?.title = viewModel.title
    }

    /**
     * setupListeners must run before the user can select a group or submit, or the view model
     * would have no listener to call.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupListeners()
        setHasOptionsMenu(true)
        observePlaybackItems()
    }
}
