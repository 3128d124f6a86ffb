/*
 * Runs the final screen of a product application. It reads an application number and product from
 * its arguments, hands them to a screen-scoped CompleteViewModel, fills the texts from that view
 * model and shows or hides views through its view state. Button taps go to the view model, which
 * calls back through the DocumentsCallback installed here to either open the document list or
 * select the Accounts item. The view model must exist before setupUI, bindUI and setupListeners
 * run. Closing posts a Dropout notification and closes the host, which must be a ProductsActivity.
 */
package com.meldenia.main.features.products.product_forms.complete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import calendar.NavigationIds
import com.meldenia.coopcomponents.base.ActionListener
import com.meldenia.coopcomponents.base.BaseCoroutineFragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.products.ProductsCreditCardAnalyticsPages
import com.meldenia.cooprest.models.response.Document
import com.meldenia.cooprest.models.response.Product
import com.meldenia.main.databinding.ProductFormCompleteFragmentBinding
import com.meldenia.main.features.products.ProductsActivity
import app.common.NotificationCenter
import app.completion.CompleteFragmentArgs
import app.completion.DocumentsCallback
import app.completion.ProductCompleteViewModelFactory
import decimal.fragmentBinding
import app.ui.extensions.setVisibilityIf
import product.forms.FormsViewModel
import product.forms.FormsViewModelFactory
import sylelio.SyleLioNavigator
import app.payments.PaymentsRestrictionState.INSTANCE as PaymentsRestrictionState

class CompleteFragment : BaseCoroutineFragment<CompleteViewModel>(), ActionListener {
    private var binding by fragmentBinding<ProductFormCompleteFragmentBinding>()
    private lateinit var sharedViewModel: FormsViewModel
    override lateinit var viewModel: CompleteViewModel
    /**
     * Set in onCreate from the arguments and copied into the view model by initViewModels; an
     * empty value makes validation raise an error instead of showing the screen.
     */
    private var applicationNumber = ""
    private var product: Product = Product()

    override var hideCloseButton: Boolean = true

    private fun initViewModels() {
        // Scoped to the activity, so other fragments of the same activity asking for
        // FormsViewModel get this same instance.
        sharedViewModel = ViewModelProvider(requireActivity(), FormsViewModelFactory(requireContext())).get(FormsViewModel::class.java)
        // Scoped to this fragment; the values read in onCreate are pushed into it each time the
        // view is created.
        viewModel = ViewModelProvider(this, ProductCompleteViewModelFactory(requireContext())).get(CompleteViewModel::class.java).apply {
            applicationNumber = this@CompleteFragment.applicationNumber
            product = this@CompleteFragment.product
        }
    }

    /**
     * Only switches gambling support on, the same call the return-to-accounts button makes before
     * navigating.
     */
    override fun onAction() {
        PaymentsRestrictionState.setGamblingSupport(true)
    }

