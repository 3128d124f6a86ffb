/*
 * Picks the analytics manager from app config. It returns the mock manager when
 * isSslPinningEnabled is true and otherwise AnalyticsEventManager, with a new instance on every
 * call.
 */
package com.meldenia.coopcore.analytics_playbook.common

import app.common.AppConfig

class AnalyticsManagerFactory {
    companion object {
        fun getAnalyticsManager(appConfig: AppConfig = AppConfig.getInstance()): AnalyticsManagerInterface {
            return if (appConfig.isTestMode()) {
                MockAnalyticsEventManager()
            } else {
                AnalyticsEventManager()
            }
        }

        private fun AppConfig.isTestMode(): Boolean {
            return isSslPinningEnabled
        }
    }
}
