/*
 * Builds the settings and details screen, which has a username header, a biometric login switch
 * and a list of options that each open a sub-screen. In onViewCreated the profile is copied from
 * LoginUserData first. The toolbar and biometric header are then configured from the device
 * security state, the texts are set, the switch is wired and the view model is asked to fill its
 * items. Last, bindUI observes two LiveData streams. The item list rebuilds the adapter and
 * follows a banner deep link once. The marketing result navigates only while the view is resumed.
 * The viewModel field is assigned in initViews and must exist before onViewCreated reads it.
 */
package com.meldenia.coopdashboard.more.mysettings_and_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.common.AnalyticsUriBuilder
import app.common.SecurityChecks
import app.common.SharedPrefsHolder
import app.common.UiHelper
import app.resources2.ColorsRes
import app.resources2.DimensRes
import app.settings.preferences.MySettingsAndDetailsViewModel
import app.settings.preferences.MySettingsAndDetailsViewModelFactory
import app.ui.extensions.hide
import app.ui.extensions.show
import com.meldenia.coopcomponents.adobe.banner.BannerDeepLinkDestination
import com.meldenia.coopcomponents.base.CoopBaseFragment
import com.meldenia.coopcomponents.data.LoginUserData
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.more.BiometricCtaForLoginAnalyticsPage
import com.meldenia.coopcore.analytics_playbook.more.BiometricCtaInteraction
import com.meldenia.coopcore.analytics_playbook.more.MoreAnalyticsPage
import com.meldenia.coopdashboard.databinding.FragmentMysettingsAndDetailsBinding
import com.meldenia.coopdashboard.more.MoreActivity
import decimal.fragmentBinding
import res.NavActionIds
import app.options.OptionItem
import settings.ui.OptionClickListener
import settings.ui.OptionsAdapter

class MySettingsAndDetailsFragment : CoopBaseFragment<MySettingsAndDetailsViewModel>() {

    /**
     * Fixed at true and returned by hideCloseButton, so the close click handler below is left
     * empty.
     */
    private val hideCloseBtn = true
    override lateinit var viewModel: MySettingsAndDetailsViewModel
    private var binding: FragmentMysettingsAndDetailsBinding by fragmentBinding()
    /**
     * Kept on the fragment instance rather than the view, so a recreated view whose observer
     * receives the item list again does not repeat the deep-link navigation.
     */
    private var deepLinkHandled = false

    override fun initViews() {
        // The view model is scoped to this fragment, and its factory receives the context so it
        // can build its strings and items.
        viewModel = ViewModelProvider(
            this,
            MySettingsAndDetailsViewModelFactory(requireContext())
        )[MySettingsAndDetailsViewModel::class.java]
    }

