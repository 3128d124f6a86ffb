package address.manualentry

import androidx.compose.runtime.Composable
import app.ui.appbar.e6

class ScreenTopBarLambda(
    private val viewModel: ManualAddressViewModel,
) {
    /**
     * Shows the view model's closeLabel, which is read again on each composition.
     */
    @Composable
    fun content() {
        e6.e(
            u0.c_2.a(s0.b_2.a.a()),
            viewModel.closeLabel,
        )
    }
}
