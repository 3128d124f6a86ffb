/*
 * Provider method that builds an activity handler from TasFactory.INSTANCE using the context and
 * both refs, returning it as a UserActivityTracker; checkNotNullFromProvides throws
 * NullPointerException on a null result.
 */
package app.tas.providers;

import android.content.Context;

import com.talratia.tas.TAS_OBJECT_REF;
import com.talratia.tas.TAS_RA_ACTIVITY_DATA_REF;

import app.analytics.tracking.UserActivityTracker;

public final class TasActivityDataProvider {
    public static UserActivityTracker getTasActivityData(
            Context context,
            TAS_OBJECT_REF commonRef,
            TAS_RA_ACTIVITY_DATA_REF activityDataRef) {

        return dagger.internal.Preconditions.checkNotNullFromProvides(
                TasFactory.INSTANCE.createActivityHandler(
                        context,
                        commonRef,
                        activityDataRef
                ));
    }
}
