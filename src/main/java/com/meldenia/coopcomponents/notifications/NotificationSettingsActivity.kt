/*
 * Hosts the notification settings screen and sends an analytics event for the settings prompt. It
 * sets the localized toolbar title on the action bar.
 */
package com.meldenia.coopcomponents.notifications

import android.os.Bundle
import com.meldenia.coopcomponents.base.CloseableActivity
import com.meldenia.coopcomponents.databinding.ActivityNotificationSettingsBinding
import com.meldenia.coopcore.analytics_playbook.AnalyticsManager
import com.meldenia.coopcore.analytics_playbook.notifications.NotificationsPagesEnum
import decimal.activityBinding
import decimal.getLocalizedText

internal class NotificationSettingsActivity : CloseableActivity() {
    private var binding by activityBinding<ActivityNotificationSettingsBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflatedBinding = ActivityNotificationSettingsBinding.inflate(layoutInflater)
        // Insets are applied to the root view before it becomes the content view.
        setWindowInsets(inflatedBinding.root)
        setContentView(inflatedBinding.root)
        // Must be assigned before initToolbar, which reads binding.toolbar.
        binding = inflatedBinding
        initToolbar(
            applicationContext.getLocalizedText("i18n.common.notifications.manage.navigation_title"),
        )

        // Analytics
        AnalyticsManager.instance(applicationContext)
            .sendNotificationsAnalytics(NotificationsPagesEnum.NOTIFICATION_SETTINGS_PROMPT)
    }

    private fun initToolbar(title: String) {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            this.title = title
        }
    }
}
