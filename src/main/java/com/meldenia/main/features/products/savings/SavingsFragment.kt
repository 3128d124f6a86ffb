/*
 * Shows the savings hub screen: once the view exists it creates the view model, sets the toolbar
 * title, watches the product list, fills the static labels (three of them as underlined links) and
 * sets up five promotional banner slots. Products arrive later through an observable on the view
 * model. Each emission builds a new list adapter whose tap callback either moves to another screen
 * or opens a web page. The view model is only assigned in onViewCreated, so every method that
 * reads it depends on that step having run first.
 */
package com.meldenia.main.features.products.savings

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.mitetra.list.ProductListAdapter
import app.resources2.DimensRes
import app.savings2.SavingsProductType
import app.ui.common.BrowserDialogHost
import app.ui.common.TargetBannerHost
import com.meldenia.coopcomponents.adobe.target.MBoxes
import com.meldenia.coopcomponents.base.BaseCoroutineFragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.online_saver.pages.SavingsAnalyticsPage
import com.meldenia.cooprest.models.response.MiteTraProduct
import com.meldenia.main.databinding.FragmentSavingsBinding
import com.meldenia.main.features.products.ProductsActivity
import decimal.fragmentBinding
import savings.SavingsViewModel
import savings.SavingsViewModelFactory
import ui2.DialogFactory
import webview.WebViewLauncher

