/*
 * Shows a product's important documents with a confirmation checkbox, then decides where the
 * customer goes next. Confirming the checkbox and pressing the action button hands control to the
 * view model. Its listener's openProduct callback loads the customer's full details. The details
 * observer stores them in the activity's shared ProductsDateViewModel and requests reference data.
 * The reference-data observer then reads those stored details to pick one of three navigation
 * routes. Both observers act only while the view is resumed.
 */
package com.meldenia.main.features.products.product_important_documents

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.meldenia.coopcomponents.base.CoopBaseFragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.products.ProductsCreditCardAnalyticsPages
import com.meldenia.cooprest.models.response.Document
import com.meldenia.cooprest.models.response.Product
import com.meldenia.main.databinding.ProductSyleLioFragmentBinding
import com.meldenia.main.features.products.ProductsActivity
import com.meldenia.main.features.products.ProductsDateViewModel
import app.common.UiHelper
import decimal.fragmentBinding
import app.format.Validator
import sylelio.SyleLioNavigator
import app.common.listeners.DismissListener
import app.product.args.DocumentViewer
import app.product.args.ProductImportantDocumentViewModel
import app.product.args.ProductImportantDocumentViewModelFactory
import app.product.args.ProductSyleLioFragmentArgs

class ProductSyleLioFragment : CoopBaseFragment<ProductImportantDocumentViewModel>(), Validator {

    /**
     * Read lazily from the navigation arguments; stays null when the fragment has no arguments
     * bundle.
     */
    private val productArgument: Product? by lazy {
        arguments?.let { ProductSyleLioFragmentArgs.fromBundle(it).product }
    }

    override lateinit var viewModel: ProductImportantDocumentViewModel
    private lateinit var productsSharedViewModel: ProductsDateViewModel
    private var binding by fragmentBinding<ProductSyleLioFragmentBinding>()

    /**
     * viewModel is assigned only when a product argument exists; the factory receives both the
     * context and that product.
     */
    override fun initViews() {
        productArgument?.let {
            val factory = ProductImportantDocumentViewModelFactory(requireContext(), it)
            viewModel = ViewModelProvider(this, factory)
                .get(ProductImportantDocumentViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragmentBinding delegate holds the inflated binding, which setupUI and the observers
        // read later.
        binding = ProductSyleLioFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * The title is set again on every resume, as well as in setupUI, so the activity's bar shows
     * this page's title each time the page returns to the front.
     */
    override fun onResume() {
        super.onResume()
        (activity as ProductsActivity).supportActionBar?.title = viewModel.title
    }

    /**
     * Order matters: setupUI needs the binding created in onCreateView, and the shared view model
     * must be fetched before bindUI, because the observers write to it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        productsSharedViewModel = (activity as ProductsActivity).productsViewModel
        bindUI()
        setupNavigationCallbacks()
    }

    private fun bindUI() {
        // The action button's enabled state follows canSubmit.
        viewModel.canSubmit.observe(viewLifecycleOwner) { isReady ->
            binding.actionButton.setEnabled(isReady)
        }

        viewModel.customerFullDetailsLiveData.observe(
            viewLifecycleOwner,
        ) {
            // LiveData can deliver a value while the view is only started, for example a replay of
            // the last value when returning to this page. Such a value is skipped here, so the
            // chain does not fire again.
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                UiHelper.showMessage(it?.data?.token?.token_type, it?.data?.token?.access_token)
                // Details are stored before reference data is requested, because the staticData
                // observer reads customerDetails from the shared model to choose a route.
                productsSharedViewModel.setCustomerDetails(it?.data)
                viewModel.loadCustomerReferenceData()
            }
        }

        viewModel.staticData.observe(
            viewLifecycleOwner,
        ) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                UiHelper.showMessage(it?.data?.token?.token_type, it?.data?.token?.access_token)
                productsSharedViewModel.setStaticData(it?.data)
                // Under-age customers and customers without any phone number are sent elsewhere
                if (productsSharedViewModel.customerDetails?.dateOfBirth?.let { dateOfBirth ->
                        dateOfBirth.isUnderAgeFromString(18)
                    } == true
                ) {
                    findNavController().navigate(
                        ProductSyleLioFragmentDirections.actionToYourApplicationFragment(
                            getCurrentPageName()
                        )
                    )
                } else if (productsSharedViewModel.customerDetails?.mobilePhone.isNullOrEmpty()
                    && productsSharedViewModel.customerDetails?.homePhone.isNullOrEmpty()
                    && productsSharedViewModel.customerDetails?.workPhone.isNullOrEmpty()
                ) {
                    findNavController().navigate(
                        ProductSyleLioFragmentDirections.actionToUpdateYourDetailsFragment(
                            getCurrentPageName()
                        )
                    )
                } else {
                    // The remaining case passes the product argument on to the application page
                    // along with the current page name.
                    findNavController().navigate(
                        ProductSyleLioFragmentDirections.actionToMyApplicationFragment(
                            getCurrentPageName(),
                            productArgument!!
                        )
                    )
                }
            }
        }
    }

    private fun setupNavigationCallbacks() {
        // openProduct ignores its context and product arguments and only starts loading customer
        // details, which begins the observer chain. showDocuments opens the document list and
        // passes this page as the previous page.
        viewModel.setListener(object : DocumentViewer {
            override fun openProduct(context: Context, product: Product) {
                viewModel.loadCustomerFullDetails()
            }

            override fun showDocuments(context: Context, documents: List<Document>) {
                SyleLioNavigator(
                    context = context,
                    documents = documents,
                    previousPageName = getCurrentPageName(),
                ).launchDocumentsList()
            }
        })
    }

    private fun setupUI() = with(binding) {
        (activity as ProductsActivity).supportActionBar?.title = viewModel.title
        // Dismissing the checkbox reports its current checked state to the view model.
        checkbox.listener = (object : DismissListener {
            override fun onDismiss() {
                viewModel.setConfirmed(checkbox.checked)
            }
        })
        footerButton.setOnClickListener {
            viewModel.openDocuments()
        }
        actionButton.setOnClickListener {
            viewModel.onDocumentsClicked(it)
        }
        footerText.text = viewModel.confirmationHeadingText
        subtitleText.text = viewModel.documentsMessage
        footerButton.text = viewModel.documentsButtonTitle
        titleText.text = viewModel.approvalMessage
        checkbox.setText(viewModel.confirmationMessage)
        actionButton.text = viewModel.ctaButtonTitle

        // Content descriptions repeat the visible texts for accessibility services.
        footerText.contentDescription = viewModel.confirmationHeadingText
        subtitleText.contentDescription = viewModel.documentsMessage
        footerButton.contentDescription = viewModel.documentsButtonTitle
        titleText.contentDescription = viewModel.approvalMessage
        actionButton.contentDescription = viewModel.ctaButtonTitle
        infoBox.setInfoBoxMessage(viewModel.syleLioInfo)

    }

    /**
     * When safe args carry a previous page name, the page is reported as APPLY_NOW with that name;
     * otherwise the base fragment's analytics data is used.
     */
    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        getPreviousPageNameFromSafeArgs()?.let {
            return ProductsCreditCardAnalyticsPages(AnalyticsPage.APPLY_NOW, it)
        }
        return super.getPageAnalyticsData()
    }

}
