package address.manualentry

class ManualAddressEntrySaveCoroutine(
    private val viewModel: ManualAddressViewModel,
    private val action: AddressSaveAction,
) {
    /**
     * Passes the stored action to the view model unchanged, once per call.
     */
    internal fun invokeSuspend() {
        viewModel.handleEvent(action)
    }
}
