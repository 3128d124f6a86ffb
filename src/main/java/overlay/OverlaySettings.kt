/*
 * Carries the size, graphic and stroke width for an overlay, created through Builder. Only the
 * graphic must be supplied: width and height default to 56 and stroke width to 5.
 */
package overlay

import android.graphics.Bitmap

class OverlaySettings private constructor(
    val width: Int,
    val height: Int,
    val graphic: Bitmap,
    val strokeWidth: Float,
) {
    class Builder {
        private var width: Int = 56
        private var height: Int = 56
        private var graphic: Bitmap? = null
        private var strokeWidth = 5F

        fun setWidth(width: Int): Builder = apply {
            this.width = width
        }
        fun setHeight(height: Int): Builder = apply {
            this.height = height
        }
        fun setGraphic(initialGraphic: Bitmap): Builder = apply {
            this.graphic = initialGraphic
        }
        fun setStrokeWidth(strokeWidth: Float): Builder = apply {
            this.strokeWidth = strokeWidth
        }

        /**
         * Throws IllegalArgumentException when setGraphic was never called, so the !! below cannot
         * meet null on this path.
         */
        fun build(): OverlaySettings {
            if (this.graphic == null) {
                throw IllegalArgumentException("Initial graphic must be set")
            }
            return OverlaySettings(
                width = this.width,
                height = this.height,
                graphic = this.graphic!!,
                strokeWidth = this.strokeWidth,
            )
        }
    }
}
