package address.manualentry

/**
 * Does nothing with the action, for callers that need a no-op handler.
 */
internal object ScreenActionIgnoreLambda2 : (AddressSaveAction) -> Unit {
    override fun invoke(it: AddressSaveAction) {}
}
