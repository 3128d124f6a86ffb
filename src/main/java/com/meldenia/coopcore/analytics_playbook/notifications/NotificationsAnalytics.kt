/*
 * Builds the analytics model for the notification-settings and leave-app prompts. The companion
 * SingletonHolder is given the private constructor as its factory, so instances come through it.
 * getAnalyticsModel creates a new model each time, fills the fields shared by both prompts, then
 * sets the page name, section 5 and one journey flag for the requested prompt.
 */
package com.meldenia.coopcore.analytics_playbook.notifications

import android.content.Context

import app.common.Logger
import app.common.SingletonHolder

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsValues

class NotificationsAnalytics private constructor(var context: Context) {
    companion object : SingletonHolder<NotificationsAnalytics, Context>(::NotificationsAnalytics)

    /**
     * This changes the given model in place and returns it. getAnalyticsModel ignores the return
     * value because it already holds the same reference.
     */
    private fun populateCommon(model: NotificationsAnalyticsModel): NotificationsAnalyticsModel {
        model.brand = AnalyticsValues.applicationName
        model.timestamp = AnalyticsValues.timeStamp
        model.sitearea = "app"
        model.contenttype = "personal"
        model.sitesection1 = "service"
        model.sitesection2 = "profile"
        model.journeytype = "manage notifications"
        model.macrojourneytype = "manage notifications"
        /**
         * The previous page name is always the PREVIOUS_PAGE entry, whichever prompt is requested.
         */
        model.previouspagename = AnalyticsValues.replaceBrandNameWithApplicationName(NotificationsPagesEnum.PREVIOUS_PAGE.page)
        return model
    }

    fun getAnalyticsModel(pageName: NotificationsPagesEnum): NotificationsAnalyticsModel {
        var model = NotificationsAnalyticsModel()
        populateCommon(model)
        when (pageName) {
            NotificationsPagesEnum.NOTIFICATION_SETTINGS_PROMPT -> {
                model.pagename = AnalyticsValues.replaceBrandNameWithApplicationName(NotificationsPagesEnum.NOTIFICATION_SETTINGS_PROMPT.page)
                model.sitesection5 = "manage notifications"
                model.servicejourneypreamble = "Yes"
            }
            NotificationsPagesEnum.LEAVE_APP_PROMPT -> {
                model.pagename = AnalyticsValues.replaceBrandNameWithApplicationName(NotificationsPagesEnum.LEAVE_APP_PROMPT.page)
                model.sitesection5 = "leave app"
                model.servicejourneystep1 = "Yes"
            }
            else -> Logger.logError("getAnalyticsModel", "Not supported")
        }

        return model
    }
}
