package accountselection

/** The account-row listener the choose-accounts screen names here. */
typealias AccountSelectionListener = selection.AccountSelectionListener