class SavingsFragment: BaseCoroutineFragment<SavingsViewModel>(), DialogFactory, BrowserDialogHost,
    TargetBannerHost {

    /**
     * Assigned in onViewCreated. Reading it any earlier throws an
     * UninitializedPropertyAccessException.
     */
    override lateinit var viewModel: SavingsViewModel

    /**
     * Set in onCreateView, then read by translateText, setupProductList and loadMBoxes.
     */
    private var binding: FragmentSavingsBinding by fragmentBinding()

    override var hideCloseButton: Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentSavingsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (activity as ProductsActivity).supportActionBar?.title = viewModel.getToolbarTitle()
        setBottomBarVisibility(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The provider is scoped to this fragment, so later calls get the same SavingsViewModel
        // instance back. The factory gives it a Context.
        viewModel = ViewModelProvider(this, SavingsViewModelFactory(requireContext())).get(SavingsViewModel::class.java)
        setupUI()
        bindUI()
        // bindUI attaches the observer before loading begins, so the first product emission has a
        // handler waiting for it.
        viewModel.loadMiteTraProducts()

        translateText()
        loadMBoxes()
    }

    private fun setupUI() {
        (activity as ProductsActivity).supportActionBar?.title = viewModel.getToolbarTitle()
    }

    private fun bindUI() {
        // The observer is tied to the view's lifecycle, so it stops when the view is destroyed. A
        // null emission is ignored, and the last list shown stays in place.
        viewModel.getProducts().observe(viewLifecycleOwner) { products: List<MiteTraProduct>? ->
            products?.also(::setupProductList)
        }
    }

    private fun translateText() {
        with(binding) {
            detailText6.setText(viewModel.getSavingsAccountsLabel())
            detailText7.setText(viewModel.getMiteTraMessage())

            detailText8.setText(viewModel.getFindRightSavingsAccountLabel())

            detailText4.setText(viewModel.getMaturityOptionsLabel())
            detailText5.setText(viewModel.getMaturityOptionsMessage())
            detailText2.apply {
                setText(viewModel.getMaturityFixedTermText())
                // OR-ing the flag adds underlining and keeps any paint flags already set on the
                // view.
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                setOnClickListener(::onPrimaryLinkClicked)
            }

            detailText1.apply {
                setText(viewModel.getMaturityFixedRateCashIsaText())
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                setOnClickListener(::onSecondaryLinkClicked)
            }

            detailText3.apply {
                setText(viewModel.getMaturityBritanniaBondText())
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                setOnClickListener(::onTertiaryLinkClicked)
            }
        }
    }

    private fun setupProductList(products: List<MiteTraProduct>) {
        // Seven banner ids are handed to ProductListAdapter together with the products. The
        // adapter decides where they are placed.
        val productListMBoxItems = listOf(
            MBoxes.SAVINGS_HUB_M_BOX8,
            MBoxes.SAVINGS_HUB_M_BOX9,
            MBoxes.SAVINGS_HUB_M_BOX13,
            MBoxes.SAVINGS_HUB_M_BOX10,
            MBoxes.SAVINGS_HUB_M_BOX11,
            MBoxes.SAVINGS_HUB_M_BOX12,
            MBoxes.SAVINGS_HUB_M_BOX14)

        binding.itemsList.adapter = ProductListAdapter(products, productListMBoxItems) { title, selectedProduct ->
            if(selectedProduct is SavingsProductType.NoProduct) {
                findNavController().navigate(SavingsDirections.actionToMiteTra(getCurrentPageName()))
            }
            else {
                // Any other product opens its URL in a web view, after passing it through
                // translate, with the title supplied by the adapter.
                WebViewLauncher(requireContext(), title, translate(selectedProduct.url, requireContext())).launch()
            }
        }

        // the list sits inside the fragment's NestedScrollView
        binding.itemsList.isNestedScrollingEnabled = false
    }

    private fun loadMBoxes() {
        with(binding) {
            // Each slot gets a single banner id and a bottom padding. Here that is the top margin,
            // while 131, 143 and 149 use the bottom margin.
            setupAdobeTarget(
                requireContext(),
                topMBox1,
                listOf(MBoxes.SAVINGS_HUB_M_BOX18),
                bottomPadding = requireContext().resources.getDimensionPixelSize(DimensRes.topMBoxMargin)
            )
            setupAdobeTarget(
                requireContext(),
                topMBox2,
                listOf(MBoxes.SAVINGS_HUB_M_BOX19),
                bottomPadding = requireContext().resources.getDimensionPixelSize(DimensRes.bottomMBoxMargin)
            )
            setupAdobeTarget(
                requireContext(),
                topMBox,
                listOf(MBoxes.SAVINGS_HUB_M_BOX7),
                bottomPadding = requireContext().resources.getDimensionPixelSize(DimensRes.topMBoxMargin)
            )
            setupAdobeTarget(
                requireContext(),
                bottomMBox1,
                listOf(MBoxes.SAVINGS_HUB_M_BOX15),
                bottomPadding = requireContext().resources.getDimensionPixelSize(DimensRes.bottomMBoxMargin)
            )
            setupAdobeTarget(
                requireContext(),
                bottomMBox2,
                listOf(MBoxes.SAVINGS_HUB_M_BOX16),
                bottomPadding = requireContext().resources.getDimensionPixelSize(DimensRes.bottomMBoxMargin)
            )
        }
    }

    private fun onPrimaryLinkClicked(view: View) {
        // Opens the fixed-term deposits page in the in-app web view. The title and URL both come
        // from the view model.
        WebViewLauncher(
            requireContext(),
            viewModel.getMaturityFixedTermDepositsText(),
            viewModel.getFixedTermDepositUrlV350()
        ).launch()
    }

    private fun onSecondaryLinkClicked(view: View) {
        WebViewLauncher(
            requireContext(),
            viewModel.getMaturityFixedRateCashIsasText(),
            viewModel.getReinvestFixedRateCashIsaUrlV350()
        ).launch()
    }

    /**
     * Left empty, so navigation events from the host interfaces have no effect here.
     */
    override fun onInternalNavigation(navigationEvent: String) {}

    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        // When safe args carry a previous page name, for example a non-null name, a
        // SavingsAnalyticsPage is built from it. When the name is null, the base class result is
        // used.
        return getPreviousPageNameFromSafeArgs()?.let { SavingsAnalyticsPage(it) } ?: super.getPageAnalyticsData()
    }

    private fun onTertiaryLinkClicked(view: View) {
        // Unlike the other two links, this one goes through openExternalUrl instead of
        // WebViewLauncher.
        openExternalUrl(requireContext(), viewModel.getBritanniaBondsUrl())
    }

    /**
     * Left empty, so close-item clicks do nothing on this screen.
     */
    override fun onCloseItemClicked() {}
}
