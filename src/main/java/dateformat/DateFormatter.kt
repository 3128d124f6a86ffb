package dateformat

/** The date formatter the choose-accounts screen names here. */
typealias DateFormatter = app.format.DateFormatter
