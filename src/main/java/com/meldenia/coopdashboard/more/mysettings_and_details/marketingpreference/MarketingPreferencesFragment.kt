/*
 * Shows a marketing opt-out screen with four channel choices (post, telephone, email, SMS) and a
 * third-party consent switch, and sends every change to the server at once. The preferences arrive
 * in the navigation arguments, are handed to the view model on the first view only, and are copied
 * into five Boolean fields by translateText. A list tap or a switch toggle updates one field, then
 * sends an analytics event and an update request, both built from all five current values. Server
 * replies come back through updateResultLiveData and go to onUpdateResponse, which passes the
 * token fields to UiHelper.showMessage.
 */
package com.meldenia.coopdashboard.more.mysettings_and_details.marketingpreference

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.meldenia.coopcomponents.base.CoopBaseFragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.more.MarketingPreferencesCtaAnalyticsPage
import com.meldenia.coopcore.analytics_playbook.more.MarketingPreferencesCtaInteraction
import com.meldenia.coopcore.analytics_playbook.more.MarketingPreferencesSelectionModel
import com.meldenia.coopcore.analytics_playbook.more.MoreAnalyticsPage
import com.meldenia.coopdashboard.more.MoreActivity
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.MarketingPreferences
import com.meldenia.cooprest.models.response.UpdateMarketingPrefResModel
import app.common.UiHelper
import decimal.fragmentBinding
import app.ui.binding2.ScrollListBinding
import app.options.OptionsAdapter
import app.options.OptionsListener
import app.state2.ScreenState
import gardarel.MarketingPreferencesFragmentArgs
import gardarel.MarketingPreferencesViewModel
import gardarel.MarketingPreferencesViewModelFactory
import webview.WebViewLauncher
import java.util.ArrayList

class MarketingPreferencesFragment : CoopBaseFragment<MarketingPreferencesViewModel>() {

    /**
     * Assigned in initViews; reading it before then throws UninitializedPropertyAccessException.
     */
    override lateinit var viewModel: MarketingPreferencesViewModel
    /**
     * Set in onCreateView and read by translateText, setupListeners and setOptions, so it is only
     * usable while the view exists.
     */
    private var binding by fragmentBinding<ScrollListBinding>()

    /**
     * Working copy of the user's choices, seeded in translateText from the passed preferences (a
     * rebuilt view: the last choices sent) and changed by the list and the consent switch.
     */
    var postOptOut: Boolean = false
    var telephoneOptOut: Boolean = false
    var emailOptOut: Boolean = false
    private var thirdPartyOptOut: Boolean = false
    var smsOptOut: Boolean = false
    /**
     * Set once in onCreate and never changed by the user's choices, so getPageAnalyticsData
     * reports the preferences the screen opened with, not the current ones.
     */
    private lateinit var marketingPreferences: MarketingPreferences

    /**
     * Always true, whatever the screen state.
     */
    override val hideCloseButton: Boolean get() {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the fragment has no arguments, a default MarketingPreferences() is used instead.
        marketingPreferences = arguments?.let {
            MarketingPreferencesFragmentArgs.fromBundle(it).preferences
        } ?: MarketingPreferences()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        // The attach flag is false because the returned root is added to the container by the
        // fragment itself.
        val inflated = ScrollListBinding.inflate(layoutInflater, container, false)
        binding = inflated
        return inflated.root
    }

