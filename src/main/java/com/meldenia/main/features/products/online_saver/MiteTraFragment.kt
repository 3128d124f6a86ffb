/*
 * Lists savings products and offers a button to the summary screen. The view model builds the
 * list, and its savingsProducts observable feeds an OptionsAdapter on the recycler view. The view
 * model is created in onViewCreated before any other step uses it, and onResume reads it again to
 * reset the action bar title and hide the bottom bar. Both title writes cast the host to
 * ProductsActivity, so this fragment must run inside that activity.
 */
package com.meldenia.main.features.products.online_saver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.mitetra.list.OptionsAdapter
import app.savings2.SavingsSummaryViewModel
import app.savings2.SavingsSummaryViewModelFactory
import com.meldenia.coopcomponents.base.BaseCoroutineFragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.online_saver.pages.MiteTraAnalyticsPage
import com.meldenia.main.databinding.FragmentMiteTraBinding
import com.meldenia.main.features.products.ProductsActivity
import decimal.fragmentBinding
import model.DrawableItem

class MiteTraFragment : BaseCoroutineFragment<SavingsSummaryViewModel>() {

    private var binding by fragmentBinding<FragmentMiteTraBinding>()
    override lateinit var viewModel: SavingsSummaryViewModel
    override var hideCloseButton = true

    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        getPreviousPageNameFromSafeArgs()?.let { previousPageName ->
            return MiteTraAnalyticsPage(
                previousPageName,
            )
        }
        return super.getPageAnalyticsData()
    }

    /**
     * Left empty so that a close-item click does nothing on this screen.
     */
    override fun onCloseItemClicked() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflatedBinding = FragmentMiteTraBinding.inflate(layoutInflater, container, false)
        binding = inflatedBinding
        return inflatedBinding.root
    }

    override fun onResume() {
        super.onResume()
        (activity as ProductsActivity).supportActionBar?.title = viewModel.accountSummary
        setBottomBarVisibility(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must come first, because setupUI, buildProductList, bindUI, translateText and
        // setAccessibility all read the lateinit viewModel.
        viewModel = SavingsSummaryViewModelFactory(requireContext()).run {
            ViewModelProvider(this@MiteTraFragment, this).get(SavingsSummaryViewModel::class.java)
        }
        setupUI()
        // Requests the product list; the results arrive through the savingsProducts observer that
        // bindUI registers next, scoped to the view lifecycle.
        viewModel.buildProductList()
        bindUI()
        translateText()
        setAccessibility()
        setupClickListeners()
    }

    private fun bindUI() = with(viewModel) {
        savingsProducts.observe(viewLifecycleOwner, ::onItemsLoaded)
    }

    private fun onItemsLoaded(items: ArrayList<DrawableItem>) {
        populateList(items)
    }

    private fun populateList(items: List<DrawableItem>) = with(binding) {
        // The adapter is created only while the fragment is attached to a context; otherwise the
        // list gets a null adapter and shows nothing.
        recyclerView.adapter = if (context != null)
            OptionsAdapter(items)
        else null
    }

    private fun setAccessibility() = with(binding) {
        // Screen readers announce the same text that translateText puts on the button.
        actionButton.contentDescription = viewModel.viewSummaryButtonTitle
    }

    private fun setupUI() {
        (activity as ProductsActivity).supportActionBar?.title = viewModel.accountSummary
    }

    private fun translateText() = with(binding) {
        actionButton.text = viewModel.viewSummaryButtonTitle
        titleView.text = viewModel.savingsAccountInfo
    }

    private fun setupClickListeners() = with(binding) {
        actionButton.setOnClickListener {
            // Passes this page's name as the navigation argument for the summary destination.
            findNavController().navigate(
                MiteTraNavDirections.toSummary(
                    currentPageName
                )
            )
        }
    }
}
