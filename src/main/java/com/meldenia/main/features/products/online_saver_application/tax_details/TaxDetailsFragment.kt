/*
 * Runs the tax status step of an application, which asks whether the user is a UK tax resident and
 * whether they pay tax in another country. setResultMode switches between the question layout and
 * an answer section that shows an explanation. Each switch reinstalls the back-key listener, so
 * pressing back inside the answer section returns to the questions. Answers are stored in the
 * shared MiteTraApplicationSubmissionDetails as the labels of the checked radio buttons. Those
 * labels are read back through the view model's checks when the screen is rebuilt.
 */
package com.meldenia.main.features.products.online_saver_application.tax_details

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.products.dialog.LeaveAppDialogContract
import app.resources.StringResIds
import app.ui.extensions.showBoxWithDelay
import com.meldenia.coopcomponents.base.BaseCoroutineFragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.online_saver.pages.TaxStatusAnalyticsPage
import com.meldenia.cooprest.models.request.MiteTraApplicationSubmissionDetails
import com.meldenia.coopui.views.CoopCustomRadioButton
import com.meldenia.main.databinding.FragmentTaxDetailsBinding
import com.meldenia.main.features.products.ProductsActivity
import decimal.fragmentBinding
import mimefen.MiteTraApplicationViewModel
import mimefen.MiteTraViewModelFactory

class TaxDetailsFragment : BaseCoroutineFragment<MiteTraApplicationViewModel>(), LeaveAppDialogContract {

    /**
     * Set in onCreateView; every other method reaches the views through it.
     */
    private var binding by fragmentBinding<FragmentTaxDetailsBinding>()
    /**
     * Assigned in onViewCreated from MiteTraViewModelFactory; onResume and every UI helper read
     * its texts, so that assignment must run first.
     */
    override lateinit var viewModel: MiteTraApplicationViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = FragmentTaxDetailsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        setBottomBarVisibility(false)
        (activity as ProductsActivity).supportActionBar?.title = viewModel.toolbarTitle
        // Runs on every resume, so coming back from a later step always reopens the questions and
        // installs handleBackKey again.
        setResultMode(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = MiteTraViewModelFactory(requireContext())
        viewModel = ViewModelProvider(this, factory)[MiteTraApplicationViewModel::class.java]
        // setupUI reads the toolbar title from the view model, so it has to follow the assignment
        // above.
        setupUI()
        translateText()
        setAccessibility()
        setupClickListeners()

        // Focuses the root and swaps in isBackKey, replacing the listener that setupUI installed;
        // onResume later installs handleBackKey again.
        view.isFocusableInTouchMode = false
        view.requestFocus()
        view.setOnKeyListener { keyView, key, event -> isBackKey(keyView, key, event) }
        // Pre-checks the radio buttons from answers saved earlier, if there are any.
        restoreSelections()
    }

    /**
     * Left false so the close item stays available; a tap on it lands in onCloseItemClicked.
     */
    override var hideCloseButton = false

    override fun onCloseItemClicked() {
        closeToProducts()
    }

    private fun closeToProducts() {
        // The dialog gets the analytics built by getPageAnalyticsData, which depend on the section
        // now visible.
        showLeaveAppDialog(activity as ProductsActivity, getPageAnalyticsData())
    }

    // true shows the questions, false shows the answer section
    private fun setResultMode(isResultMode: Boolean): Unit = binding.run {
        // The options menu and the up arrow are enabled only while the questions are shown.
        setHasOptionsMenu(isResultMode)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(isResultMode)
        if (isResultMode) {
            secondLayout.visibility = View.VISIBLE
            optionsSection.root.visibility = View.GONE
        } else {
            secondLayout.visibility = View.GONE
            optionsSection.root.visibility = View.VISIBLE
            // Analytics are sent here only when the answer section opens; onEditClicked sends them
            // again on the way back.
            sendPageAnalyticsData()
        }
        // Each call replaces the key listener, so the isResultMode captured inside it always
        // matches the section now on screen.
        view?.apply {
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener { view, key, event -> handleBackKey(this@run, this@TaxDetailsFragment, isResultMode, view, key, event) }
        }
    }

