/*
 * Downloads a remote file into the cache, opens documents from several kinds of input with
 * PdfiumCore, and renders single pages to bitmaps. The usual order is downloadPdf, then
 * openPdfDocument on the returned File, then renderPageToBitmap for each page. Every function
 * switches to Dispatchers.IO. Failures come back as null instead of an exception. The object keeps
 * no state between calls.
 */
package pdf

import android.content.Context
import app.common.AppConfig
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.ParcelFileDescriptor
import io.legere.pdfiumandroid.PdfDocument
import io.legere.pdfiumandroid.PdfiumCore
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PdfLoader {

    // Tạo instance PdfiumCore
    private fun createPdfiumCore(context: Context): PdfiumCore {
        // Using the application context keeps the core from holding a reference to the caller's
        // Activity.
        return PdfiumCore(context.applicationContext)
    }

    // Tải PDF từ URL
    suspend fun downloadPdf(context: Context, pdfUrl: String, fileName: String): File? =
        withContext(Dispatchers.IO) {
            // This is declared outside the try so the catch block can still disconnect a
            // connection that was opened before an IOException was thrown.
            var activeConnection: HttpURLConnection? = null
            try {
                // A malformed address from AppConfig.localHost throws MalformedURLException, which
                // is an IOException, so the function returns null.
                val url = URL(AppConfig.localHost(pdfUrl))
                val connection = url.openConnection() as HttpURLConnection
                activeConnection = connection
                // Connecting and each read may block for up to 15 seconds. Running past that
                // throws SocketTimeoutException, which the catch turns into null.
                connection.connectTimeout = 15000
                connection.readTimeout = 15000
                connection.connect()

                // Any status other than 200 returns null before a cache file is created, so an
                // error page is never saved as a document.
                if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                    connection.disconnect()
                    return@withContext null
                }

                // The extension is whatever follows the last dot in the URL, e.g. "…/report.pdf"
                // gives "pdf"; the default applies only when the last path segment has no dot.
                val ext = pdfUrl.substringBefore('?').substringBefore('#').substringAfterLast('/').substringAfterLast(".", "pdf")
                // The millisecond suffix gives each download its own file, for example
                // fileName_<millis>.pdf, so calls with the same fileName do not overwrite each
                // other.
                val pdfFile = File(context.cacheDir, "${fileName}_${System.currentTimeMillis()}.$ext")

                pdfFile.outputStream().use { output ->
                    connection.inputStream.use { input ->
                        input.copyTo(output)
                    }
                }
                connection.disconnect()
                pdfFile
            } catch (e: IOException) {
                activeConnection?.disconnect()
                null
            }
        }

    // Mở tài liệu PDF
    suspend fun openPdfDocument(context: Context, input: Any, password: String? = null): PdfDocument? {
        // Each call builds a new PdfiumCore, so open documents share no core instance.
        val pdfiumCore = createPdfiumCore(context)
        return try {
            withContext(Dispatchers.IO) { // Đảm bảo chạy trên IO thread
                // The input is matched on its runtime type. A Uri for which the resolver returns
                // no descriptor, or an input of any other type, yields null.
                when (input) {
                    is File -> pdfiumCore.newDocument(ParcelFileDescriptor.open(input, ParcelFileDescriptor.MODE_READ_ONLY), password)
                    is Uri -> context.contentResolver.openFileDescriptor(input, "r")?.let { pfd -> pdfiumCore.newDocument(pfd, password) }
                    is ByteArray -> pdfiumCore.newDocument(input, password)
                    is InputStream -> {
                        // The stream is first copied to a temp file so it can be opened as a
                        // read-only descriptor. The use block closes both the stream and the file
                        // output.
                        val tempFile = File.createTempFile("temp_pdf", ".pdf", context.cacheDir)
                        tempFile.outputStream().use { output -> input.use { stream -> stream.copyTo(output) } }
                        val pfd = ParcelFileDescriptor.open(tempFile, ParcelFileDescriptor.MODE_READ_ONLY)
                        // The file is deleted only after the descriptor is open. The open
                        // descriptor keeps the data readable while the cache entry itself is
                        // removed.
                        tempFile.delete()
                        pdfiumCore.newDocument(pfd, password)
                    }
                    else -> {
                        null
                    }
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    // Render một trang thành Bitmap
    suspend fun renderPageToBitmap(document: PdfDocument, pageIndex: Int, renderWidth: Int): Bitmap? =
        withContext(Dispatchers.IO) {
            try {
                // A negative index, or one at or past pageCount, returns null without opening a
                // page.
                if (pageIndex >= 0 && pageIndex < document.pageCount) {
                    document.openPage(pageIndex).use { page ->
                        val pageWidthPoints = page.getPageWidth(72)
                        val pageHeightPoints = page.getPageHeight(72)

                        if (pageWidthPoints <= 0 || pageHeightPoints <= 0) return@withContext null
                        val aspectRatio = pageHeightPoints.toFloat() / pageWidthPoints.toFloat()
                        // For a 612 × 792 point page rendered 1080 px wide, the ratio is about
                        // 1.294. That gives 1397.6, which truncates to a height of 1397.
                        val renderHeight = (renderWidth * aspectRatio).toInt()
                        // A very small renderWidth can truncate the height to 0, which
                        // Bitmap.createBitmap would reject, so null is returned first.
                        if (renderHeight <= 0) return@withContext null

                        val bitmap = Bitmap.createBitmap(renderWidth, renderHeight, Bitmap.Config.ARGB_8888)
                        // The page is drawn over a white background. The bitmap stays valid after
                        // use closes the page, and the caller owns it.
                        page.renderPageBitmap(bitmap, 0, 0, renderWidth, renderHeight, true, false, pageBackgroundColor = Color.WHITE)
                        bitmap
                    }
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
        }
}
