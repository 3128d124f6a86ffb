/*
 * Sets up app-wide services when the process starts. onCreate applies the build configuration to
 * the shared AppConfig, then the flavor configuration, then Firebase or a fixed locale code, then
 * the install id. After that it runs the Adobe setup, whose flags are read from the AppConfig
 * values just applied. A lifecycle tracker is registered last, and a companion flag holds a
 * process-wide debug switch.
 */
package com.meldenia.mainapp

import app.common.AppConfig
import app.common.SessionState
import app.config.ConfigRegistry
import injection.InjectableApplication
import com.meldenia.coopcomponents.adobe.AdobeAPISetup
import com.meldenia.coopcomponents.base.AppLifecycleTracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.FirebaseApp

class MainApplication : InjectableApplication() {

    companion object {
        /**
         * Lives in the companion, so one value is shared by the whole process. It reads true until
         * setDebug changes it.
         */
        private var debugFlag = true

        fun isDebug(): Boolean {
            return debugFlag
        }

        fun setDebug(value: Boolean) {
            debugFlag = value
        }

    }


    lateinit var configManager: ConfigRegistry
    private var firebaseAnalytics: FirebaseAnalytics? = null

    override fun onCreate() {
        super.onCreate()
        initServices()
        setupAdobe()
        registerActivityLifecycleCallbacks(AppLifecycleTracker())
    }

    private fun initServices() {

        // Must run before the other setup steps, because the later checks read their flags from
        // AppConfig.
        AppConfig.getInstance().applyBuildConfig(
            this,
            "coop",
            "4.3.0",
            7683,
            "https://mobile-retail.apis.example/apis/oauth-admin/v1/admin/",
            "https://mobile-retail.apis.example/apis/oauth/v1/oauth2/auth",
            "coop_prod",
            "user1,user6,user72,qauser2,qauser9"
        )

        // configManager is lateinit, so it must be assigned before onCreate reaches this call.
        // Otherwise reading it throws UninitializedPropertyAccessException.
        configManager.applyWelveMexForFlavor(
            this,
            "coop_prod"
        )

        if (AppConfig.getInstance().getIsNativeLoginEnabled()) {
            try {
                FirebaseApp.initializeApp(this)


                firebaseAnalytics = FirebaseAnalytics.getInstance(this)

                // The token arrives asynchronously, so the locale code is set only after onCreate
                // has returned. A failed task leaves it unchanged, and the surrounding try does
                // not cover this callback.
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                    if (task.isSuccessful && task.isComplete) {
                        val token = task.getResult()
                        AppConfig.getInstance().setLocaleCode(token.toString())
                    }

                }

            } catch (e: Exception) {
                // initialization failures are ignored
            }
        } else {
            AppConfig.getInstance().setLocaleCode("12345")
        }

        // Runs on both the Firebase and the non-Firebase path.
        SessionState.getInstance()
            .ensureInstallId(applicationContext)

    }

    fun setupAdobe() {
        // Adobe is set up only when biometrics are enabled. It receives false and the current
        // native-login flag.
        if (AppConfig.getInstance().getIsBiometricsEnabled()) {
            AdobeAPISetup.setup(
                this,
                false,
                AppConfig.getInstance().getIsNativeLoginEnabled()
            )
        }

    }

}
