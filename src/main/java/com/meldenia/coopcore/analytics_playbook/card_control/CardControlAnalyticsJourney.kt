/*
 * Base for card-control analytics pages, filling the fields every such page shares: the brand from
 * AnalyticsValues.applicationName, a fixed site area, content type, site sections and journey
 * types, and the timestamp from AnalyticsValues. Subclasses add page-specific fields through their
 * own populatePageAnalyticsData.
 */
package com.meldenia.coopcore.analytics_playbook.card_control

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsJourneyInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsValues

open class CardControlAnalyticsJourney(): AnalyticsJourneyInterface {

        override fun populateCommonAnalyticsData(model: AnalyticsDataModel){
                model.brand = AnalyticsValues.applicationName
                model.sitearea = "app"
                model.contenttype = "personal"
                model.sitesection1 = "service"
                model.sitesection2 = "card control"
                model.sitesection3 = "funnel"
                model.sitesection4 = "card controls"
                model.macrojourneytype = "card control"
                model.journeytype = "card control"
                model.timestamp = AnalyticsValues.timeStamp
        }
}
