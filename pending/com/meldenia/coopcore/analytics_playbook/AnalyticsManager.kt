package com.meldenia.coopcore.analytics_playbook

import android.content.Context
import androidx.annotation.Keep
import com.adobe.marketing.mobile.MobileCore
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsManagerFactory
import com.meldenia.coopcore.analytics_playbook.notifications.NotificationsAnalytics
import com.meldenia.coopcore.analytics_playbook.notifications.NotificationsAnalyticsModel
import com.meldenia.coopcore.analytics_playbook.notifications.NotificationsPagesEnum
import com.meldenia.coopcore.analytics_playbook.payments.add_new_payee.AddNewPayeeAnalytics
import com.meldenia.coopcore.analytics_playbook.payments.add_new_payee.AddNewPayeeAnalyticsEvent
import com.meldenia.coopcore.analytics_playbook.payments.pay_existing_payee.ExistingPayeeAnalytics
import com.meldenia.coopcore.analytics_playbook.payments.pay_existing_payee.ExistingPayeeAnalyticsEvent
import com.meldenia.coopcore.model.FeatureToggleEnum
import app.common.NotificationCenter
import app.common.SingletonHolder

@Keep
open class AnalyticsManager private constructor(var context: Context) {

    fun send(event: AnalyticsEventInterface) {
        AnalyticsManagerFactory.getAnalyticsManager().send(event)
    }

    fun sendAddNewPayeeAnalytics(addNewPayeeAnalyticsEvent: AddNewPayeeAnalyticsEvent, productCategory: String? = null, viewedElementDetails: String? = null) {
        AddNewPayeeAnalytics.instance(context)
                .getAnalyticsModel(addNewPayeeAnalyticsEvent)
                .apply {
                    // This always overwrites productcategory from the model, so omitting the
                    // argument clears it to null.
                    this.productcategory = productCategory
                    if (FeatureToggleEnum.NEW_PAYEE_FUTURE_DATED_PAYMENTS.isEnabled(context)) {
                        this.viewedelementdetails = viewedElementDetails
                    } else {
                        // When the toggle is off, the text is prefixed, so a null argument is sent
                        // as "Reference Used = null" rather than as null.
                        this.viewedelementdetails = "Reference Used = $viewedElementDetails"
                    }
                }
                .let {
                    sendAnalytics(it)
                }
    }

    /**
     * Unlike new-payee events, the model is sent exactly as the event builder returns it.
     */
    fun sendExistingPayeeAnalytics(existingPayeeAnalyticsEvent: ExistingPayeeAnalyticsEvent) {
        ExistingPayeeAnalytics.instance(context)
                .getAnalyticsModel(existingPayeeAnalyticsEvent)
                .let {
                    sendAnalytics(it)
                }
    }

    fun sendNotificationsAnalytics(pageName: NotificationsPagesEnum) {
        NotificationsAnalytics.instance(context)
                .getAnalyticsModel(pageName)
                .apply {
                    // Notification events do not go through MobileCore. They are posted as JSON
                    // under the name "Analytics", so they reach only observers of that name.
                    val jsonData = this.getJsonString(this)
                    NotificationCenter.sharedInstance.postNotification("Analytics", jsonData)
                }
    }

    private fun sendAnalytics(model: AnalyticsDataModel) {
        val map = model.map

        // A model without a pagename is dropped and nothing is sent; no error is raised.
        model.pagename?.let {
            MobileCore.trackState(it, map)
        }

    }

    companion object : SingletonHolder<AnalyticsManager, Context>(::AnalyticsManager)

}
