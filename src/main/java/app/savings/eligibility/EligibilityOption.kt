package app.savings.eligibility

/** The Online Saver eligibility screen builds the same option rows. */
typealias EligibilityOption = app.eligibility.model.EligibilityOption
