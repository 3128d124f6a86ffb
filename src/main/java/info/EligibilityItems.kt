package info

/** The rows of the eligibility list, built from a product. */
typealias EligibilityItems = app.eligibility.ui.EligibilityViewModel
