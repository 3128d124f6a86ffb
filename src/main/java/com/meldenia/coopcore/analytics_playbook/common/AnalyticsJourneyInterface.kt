/*
 * Builds the base analytics model with the customer and marketing-cloud IDs, then lets each
 * journey add its common data. Managers come from the factory.
 */
package com.meldenia.coopcore.analytics_playbook.common

interface AnalyticsJourneyInterface {
    fun populateCommonAnalyticsData(analyticsDataModel: AnalyticsDataModel)

    fun getAnalyticsManager(): AnalyticsManagerInterface {
        return AnalyticsManagerFactory.getAnalyticsManager()
    }

    fun getAnalyticsModel(): AnalyticsDataModel {
        return AnalyticsDataModel().apply {
            customerid = AnalyticsValues.customerID
            marketingcloudid = AnalyticsValues.marketingCloudId
            populateCommonAnalyticsData(this)
        }
    }
}
