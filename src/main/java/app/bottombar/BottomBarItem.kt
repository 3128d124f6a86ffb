package app.bottombar

/**
 * Each route is the label of the matching NavDestination, so it is a separate string from
 * the label shown here.
 */
sealed class BottomBarItem(val label: String, val route: String) {
    object ProductsItem : BottomBarItem("Products", NavDestination.ProductsDestination.label)
    object AccountsItem : BottomBarItem("Accounts", NavDestination.AccountsDestination.label)
    object PayAndTransferItem : BottomBarItem("Pay & Transfer", NavDestination.PayTransferDestination.label)
    object CardsItem : BottomBarItem("Cards", NavDestination.CardsDestination.label)
    object MoreItem : BottomBarItem("More", NavDestination.MoreDestination.label)
    object ProfileItem : BottomBarItem("Profile", NavDestination.ProfileDestination.label)

    /** The object itself, as the callers name it. */
    val instance: BottomBarItem get() = this
}
