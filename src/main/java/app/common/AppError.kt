package app.common

/** The view models' name for [CoopError]. */
typealias AppError = CoopError
