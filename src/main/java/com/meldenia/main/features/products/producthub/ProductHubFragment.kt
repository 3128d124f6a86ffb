/*
 * Lists product categories as a hub and turns each item's ViewBinder callback into in-app
 * navigation, a web view, or an external link behind a confirm dialog. The view model is created
 * in initViews and given the product list in onViewCreated. Its products are then observed, so
 * each list emitted rebuilds the adapter. Item titles are matched against the view model's titles
 * to pick a route. The language setting, a feature toggle and view model flags choose between
 * routes, and the leave-app dialog reports LEAVE or STAY to analytics.
 */
package com.meldenia.main.features.products.producthub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.ui.binding.ProductHubOptionsAdapter
import app.ui.binding.ViewBinder
import calendar.NavigationIds
import com.meldenia.coopcomponents.adobe.target.MBoxes
import com.meldenia.coopcomponents.base.CoopBaseFragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.common_events.ExitApplicationInteraction
import com.meldenia.coopcore.analytics_playbook.online_saver.pages.ProductHubAnalyticsPage
import com.meldenia.coopcore.model.FeatureToggleEnum
import com.meldenia.main.features.products.ProductsActivity
import app.api.WebCookieSetter
import databinding.FragmentProductsHubBinding
import decimal.fragmentBinding
import decimal.isLanguageSet
import app.ui.common.TargetBannerHost
import iconitem.IconTextItem
import products.ProductListProvider
import ui2.DialogFactory
import app.products.ProductHubViewModel
import app.products.ProductHubViewModelFactory
import webview.WebViewLauncher

class ProductHubFragment : CoopBaseFragment<ProductHubViewModel>(), DialogFactory, TargetBannerHost {

  /**
   * Late-initialised in initViews; any read before that throws
   * UninitializedPropertyAccessException, and onResume and onViewCreated both read it.
   */
  override lateinit var viewModel: ProductHubViewModel

  /**
   * Backs hideCloseButton; nothing in this class changes it, so it stays true.
   */
  private var closeButtonHidden = true

  private var binding: FragmentProductsHubBinding by fragmentBinding()

  override fun initViews() {
    val factory = ProductHubViewModelFactory(requireContext())
    viewModel = ViewModelProvider(this, factory).get(ProductHubViewModel::class.java)
  }

  override fun getPageAnalyticsData(): AnalyticsEventInterface {
    return ProductHubAnalyticsPage(
        previousPages = AnalyticsPageName(
            path = arrayOf(AnalyticsPage.BRAND, AnalyticsPage.APP)
        )
    )
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    // Inflated without attaching to container, since the fragment framework adds the returned root
    // itself; the same binding is stored for the later methods.
    val binding = FragmentProductsHubBinding.inflate(layoutInflater, container, false)
    this.binding = binding
    return binding.root
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, so the toolbar title is set again whenever the user comes back. The
    // cast below requires the host to be ProductsActivity and throws otherwise.
    setBottomBarVisibility(true)
    ((activity as ProductsActivity).supportActionBar)?.title =
        viewModel.getToolbarTitle()
    setupBackKeyListener(NavigationIds.PRODUCT_HUB)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    with(requireContext()) {
      // The list is pushed into the view model before bindUI subscribes. Here, this is the context
      // from requireContext().
      viewModel.setProducts(ProductListProvider.buildProductList(this))

      bindUI()
      translateText()

      setupAdobeTarget(
          context = requireContext(),
          container = binding.productBannerLayout,
          mBoxes = listOf(MBoxes.FORM_PRODUCT_HUB_SCREEN_TOP)
      )
    }
  }

  private fun bindUI() {
    // Tied to viewLifecycleOwner, so the observer stops with the view rather than the fragment.
    viewModel.getProducts().observe(
        viewLifecycleOwner,
        { productList -> bindProductList(productList) }
    )
  }

  private fun translateText() {
    binding.titleText.text = viewModel.getDiscoverProductsText()
  }

