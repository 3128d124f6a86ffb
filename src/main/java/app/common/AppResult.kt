package app.common

/** The data sources' name for [CoopResult]. */
typealias AppResult<T> = CoopResult<T>
