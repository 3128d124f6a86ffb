/*
 * Renders onboarding screens from a back stack that starts at Welcome. System back pops a screen,
 * or calls onExitOnboarding once only one entry is left.
 */
package com.meldenia.cooponboarding

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.navigation3.runtime.rememberNavBackStack
import app.onboarding.WelcomeScreen

@Composable
fun OnboardingNavigation(onExitOnboarding: () -> Unit, onBecomeCustomer: () -> Unit, onAlreadyCustomer: () -> Unit) {
    val backStack = rememberNavBackStack(OnboardingRoute.Welcome)

    // Pops the back stack, or leaves onboarding when only the first screen is left
    BackHandler {
        if (backStack.size > 1) backStack.removeLast() else onExitOnboarding()
    }

    // The stack holds NavKey entries, so the top entry is cast to OnboardingRoute to make the when
    // exhaustive.
    when (backStack.last() as OnboardingRoute) {
        OnboardingRoute.Welcome ->
            WelcomeScreen(
                onBecomeCustomerClick = onBecomeCustomer,
                onAlreadyCustomerClick = onAlreadyCustomer,
            )
    }
}
