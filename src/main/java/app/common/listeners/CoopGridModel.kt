package app.common.listeners

/**
 * Equality and hashCode use all three mutable properties.
 */
data class CoopGridModel (
    var name: String?,
    var image: Int?,
    var type: AccountMenuItem
)
