package app.common

/** The translations' name for [CoopResult]. */
typealias DataResult<T> = CoopResult<T>
