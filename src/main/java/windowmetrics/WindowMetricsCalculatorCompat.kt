package windowmetrics

import android.content.Context
import h4.e2_2
import windowhelpers.DensityCompatHelper
import windowhelpers.WindowMetricsProvider

/**
 * Defaults to the shared helper instance; passing another helper changes how density is resolved
 * for this calculator only.
 */
class WindowMetricsCalculatorCompat constructor(
    private val densityCompatHelper: DensityCompatHelper = DensityCompatHelper.getInstance()
) : WindowMetricsCalculator {

    private val supportedDensities = ArrayList<Int>(
        listOf(
            e2_2.n_2.h(), e2_2.n_2.g(), e2_2.n_2.b(), e2_2.n_2.d(),
            e2_2.n_2.j(), e2_2.n_2.f(), e2_2.n_2.k(),
            e2_2.n_2.c()
        )
    )

    public override fun computeCurrentWindowMetrics2(context: Context): WindowMetrics2 {
        // Passes this calculator's density helper through to the shared provider.
        return WindowMetricsProvider.getInstance().computeCurrentWindowMetrics2(context, densityCompatHelper)
    }
}
