/*
 * Shows a list of credit card products with Adobe Target banners, and sends each tap either to a
 * product details screen or to a web view. When the view exists, a lazily built repository that
 * reads two bundled asset files goes to the view model factory. onViewCreated then sets the
 * toolbar title, observes the product list, asks the view model to fetch, fills three labels and
 * loads five Target slots. Each non-null emission of the product list installs a fresh adapter,
 * and the adapter's tap callback decides where a tap goes.
 */
package com.meldenia.main.features.products.product_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import repository.ProductsRepository
import com.meldenia.main.databinding.ProductListFragmentBinding
import com.meldenia.coopcomponents.adobe.target.MBoxes
import com.meldenia.coopcomponents.base.BaseCoroutineFragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.products.ProductsCreditCardAnalyticsPages
import com.meldenia.cooprest.models.response.CreditCardsProduct
import com.meldenia.cooprest.models.response.ProductListResModel
import com.meldenia.main.features.products.ProductsActivity
import app.resources2.DimensRes
import app.network2.BaseLocalDataSource
import app.asset.AssetFileDataSource
import ui2.DialogFactory
import viewmodels.ProductListViewModel
import viewmodels.ProductListViewModelFactory
import products.ProductOption
import creditcards.CreditCardsAdapter
import app.ui.common.BrowserDialogHost
import app.format.translate
import app.ui.common.TargetBannerHost
import webview.WebViewLauncher
import delegates.autoCleared
import kotlinx.coroutines.launch

