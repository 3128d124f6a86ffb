/*
 * Declares an activity-tracking contract whose getCount and runTracked take a Continuation, so
 * they behave as Kotlin suspend functions returning Object; the nested helper forwards to
 * recordUserActivity after filling in defaults.
 */
package app.analytics.tracking;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function0;

import java.util.Map;

public interface UserActivityTracker {
	void recordUserActivity(String pId, Map<String, String> pParams);

	void reset();

	void finalize();

	void setUserId(String pUserName);

	Object getCount(String pUserId, Continuation<? super Integer> continuation);

	Object runTracked(String pUserId, Function0<Unit> pChecker, Continuation<? super Unit> continuation);

	// Applies the default value of pParams when bit 2 of the mask is set.
	final class UserActivityTrackerDefaults {
		public static void recordUserActivityWithDefaults(UserActivityTracker tracker,
				String pId, Map pParams, int mask, Object method) {
			// A non-null method marks a super call, which this helper refuses by throwing.
			if (method != null) {
				throw new UnsupportedOperationException(
						"Super calls with default arguments not supported in this target, function: recordUserActivity");
			} else {
				if ((mask & 2) != 0) {
					pParams = null;
				}

				tracker.recordUserActivity(pId, pParams);
			}
		}
	}
}