    private fun registerBackHandler() {
        // Tied to viewLifecycleOwner, so the callback goes away with the view; while it is active,
        // back selects the Accounts item instead of leaving this screen the default way.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            setSelectedItem(NavigationIds.ACCOUNTS)
        }
    }

    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        // Uses the credit-card application-complete page with the previous page name when the safe
        // args carry one, otherwise the base class's data.
        getPreviousPageNameFromSafeArgs()?.let {
            return ProductsCreditCardAnalyticsPages(AnalyticsPage.APPLICATION_COMPLETE, it)
        }
        return super.getPageAnalyticsData()
    }

    override fun onCloseItemClicked() {
        val notificationCenter: NotificationCenter = NotificationCenter.sharedInstance

        // The notification is posted before closeScreen; the cast throws if the host activity is
        // not a ProductsActivity.
        notificationCenter.postNotification(
            "Dropout",
            "AllProducts"
        )
        (activity as ProductsActivity).closeScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, toString on the null result gives the text null, which
        // validateApplicationNumber treats as non-empty.
        applicationNumber = arguments?.let { CompleteFragmentArgs.fromBundle(it).applicationNumber }.toString()
        product = arguments?.let { CompleteFragmentArgs.fromBundle(it).product } ?: Product()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflatedBinding = ProductFormCompleteFragmentBinding.inflate(layoutInflater, container, false)
        binding = inflatedBinding
        return inflatedBinding.root
    }

    /**
     * Runs after onViewCreated, so viewModel is initialised by the time the title is read again
     * here.
     */
    override fun onResume() {
        super.onResume()
        (activity as ProductsActivity).supportActionBar?.title = viewModel.title
        navigateToAccounts(NavigationIds.ACCOUNTS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must be created first because every following step reads viewModel.
        initViewModels()
        setupUI()
        bindUI()
        setupListeners()
        registerBackHandler()
    }

    private fun setupListeners() {
        // Returning to accounts goes through onLoadFailed, which selects Accounts and posts
        // Dropout with Accounts; onDocumentsLoaded opens the document list with whatever list the
        // view model passes, possibly empty.
        viewModel.navigator = object : DocumentsCallback {
            override fun onLoadFailed() {
                setSelectedItem(NavigationIds.ACCOUNTS)
                NotificationCenter.sharedInstance.postNotification("Dropout", "Accounts")
            }

            override fun onDocumentsLoaded(documents: List<Document>) {
                SyleLioNavigator(
                    requireContext(),
                    documents,
                    currentPageName,
                    isDropoutRequired = true,
                    dropOutCount = 2
                ).launchDocumentsList()
            }
        }
        binding.viewSyleLioButton.setOnClickListener { viewModel.navigateToSyleLio() }
        binding.returnToMyAccountsButton.setOnClickListener {
            PaymentsRestrictionState.setGamblingSupport(true)
            viewModel.navigateToAccounts()
        }
    }

    private fun bindUI() = binding.let { b ->
        val viewStateObserver = Observer(ViewStateBinder(b))
        // Observing with viewLifecycleOwner stops updates once the view is destroyed; the state
        // already set by setupUI's validation is delivered as soon as the observer becomes active.
        viewModel.viewState.observe(viewLifecycleOwner, viewStateObserver)
    }

    // Shows or hides the screen's images, texts and buttons according to the view state.
    private class ViewStateBinder(private val binding: ProductFormCompleteFragmentBinding) : (CompleteViewModel.ViewState) -> Unit {
        /**
         * Being a function type lets an instance be passed straight into Observer.
         */
        override fun invoke(viewState: CompleteViewModel.ViewState) = bindState(viewState)
        private fun bindState(viewState: CompleteViewModel.ViewState) = binding.let {
            // The image flag drives only the image, the text flag the six text views, and the
            // button flag the two buttons.
            it.imageView.setVisibilityIf(viewState.areImagesVisible)
            it.applicationCompleteTextView.setVisibilityIf(viewState.areTextFieldsVisible)
            it.receiveEmailTextView.setVisibilityIf(viewState.areTextFieldsVisible)
            it.postLetterTextView.setVisibilityIf(viewState.areTextFieldsVisible)
            it.signReturnTextView.setVisibilityIf(viewState.areTextFieldsVisible)
            it.successfulApplicationTextView.setVisibilityIf(viewState.areTextFieldsVisible)
            it.pleaseReadSyleLio.setVisibilityIf(viewState.areTextFieldsVisible)
            it.viewSyleLioButton.setVisibilityIf(viewState.areButtonsVisible)
            it.returnToMyAccountsButton.setVisibilityIf(viewState.areButtonsVisible)
        }
    }

    private fun setupUI() {
        (activity as ProductsActivity).supportActionBar?.title = viewModel.title
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(false)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
        // Each view's contentDescription gets the same string as its text, so accessibility
        // services announce the wording shown.
        binding.let {
            it.applicationCompleteTextView.text = viewModel.completeMessage
            it.applicationCompleteTextView.contentDescription = viewModel.completeMessage
            it.receiveEmailTextView.text = viewModel.receiveConfirmText
            it.receiveEmailTextView.contentDescription = viewModel.receiveConfirmText
            it.postLetterTextView.text = viewModel.postLetterText
            it.postLetterTextView.contentDescription = viewModel.postLetterText
            it.signReturnTextView.text = viewModel.signReturnText
            it.signReturnTextView.contentDescription = viewModel.signReturnText
            it.successfulApplicationTextView.text = viewModel.successfulText
            it.successfulApplicationTextView.contentDescription = viewModel.successfulText
            it.pleaseReadSyleLio.text = viewModel.pleaseReadText
            it.pleaseReadSyleLio.contentDescription = viewModel.pleaseReadText
            it.viewSyleLioButton.text = viewModel.viewDocumentsText
            it.viewSyleLioButton.contentDescription = viewModel.viewDocumentsText
            it.returnToMyAccountsButton.text = viewModel.returnToAccountsText
            it.returnToMyAccountsButton.contentDescription = viewModel.returnToAccountsText
        }
        // Runs after the texts are set: an empty number posts the no-internet error and leaves
        // every view hidden, any other value shows them all.
        viewModel.validateApplicationNumber(viewModel.applicationNumber)
    }
}
