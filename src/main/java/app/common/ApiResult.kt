package app.common

/** The statements repository's name for [CoopResult]. */
typealias ApiResult<T> = CoopResult<T>
