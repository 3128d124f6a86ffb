package app.bottombar

/**
 * Each route is the label of the matching BottomBarDestination, so it is a separate string from
 * the label shown here.
 */
sealed class BottomBarItem(val label: String, val route: String) {
    object ProductsItem : BottomBarItem("Products", BottomBarDestination.ProductsDestination.label)
    object AccountsItem : BottomBarItem("Accounts", BottomBarDestination.AccountsDestination.label)
    object PayAndTransferItem : BottomBarItem("Pay & Transfer", BottomBarDestination.PayTransferDestination.label)
    object CardsItem : BottomBarItem("Cards", BottomBarDestination.CardsDestination.label)
    object MoreItem : BottomBarItem("More", BottomBarDestination.MoreDestination.label)
    object ProfileItem : BottomBarItem("Profile", BottomBarDestination.ProfileDestination.label)
}
