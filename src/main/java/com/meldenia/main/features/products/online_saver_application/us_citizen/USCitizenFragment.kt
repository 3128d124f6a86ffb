/*
 * Asks a yes/no citizenship question on a scrolling form (secondSection) and, when the chosen
 * answer equals the view model's yes label, swaps the form for an info card (firstSection)
 * offering return or cancel. onViewCreated builds the view model, then fills labels, accessibility
 * text and listeners, and re-checks an earlier answer read from
 * MiteTraApplicationSubmissionDetails.areYouUSCitizen. Once validation passes, any answer other
 * than yes is written back to that field and navigation goes to the confirmation screen, while
 * cancel on the card goes to the completion screen. setFormVisible switches between the two
 * sections and sets the options menu, up button and back-key handling to match.
 */
package com.meldenia.main.features.products.online_saver_application.us_citizen

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.meldenia.coopcomponents.base.BaseCoroutineFragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.online_saver.pages.USCitizenAnalyticsPage
import com.meldenia.cooprest.models.request.MiteTraApplicationSubmissionDetails
import com.meldenia.coopui.views.CoopCustomRadioButton
import com.meldenia.main.features.products.ProductsActivity
import app.binding.ScrollFormBinding3 as ScrollFormBinding
import com.meldenia.main.features.products.online_saver_application.us_citizen.USCitizenActions as USCitizenFragmentDirections
import decimal.fragmentBinding
import app.products.dialog.LeaveAppDialogContract
import app.ui.extensions.fadeInWithDelay
import app.ui.extensions.hide
import app.ui.extensions.show
import app.resources.StringResIds
import calbelio.MiteTraApplicationViewModel
import calbelio.MiteTraViewModelFactory

/**
 * [USCitizenFragment] asks if the applicant is US Citizen or not.
 */

