package app.update

/**
 * The values of the allowUpdateVersion translation that ask for an update. Any other value, such as
 * "D" (PaymentsRestrictionState.codeD), lets the app run without a prompt.
 */
object UpdateTags {
    fun allowedUpdateTag() = "A"
    fun forcedUpdateTag() = "F"
}
