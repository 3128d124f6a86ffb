/*
 * Handles an incoming consent challenge by copying consent cookies from the WebView cookie store
 * into AppLinksSession and recording the challenge. It then routes to the open-banking main
 * screen, the redirect handler or the session-end screen.
 */
package com.meldenia.coopauthentication

import android.webkit.CookieManager

import app.auth.AppLinksSession
import app.auth.CookieType
import app.session2.SessionEndNavigator
import app.common.Logger2

class ConsentChallengeCoroutine(
    private val consentChallenge: String?,
    private val fragment: AuthenticationFragment
) {
    fun run() {
        Logger2.logVerbose("Consent Challenge", consentChallenge.toString())
        val session = AppLinksSession
        val consentsCookieUrl = session.getCookieUrl(CookieType.CONSENT_COOKIES)
        val consentCookies = CookieManager.getInstance().getCookie(consentsCookieUrl)
        // The cookies are stored before the challenge, so they are already in the session when any
        // of the navigation branches runs.
        session.storeCookies(CookieType.CONSENT_COOKIES, consentCookies)
        val consentValue = session.storeConsentChallenge(consentChallenge)
        // A true result from storeConsentChallenge takes precedence, a challenge matching the
        // redirect URI goes to handlePageUrl, and anything else ends the session.
        when {
            consentValue -> AuthenticationFragment.navigateToOpenBankingMainStatic(fragment)
            session.matchesRedirectUri(consentChallenge) -> fragment.handlePageUrl(consentChallenge, true, fragment)
            else -> SessionEndNavigator(fragment.requireContext()).navigateToSessionEnd()
        }
    }
}
