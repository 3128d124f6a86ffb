package app.managecard

/** The manage-card option rows, as the view model names them. */
typealias ManageCardOptionId = CardControlOption

/** The manage-card toggle rows, as the view model names them. */
typealias CardToggleId = CardFreezeOption
