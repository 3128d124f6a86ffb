/*
 * Shows a confirmation screen after the user's email or phone details are updated. onCreate reads
 * which detail changed from the navigation arguments. onViewCreated copies that value into the
 * view model, then fills the screen's texts from it. The analytics page is chosen from the same
 * value. Both the button and the system back action select the dashboard navigation item.
 */
package com.meldenia.coopdashboard.personal_details.details_updated_success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import app.resources2.R
import calendar.NavigationIds
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.more.MoreAnalyticsPage
import com.meldenia.coopdashboard.databinding.FragmentDetailsUpdatedSuccessBinding
import decimal.fragmentBinding
import personaldetails.DetailsUpdatedSuccessFragmentArgs
import personaldetails.InjectableFragment
import personaldetails.PersonalDetailsUpdatedViewModel

/**
 * Personal Details Updated Success
 *
 */
internal class DetailsUpdatedSuccessFragment : InjectableFragment<PersonalDetailsUpdatedViewModel>() {
    override val viewModel: PersonalDetailsUpdatedViewModel by viewModels()
    /**
     * Assigned in onCreate. Reading it earlier, for example from getPageAnalyticsData, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var detailsType: String
    private var binding: FragmentDetailsUpdatedSuccessBinding by fragmentBinding()
    override fun initViews() {}
    override fun getPageAnalyticsData(): AnalyticsEventInterface {
        // Copied to a local so the null check smart-casts it for the MoreAnalyticsPage calls.
        val currentPreviousPageName = previousPageNameFromSafeArgs
        return if (currentPreviousPageName != null) {
            // Any value other than "Email", including the empty fallback from onCreate, is
            // reported as a phone numbers update.
            if (detailsType == "Email") {
                MoreAnalyticsPage(currentPreviousPageName, AnalyticsPage.EMAIL_UPDATED, "", true)
            } else {
                MoreAnalyticsPage(currentPreviousPageName, AnalyticsPage.PHONE_NUMBERS_UPDATED, "", true)
            }
        } else super.getPageAnalyticsData()
    }

    private fun registerBackHandler() {
        // The callback is tied to the view lifecycle, so it is removed when the view is destroyed.
        // While active, back selects the dashboard instead of the default back behaviour.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            setSelectedItem(NavigationIds.DASHBOARD)
        }
    }

    override val hideCloseButton: Boolean = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to an empty value when no arguments were passed
        detailsType = arguments?.let {
            DetailsUpdatedSuccessFragmentArgs.fromBundle(it).whichDetailsUpdated
        } ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated against the fragment's own layoutInflater. It must be assigned here because
        // onViewCreated reads it through every helper.
        binding = FragmentDetailsUpdatedSuccessBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        updateToolbar(
            true,
            viewModel.toolbarTitle,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before translateText, which branches on viewModel.message.
        viewModel.message = detailsType
        setClickListeners()
        translateText()
        setAccessibility()
        registerBackHandler()
    }

    private fun setClickListeners() {
        binding.button.setOnClickListener {
            setSelectedItem(NavigationIds.DASHBOARD)
        }
    }

    private fun setAccessibility() {
        binding.icon.contentDescription = getString(R.string.details_updated_icon_description)
    }

    private fun translateText() = with(binding) {
        subtitleText.text = viewModel.subtitle
        button.text = viewModel.returnButtonTitle

        // Follows the same rule as the analytics: only "Email" shows the email text, and any other
        // value shows the phone text.
        if (viewModel.message == "Email") {
            titleText.text = viewModel.emailInformation
        } else {
            titleText.text = viewModel.phoneInformation
        }
    }
}