    override fun initViews() {
        // The factory receives requireContext(). ViewModelProvider keyed to this fragment returns
        // the same instance when the view is rebuilt, which is why a non-null preferenceItems
        // marks a rebuilt view.
        viewModel = ViewModelProvider(this,
                MarketingPreferencesViewModelFactory(requireContext())).get(MarketingPreferencesViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the toolbar is set again after returning from the web view.
        setupToolbar(true, viewModel.toolbarTitle, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before translateText and populatePreferenceItems, since both read
        // viewModel.marketingPreferences. Only the first view takes the passed preferences.
        if (viewModel.preferenceItems.value == null) viewModel.marketingPreferences = marketingPreferences
        translateText()
        viewModel.populatePreferenceItems(viewModel.marketingPreferences)
        bindUI()
        setupListeners()
    }

    private fun bindUI() {
        // Both observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and are not doubled when onViewCreated runs again.
        viewModel.preferenceItems.observe(viewLifecycleOwner, ::setOptions)
        viewModel.updateResultLiveData.observe(viewLifecycleOwner, ::onUpdateResponse)
    }

    private fun translateText() {
        binding.apply {
            actionButton.text = viewModel.thirdPartiesListCta
            subtitleText.text = viewModel.relevantServicesHeader
            titleText.text = viewModel.relevantServicesQuestion
            footerText.text = viewModel.thirdPartiesQuestion
            headerBinding.textView.text = viewModel.thirdPartiesConsent
            // The switch is set before setupListeners attaches its listener, so this starting
            // state does not send an update request.
            headerBinding.toggleSwitch.isChecked = viewModel.marketingPreferences.thirdPartyOptOut
            thirdPartyOptOut = viewModel.marketingPreferences.thirdPartyOptOut
            postOptOut = viewModel.marketingPreferences.postOptOut
            telephoneOptOut = viewModel.marketingPreferences.telephoneOptOut
            emailOptOut = viewModel.marketingPreferences.emailOptOut
            smsOptOut = viewModel.marketingPreferences.smsOptOut
            // Sends one analytics event with the starting values each time the view is created.
            onSelectionChanged(buildSelectionModel(postOptOut,
                    telephoneOptOut,
                    emailOptOut,
                    smsOptOut,
                    thirdPartyOptOut))
        }
    }

    private fun setupListeners() {
        binding.apply {
            // Every toggle sends the full set of five values, so the request carries the whole
            // state and not only the consent change.
            headerBinding.toggleSwitch.setOnCheckedChangeListener { _, isChecked ->
                thirdPartyOptOut = isChecked
                onSelectionChanged(buildSelectionModel(postOptOut,
                        telephoneOptOut,
                        emailOptOut,
                        smsOptOut,
                        thirdPartyOptOut))
                viewModel.updateMarketingPreferences(viewModel.buildUpdateRequest(postOptOut,
                        telephoneOptOut,
                        emailOptOut,
                        smsOptOut,
                        thirdPartyOptOut))
            }
            actionButton.setOnClickListener {
                // The host activity is cast to MoreActivity for WebViewLauncher, which opens the
                // third-party list page using the view model's label and URL.
                WebViewLauncher(activity as MoreActivity,
                        viewModel.thirdPartiesLabel, viewModel.thirdPartiesUrl).launch()
            }
        }
    }

    private fun setOptions(list: ArrayList<ScreenState>) = with(binding) {
        // When the fragment has no context, the adapter is set to null and the list shows nothing.
        recyclerView.adapter = if (context == null) null else {
            OptionsAdapter(list,
                    object : OptionsListener {
                        override fun onItemClick(itemView: View,
                                                 marketingPrefOptionsItem: ScreenState
                        ) {
                            // The tapped option is identified by its label
                            when (marketingPrefOptionsItem.value) {
                                viewModel.postOptOutLabel -> {
                                    postOptOut = marketingPrefOptionsItem.enabled
                                }
                                viewModel.phoneOptOutLabel -> {
                                    telephoneOptOut = marketingPrefOptionsItem.enabled
                                }
                                viewModel.emailOptOutLabel -> {
                                    emailOptOut = marketingPrefOptionsItem.enabled
                                }
                                viewModel.smsOptOutLabel -> {
                                    smsOptOut = marketingPrefOptionsItem.enabled
                                }
                            }
                            onSelectionChanged(buildSelectionModel(postOptOut,
                                    telephoneOptOut,
                                    emailOptOut,
                                    smsOptOut,
                                    thirdPartyOptOut))
                            viewModel.updateMarketingPreferences(viewModel.buildUpdateRequest(postOptOut,
                                    telephoneOptOut,
                                    emailOptOut,
                                    smsOptOut,
                                    thirdPartyOptOut))
                        }
                    })
        }
    }

    /**
     * The parameter order differs from the model's field names: telephone fills phone and sms
     * fills text.
     */
    fun buildSelectionModel(post: Boolean,
                            telephone: Boolean,
                            email: Boolean,
                            sms: Boolean,
                            thirdParty: Boolean): MarketingPreferencesSelectionModel {
        val model = MarketingPreferencesSelectionModel()
        model.post = preferenceType(post)
        model.email = preferenceType(email)
        model.phone = preferenceType(telephone)
        model.text = preferenceType(sms)
        model.thirdPartyConsent = preferenceType(thirdParty)
        return model
    }

    /**
     * Turns each Boolean into the interaction's enabled or disabled type string; both cases are
     * covered, so no else branch is needed.
     */
    private fun preferenceType(value: Boolean): String {
        return when (value) {
            true -> MarketingPreferencesCtaInteraction.PREFERENCE_ENABLED.type
            false -> MarketingPreferencesCtaInteraction.PREFERENCE_DISABLED.type
        }
    }

    private fun onSelectionChanged(selectionModel: MarketingPreferencesSelectionModel) {
        // No event is sent when getPageAnalyticsData returns null.
        getPageAnalyticsData()?.let { pageAnalyticsData ->
            MarketingPreferencesCtaAnalyticsPage(
                    page = pageAnalyticsData,
                    preferences = selectionModel
            ).send()
        }
    }

    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        // The inner return exits getPageAnalyticsData directly with the page built from the
        // previous page name. Only when that name is null does the elvis fall back to the base
        // class.
        return getPreviousPageNameFromSafeArgs()?.let { previousPage ->
            return MoreAnalyticsPage(
                    previousPages = previousPage,
                    currentPageName = AnalyticsPage.MARKETING_PREFERENCES,
                    preferences = viewModel.toPreferencesCode(marketingPreferences = marketingPreferences)
            )
        } ?: super.getPageAnalyticsData()
    }

    private fun onUpdateResponse(marketingPreferencesResource: CoopResource<UpdateMarketingPrefResModel>) {
        // Only the token type and access token are read. Each is null when data or token is null,
        // and showMessage gets them as they are.
        val tokenType = marketingPreferencesResource.data?.token?.token_type
        val accessToken = marketingPreferencesResource.data?.token?.access_token
        UiHelper.showMessage(tokenType, accessToken)
    }
}
