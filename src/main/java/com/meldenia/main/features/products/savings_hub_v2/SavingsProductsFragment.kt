/*
 * Builds the savings products page as a Compose view inside a fragment and loads the products
 * through the view model when the composition first starts. When a product is tapped, the view
 * model picks a route from its product code and destination, and the click handler acts on it. The
 * webview and test routes set the savings hub cookie and then open a web view. The MiteTra route
 * navigates with the analytics path captured when the view was created, and the error route shows
 * an error dialog until it is dismissed.
 */
package com.meldenia.main.features.products.savings_hub_v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.savings.SavingsProductsBaseFragment
import app.brand.AppTheme
import app.connectivity.connectionState
import app.errordialog.CoopErrorDialog
import app.errordialog.PageSlot
import com.meldenia.cooprest.models.response.CoopResourceError
import com.meldenia.main.features.products.ProductsActivity
import kotlinx.coroutines.launch
import webview.WebViewLauncher

class SavingsProductsFragment :
    SavingsProductsBaseFragment<SavingsProductsViewModel>() {
    /**
     * Scoped to this fragment; the viewModel override returns this same instance, so the base
     * class and the screen share one view model.
     */
    private val productsViewModel: SavingsProductsViewModel by viewModels()

    companion object {}

    override fun initViews() {}

    override val viewModel get() = productsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val navController = findNavController()
        // Read once when the view is created, so the MiteTra action carries the path as it was
        // then, or null if the base value is null.
        val pageAnalyticsData = pageAnalyticsData?.currentPath
        return ComposeView(requireContext()).apply {
            // The composition, including the remembered dialog flag, is discarded when the view's
            // lifecycle is destroyed, so a recreated view starts with the dialog hidden.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme(connectionState(requireActivity())) {
                    // Kept across recompositions only; setting it to true recomposes this block
                    // and shows the dialog below.
                    var showErrorDialog by remember {
                        mutableStateOf(false)
                    }

                    if (showErrorDialog) {
                        CoopErrorDialog(
                            context = context,
                            error = CoopResourceError.SavingsProductsV2WebviewError(),
                            pageSlot = PageSlot.CURRENT_PAGE,
                            resourceProvider = viewModel.resourceWrapper,
                            stringResolver = viewModel.cmsResourceWrapper,
                            onDismiss = {
                                showErrorDialog = false
                            }
                        )
                    }

                    // The Unit key runs this once each time the composition enters, and the load
                    // is launched in the fragment's lifecycleScope, so leaving the composition
                    // does not cancel it.
                    LaunchedEffect(Unit) {
                        lifecycleScope.launch {
                            productsViewModel.getProducts()
                        }
                    }

                    SavingsProductsScreen(
                        viewModel = viewModel,
                        onClick = { product ->
                            when (val route = viewModel.selectRoute(product.productCode,
                                product.destination)) {
                                SavingsProductsRoute.WebviewRoute ->{
                                    // The cookie is applied before the launcher opens the page, so
                                    // the first request can carry it.
                                    viewModel.applySavingsHubCookie()
                                    val launcher = WebViewLauncher(
                                        context = context,
                                        title = product.title,
                                        url = product.destination,
                                    )
                                    launcher.launch()
                                }
                                SavingsProductsRoute.MiteTra -> {
                                    // Built from the analytics path captured in onCreateView.
                                    val action = SavingsHubV2Directions.actionToMiteTra(pageAnalyticsData)
                                    navController.navigate(action)
                                }
                                SavingsProductsRoute.TestRoute -> {
                                    viewModel.applySavingsHubCookie()
                                    val launcher = WebViewLauncher(
                                        context = context,
                                        title = null,
                                        url = "https://www.bank.example/mobile-app/test/cr33-testing/index",
                                    )
                                    launcher.launch()

                                    return@SavingsProductsScreen
                                }
                                SavingsProductsRoute.ErrorRoute ->  {
                                    // The dialog's onDismiss resets the flag, so a later error
                                    // route shows the dialog again.
                                    showErrorDialog = true
                                }
                            }

                        }
                    )

                }

            }
        }
    }


    override fun onResume() {
        super.onResume()
        (activity as ProductsActivity).supportActionBar?.setTitle(viewModel.savingsProductTitle)
        // Hidden again on each resume.
        setBottomBarVisibility(false)
    }

}
