/*
 * Runs the gender question of the online saver application. The two radio buttons take their
 * labels from MiteTraViewModel, and a saved answer in MiteTraApplicationSubmissionDetails is
 * checked again when the view is built. Each change of selection updates the view model's
 * genderAnswer. The next button either shows the view model's validation errors or writes the
 * checked button's text back to the shared details and moves on to the employment status input.
 * onViewCreated must create the view model before the other setup steps run, since each of them
 * reads it.
 */
package com.meldenia.main.features.products.online_saver_application.confirm_gender

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.resources.StringResIds
import app.resources.ResourceIds
import app.binding.FragmentConfirmGenderBinding
import com.meldenia.coopcomponents.base.BaseCoroutineFragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.online_saver.pages.GenderAnalyticsPage
import com.meldenia.cooprest.models.request.MiteTraApplicationSubmissionDetails
import com.meldenia.coopui.views.CoopCustomRadioButton
import com.meldenia.main.features.products.ProductsActivity
import app.products.dialog.LeaveAppDialogContract
import decimal.fragmentBinding
import app.mitetra.MiteTraViewModel
import app.mitetra.MiteTraViewModelFactory
import app.ui.extensions.fadeInWithDelay

/**
 * Hosts the gender step of the online saver application and writes the confirmed choice into
 * MiteTraApplicationSubmissionDetails, which holds the answers across the application screens.
 */
class ConfirmGenderFragment : BaseCoroutineFragment<MiteTraViewModel>(),
    LeaveAppDialogContract {
    override var hideCloseButton: Boolean = false
    private var binding by fragmentBinding<FragmentConfirmGenderBinding>()
    /**
     * Assigned in onViewCreated. onResume reads it later for the toolbar title, which is safe
     * because a fragment resumes only after its view has been created.
     */
    override lateinit var viewModel: MiteTraViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentConfirmGenderBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Sets the title again on every resume, so it is restored when the user comes back to this
     * screen from another one.
     */
    override fun onResume() {
        super.onResume()
        setBottomBarVisibility(false)
        (activity as ProductsActivity).supportActionBar?.title =
            viewModel.toolbarTitle
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = MiteTraViewModelFactory(requireContext())
        // Scoped to this fragment through the factory, so the fragment keeps one view model
        // instance while it exists.
        viewModel = ViewModelProvider(this, factory)[MiteTraViewModel::class.java]
        setupUI()
        translateText()
        setAccessibility()
        bindListeners()
    }

    private fun setupUI() {
        (activity as ProductsActivity).supportActionBar?.title =
            viewModel.toolbarTitle
        restoreSelection()
    }

    private fun setAccessibility() {
        binding.image.contentDescription =
            getString(StringResIds.accessibilityDescription)
    }

    /**
     * optionB carries genderOption1 and optionA carries genderOption2. restoreSelection and the
     * change listener rely on this same pairing.
     */
    private fun translateText() {
        binding.title.text = viewModel.genderTitle
        binding.optionB.text = viewModel.genderOption1
        binding.optionA.text = viewModel.genderOption2
        binding.button.text = viewModel.nextButtonText
    }

    /**
     * Matches the stored answer against the option texts. For example, a stored value equal to
     * genderOption1 checks optionB. Any other value, including null, leaves both buttons unchecked
     * and genderAnswer unchanged. genderAnswer is set here directly because the change listener is
     * only registered later, in bindListeners, so checking a button here does not reach it.
     */
    private fun restoreSelection() {
        val gender = MiteTraApplicationSubmissionDetails.gender
        when (gender) {
            viewModel.genderOption1 -> {
                binding.optionB.isChecked = true
                viewModel.genderAnswer = viewModel.genderOption1
            }

            viewModel.genderOption2 -> {
                binding.optionA.isChecked = true
                viewModel.genderAnswer = viewModel.genderOption2
            }
        }
    }

    private fun saveSelectedGender() {
        val selectedId = binding.group.checkedRadioButtonId
        val selectedRadio = binding.group.findViewById<CoopCustomRadioButton>(selectedId)!!
        // Stores the button's visible text, which translateText set from the option strings, so
        // that restoreSelection can match it on a later visit.
        MiteTraApplicationSubmissionDetails.gender = selectedRadio.text.toString()
    }

    private fun bindListeners() {
        // Keeps genderAnswer in step with the checked button and gives that button its option text
        // as its content description.
        binding.group.setOnCheckedChangeListener { _, checkedId ->
            val selectedRadio = binding.group.findViewById<CoopCustomRadioButton>(checkedId)!!
            viewModel.genderAnswer = selectedRadio.text.toString()
            when (checkedId) {
                ResourceIds.optionB ->
                    selectedRadio.contentDescription = viewModel.genderOption1
                ResourceIds.optionA ->
                    selectedRadio.contentDescription = viewModel.genderOption2
            }
        }

        binding.button.setOnClickListener {
            // Validation belongs to the view model. The answer is written to the shared details
            // only when the view model reports no errors.
            val errors = viewModel.validationErrors
            if (errors.isNotEmpty()) {
                binding.errorBox.visibility = View.VISIBLE
                binding.errorBox.showBox(viewModel.errorHeader, errors)
                binding.errorBox.fadeInWithDelay()
            } else {
                saveSelectedGender()
                // Passing currentPageName lets the next screen know which page it was reached
                // from.
                val action = ConfirmGenderNavDirections.toEmploymentStatusInput(currentPageName)
                findNavController().navigate(action)
                // Hides an error box left over from an earlier failed attempt.
                binding.errorBox.visibility = View.GONE
            }
        }
    }

    /**
     * Closing opens the leave dialog and hands it this page's analytics data.
     */
    override fun onCloseItemClicked() {
        logCloseEvent()
    }

    private fun logCloseEvent() {
        showLeaveAppDialog(activity as ProductsActivity, getPageAnalyticsData())
    }

    /**
     * When the safe args hold a previous page name, the gender page event is built with it.
     * Otherwise the base class's analytics data is used.
     */
    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        val prevPage = previousPageNameFromSafeArgs
        return if (prevPage != null) {
            GenderAnalyticsPage(prevPage)
        } else {
            super.getPageAnalyticsData()
        }
    }

}
