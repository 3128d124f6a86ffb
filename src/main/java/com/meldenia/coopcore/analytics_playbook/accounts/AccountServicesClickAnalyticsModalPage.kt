/*
 * Records a tap on an account service inside a modal that wraps another analytics page.
 */
package com.meldenia.coopcore.analytics_playbook.accounts

import androidx.annotation.Keep
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsModalPage
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
open class AccountServicesClickAnalyticsModalPage(
        override val page: AnalyticsEventInterface,
        private val serviceName: String?,
        private val selectedServiceNumber: Int = 0,
        private val totalServicesCount : Int = 0
) : AnalyticsModalPage(page) {

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        // The modal base fills its fields first, so the interaction fields set below are layered
        // on top of them.
        super.populatePageAnalyticsData(model)
        with(model) {
            interactionelementtype = "button"
            // A null service name leaves the interaction details null.
            interactionelementdetails = serviceName?.lowercase()
            // selectedServiceNumber is zero-based, so index 2 out of 5 services is reported as "3
            // of 5".
            interactionelementposition = "${selectedServiceNumber + 1} of $totalServicesCount"
            interactionelementtotalposition = "$totalServicesCount"
            elementctainteraction = "yes"
        }
    }
}
