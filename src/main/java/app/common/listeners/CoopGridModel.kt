package app.common.listeners

/**
 * Equality and hashCode use all three mutable properties.
 */
data class CoopGridModel (
    var name: String?,
    var image: Int?,
    var type: AccountMenuItem
)

// The fields in the getter form the product grid's adapter calls.
fun CoopGridModel.getName() = name
fun CoopGridModel.getImage() = image
fun CoopGridModel.getType() = type
