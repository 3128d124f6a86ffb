// Stand-in for io.legere:pdfiumandroid's PdfiumCore, not the library: documents are opened by the framework's android.graphics.pdf.PdfRenderer.
package io.legere.pdfiumandroid

import android.content.Context
import android.graphics.pdf.LoadParams
import android.graphics.pdf.PdfRenderer
import android.os.Build
import android.os.ParcelFileDescriptor
import java.io.File
import java.io.IOException

class PdfiumCore(context: Context) {
    private val cacheDir: File = context.cacheDir

    /** Takes over [fd]; it is closed with the document. */
    fun newDocument(fd: ParcelFileDescriptor, password: String?): PdfDocument =
        try {
            PdfDocument(
                if (password != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    PdfRenderer(fd, LoadParams.Builder().setPassword(password).build())
                } else {
                    PdfRenderer(fd)
                }
            )
        } catch (e: LinkageError) {
            // The framework renderer's native part is missing (as on a plain JVM); it has closed fd.
            throw IOException("PDF renderer unavailable", e)
        }

    /** The bytes go through a cache file, which is removed once the document holds it open. */
    fun newDocument(data: ByteArray, password: String?): PdfDocument {
        val file = File.createTempFile("pdf", ".pdf", cacheDir)
        try {
            file.writeBytes(data)
            return newDocument(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), password)
        } finally {
            file.delete()
        }
    }
}
