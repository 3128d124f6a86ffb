/*
 * Records a "login" activity on the tracker, with null as the second argument, each time it is
 * invoked.
 */
package com.meldenia.coopauthentication

import app.analytics.tracking.UserActivityTracker

class LoginTrackingAction(private val tracker: UserActivityTracker) : () -> Unit {
    override fun invoke() {
        tracker.recordUserActivity("login", null)
    }
}
