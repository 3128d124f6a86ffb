/*
 * Default WindowMetricsCalculator that hands the calculation to the shared WindowMetricsProvider,
 * passing along its density helper.
 */
package windowmetrics

import android.content.Context
import androidx.core.view.WindowInsetsCompat
import windowhelpers.DensityCompatHelper
import windowhelpers.WindowMetricsProvider

class WindowMetricsCalculatorCompat constructor(
    private val densityCompatHelper: DensityCompatHelper = DensityCompatHelper.getInstance()
) : WindowMetricsCalculator {

    /**
     * Holds the WindowInsetsCompat type masks for status and navigation bars, caption bar, IME,
     * gesture areas, tappable elements and display cutout.
     */
    private val supportedDensities = ArrayList<Int>(
        listOf(
            WindowInsetsCompat.Type.statusBars(), WindowInsetsCompat.Type.navigationBars(), WindowInsetsCompat.Type.captionBar(), WindowInsetsCompat.Type.ime(),
            WindowInsetsCompat.Type.systemGestures(), WindowInsetsCompat.Type.mandatorySystemGestures(), WindowInsetsCompat.Type.tappableElement(),
            WindowInsetsCompat.Type.displayCutout()
        )
    )

    /**
     * The result depends on the helper given at construction, which defaults to the
     * DensityCompatHelper singleton.
     */
    public override fun computeCurrentWindowMetrics2(context: Context): WindowMetrics2 {
        return WindowMetricsProvider.getInstance().computeCurrentWindowMetrics2(context, densityCompatHelper)
    }
}
