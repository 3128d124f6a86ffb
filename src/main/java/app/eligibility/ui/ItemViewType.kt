package app.eligibility.ui

/** The requirements list names the eligibility row types this way. */
typealias ItemViewType = EligibilityItemType
