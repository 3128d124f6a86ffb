package com.meldenia.coopcore.analytics_playbook.common_events

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsValues

/** What happened on the "call us for advice" screen; type is the text reported for it. */
enum class CallUsForAdviceInteraction(val type: String) {
    SCREEN_LOAD(AnalyticsValues.CALL_US_FOR_ADVICE),
    CALL_US(AnalyticsValues.CALL_US),
    CALL_CHARGES(AnalyticsValues.CALL_CHARGES)
}
