package windowmetrics

import android.content.Context

/**
@suppress
interface for calculating the size of a window.
 */
interface WindowMetricsCalculator {

    /**
    @suppress
    Calculates the size of the current window associated with the [context].

    @param context  the visual [Context] associated with this window.
    @return the [WindowMetrics2] of the bounds within which the window is displayed as well as the density used for
    the scaling factor.
     */
    fun computeCurrentWindowMetrics2(context: Context): WindowMetrics2 =
        throw NotImplementedError("Must override computeCurrentWindowMetrics(context) and provide an implementation.")

    companion object {
        // One compat instance is created with the companion and shared by every getCalculator
        // call.
        private val defaultCalculator = WindowMetricsCalculatorCompat()

        private fun identity(it: WindowMetricsCalculator): WindowMetricsCalculator = it

        // Starts as identity, so getCalculator returns the shared default unchanged unless this
        // transform is replaced.
        private var calculatorTransform: (WindowMetricsCalculator) -> WindowMetricsCalculator = ::identity

        fun getCalculator() = calculatorTransform(defaultCalculator)

    }
}
