/*
 * Implements UserActivityTracker by passing each operation to static calls on the SDK classes c_2
 * and a_2, with the two references given at construction as handles that every call shares. Each
 * SDK call returns an integer status, where 0 means success. getErrorMessage turns a non-zero
 * status into readable text, which is thrown. The throw jumps to the method's catch and skips its
 * remaining steps, so no call after a failed step runs.
 */
package app.analytics.tracking

import android.content.Context
import android.util.Log
import app.analytics.AnalyticsPageRegistry
import com.talratia.tas.TAS_CLIENT_INFO
import com.talratia.tas.TAS_OBJECT_REF
import com.talratia.tas.TAS_RA_ACTIVITY_DATA_REF
import com.talratia.tas.a_2
import com.talratia.tas.c_2
import java.util.UUID

/**
 * tasObjectRef and tasActivityDataRef live as long as the handler. Some calls pass the ref objects
 * themselves and others pass their get_value(), so every method works on the same two handles.
 */
internal class TalratiaHandler(
    private val appContext: Context,
    private val tasObjectRef: TAS_OBJECT_REF,
    private val tasActivityDataRef: TAS_RA_ACTIVITY_DATA_REF
) : UserActivityTracker {
    /**
     * Maps the SDK's status codes 0 to -21 to fixed text; any other value, such as 3 or -22, gives
     * "Unknown error".
     */
    private fun getErrorMessage(errorCode: Int) =
        when (errorCode) {
            0 -> "Success"
            -1 -> "General error"
            -2 -> "Internal error"
            -3 -> "Incorrect arguments"
            -4 -> "DRA item not found"
            -5 -> "No polling"
            -6 -> "Timeout"
            -7 -> "Tas not initialised"
            -8 -> "Licence not authorised"
            -9 -> "Tas already initialised"
            -10 -> "Architecture not supported"
            -11 -> "Internal exception occured"
            -12 -> "Incorrect setup"
            -13 -> "App has insufficient permissions to run"
            -14 -> "App folder is missing permissions"
            -15 -> "Disabled by configuration"
            -16 -> "Network error"
            -17 -> "Connection internal timeout"
            -18 -> "Pinpoint certificate problem"
            -19 -> "Invalid configuration"
            -20 -> "Device is compromised"
            -21 -> "Wrong device key method"
            else -> "Unknown error"
        }

    override fun reset() {
        // The try covers the whole body, so neither an SDK failure nor the throw below leaves
        // reset; the caller gets Unit whether or not the status was 0.
        try {
            val destroyResult = c_2.h(tasObjectRef.get_value())
            if (destroyResult != 0) {
                throw Exception(
                    "Unable to destroy user's session; Error - ${
                        getErrorMessage(
                            destroyResult
                        )
                    }"
                )
            }
        } catch (e: Throwable) {
            e.message
        }
    }

    override fun recordUserActivity(activityName: String, payload: Map<String, String>?) {
        try {
            // This call takes the ref object itself, while the later calls on the same handle pass
            // tasActivityDataRef.get_value().
            val activityDataResult = c_2.f(tasActivityDataRef)
            if (activityDataResult != 0) {
                throw Exception(
                    "Unable to create activity data object; Error - ${
                        getErrorMessage(
                            activityDataResult
                        )
                    }"
                )
            }
            // A new random UUID is made on every call, so each recorded activity gets its own
            // reference string, which is passed with tasObjectRef.
            val clientRiskReference = UUID.randomUUID()
            val objResult = c_2.g(
                tasObjectRef, clientRiskReference.toString()
            )
            val clientRiskReferenceFd = clientRiskReference.toString()

            if (objResult != 0) {
                throw Exception(
                    "Unable to create Pinpoint risk assessment session object; Error - ${
                        getErrorMessage(
                            objResult
                        )
                    }"
                )
            }
            // A null or empty payload adds nothing. Entries are added in map iteration order, and
            // the first non-zero status stops the loop, so the activity below is never sent.
            payload?.forEach { (key, value) ->
                val setRaActivityData = c_2.e(
                    tasActivityDataRef.get_value(), key, value
                )
                if (setRaActivityData != 0) {
                    throw Exception(
                        "Unable to add data to activity data object; Error - ${
                            getErrorMessage(
                                setRaActivityData
                            )
                        }"
                    )
                }
            }
            // Reached only when every earlier step returned 0; it sends the activity name with the
            // filled activity data handle.
            val activityResult = c_2.i(
                tasObjectRef.get_value(),
                activityName,
                tasActivityDataRef.get_value(),
                10000
            )
            if (activityResult != 0) {
                throw Exception(
                    "Unable to notify Pinpoint of user activity; Error - ${
                        getErrorMessage(
                            activityResult
                        )
                    }"
                )
            }
        } catch (e: Throwable) {
            e.message
        }
    }

    override fun setUserId(userId: String) {
        try {

            val destroyResult = c_2.k(userId)

            if (destroyResult != 0) {
                throw Exception(
                    "Unable to set Pinpoint User Id; Error - ${
                        getErrorMessage(
                            destroyResult
                        )
                    }"
                )
            }
        } catch (e: Throwable) {
            e.message
        }
    }

    /**
     * Returns the raw status from a_2.a rather than a boolean. It is -1 only if something throws
     * before a_2.a returns. Because initialiseResult is set before the throw, a failure such as
     * -16 still returns -16 after the catch, and an earlier initialisation returns -9, not 0.
     */
    override suspend fun getCount(origin: String): Int {
        var initialiseResult = -1
        try {
            val mTasClientInfo = TAS_CLIENT_INFO()
            // Only clientKey depends on origin, through AnalyticsPageRegistry; the vendor, client
            // id and comment are the same for every call.
            mTasClientInfo.vendorId = "examplebank.example"
            mTasClientInfo.clientId = "CLIENT_ID_PLACEHOLDER"
            mTasClientInfo.clientKey = AnalyticsPageRegistry.getClientKey(origin)
            mTasClientInfo.comment = "examplebank_retail_online_banking_test"

            initialiseResult = a_2.a(
                appContext,
                mTasClientInfo,
                32,
                2
            )

            // -9 is treated like success, so a repeated call logs and returns -9 instead of
            // reaching the throw.
            if (initialiseResult == -9) {
                Log.d("TalratiaHandlerImpl", "Mobile SDK is already initialised")
            } else if (initialiseResult == 0) {
                Log.d("TalratiaHandlerImpl", "Mobile SDK correctly initialised")
            } else {
                throw Exception(
                    "Failed to initialise the Mobile SDK; Error - ${
                        getErrorMessage(
                            initialiseResult
                        )
                    }"
                )
            }

        } catch (e: Throwable) {
            e.message
        }
        return initialiseResult
    }

    /**
     * The callback runs, in the calling coroutine, only when c_2.j returns 0. A non-zero status or
     * any Throwable leaves pageNameResult false, so the method returns without invoking it; a null
     * callback does nothing.
     */
    override suspend fun runTracked(stateName: String, callback: (() -> Unit)?) {
        var pageNameResult = false
        try {
            val nameResult = c_2.j(stateName)
            if (nameResult != 0) {
                throw Exception(
                    "Unable to set Pinpoint PUID; Error - ${
                        getErrorMessage(
                            nameResult
                        )
                    }"
                )
            }
            pageNameResult = true
        } catch (e: Throwable) {
            e.message
        }
        if (pageNameResult) {
            callback?.invoke()
        } else {
            return
        }
    }

    /**
     * Any Exception from c_2.d() is ignored, so finalize never throws one.
     */
    override fun finalize() {
        try {
            c_2.d()

        } catch (e: Exception) {

        }
    }

    private companion object
}
