/*
 * Shows a read-only summary screen whose texts all come from SummaryViewModel, and ties the action
 * button to reading to the end. The view model is built in onViewCreated before any text is set.
 * translateText then fills every label and block, and bindUI watches the scroll container so that
 * onScrollEnd hides the icon and enables the button once nothing is left below. Tapping the button
 * navigates to the destination from actionToMiteTraEligibility, passing the current page name. The
 * toolbar title is set on creation and again on every resume.
 */
package com.meldenia.main.features.products.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.binding.DetailScreenBinding2
import app.saver.summary.SummaryViewModel
import app.saver.summary.SummaryViewModelFactory
import app.ui.font.BoldTextFormatter
import com.meldenia.coopcomponents.base.BaseCoroutineFragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.online_saver.pages.SummaryAnalyticsPage
import com.meldenia.main.features.products.ProductsActivity
import decimal.fragmentBinding

class SummaryFragment : BaseCoroutineFragment<SummaryViewModel>() {

    override lateinit var viewModel: SummaryViewModel

    private var binding: DetailScreenBinding2 by fragmentBinding()

    override var hideCloseButton: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DetailScreenBinding2.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is created here, not in onCreateView, so every helper called below must
        // run after this point. ViewModelProvider returns the same instance for this fragment
        // across configuration changes.
        viewModel = ViewModelProvider(
            this,
            SummaryViewModelFactory(requireContext())
        )[SummaryViewModel::class.java]

        // setAccessibility runs after translateText and sets the button text again to the same
        // submit title, so the final label does not depend on that order.
        setupUI()
        translateText()
        bindUI()
        setupButtonListener()
        setAccessibility()
    }

    /**
     * Reapplies the toolbar title whenever the screen returns to the foreground. On first show
     * this repeats the title already set by onViewCreated.
     */
    override fun onResume() {
        super.onResume()
        setupUI()
    }

    /**
     * Reports a SummaryAnalyticsPage only when safe args carry a previous page name. Otherwise it
     * falls back to the base class data.
     */
    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        val previousPage = getPreviousPageNameFromSafeArgs()
        return if (previousPage != null){
            SummaryAnalyticsPage(previousPage)
        }
        else super.getPageAnalyticsData()
    }

    /**
     * Called each time either listener finds no more content below. Repeated calls only reapply
     * the same alpha and enabled state.
     */
    private fun onScrollEnd() {
        val groupBinding = binding

        // hide icon
        groupBinding.iconImage.alpha = 0f
        // enable the action button
        groupBinding.actionButton.isEnabled = true
    }

    private fun setupButtonListener() {
        binding.actionButton.setOnClickListener { navigateToNext() }
    }

    /**
     * Passes this page's name as the argument, so the next screen receives where it was opened
     * from.
     */
    private fun navigateToNext() {
        findNavController().navigate(
            SummaryDirections.actionToMiteTraEligibility(
                currentPageName)
        )
    }

    override fun onCloseItemClicked() {
    }

    private fun bindUI() {
        // canScrollVertically(1) is false once the bottom is reached, and scrollY is not used. For
        // example, 1500 px of content in a 1000 px container reaches the end at scrollY 500.
        binding.scrollContainer.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            val isEnd = !binding.scrollContainer.canScrollVertically(1)
            if (isEnd) onScrollEnd()
        }
        // When the whole summary fits on the screen nothing scrolls, so the same end check runs once it is laid out.
        binding.scrollContainer.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
            if (!view.canScrollVertically(1)) onScrollEnd()
        }
    }

    /**
     * Uses the same submit title for both the visible text and the contentDescription, so screen
     * readers announce what is shown.
     */
    private fun setAccessibility() {
        val button = binding.actionButton
        button.text = viewModel.getSubmitCtaTitle()
        button.contentDescription = viewModel.getSubmitCtaTitle()
    }

    /**
     * The host must be a ProductsActivity, or the cast throws. A missing action bar is skipped by
     * the safe call.
     */
    private fun setupUI() {
        (activity as ProductsActivity).supportActionBar?.setTitle(viewModel.getToolbarTitle())
    }

    /**
     * Titles and table parts are set as returned by the view model. Each body text first goes
     * through BoldTextFormatter.applyBoldTags with the context and true before being set.
     */
    private fun translateText() {
        val b = binding
        b.actionButton.setText(viewModel.getSubmitCtaTitle())
        b.noteText.setText(viewModel.getConfirmationValue())
        b.extraBlock.textView.setText(viewModel.getInformationSummaryBody())
        b.header.titleText.setText(viewModel.getAccountNameTitle())
        b.feesBlock.textView.setText(viewModel.getAccountSummaryValue())
        b.notesRow.titleText.setText(viewModel.getInterestRateTitle())
        b.infoBlock.textView.text = BoldTextFormatter.applyBoldTags(requireContext(), viewModel.getInterestRateBody(), true)
        b.footer.titleText.setText(viewModel.getCanChangeRateTitle())
        b.contentBlock.textView.text = BoldTextFormatter.applyBoldTags(requireContext(), viewModel.getCanChangeRateBody(), true)
        b.actionRow.titleText.setText(viewModel.getBalanceIllustrationTitle())
        b.amountText.setText(viewModel.getIllustrationTablePart1())
        b.titleText.setText(viewModel.getIllustrationTablePart2())
        b.dateText.setText(viewModel.getIllustrationTablePart3())
        b.subtitleText.setText(viewModel.getIllustrationTablePart4())
        b.lastBlock.textView.text = BoldTextFormatter.applyBoldTags(requireContext(), viewModel.getBalanceIllustrationBody(), true)
        b.totalRow.titleText.setText(viewModel.getAccountManageTitle())
        b.taxBlock.textView.text = BoldTextFormatter.applyBoldTags(requireContext(), viewModel.getAccountManageBody(), true)
        b.sideStatus.textView.setText(viewModel.getWithdrawSummaryTitle())
        b.bodyBlock.textView.text = BoldTextFormatter.applyBoldTags(requireContext(), viewModel.getWithdrawSummaryBody(), true)
        b.status.textView.setText(viewModel.getAdditionalInformationTitle())
        b.summary.textView.text = BoldTextFormatter.applyBoldTags(requireContext(), viewModel.getAdditionalInformationBody(), true)
    }
}
