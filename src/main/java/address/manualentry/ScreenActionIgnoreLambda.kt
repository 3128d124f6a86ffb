package address.manualentry

/**
 * Does nothing with the action, for callers that need a no-op handler.
 */
internal object ScreenActionIgnoreLambda : (AddressSaveAction) -> Unit {
    override fun invoke(it: AddressSaveAction) {}
}