  private fun bindProductList(productList: List<IconTextItem>) {
    // With no context, the list's adapter is set to null instead of building one.
    val adapter = when (context) {
      null -> null
      else -> ProductHubOptionsAdapter(productList, object : ViewBinder {
        override fun onViewBound(view: View, productHubOptionsModel: IconTextItem) {
          //get the title
          val title = productHubOptionsModel.title
          // Routes by comparing the item title with each view model title in order; the first
          // equal one wins, and an unmatched title does nothing. For example, a credit-cards item
          // with the language set navigates to the product list when the form is enabled, and
          // otherwise goes through the dialog with getCreditCardCoopUrl(). With no language set,
          // it uses getCreditCardSmileUrl().
          when (title) {
            viewModel.getCreditCardsTitle() -> {
              if (isLanguageSet(requireContext())) {
                when (viewModel.isCreditCardFormEnabled()) {
                  true -> {
                    val action = ProductHubDirections.actionToProductList(currentPageName)
                    findNavController().navigate(action)
                  }
                  false -> openExternalUrl(viewModel.getCreditCardCoopUrl())
                }
              } else {
                openExternalUrl(viewModel.getCreditCardSmileUrl())
              }
            }
            viewModel.getSavingsTitle() -> {
              if (isLanguageSet(requireContext())) {
                navigateToDestinationFromOption()
              } else {
                openExternalUrl(viewModel.getSavingsSmileUrl())
              }
            }
            viewModel.getInsuranceTitle() -> {
              openExternalUrl(viewModel.getInsuranceUrl())
            }
            viewModel.getCurrentAccountsTitle() -> {
              if (isLanguageSet(requireContext())) {
                // The source-channel cookie is set before the web view opens. The feature toggle
                // is passed as useDomain alongside the test domain.
                WebCookieSetter.setSourceChannelCookie(
                    useDomain = FeatureToggleEnum.PRODUCT_HUB_COOKIE_TESTING.isEnabled(requireContext()),
                    domainTest = "cookie-test.example"
                )

                openHelpDialog()
              } else {
                openExternalUrl(viewModel.getCurrentAccountsUrl())
              }
            }
            viewModel.getMortgagesTitle() -> {
              openExternalUrl(viewModel.getMortgagesUrl())
            }
            viewModel.getLoansTitle() -> {
              openExternalUrl(viewModel.getLoansUrl())
            }
            viewModel.getBusinessAccountsTitle() -> {
              openExternalUrl(viewModel.getBusinessAccountsUrl())
            }
          }
        }
      })
    }
    binding.itemsList.adapter = adapter
  }

  private fun openHelpDialog() {
    // The cookie-testing flag swaps the current-accounts page for the testing URL and passes no
    // title.
    if (viewModel.isProductHubCookieTestingEnabled) {
      WebViewLauncher(
          context = requireContext(),
          title = null,
          url = viewModel.getProductHubCookieTestingUrl()
      ).launch()
    } else {
      WebViewLauncher(
          context = requireContext(),
          title = viewModel.getCurrentAccountsTitle(),
          url = viewModel.getCurrentAccountsUrl()
      ).launch()
    }
  }

  private fun navigateToDestinationFromOption() {
    // Checks run in order, so the savings redesign wins when both flags are on. With neither flag
    // set, the savings alert bank URL goes through the leave-app dialog.
    when {
      viewModel.isSavingsHubRedesignEnabled -> {
        findNavController().navigate(
            ProductHubDirections.actionToSavingsProducts(
                currentPageName
            )
        )
      }

      viewModel.isMiteTraFormEnabled -> {
        findNavController().navigate(
            ProductHubDirections.actionToSavings(
                currentPageName
            )
        )
      }

      else -> {
        openExternalUrl(viewModel.getSavingsAlertBankUrl())
      }
    }
  }

  fun openExternalUrl(urlText: String) {
    // Every external link, whatever the product, gets the same savings-alert title and button
    // labels; the URL only reaches the click handlers.
    buildYesNoDialog(
        context = requireContext(),
        title = viewModel.getSavingsAlertTitle(),
        message = viewModel.savingsAlertSubtitle,
        negativeText = viewModel.cancelLabel,
        positiveText = viewModel.continueLabel,
        commands = object : DialogFactory.DialogCommands {
          override fun onPositiveClick() {
            // LEAVE is reported only when the two-argument openExternalUrl returns true, so a
            // failed launch sends no analytics. STAY is sent on cancel.
            if (openExternalUrl(requireContext(), urlText)) {
              sendExitAppAnalyticsData(ExitApplicationInteraction.LEAVE, urlText)
            }
          }

          override fun onNegativeClick() {
            sendExitAppAnalyticsData(ExitApplicationInteraction.STAY, urlText)
          }
        }
    ).show()
  }

  override val hideCloseButton: Boolean get() {
    return closeButtonHidden
  }

  override fun onCloseItemClicked() {
    // Do Nothing
  }

  override fun onInternalNavigation(navigationEvent: String) {
    // Do Nothing
  }

  companion object
}
