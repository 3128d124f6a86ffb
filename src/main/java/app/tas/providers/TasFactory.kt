/*
 * Creates the Talratia objects so that callers never construct them directly. The object ref from
 * createObjectRef is meant to be passed into both createSession and createActivityHandler. The
 * activity data ref from createActivityDataRef goes only into createActivityHandler.
 */
package app.tas.providers

import android.content.Context
import app.analytics.tracking.TalratiaHandler
import app.analytics.tracking.UserActivityTracker
import com.talratia.tas.TAS_OBJECT_REF
import com.talratia.tas.TAS_RA_ACTIVITY_DATA_REF
import security.TasScanner

/**
 * Factory for Talratia component.
 */
object TasFactory {

    /**
     * Each call builds a new instance and nothing is cached, so callers that need a shared ref
     * must keep and reuse the one they got.
     */
    fun createObjectRef(): TAS_OBJECT_REF {
        return TAS_OBJECT_REF()
    }

    /**
     * The returned scanner is built only from the given object ref.
     */
    fun createSession(appContext: Context, tasObjectRef: TAS_OBJECT_REF): TasScanner {
        return TasScanner(tasObjectRef)
    }

    fun createActivityDataRef(): TAS_RA_ACTIVITY_DATA_REF {
        return TAS_RA_ACTIVITY_DATA_REF()
    }

    /**
     * The caller sees only the UserActivityTracker interface, not TalratiaHandler.
     */
    fun createActivityHandler(appContext: Context, tasObjectRef: TAS_OBJECT_REF, tasRaActivityDataRef: TAS_RA_ACTIVITY_DATA_REF): UserActivityTracker {
        return TalratiaHandler(appContext, tasObjectRef, tasRaActivityDataRef)
    }
}