class ProductListFragment : BaseCoroutineFragment<ProductListViewModel>(),
    DialogFactory, BrowserDialogHost , TargetBannerHost {

    override lateinit var viewModel: ProductListViewModel

    private var binding: ProductListFragmentBinding by autoCleared()

    override var hideCloseButton: Boolean = true

    /**
     * Built on the first read of value, which happens in onViewCreated, so requireContext runs
     * only once the fragment is attached; later reads reuse the same repository. The
     * product_list.json stream goes to the local data source with the response model class, and
     * the credit card file is read through the asset data source.
     */
    private val repositoryLazy = lazy {
        val inputStream = requireContext().assets.open("product_list.json")
        val assetDataSource = AssetFileDataSource(requireContext().assets, "credit_card_product_list.json")
        val localDataSource = BaseLocalDataSource(inputStream, null, ProductListResModel::class.java)
        ProductsRepository(localDataSource, assetDataSource)
    }

    /**
     * Return the [AnalyticsEventInterface] for this screen.
     */
    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
            // Without a previous page name from the safe args, the base class analytics data is
            // returned; otherwise the credit cards page is reported together with that previous
            // page name.
            val previousPageName = getPreviousPageNameFromSafeArgs()
                ?: return super.getPageAnalyticsData()

            return ProductsCreditCardAnalyticsPages(AnalyticsPage.CREDIT_CARDS, previousPageName)
        }


    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attachToParent false because the fragment framework attaches the returned
        // root itself.
        val binding = ProductListFragmentBinding.inflate(layoutInflater, parent, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The provider is scoped to this fragment, so the factory is only used when no view model
        // exists yet for it.
        val factory = ProductListViewModelFactory(requireContext(), repositoryLazy.value)
        viewModel = ViewModelProvider(this, factory).get(ProductListViewModel::class.java)
        setupUI()
        bindUI()
        viewModel.fetchProducts()
        this.translateText()
        // Loads the top credit card banner; the other slots are loaded by setupMBoxes.
        setupAdobeTarget(
            requireContext(),
            binding.creditCardBannerLayout,
            listOf(MBoxes.FORM_PRODUCT_CREDIT_CARD_SCREEN_TOP)
        )

        setupMBoxes()
    }

    override fun onResume() {
        super.onResume()
        (activity as ProductsActivity).supportActionBar?.apply {
            // The cast assumes the host is ProductsActivity and throws ClassCastException under
            // any other host; the title is reapplied and the bottom bar hidden on every resume.
            title = viewModel.getToolbarTitle()
        }
        setBottomBarVisibility(false)
    }

    override fun onCloseItemClicked() {
        TODO("Not yet implemented")
    }

    override fun onInternalNavigation(navigationEvent: String) {
    }

    private fun setupProductAdapter(products: List<CreditCardsProduct>) {
        // These three slot ids are handed to the adapter together with the products.
        val mBoxList = listOf(
            MBoxes.CREDITCARD_HUB_M_BOX2,
            MBoxes.CREDITCARD_HUB_M_BOX3,
            MBoxes.CREDITCARD_HUB_M_BOX4
        )
        // The callback gets the tapped item's title and option; Details loads products and the
        // help list and then navigates, and any other option opens a web view.
        binding.itemList.adapter = CreditCardsAdapter(products, mBoxList) { title, selectedProduct ->
           if(selectedProduct is ProductOption.Details){
               // Opens the details of the first product together with the help entries
               launch {
                   // The awaited result is LiveData, so the products are observed rather than read
                   // directly.
                   val productsResult = viewModel.getProductsAsync().await()
                   // A second tap's load may end after the first has opened the details.
                   if (view == null) return@launch
                   productsResult.observe(viewLifecycleOwner) { products ->
                       lifecycleScope.launch {
                           requireActivity().runOnUiThread {
                               // Only a non-empty list acts. Its observers are removed first so
                               // that later emissions cannot navigate again, and then the help
                               // list is observed once in the same way. For example, an emission
                               // of three products navigates with products[0], while an empty list
                               // keeps the observer waiting for the next emission.
                               if (products != null && products.isNotEmpty()) {
                                   productsResult.removeObservers(viewLifecycleOwner)
                                   val helpResult = viewModel.getHelpList()
                                   helpResult.observe(viewLifecycleOwner) { helpList ->
                                     helpResult.removeObservers(viewLifecycleOwner)
                                     helpList.size
                                       // Passes the current page name as the previous page for the
                                       // details screen, the first product, and the help list
                                       // converted to an array.
                                       val actionToProductDetails = ProductListDirections
                                           .actionToProductDetails(currentPageName)
                                           .setProduct(products[0])
                                           .setHelpList(helpList.toTypedArray())
                                       safeNavigate(actionToProductDetails)
                                   }
                               }
                           }
                       }
                   }
               }
               // Leaves the lambda so that the web view branch below does not also run.
               return@CreditCardsAdapter
           }
            val titleText = title
            // The option's text key is translated with the current context, and the resulting
            // string is passed as the url.
            val translatedCloseButtonText = selectedProduct.textKey.translate(requireContext())
            WebViewLauncher(
                context = requireContext(),
                title = titleText,
               url = translatedCloseButtonText
            ).launch()
        }
        // With nested scrolling off, the list does not take part in a scrolling parent's nested
        // scroll handling.
        binding.itemList.isNestedScrollingEnabled = false
    }

    private fun setupMBoxes() {
        // Four slots with one id each: the top slot uses the top height as bottom padding, and the
        // three bottom slots share the bottom height.
        setupAdobeTarget(requireContext(), binding.topMBox, listOf(
            MBoxes.CREDITCARD_HUB_M_BOX1), bottomPadding = requireContext().resources.getDimensionPixelSize(
            DimensRes.topMBoxHeight))

        setupAdobeTarget(requireContext(), binding.bottomMBox1, listOf(
            MBoxes.CREDITCARD_HUB_M_BOX5), bottomPadding = requireContext().resources.getDimensionPixelSize(
            DimensRes.bottomMBoxHeight))

        setupAdobeTarget(requireContext(), binding.bottomMBox2, listOf(
            MBoxes.CREDITCARD_HUB_M_BOX6), bottomPadding = requireContext().resources.getDimensionPixelSize(
            DimensRes.bottomMBoxHeight))

        setupAdobeTarget(requireContext(), binding.bottomMBox3, listOf(
            MBoxes.CREDITCARD_HUB_M_BOX7), bottomPadding = requireContext().resources.getDimensionPixelSize(
            DimensRes.bottomMBoxHeight))
    }


    private fun bindUI() {
        // Every non-null emission rebuilds the adapter with the new list, while null emissions are
        // ignored and the previous adapter stays.
        val products = viewModel.getCreditCardProducts()
        products.observe(viewLifecycleOwner) { p ->
            if (p != null) {
                setupProductAdapter(p)
            }
        }
    }

    private fun setupUI() {
        (activity as ProductsActivity).supportActionBar?.apply {
            title = viewModel.getToolbarTitle()
        }


    }
    private fun translateText() {
        // Label texts come from the view model, not from layout resources.
        binding.labelOne.text = this.viewModel.getLabelOneText()
        binding.labelTwo.text = this.viewModel.getLabelTwoText()
        binding.labelThree.text = this.viewModel.getLabelThreeText()
    }

}
