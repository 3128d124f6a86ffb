/*
 * Defines a fixed set of six navigation destinations, each a singleton object carrying the display
 * label passed to its constructor.
 */
package app.bottombar

/**
 * Being sealed lets a when over NavDestination be checked for exhaustiveness against these six
 * objects.
 */
sealed class NavDestination(val label: String) {

    object AccountsDestination : NavDestination("Accounts")
    object CardsDestination : NavDestination("Cards")
    object PayTransferDestination : NavDestination("Pay & Transfer")
    object ProductsDestination : NavDestination("Products")
    object MoreDestination : NavDestination("More")
    object ProfileDestination : NavDestination("Profile")

    /** The object itself, as the callers name it. */
    val instance: NavDestination get() = this
}
