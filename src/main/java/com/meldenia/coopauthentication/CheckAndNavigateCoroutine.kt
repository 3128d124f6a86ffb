/*
 * Picks the next step after authentication: the open-banking page when the view model allows it,
 * otherwise biometrics or the passcode screen depending on stored preferences.
 */
package com.meldenia.coopauthentication

import app.auth.AppLinksSession
import app.common.SharedPrefsHolder

class CheckAndNavigateCoroutine(private val fragment: AuthenticationFragment) {
    fun run() {
        // canProceed combines the app-link, PISP scope, journey type and the fragment's
        // open-banking flag, and a true result wins over both preference checks.
        if (fragment.viewModel.canProceed(
                AppLinksSession.isCurrentAppLink(),
                AppLinksSession.isPispScope(),
                AuthenticationFragment.isOpenBankingFlowStatic(fragment),
                AppLinksSession.getPispJourneyType()
            )) {
            AuthenticationFragment.navigateToOpenBankingPageStatic(fragment)
        } else if (SharedPrefsHolder.getPreferences(fragment.requireContext()).isBiometricEnabled &&
            !SharedPrefsHolder.getPreferences(fragment.requireContext()).isPasscodeSet
        ) {
            // Biometrics run only when biometrics are enabled and no passcode is set; every other
            // combination goes to the passcode screen.
            AuthenticationFragment.launchBiometricStatic(fragment)
        } else {
            AuthenticationFragment.navigateToPasscodeStatic(fragment)
        }
    }
}
