package common

import app.common.CoopResult

/** The push service's name for [CoopResult]. */
typealias ApiResult<T> = CoopResult<T>
