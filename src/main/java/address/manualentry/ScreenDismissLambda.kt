package address.manualentry

import com.meldenia.coopcomponents.address_finder_v2.BrimeTixV2Route

class ScreenDismissLambda(
    private val onRouteEvent: (BrimeTixV2Route) -> Unit,
) : () -> Unit {
    /**
     * Always sends ReturnToMainApp through the given callback, whatever the screen state.
     */
    override fun invoke() {
        dismiss()
    }

    private fun dismiss() {
        onRouteEvent(BrimeTixV2Route.ReturnToMainApp)
    }
}
