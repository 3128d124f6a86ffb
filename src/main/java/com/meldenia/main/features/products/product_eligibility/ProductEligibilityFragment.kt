/*
 * Shows a product's eligibility information in a list and routes its actions to a view model.
 * Unlike the details screen, missing arguments leave the product null. No view model is created
 * then, so setupUI and setupListeners do nothing and onResume sets a null title. With a product
 * present, the view model supplies the title, the eligibility items and the help links. The
 * listener it receives opens the requirements or help, or moves on to the next product screen. The
 * nested handlers reach the view model through their fragment reference.
 */
package com.meldenia.main.features.products.product_eligibility

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.bind.ListBinder
import app.binding.RecyclerBinding
import com.meldenia.coopcomponents.base.BaseFragment2
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.products.ProductsCreditCardAnalyticsPages
import com.meldenia.coopcore.analytics_playbook.products.UrlsLinkAnalyticsModalPage
import com.meldenia.cooprest.models.response.Help
import com.meldenia.cooprest.models.response.Product
import com.meldenia.main.features.products.ProductsActivity
import decimal.fragmentBinding
import app.product.help.EligibilityListener
import app.product.help.EligibilityViewModel
import app.product.help.EligibilityViewModelFactory
import app.product.help.ProductEligibilityFragmentArgs
import help.HelpLauncher
import info.ActionListener
import info.EligibilityItems
import app.eligibility.ui.InfoAdapter
import info.InfoProvider
import app.payments.PaymentsRestrictionState.INSTANCE as PaymentsRestrictionState
import requirements.RequirementsLauncher

class ProductEligibilityFragment : BaseFragment2() {

  private val product by lazy {
    // Null when the fragment has no arguments; there is no default product here.
    arguments?.let { ProductEligibilityFragmentArgs.fromBundle(it).product }
  }

  private val helpList by lazy {
    // Null without arguments. It is passed to the factory as is, not replaced with an empty list.
    arguments?.let { ProductEligibilityFragmentArgs.fromBundle(it).helpList.toList() }
  }

  // ----- ViewModel
  private val viewModel by lazy {
    // Yields null when product is null, which is why every use below goes through a safe call.
    product?.let {
      ViewModelProvider(
        this,
        EligibilityViewModelFactory(
          requireContext(),
          it,
          helpList
        )
      )[EligibilityViewModel::class.java]
    }
  }

  private var binding: RecyclerBinding by fragmentBinding()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return RecyclerBinding.inflate(
      layoutInflater,
      container,
      false
    )
      .apply {
        // The binding is stored before root is returned so that setupAdapter can set
        // binding.list's adapter in onViewCreated.
        binding = this
      }.root
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(
      view,
      savedInstanceState
    )
    setupUI()
    setupListeners()
  }

  override val hideCloseButton = true

  override fun getPageAnalyticsData(): AnalyticsEventInterface? =
    getPreviousPageNameFromSafeArgs()?.let {
      ProductsCreditCardAnalyticsPages(
        AnalyticsPage.CHECK_ELIGIBILITY,
        it
      )
    } ?: super.getPageAnalyticsData()

  override fun onResume() {
    // The title is restored on resume because other screens in this activity set their own.
    super.onResume()

    (activity as ProductsActivity).supportActionBar?.title = viewModel?.title

  }

  private fun setupListeners() {
    viewModel?.setListener(object : EligibilityListener {
      override fun onProductSelected(
        context: Context,
        product: Product
      ) {
        // Navigates with the product the view model hands back, together with the current page
        // name as the next screen's previous page.
        findNavController().navigate(
          ProductEligibilityFragmentDirections
            .actionProductEligibilityToProductSyleLio(
              getCurrentPageName(),
              product
            )
        )
      }

      override fun onLinksOpened(
        context: Context,
        requirements: List<String>
      ) {
        // Requirements open only while the shared online-payments flag is false. When the flag is
        // already true, neither the fixed-label analytics event nor the launch happens.
        if (PaymentsRestrictionState.isOnlinePayments().not()) {
          PaymentsRestrictionState.setOnlinePayments(true)
          getPageAnalyticsData()?.let {
            UrlsLinkAnalyticsModalPage(
              it,
              "what you'll need"
            ).send()
          }
          RequirementsLauncher(
            context,
            requirements
          ).launch()
        }
      }

      override fun onHelpSelected(
        context: Context,
        help: Help
      ) {
        // Same gate as the details screen's help: the flag is set, then help is launched; later
        // calls do nothing while the flag stays true.
        if (PaymentsRestrictionState.isOnlinePayments().not()) {
          PaymentsRestrictionState.setOnlinePayments(true)
          HelpLauncher(
            context,
            help,
            null
          ).launch()
        }
      }

    })
  }

  private fun setupUI() {
    // With no view model, the whole setup is skipped and the list gets no adapter.
    viewModel?.let {
      (activity as ProductsActivity).supportActionBar?.title = it.title

      setupAdapter(
        it.eligibility,
        it.helpLinks
      )
    }
  }

  private fun setupAdapter(
    eligibility: EligibilityItems,
    linkTexts: List<String>
  ) {
    val adapter = InfoAdapter(
      requireContext(),
      eligibility,
      linkTexts,
      AdapterCallbacks(
        ActionClickHandler(this),
        LinkClickHandler(this)
      )
    )

    binding.list.adapter = adapter
  }

  /**
   * InfoProvider allows null here, but both getters return the non-null handlers built in
   * setupAdapter.
   */
  class AdapterCallbacks(
    private val footerListener: ActionClickHandler,
    private val linkHandler: LinkClickHandler
  ) : InfoProvider {
    override fun getFooterListener(): ActionListener? = footerListener
    override fun getLinkHandler(): ListBinder? = linkHandler

  }

  /**
   * The primary action opens the details and the secondary action opens the requirements, each
   * through the view model. Both do nothing when the view model is null.
   */
  class ActionClickHandler(
    val fragment: ProductEligibilityFragment
  ) : ActionListener {
    override fun onPrimaryClick(view: View) {
      fragment.viewModel?.onDetailsClick(view)

    }

    override fun onSecondaryClick(view: View) {
      fragment.viewModel?.onRequirementsClick(view)

    }
  }

  class LinkClickHandler(
    private val fragment: ProductEligibilityFragment
  ) : ListBinder {
    override fun bindList(
      textView: View,
      list: List<String>?
    ) {
      // Sends the same list-text event as the details screen, for example "[Fees, Rates]". If the
      // view model is null, the event is still sent but nothing is shown.
      fragment.getPageAnalyticsData()?.let {
        UrlsLinkAnalyticsModalPage(
          it,
          list?.let { ArrayList<String?>(it) }.toString()
        ).send()
      }
      fragment.viewModel?.showHelpSections(
        textView,
        list ?: emptyList()
      )
    }
  }
}
