/*
 * Serializable navigation keys for onboarding, with Welcome as the only one.
 */
package com.meldenia.cooponboarding

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

sealed interface OnboardingRoute : NavKey {

    @Serializable
    data object Welcome : OnboardingRoute
}
