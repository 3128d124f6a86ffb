/*
 * Calls AuthenticationFragment's static biometric launch for the fragment held here.
 */
package com.meldenia.coopauthentication

class BindUiCoroutine(private val fragment: AuthenticationFragment) {
    fun run() {
        AuthenticationFragment.launchBiometricStatic(fragment)
    }
}
