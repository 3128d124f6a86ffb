/*
 * Hosts a Compose navigation graph that starts at the test menu and can open a web view. The menu
 * hands back a chosen Destination. MainApp ends the flow through onDone instead of being pushed,
 * and any other destination is pushed onto the given controller's back stack.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.integerResource
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.ui.composables.TestMenuRoute
import app.ui.composables2.AppWebView

@Composable
fun TestMenuNavGraph(
    controller: NavHostController,
    onDone: () -> Unit,
) {
    // The platform's medium animation time in milliseconds, so all four transitions below share
    // one duration.
    val animationDuration = integerResource(android.R.integer.config_mediumAnimTime)
    // Forward moves slide toward the start edge and back moves toward the end edge, so popping
    // mirrors the forward animation.
    NavHost(
        navController = controller,
        startDestination = Destination.TestMenu,
        enterTransition = {
            slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Start,
                tween(animationDuration),
            )
        },
        exitTransition = {
            slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.Start,
                tween(animationDuration),
            )
        },
        popEnterTransition = {
            slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.End,
                tween(animationDuration),
            )
        },
        popExitTransition = {
            slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.End,
                tween(animationDuration),
            )
        },
        builder = {
            composable<Destination.TestMenu> {
                TestMenuRoute(
                    onNavigate = { destination ->
                        if (destination is Destination.MainApp) {
                            // MainApp has no composable registered in this graph, so the caller
                            // handles leaving the test flow instead.
                            onDone()
                        } else {
                            controller.navigate(destination)
                        }
                    }
                )
            }
            composable<Destination.WebView> { backStackEntry ->
                val data = backStackEntry.toRoute<Destination.WebView>()
                // The route's url and title are decoded from the back stack entry's arguments;
                // navigating up returns to the test menu.
                AppWebView(
                    title = data.title,
                    url = data.url,
                    onNavigateBack = { controller.navigateUp() },
                )
            }
        },
    )
}
