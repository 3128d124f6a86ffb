/*
 * Configures the Adobe Mobile SDK and Firebase at app start, and keeps Adobe identifiers in step
 * with SessionState. setup first resets Adobe identities when the stored login flag is false. It
 * then registers the Adobe extensions, adds Assurance for flavors outside ProductFlavorEnum, and
 * configures the SDK, after which it initialises Firebase. Once registration finishes, the session
 * token is synced as a customer ID, and the Experience Cloud ID comes back asynchronously into
 * SessionState.refreshToken. resetIdentities clears these values and requests a fresh Experience
 * Cloud ID.
 */
package com.meldenia.coopcomponents.adobe

import android.app.Application
import android.content.Context
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.PrivacyStatus
import com.adobe.marketing.mobile.Analytics
import com.adobe.marketing.mobile.Assurance
import com.adobe.marketing.mobile.Edge
import com.adobe.marketing.mobile.Signal
import com.adobe.marketing.mobile.Target
import com.adobe.marketing.mobile.UserProfile
import com.adobe.marketing.mobile.Lifecycle
import com.adobe.marketing.mobile.Messaging
import com.adobe.marketing.mobile.edge.identity.Identity as EdgeIdentity
import com.meldenia.coopcomponents.adobe.target.FirebaseSetup
import com.meldenia.coopcore.model.ProductFlavorEnum
import app.common.AppConfig
import app.common.Logger2
import app.common.SessionState
import app.common.SharedPrefsHolder
import java.util.HashMap

/**
 * Adobe API Setup
 *
 * This component is responsible for setting up all Adobe API features.
 */
object AdobeAPISetup {

    /**
     * One shared instance, so init, setupFirebase and deleteToken all act on the same Firebase
     * state.
     */
    private val firebaseSetup = FirebaseSetup()

    private fun requestExperienceIdAndStoreLocally() {
        // set experience cloud id to Session State
        Identity.getExperienceCloudId { experienceCloudId: String? ->
            with(SessionState.instance) {
                // Runs in a callback, possibly later, and may store null; this overwrites the
                // blank value that resetIdentities sets.
                refreshToken = experienceCloudId
            }
        }
    }

    private fun resetIdentitiesIfAppIsUnregistered(context: Context) {
        // Reset identities only when the stored login flag is explicitly false
        if (SharedPrefsHolder.Factory.create(context).isLoggedIn == false) {
            MobileCore.resetIdentities()
        }
    }

    private fun setupAdobe(application: Application, debugLogging: Boolean) {
        MobileCore.setApplication(application)

        // Opt-in is set unconditionally, before any extension is registered.
        MobileCore.setPrivacyStatus(PrivacyStatus.OPT_IN)

        if (debugLogging) {
            MobileCore.setLogLevel(LoggingMode.VERBOSE)
        }

        // Exceptions thrown while registering are only logged, and setup still goes on to
        // initialise Firebase.
        try {
            val extensions = mutableListOf(
                Analytics.EXTENSION,
                Target.EXTENSION,
                UserProfile.EXTENSION,
                Identity.EXTENSION,
                Lifecycle.EXTENSION,
                Signal.EXTENSION,
                Edge.EXTENSION,
                Messaging.EXTENSION,
                EdgeIdentity.EXTENSION
            )

            // isProdBuild is true for listed flavors, so Assurance is added only for flavors
            // missing from ProductFlavorEnum.
            if (!isProdBuild(AppConfig.instance.productFlavor)) {
                extensions.add(Assurance.EXTENSION)
            }

            // Configuration and identifier sync wait for this callback, so they run only after
            // every extension has registered.
            MobileCore.registerExtensions(extensions) {
                MobileCore.configureWithAppID(AppConfig.instance.applicationId)
                syncIdentifiers()
            }
        } catch (e: Exception) {
            Logger2.logDebug("Adobe SDK", e.message ?: "Error")
        }
    }

    /**
     * Syncs the local customer identifier with Adobe Identity,
     * then stores the Experience Cloud ID in the session.
     */
    private fun syncIdentifiers() {
        val customers: MutableMap<String, String?> = HashMap()
        // The session token, possibly null, is sent under the key "customerid".
        customers["customerid"] = SessionState.instance.sessionToken

        // sync customer id with Adobe
        Identity.syncIdentifiers(customers)

        requestExperienceIdAndStoreLocally()
    }

    /**
     * Returns true when the given flavor matches one of the known product flavors.
     */
    fun isProdBuild(flavor: String): Boolean {
        // This is an exact, case-sensitive string match against each enum entry's flavor.
        return flavor in ProductFlavorEnum.values().map { it.flavor }
    }

    fun setupFirebase() {
        firebaseSetup.setupFirebase()
    }

    /**
     * Order matters: session values are cleared before a new Experience Cloud ID is requested, so
     * the callback refills refreshToken. Pass keepToken=true to keep the Firebase token.
     */
    fun resetIdentities(keepToken: Boolean = false) {
        MobileCore.resetIdentities()
        SessionState.instance.sessionToken = null
        SessionState.instance.refreshToken = ""
        requestExperienceIdAndStoreLocally()
        MobileCore.setPushIdentifier(null)
        if (!keepToken) {
            firebaseSetup.deleteToken()
        }
    }

    /**
     * This order is required: the identity reset, then Adobe registration, then Firebase init
     * before setupFirebase.
     */
    fun setup(application: Application, debugLogging: Boolean, extra: Boolean) {
        val context = application.applicationContext
        resetIdentitiesIfAppIsUnregistered(context)
        setupAdobe(application, debugLogging)
        firebaseSetup.init()
        setupFirebase()
    }

    /**
     * Syncs the customer number from the session with Adobe Identity.
     */
    fun syncCustomerNumberIdentifier() {
        val customerIds: MutableMap<String, String?> = HashMap()
        // The same session token is synced here under "custno" instead of "customerid".
        customerIds["custno"] = SessionState.instance.sessionToken
        Identity.syncIdentifiers(customerIds)
    }
}
