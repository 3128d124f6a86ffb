/*
 * Hosts the onboarding Compose flow. onCreate picks a theme from the language setting, registers
 * this activity as the return-from-background listener, then renders OnboardingNavigation with
 * three callbacks. Both customer choices open the authentication flow, while an exit either
 * finishes the task stack or sends it to the back.
 */
package com.meldenia.cooponboarding

import android.os.Bundle
import androidx.activity.compose.setContent
import app.auth.AppLinksSession
import app.format.DateFormatter2
import app.format.NetworkChecker
import app.resources2.AppStyles
import app.support.AppExitHandler
import com.meldenia.coopauthentication.AuthenticationLauncher
import ui2.DialogFactory
import com.meldenia.coopcomponents.open_banking.ObieSessionListener
import decimal.isLanguageSet

/**
 * Host activity for the onboarding flow.
 */
class OnboardingActivity : BaseOnboardingActivity(), NetworkChecker, DialogFactory, DateFormatter2, ObieSessionListener {

    /**
     * If the current session came from an app link, every activity in this affinity is finished;
     * otherwise the task only moves to the back. AppExitHandler is notified in both cases.
     */
    private fun exitOnboarding() {
        if (AppLinksSession.instance.isCurrentAppLink()) {
            finishAffinity()
        } else {
            moveTaskToBack(true)
        }
        AppExitHandler.onAppExit(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(
            if (this.isLanguageSet()) {
                AppStyles.languageSetTheme
            } else {
                AppStyles.defaultTheme
            },
        )
        returnFromBackgroundListener = this

        setContent {
            OnboardingNavigation(
                onExitOnboarding = { exitOnboarding() },
                // Registration and login both start in the authentication flow, which picks the
                // first screen for this device itself.
                onBecomeCustomer = { startAuthentication() },
                onAlreadyCustomer = { startAuthentication() },
            )
        }
    }

    private fun startAuthentication() {
        AuthenticationLauncher(this, "onboarding", "", null).start()
    }

    override fun onObieSessionEndedGoToMobileBanking() {
        AppLinksSession.instance.clearSession()
    }

    override fun onObieSessionResumed() {}
}
