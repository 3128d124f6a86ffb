package address.manualentry

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

class ScreenTopBarLambda(
    private val viewModel: ManualAddressViewModel,
) {
    /**
     * Shows the view model's closeLabel, which is read again on each composition.
     */
    @Composable
    fun content() {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            viewModel.closeLabel,
        )
    }
}
