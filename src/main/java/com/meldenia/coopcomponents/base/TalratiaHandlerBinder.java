package com.meldenia.coopcomponents.base;

import app.analytics.tracking.UserActivityTracker;

/**
 * Injects the talratia handler field of a {@link SessionTimeoutActivity}.
 */
public final class TalratiaHandlerBinder {
    /**
     * Assigns the field directly, so that field must stay visible to this package.
     */
    public static void setTalratiaHandler(SessionTimeoutActivity sessionTimeoutActivity, UserActivityTracker userActivityTracker) {
        sessionTimeoutActivity.talratiaHandler = userActivityTracker;
    }
}
