/*
 * Hosts a three-screen address-update flow in Compose Navigation. It starts at the BranoVik route
 * and can move on to manual address entry and a success screen. Each screen gets its own Hilt view
 * model, and the first two also share the caller's BrimeTixViewModel. Screens report the route
 * they want through onNavigate. ReturnToMainApp is caught here and turned into one of the host
 * callbacks, and every other route is passed to navController.navigate.
 */
package com.meldenia.coopcomponents.address_finder_v2

import brimetix.AddressDetailsUpdatedViewModel
import brimetix.AddressDetailsUpdatedDestination
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.integerResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import address.manualentry.ManualAddressViewModel
import address.manualentry.manualAddressEntryScreen
import branovik.BranoVikDestination
import branovik.BranoVikViewModel

@Composable
fun BrimeTixV2NavigationGraph(
    navController: NavHostController,
    sharedViewModel: BrimeTixViewModel,
    onClickClose: () -> Unit,
    onReturnToMyAccounts: () -> Unit
) {

    // Takes the platform's medium animation time in milliseconds, and every timed slide below uses
    // this one value.
    val navAnimationDuration = integerResource(android.R.integer.config_mediumAnimTime)

    // Serves as the host's default enter transition, a slide in from the start edge.
    val rootEnterStart: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
        slideIntoContainer(
            AnimatedContentTransitionScope.SlideDirection.Start,
            tween(navAnimationDuration)
        )
    }

    val builder: NavGraphBuilder.() -> Unit = {

        composable<BrimeTixV2Route.BranoVik>(
            enterTransition = {
                slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start, tween(0))
            },
            exitTransition = {
                slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start, tween(navAnimationDuration))
            },
            popEnterTransition = {
                slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End, tween(navAnimationDuration))
            },
            popExitTransition = {
                slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End, tween(navAnimationDuration))
            }
        ) {
            BranoVikDestination(
                viewModel = hiltViewModel<BranoVikViewModel>(),
                sharedViewModel = sharedViewModel,
                onNavigate = { destination ->
                    if (destination is BrimeTixV2Route.ReturnToMainApp) {
                        onClickClose.invoke()
                    } else {
                        navController.navigate(destination)
                    }
                })
        }

        composable<BrimeTixV2Route.ManualAddressEntry> {
            manualAddressEntryScreen(
                viewModel = hiltViewModel<ManualAddressViewModel>(),
                sharedViewModel = sharedViewModel,
                onNavigate = { destination ->
                    if (destination is BrimeTixV2Route.ReturnToMainApp) {
                        onClickClose.invoke()
                    } else if (destination is BrimeTixV2Route.ReturnToBranoVik) {
                        // Clears the shared address first, so a value entered on this screen is
                        // not still held when the previous screen shows again.
                        sharedViewModel.clearAddress()
                        // Pops this entry to go back to the one below it, instead of pushing a new
                        // copy of the start screen.
                        navController.popBackStack()
                    } else {
                        navController.navigate(destination)
                    }
                })
        }

        composable<BrimeTixV2Route.DetailsUpdatedSuccess> {
            // The success screen gets no shared view model. Its ReturnToMainApp calls
            // onReturnToMyAccounts, not onClickClose.
            AddressDetailsUpdatedDestination(
                viewModel = hiltViewModel<AddressDetailsUpdatedViewModel>(),
                onNavigate = { destination ->
                    if (destination is BrimeTixV2Route.ReturnToMainApp) {
                        onReturnToMyAccounts.invoke()
                    } else {
                        navController.navigate(destination)
                    }
                })
        }
    }

    // ManualAddressEntry and DetailsUpdatedSuccess set no transitions, so they use these defaults.
    // Forward moves slide toward the start edge, and pops slide toward the end edge.
    NavHost(
        navController = navController,
        startDestination = BrimeTixV2Route.BranoVik,
        enterTransition = rootEnterStart,
        exitTransition = {
            slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start, tween(navAnimationDuration))
        },
        popEnterTransition = {
            slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End, tween(navAnimationDuration))
        },
        popExitTransition = {
            slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End, tween(navAnimationDuration))
        },
        builder = builder
    )
}
