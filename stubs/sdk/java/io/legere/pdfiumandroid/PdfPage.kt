// Stand-in for io.legere:pdfiumandroid's PdfPage, not the library: sizes and drawing come from the framework's PdfRenderer.Page.
package io.legere.pdfiumandroid

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.pdf.PdfRenderer
import java.io.Closeable

class PdfPage internal constructor(private val page: PdfRenderer.Page) : Closeable {

    /** Page width in pixels at [screenDpi] (PDF points are 1/72 inch). */
    fun getPageWidth(screenDpi: Int): Int = page.width * screenDpi / 72

    fun getPageHeight(screenDpi: Int): Int = page.height * screenDpi / 72

    /**
     * Fills the draw area with [pageBackgroundColor] and draws the page scaled into it. The
     * framework renderer draws annotations as it does for display and has no text-mask mode, so
     * [renderAnnot] and [textMask] change nothing here.
     */
    fun renderPageBitmap(
        bitmap: Bitmap?,
        startX: Int,
        startY: Int,
        drawSizeX: Int,
        drawSizeY: Int,
        renderAnnot: Boolean = false,
        textMask: Boolean = false,
        pageBackgroundColor: Int = Color.WHITE
    ) {
        if (bitmap == null || drawSizeX <= 0 || drawSizeY <= 0) return
        val background = Paint().apply { color = pageBackgroundColor }
        Canvas(bitmap).drawRect(
            startX.toFloat(), startY.toFloat(),
            (startX + drawSizeX).toFloat(), (startY + drawSizeY).toFloat(), background
        )
        val transform = Matrix().apply {
            setScale(drawSizeX.toFloat() / page.width, drawSizeY.toFloat() / page.height)
            postTranslate(startX.toFloat(), startY.toFloat())
        }
        page.render(bitmap, null, transform, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
    }

    override fun close() {
        page.close()
    }
}
