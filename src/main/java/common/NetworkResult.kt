package common

import app.common.CoopResult

/** The repositories' name for [CoopResult]. */
typealias NetworkResult<T> = CoopResult<T>
