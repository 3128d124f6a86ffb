/*
 * Immutable value holding a window's bounds and display density, with equality, hashing and text
 * form built from both fields. Rect inputs are wrapped in Bounds, and getBounds converts back to a
 * Rect.
 */
package windowmetrics

import android.graphics.Rect
import windowbounds.Bounds

class WindowMetrics2(
    private val _bounds: Bounds,
    private val density: Float
) {
    constructor(bounds: Rect, density: Float) : this(Bounds(bounds), density)

    public fun getBounds() = _bounds.toRect()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (WindowMetrics2::class.java != other?.javaClass) return false
        other as WindowMetrics2
        if (_bounds != other._bounds) return false
        return density == other.density
    }

    override fun hashCode(): Int {
        return _bounds.hashCode() * 31 + density.hashCode()
    }

    override fun toString(): String {
        return "WindowMetrics(_bounds=$_bounds, density=$density)"
    }
}