    override val hideCloseButton: Boolean get() = hideCloseBtn
    override fun onCloseItemClicked() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        return FragmentMysettingsAndDetailsBinding.inflate(layoutInflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before translateText reads userName and before any navigation passes
        // customerProfile on.
        viewModel.customerProfile = LoginUserData.customerProfileResponse
        setupUI()
        translateText()
        setupBiometricToggle()
        // Items are populated before bindUI observes them, and LiveData hands the latest list to
        // the observer once the view lifecycle is started.
        viewModel.populatePreferenceItems()
        bindUI()
    }

    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        val pageNameId = getPreviousPageNameFromSafeArgs()
        // If the safe args carry a previous page name, the event pairs it with
        // MY_SETTINGS_AND_DETAILS. If they carry none, the base class event is used, which may be
        // null.
        return pageNameId?.let {
            MoreAnalyticsPage(
                pageNameId,
                AnalyticsPage.MY_SETTINGS_AND_DETAILS
            )
        }
            ?: run { super.getPageAnalyticsData() }
    }

    private fun bindUI() {
        viewModel.preferenceItems.observe(viewLifecycleOwner) { items ->
            setupOptionsList(items)

            // Follow a banner deep link once, the first time the options are shown
            if (deepLinkHandled) return@observe
            deepLinkHandled = true
            // The host activity must be a MoreActivity, and the cast throws otherwise.
            when ((activity as MoreActivity).deepLinkDestination) {
                BannerDeepLinkDestination.PERSONAL_DETAILS -> {
                    findNavController().navigate(
                        MySettingsAndDetailsFragmentDirections.actionToPersonalDetails(
                            viewModel.customerProfile,
                            getCurrentPageName()
                        )
                    )
                }

                BannerDeepLinkDestination.MARKETING_PREFERENCES -> {
                    // Loading is asynchronous, so the navigation happens later in the
                    // marketingPreferencesResult observer, the same path a list tap takes.
                    viewModel.loadMarketingPreferences()
                }

                else -> {
                    // No action needed for other destinations
                }
            }
        }

        viewModel.marketingPreferencesResult.observe(viewLifecycleOwner) { res ->
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                res.data?.mktPreferences?.let {
                    findNavController().navigate(
                        MySettingsAndDetailsFragmentDirections.actionToMarketingPreferences(
                            getCurrentPageName()
                        ).setMarketingPreferencesObj(it)
                    )
                }
            }
        }
    }

    private fun sendBiometricAnalytics(interaction: BiometricCtaInteraction) {
        // Nothing is sent when there is no page analytics event; otherwise the biometric event
        // wraps that page event.
        getPageAnalyticsData()?.let {
            BiometricCtaForLoginAnalyticsPage(
                it,
                interaction
            ).also { biometricCtaAnalyticsEvent ->
                biometricCtaAnalyticsEvent.send()
            }
        }
    }

    private fun setupOptionsList(options: List<OptionItem>) {
        // The adapter becomes null, which empties the list, when the fragment has no context.
        binding.recyclerView.adapter =
            context?.let {
                OptionsAdapter(
                    it,
                    options,
                    object : OptionClickListener {
                        override fun onItemClick(
                            view: View,
                            mySettingsAndDetailsOptionsModel: OptionItem
                        ) {
                            // Taps are routed by comparing the item title with the view model's
                            // title strings. A title that matches none of them does nothing, and
                            // if two titles were equal the first branch would win.
                            when (mySettingsAndDetailsOptionsModel.title) {
                                viewModel.personalDetailsTitle -> {
                                    findNavController().navigate(
                                        MySettingsAndDetailsFragmentDirections.actionToPersonalDetails(
                                            viewModel.customerProfile,
                                            getCurrentPageName()
                                        )
                                    )
                                }

                                viewModel.manageNotificationsTitle -> {
                                    findNavController().navigate(
                                        MySettingsAndDetailsFragmentDirections.actionToNotificationSettings(
                                            getCurrentPageName()
                                        )
                                    )
                                }

                                viewModel.marketingPreferencesTitle -> {
                                    viewModel.loadMarketingPreferences()
                                }
                            }
                        }
                    }
                )
            }
    }

    private fun setupBiometricToggle() {
        // A click listener rather than a change listener, so a programmatic isChecked set in
        // setupUI sends no analytics and starts no navigation. By the time it runs, isChecked
        // already holds the new state.
        binding.headerBinding.biometricSwitch.setOnClickListener { view ->
            if ((view as SwitchCompat).isChecked) {
                sendBiometricAnalytics(BiometricCtaInteraction.BIOMETRIC_ENABLED)
                // Turning the switch on does not store the preference here. It only opens the
                // passcode deep link, and getCurrentPageName must be non-null or the !! throws.
                findNavController().navigate(
                    AnalyticsUriBuilder.passcodeUri(
                        getCurrentPageName()!!,
                        true
                    )
                )
            } else {
                sendBiometricAnalytics(BiometricCtaInteraction.BIOMETRIC_DISABLED)
                // Turning it off clears the stored flag at once, with no passcode step.
                SharedPrefsHolder.getInstance(requireActivity()).setBiometricEnabled(false)
            }
        }
    }

    private fun setupUI() {
        binding.apply {
            (activity as AppCompatActivity).supportActionBar?.show()
            (activity as AppCompatActivity).supportActionBar?.title = viewModel.toolbarTitle
            setBottomBarVisibility(false)
            // There are three outcomes. Without a secure keyguard, the header and authorize text
            // are hidden. With a keyguard and ready biometrics, the switch mirrors the stored
            // flag. With a keyguard but no ready biometrics, the flag is forced off and the switch
            // is disabled.
            if (!SecurityChecks.isKeyguardSecure2(requireActivity())) {
                headerBinding.root.hide()
                authorizeText.hide()
            } else {
                if (SecurityChecks.isBiometricReady(requireActivity()))
                    headerBinding.biometricSwitch.isChecked =
                        SharedPrefsHolder.getInstance(requireActivity()).isBiometricEnabled()
                else if (!SecurityChecks.isBiometricReady(requireActivity())) {
                    // The stored flag is reset here so that a flag saved while biometrics were
                    // available does not stay on after they become unavailable.
                    SharedPrefsHolder.getInstance(requireActivity()).setBiometricEnabled(false)
                    authorizeText.hide()
                    noFingerprintInfo.show()
                    headerBinding.biometricSwitch.run {
                        isChecked = false
                        isEnabled = false
                    }
                    headerBinding.biometricText.setTextColor(
                        UiHelper.getColor(
                            requireActivity(),
                            ColorsRes.BIOMETRIC_TEXT_COLOR
                        )
                    )
                    (recyclerView.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // With the authorize text hidden, the list is re-anchored below
                        // LIST_ANCHOR, and its top and bottom margins come from VERTICAL_MARGIN
                        // converted to whole pixels.
                        topToBottom = NavActionIds.LIST_ANCHOR
                        setMargins(
                            0,
                            resources.getDimension(DimensRes.VERTICAL_MARGIN).toInt(),
                            0,
                            resources.getDimension(DimensRes.VERTICAL_MARGIN).toInt()
                        )
                    }
                }
            }
        }
    }

    private fun translateText() {
        binding.apply {
            textTwo.text = viewModel.usernameHeading
            // This reads the profile assigned in onViewCreated, so it depends on that assignment
            // running first.
            textOne.text = viewModel.customerProfile.userName
            headerBinding.biometricText.text = viewModel.fingerprintLoginMenuText
            authorizeText.text = viewModel.biometricMessage
            noFingerprintInfo.setInfoBox(viewModel.noFingerprintInfoTitle)
        }
    }
}