    /**
     * Only a back key ACTION_DOWN acts, and every other event returns false. Example: the answer
     * is shown and isResultMode is false, so back switches to the questions and returns true,
     * consuming the press. With the questions shown it returns false, and the back press is not
     * consumed here.
     */
    private fun handleBackKey(binding: FragmentTaxDetailsBinding, fragment: TaxDetailsFragment, isResultMode: Boolean, view: View, key: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN && key == KeyEvent.KEYCODE_BACK) {
            if (binding.optionsSection.root.visibility == View.VISIBLE)
                fragment.setResultMode(true)
        } else return false
        return !isResultMode
    }

    /**
     * Consumes every back key event, down and up alike, until handleBackKey replaces it.
     */
    private fun isBackKey(view: View, key: Int, event: KeyEvent): Boolean {
        return key == KeyEvent.KEYCODE_BACK
    }

    private fun getTaxStatusPageName(): AnalyticsPageName {
        // Seven segments from brand down to tax status; getPageAnalyticsData uses this name only
        // while the answer section is visible.
        return AnalyticsPageName(arrayOf(AnalyticsPage.BRAND, AnalyticsPage.APP, AnalyticsPage.PRODUCTS,
            AnalyticsPage.SAVINGS, AnalyticsPage.ONLINE_SAVER, AnalyticsPage.APPLICATION, AnalyticsPage.TAX_STATUS))
    }

    private fun setupClickListeners() = binding.run {
        submitButton.setOnClickListener { onContinueClicked(this@TaxDetailsFragment, this@run, it) }

        // cancelLink and returnLink belong to the answer section, so they can only be tapped while
        // it is visible.
        optionsSection.cancelLink.setOnClickListener {
            onSubmitClicked(this@TaxDetailsFragment, it)
        }

        optionsSection.returnLink.setOnClickListener {
            onEditClicked(this@run, this@TaxDetailsFragment, it)
        }
    }

    private fun onContinueClicked(fragment: TaxDetailsFragment, binding: FragmentTaxDetailsBinding, v: View) {
        // true when either group has no checked button; the view model turns this flag into the
        // messages to show.
        val isError = binding.secondGroup.checkedRadioButtonId == View.NO_ID || binding.optionGroup.checkedRadioButtonId == View.NO_ID
        val validationErrors = fragment.viewModel.collectValidationErrors(isError)

        // Cases are tried in order: errors first, then yes to both questions, then no to the
        // residency question whatever the second answer, and only then moving forward.
        if (validationErrors.isNotEmpty()) {
            binding.errorMsgBox.visibility = View.VISIBLE
            binding.errorMsgBox.showBox(viewModel.errorHeader, validationErrors)
            binding.errorMsgBox.showBoxWithDelay()
        } else if (fragment.viewModel.bothAnswersYes(binding.choiceTwo.isChecked, binding.optionTwo.isChecked)) {
            // choiceTwo and optionTwo carry the yes labels, so this case means yes to both
            // questions.
            binding.optionsSection.answerText.text = viewModel.payingTaxInUkInfo
            setResultMode(false)
        } else if (binding.choiceOne.isChecked) {
            // choiceOne carries the no label for residency.
            binding.optionsSection.answerText.text = viewModel.ukTaxResidentInfo
            setResultMode(false)
        } else if (fragment.viewModel.bothAnswersComplete(binding.choiceTwo.isChecked, binding.optionOne.isChecked)) {
            binding.errorMsgBox.visibility = View.GONE
            // Answers are saved before navigating, so the next step and a later restoreSelections
            // can see them.
            saveSelections()
            val action = TaxDetailsDirections.actionToUSCitizen(fragment.getCurrentPageName())
            fragment.findNavController().navigate(action)
        }
    }

    private fun onSubmitClicked(fragment: TaxDetailsFragment, v: View) {
        // Reached from cancelLink in the answer section; it opens the application complete screen
        // with true.
        val action = TaxDetailsDirections.actionToApplicationComplete(true, fragment.getCurrentPageName())
        fragment.findNavController().navigate(action)
    }

    private fun onEditClicked(binding: FragmentTaxDetailsBinding, fragment: TaxDetailsFragment, v: View) {
        binding.errorMsgBox.visibility = View.GONE
        setResultMode(true)
        // Saves the answers again when returning to the questions.
        fragment.saveSelections()
        fragment.sendPageAnalyticsData()
    }

    private fun restoreSelections() = binding.run {
        // A blank stored answer leaves both buttons unchecked; otherwise the view model decides
        // whether the saved text means yes (choiceTwo) or no (choiceOne).
        MiteTraApplicationSubmissionDetails.areYouUKTaxResident.let {
            if (it.isNotBlank() && viewModel.isUkTaxResident()) choiceTwo.isChecked = true
            else if (it.isNotBlank() && !viewModel.isUkTaxResident()) choiceOne.isChecked = true
        }
        // Same rule for the second question: optionTwo for yes, optionOne for no.
        MiteTraApplicationSubmissionDetails.doYouPayTaxOtherThanUK.let {
            if (it.isNotBlank() && viewModel.isPayingTaxOtherThanUk()) optionTwo.isChecked = true
            else if (it.isNotBlank() && !viewModel.isPayingTaxOtherThanUk()) optionOne.isChecked = true
        }
    }

    private fun saveSelections() = binding.run {
        with(MiteTraApplicationSubmissionDetails) {
            // Stores the checked button's label, which is the view model's yes or no text, not its
            // id; the !! throws if the group has no checked button.
            areYouUKTaxResident = secondGroup.findViewById<CoopCustomRadioButton>(secondGroup.checkedRadioButtonId)!!.text.toString()
            doYouPayTaxOtherThanUK = optionGroup.findViewById<CoopCustomRadioButton>(optionGroup.checkedRadioButtonId)!!.text.toString()
        }
    }

    private fun setAccessibility() = binding.run {
        // Content descriptions reuse the same view model strings that translateText shows, so
        // screen readers announce the visible labels.
        choiceTwo.contentDescription = viewModel.yesOption
        choiceOne.contentDescription = viewModel.noOption
        optionTwo.contentDescription = viewModel.yesOption
        optionOne.contentDescription = viewModel.noOption
        submitButton.contentDescription = viewModel.nextButton
        optionsSection.cancelLink.contentDescription = viewModel.cancelButton
        optionsSection.returnLink.contentDescription = viewModel.returnToApplicationButton
        logoImage.contentDescription = getString(StringResIds.logoDescription)
    }

    private fun setupUI() {
        (activity as ProductsActivity).supportActionBar?.title = viewModel.toolbarTitle
        setBottomBarVisibility(false)
        setResultMode(true)
    }

    @SuppressLint("SetTextI18n")
    private fun translateText() {
        // Every visible text is set from the view model rather than from the layout.
        binding.captionText.text = viewModel.ukTaxResidentQuestion
        binding.hintText.text = viewModel.otherThanUkTaxQuestion
        binding.choiceTwo.text = viewModel.yesOption
        binding.choiceOne.text = viewModel.noOption
        binding.optionTwo.text = viewModel.yesOption
        binding.optionOne.text = viewModel.noOption
        binding.optionsSection.cancelLink.text = viewModel.cancelButton
        binding.optionsSection.returnLink.text = viewModel.returnToApplicationButton
        binding.submitButton.text = viewModel.nextButton
    }

    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        // With no previous page name from safe args, the base class's data is used instead.
        return getPreviousPageNameFromSafeArgs()?.let {
            // Answer section visible: the fixed tax status name is reported with true. Questions
            // visible: the previous page name is reported with false.
            val isSubmit = binding.optionsSection.root.isVisible
            if (isSubmit) TaxStatusAnalyticsPage(getTaxStatusPageName(), isSubmit)
            else TaxStatusAnalyticsPage(it, isSubmit)
        } ?: super.getPageAnalyticsData()
    }
}
