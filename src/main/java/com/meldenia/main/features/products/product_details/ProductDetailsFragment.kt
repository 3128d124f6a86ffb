/*
 * Shows a product's detail sections in a recycler list and routes list events to a view model.
 * Product and help list come from the navigation arguments and go into the view model factory; the
 * view model then supplies the title, the detail items and the link texts that build the adapter.
 * The fragment also gives the view model a navigator, through which help is opened or the
 * eligibility screen is reached. The nested handler classes keep a reference to the fragment so
 * they can reach its view model.
 */
package com.meldenia.main.features.products.product_details

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.bind.ListBinder
import app.binding.ListBinding
import com.meldenia.coopcomponents.base.BaseFragment2
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.products.ProductsCreditCardAnalyticsPages
import com.meldenia.coopcore.analytics_playbook.products.UrlsLinkAnalyticsModalPage
import com.meldenia.cooprest.models.response.Help
import com.meldenia.cooprest.models.response.Product
import com.meldenia.main.features.products.ProductsActivity
import app.content.ContentAdapter
import app.content.ItemTypeListener
import app.content.ProductDetailItems
import app.content.SectionItemType
import app.content.SectionProvider
import decimal.fragmentBinding
import help.HelpLauncher
import java.util.Objects
import app.payments.PaymentsRestrictionState.INSTANCE as PaymentsRestrictionState
import app.productdetails.ProductDetailsFragmentArgs
import app.productdetails.ProductDetailsNavigator
import app.productdetails.ProductHelpViewModel
import app.productdetails.ProductHelpViewModelFactory

class ProductDetailsFragment : BaseFragment2() {

  /**
   * With no arguments this falls back to an empty Product, so the factory never receives null.
   */
  private val product by lazy {
    arguments?.let { ProductDetailsFragmentArgs.fromBundle(it).product } ?: Product()
  }

  private val helpList by lazy {
    // A missing bundle or a null array both become an empty list.
    arguments?.let { ProductDetailsFragmentArgs.fromBundle(it).helpList }?.toList() ?: emptyList()
  }

  // ----- ViewModel
  private val viewModel by lazy {
    // The view model is created lazily on first access, in setupUI. It is scoped to this fragment,
    // so configuration changes reuse the same instance. requireContext() throws if the fragment is
    // not attached.
    ViewModelProvider(
      this,
      ProductHelpViewModelFactory(
        requireContext(),
        product,
        helpList
      )
    )[ProductHelpViewModel::class.java]
  }

  private var binding: ListBinding by fragmentBinding()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return ListBinding.inflate(
      layoutInflater,
      container,
      false
    )
      .apply {
        // The binding is stored before root is returned so that setupAdapter, called from
        // onViewCreated, can reach the recycler.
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

  /**
   * The credit-card page event is built only when the safe args carry a previous page name;
   * otherwise the base class decides. LinkClickHandler uses this value as the parent of its link
   * event.
   */
  override fun getPageAnalyticsData(): AnalyticsEventInterface? =
    getPreviousPageNameFromSafeArgs()?.let {
      ProductsCreditCardAnalyticsPages(
        AnalyticsPage.THREE_YEAR_FIXED_RATE_CREDIT_CARD,
        it
      )
    } ?: super.getPageAnalyticsData()

  override fun onResume() {
    // The title is set again on each resume because other screens in the same activity, such as
    // the eligibility screen, set their own action bar title.
    super.onResume()

    (activity as ProductsActivity).supportActionBar?.title = viewModel.title

  }

  private fun setupListeners() {
    viewModel.listener = (object : ProductDetailsNavigator {
      override fun openHelp(
        context: Context,
        help: Help
      ) {
        // Help launches only while the shared online-payments flag is false, and the flag is set
        // to true first. While the flag stays true, calls do nothing. The eligibility screen
        // checks the same flag.
        if (PaymentsRestrictionState.isOnlinePayments().not()) {
          PaymentsRestrictionState.setOnlinePayments(true)
          HelpLauncher(
            context,
            help,
            null
          ).launch()
        }
      }

      override fun openProductHelps(
        context: Context,
        product: Product,
        helpList: List<Help>
      ) {
        // The view model's helps are passed, not the helpList parameter. A null list becomes an
        // empty array. The current page name goes along as the next screen's previous page.
        val directions = ProductDetailsFragmentDirections
          .actionProductDetailsToProductEligibility(
            getCurrentPageName(),
            product,
            (
              viewModel
                .helps
                ?.toTypedArray()
              ) ?: emptyArray()
          )
        findNavController().navigate(directions)
      }

    })
  }

  private fun setupUI() {
    (activity as ProductsActivity).supportActionBar?.title = viewModel.title

    Objects.toString(viewModel.linkTexts)
    setupAdapter(
      viewModel.productDetails,
      viewModel.linkTexts
    )
  }

  private fun setupAdapter(
    productList: ProductDetailItems,
    linkTexts: List<String>
  ) {
    val adapter = ContentAdapter(
      requireContext(),
      productList,
      linkTexts,
      AdapterCallbacks(
        FooterClickHandler(this),
        LinkClickHandler(this)
      )
    )

    binding.recycler.adapter = adapter
  }

  /**
   * Maps the two handlers onto the SectionProvider the adapter expects: item taps go to the footer
   * handler and list binding goes to the link handler.
   */
  class AdapterCallbacks(
    private val footerListener: FooterClickHandler,
    private val linkHandler: LinkClickHandler
  ) : SectionProvider {
    override fun getItemListener(): ItemTypeListener = footerListener
    override fun getItemSource(): ListBinder = linkHandler

  }

  class FooterClickHandler(
    val fragment: ProductDetailsFragment
  ) : ItemTypeListener {
    override fun onItemClick(
      view: View,
      type: SectionItemType
    ) {
      // Only footer items react; taps on any other section type are ignored.
      if (type == SectionItemType.TYPE_FOOTER) {
        fragment.viewModel.onHelpClicked(view)
      }
    }
  }

  class LinkClickHandler(
    private val fragment: ProductDetailsFragment
  ) : ListBinder {
    override fun bindList(
      textView: View,
      list: List<String>?
    ) {
      // The list is copied only to build its text, so ["Fees", "Rates"] is sent as "[Fees, Rates]"
      // and a null list as "null". No event is sent when there is no page data. The view model
      // still receives the list, with null replaced by an empty list.
      fragment.getPageAnalyticsData()?.let {
        UrlsLinkAnalyticsModalPage(
          it,
          list?.let { ArrayList<String?>(it) }.toString()
        ).send()
      }
      fragment.viewModel.openSectionsForWords(
        textView,
        list ?: emptyList()
      )
    }
  }
}
