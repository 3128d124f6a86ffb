// Stand-in for io.legere:pdfiumandroid's PdfDocument, not the library: a document open in the framework's PdfRenderer.
package io.legere.pdfiumandroid

import android.graphics.pdf.PdfRenderer
import java.io.Closeable

class PdfDocument internal constructor(private val renderer: PdfRenderer) : Closeable {
    val pageCount: Int
        get() = renderer.pageCount

    /** One page may be open at a time; close it before opening the next. */
    fun openPage(pageIndex: Int): PdfPage = PdfPage(renderer.openPage(pageIndex))

    override fun close() {
        renderer.close()
    }
}
