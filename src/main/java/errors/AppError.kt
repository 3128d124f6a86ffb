package errors

import app.common.CoopError

/** The banner view model's name for [CoopError]. */
typealias AppError = CoopError
