/*
 * Keeps Compose state for an overlay: the graphic as observable State, plus anchor and drag
 * positions. The positions are stored as packed Offset longs that start unspecified.
 */
package overlay

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

class OverlayState(settings: OverlaySettings) {
    private val mutableGraphic: MutableState<ImageBitmap> = mutableStateOf(
        settings.graphic.asImageBitmap()
    )

    val graphic: State<ImageBitmap> = mutableGraphic

    var anchorOffset: Long = Offset.Unspecified.packedValue
        private set

    var dragOffset: Long = Offset.Unspecified.packedValue
        private set

    fun setGraphic(graphic: Bitmap) {
        mutableGraphic.value = graphic.asImageBitmap()
    }

    /**
     * Type 2 updates the anchor and any other type updates the drag offset. An offset with x or y
     * below zero changes neither, so packed (-1, 10) is dropped.
     */
    fun updateOffset(offset: Long, type: Int) {
        // Offsets with a negative coordinate are ignored
        if (Offset(offset).x < 0f || Offset(offset).y < 0f) {
            return
        }
        if (type == 2) {
            anchorOffset = offset
        } else {
            dragOffset = offset
        }
    }

    companion object
}