class USCitizenFragment : BaseCoroutineFragment<MiteTraApplicationViewModel>(),
    LeaveAppDialogContract {

    /**
     * Assigned in onViewCreated, so onResume relies on the lifecycle calling onViewCreated first.
     */
    override lateinit var viewModel: MiteTraApplicationViewModel

    private var binding: ScrollFormBinding by fragmentBinding()
    override var hideCloseButton = false


    /**
     * The binding is stored before the root is returned, so every later method can read both
     * sections.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View = ScrollFormBinding.inflate(layoutInflater, container, false)
        .also { binding = it }.root


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, MiteTraViewModelFactory(requireContext()))[MiteTraApplicationViewModel::class.java]


        // translateText must run before restoreSelection, because restoreSelection compares the
        // stored answer with the option texts set there; with empty labels no option would be
        // re-checked.
        setupUI()
        translateText()
        setAccessibility()
        bindListeners()
        restoreSelection()
    }

    override fun onResume() {
        super.onResume()
        // The title is applied again on every resume, not only once in setupUI.
        setBottomBarVisibility(false)
        (activity as ProductsActivity).supportActionBar?.title = viewModel.toolbarTitle
    }

    private fun setupUI() {
        (activity as ProductsActivity).supportActionBar?.title = viewModel.toolbarTitle
        setFormVisible(true)
    }

    private fun translateText() {
        with(binding.secondSection) {
            messageText.text = viewModel.usCitizenQuestion
            // secondOption carries the yes label and firstOption the no label; restoreSelection
            // and the yes test in the submit handler depend on this mapping.
            secondOption.text = viewModel.optionYes
            firstOption.text = viewModel.optionNo
            submitButton.text = viewModel.nextLabel
        }
        with(binding.firstSection) {
            secondaryButton.text = viewModel.returnLabel
            primaryButton.text = viewModel.cancelLabel
            detailsText.text = viewModel.usCitizenInfo
        }
    }

    private fun setAccessibility() {
        with(binding.secondSection) {
            submitButton.contentDescription = viewModel.nextLabel
            secondOption.contentDescription = viewModel.optionYes
            firstOption.contentDescription = viewModel.optionNo
            iconImage.contentDescription = resources.getString(StringResIds.PRIVATE_ICON)
        }
        with(binding.firstSection) {
            secondaryButton.contentDescription = viewModel.returnLabel
            primaryButton.contentDescription = viewModel.cancelLabel
        }
    }

    private fun bindListeners() {
        with(binding.secondSection) {
            // The answer is the checked button's visible text, so it holds the optionYes or
            // optionNo string rather than an id.
            optionGroup.setOnCheckedChangeListener { _, id ->
                viewModel.answer = optionGroup.findViewById<CoopCustomRadioButton>(id)!!.text.toString()
            }
            submitButton.setOnClickListener {
                // A non-empty error list shows the error box and stops here, so nothing is saved
                // and no navigation happens.
                val errorList = viewModel.validateAnswer()
                if (errorList.isNotEmpty()) {
                    errorBox.visibility = View.VISIBLE
                    errorBox.showBox(viewModel.errorBoxHeader, errorList)
                    errorBox.fadeInWithDelay()
                    return@setOnClickListener
                }
                errorBox.visibility = View.GONE
                // Example: if the answer equals the no label, it is saved and the confirmation
                // screen opens; if it equals the yes label, the info card is shown and nothing is
                // saved yet.
                if (viewModel.answer.contentEquals(viewModel.optionYes).not()) {
                    saveSelection()
                    USCitizenFragmentDirections.toConfirmMiteTraApplicationDetails(getCurrentPageName())
                        .also { action ->
                            findNavController().navigate(action)
                        }
                } else {
                    setFormVisible(false)
                }
            }
        }

        with(binding.firstSection) {
            primaryButton.setOnClickListener {
                USCitizenFragmentDirections.toApplicationCompleteFragment(true, getCurrentPageName())
                    .also { action -> findNavController().navigate(action) }

            }
            // Returns to the form, saves the current answer (still the yes label) and sends page
            // analytics again.
            secondaryButton.setOnClickListener {
                setFormVisible(true)
                saveSelection()
                sendPageAnalyticsData()
            }
        }
    }

    private fun restoreSelection() {
        with(binding.secondSection) {
            // An option is checked only if the stored value is non-blank and exactly matches that
            // option's current text; a stored value that matches neither label leaves both
            // unchecked.
            if (MiteTraApplicationSubmissionDetails.areYouUSCitizen.isBlank().not()
                && MiteTraApplicationSubmissionDetails.areYouUSCitizen == secondOption.text.toString()
            ) {
                secondOption.isChecked = true
            } else if (MiteTraApplicationSubmissionDetails.areYouUSCitizen.isBlank().not() &&
                MiteTraApplicationSubmissionDetails.areYouUSCitizen == firstOption.text.toString()) {
                firstOption.isChecked = true
            }
        }
    }
    private fun saveSelection() {
        // Written to a field on MiteTraApplicationSubmissionDetails, not to the view model, so
        // restoreSelection can read it when this screen is built again.
        MiteTraApplicationSubmissionDetails.areYouUSCitizen = viewModel.answer
    }

    private fun setFormVisible(valueToShow: Boolean) {
        with(binding) {
            // The options menu and up button are enabled only while the form is shown, and
            // disabled while the card is visible.
            setHasOptionsMenu(valueToShow)
            (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(valueToShow)
            if (valueToShow) {
                secondSection.root.show()
                firstSection.root.hide()
            } else {
                secondSection.root.hide()
                firstSection.root.show()
                // Analytics are sent after the card becomes visible, so getPageAnalyticsData
                // reports the card as shown.
                sendPageAnalyticsData()
            }
        }
        // The view must be focusable and focused to receive the key events handled by the listener
        // below.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        // Back press on the info card returns to the form; it is consumed only while the card is shown
        view?.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                if (binding.firstSection.root.visibility == View.VISIBLE) {
                    setFormVisible(true)
                }
                // Each call replaces the listener, so this valueToShow is from the latest call:
                // after setFormVisible(false) back returns true, and the nested
                // setFormVisible(true) installs a listener that returns false.
                !valueToShow
            } else {
                false
            }
        }
    }

    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        // Builds the page event from the previous page name and whether the card is visible, and
        // falls back to the superclass result when no previous name is present.
        getPreviousPageNameFromSafeArgs()?.let { previousPageName ->
            return USCitizenAnalyticsPage(
                previousPageName,
                binding.firstSection.root.visibility == View.VISIBLE,
            )
        } ?: return super.getPageAnalyticsData()
    }

    private fun trackCloseClick() {
        // Opens the leave-application dialog and passes it this page's current analytics data.
        showLeaveAppDialog(activity as ProductsActivity, getPageAnalyticsData())
    }

    override fun onCloseItemClicked() {
        trackCloseClick()
    }
}
