package app.navigation

import androidx.navigation3.runtime.NavKey

/** A destination of a Compose navigation back stack; each route is a saveable key. */
interface NavigationRoute : NavKey
