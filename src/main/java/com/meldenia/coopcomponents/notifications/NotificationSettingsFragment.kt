/*
 * Shows the screen that asks the user to turn notifications on. NotificationsViewModelFactory
 * creates the view model, and that view model supplies every translated label. The button opens
 * the system notification settings. Closing the screen posts a dropout event and finishes the host
 * activity with a cancelled result.
 */
package com.meldenia.coopcomponents.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.common.NotificationCenter
import app.common.listeners.LoadingDialog
import app.resources2.ResourceIds
import com.meldenia.coopcomponents.base.BaseCoroutineFragment
import com.meldenia.coopcomponents.databinding.FragmentNotificationSettingsBinding
import com.meldenia.coopcore.analytics_playbook.AnalyticsManager
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.more.MoreAnalyticsPage
import com.meldenia.coopcore.analytics_playbook.notifications.NotificationsPagesEnum
import decimal.fragmentBinding

internal class NotificationSettingsFragment : BaseCoroutineFragment<NotificationsViewModel>() {
    override var hideCloseButton = true

    override lateinit var progressBar: LoadingDialog
    override lateinit var viewModel: NotificationsViewModel
    private var binding by fragmentBinding<FragmentNotificationSettingsBinding>()

    /**
     * When safe args carry a previous page name, the page is reported as NOTIFICATIONS with that
     * name as its predecessor; otherwise the base class decides.
     */
    override fun getPageAnalyticsData(): AnalyticsEventInterface? =
            previousPageNameFromSafeArgs?.let { pageName ->
                MoreAnalyticsPage(
                    previousPages = pageName,
                    currentPageName = AnalyticsPage.NOTIFICATIONS,
                )
            } ?: run {
                super.getPageAnalyticsData()
            }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentNotificationSettingsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = NotificationsViewModelFactory(requireContext())
        // The view model has to be assigned here, before the calls below, because each of them
        // reads the lateinit property.
        viewModel = ViewModelProvider(this, factory)[NotificationsViewModel::class.java]
        translateText()
        setupUI()
        bindUI()
        setAccessibility()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the bottom bar stays hidden even after the user returns from
        // system settings.
        setBottomBarVisibility(visibile = false)
    }

    override fun onCloseItemClicked() {
        // The dropout notification is posted before the activity finishes, while the screen is
        // still alive.
        NotificationCenter.getSharedInstance()
            .postNotification(
                "Dropout",
                "viewNotificationSettingsDropout",
            )
        finishWithCancelResult()
    }

    private fun bindUI() {
        // Every tap opens system settings and sends the leave-app analytics event, so repeated
        // taps send repeated events.
        binding.button.setOnClickListener {
            viewModel.showNotification(requireContext())

            // Analytics
            AnalyticsManager.instance(requireContext())
                .sendNotificationsAnalytics(NotificationsPagesEnum.LEAVE_APP_PROMPT)
        }
    }

    private fun finishWithCancelResult() {
        activity?.apply {
            setResult(android.app.Activity.RESULT_CANCELED)
            finish()
        }
    }

    private fun setAccessibility() {
        // Screen readers announce the same text that the button shows.
        binding.button.contentDescription = viewModel.settingsButtonText
        binding.image.contentDescription = resources.getString(ResourceIds.notification_settings_image_description)
    }

    private fun setupUI() {
        (activity as AppCompatActivity).supportActionBar?.apply {
            title = viewModel.toolbarTitle
        }
    }

    private fun translateText() {
        binding.apply {
            titleText.text = viewModel.titleText
            subtitleText.text = viewModel.descriptionText
            button.text = viewModel.settingsButtonText
        }
    }
}
