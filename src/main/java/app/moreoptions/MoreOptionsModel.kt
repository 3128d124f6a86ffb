/*
 * Holds an optional title and type for one extra menu option, both null by default.
 */
package app.moreoptions

data class MoreOptionsModel(
    val moreOptionTitle: String? = null,
    val moreOptionType: String? = null
)
