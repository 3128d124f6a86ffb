package pdf

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.dimensionResource
import resources.R
import java.io.File

/**
 * Shows a PDF: a local path (or file: URL) is opened as it is, a web address is downloaded to the
 * cache first. The file is handed to [onFileReceived] before its pages are drawn.
 */
@Composable
fun PdfViewerScreen(
    pdf: PdfModel,
    context: Context,
    onClose: () -> Unit,
    onFileReceived: (File) -> Unit
) {
    var pages by remember(pdf) { mutableStateOf<List<Bitmap>?>(null) }
    var failed by remember(pdf) { mutableStateOf(false) }
    val width = context.resources.displayMetrics.widthPixels

    LaunchedEffect(pdf) {
        val file = if (pdf.url.startsWith("http")) PdfLoader.downloadPdf(context, pdf.url, pdf.title)
        else File(pdf.url.removePrefix("file://")).takeIf { it.exists() }
        if (file == null) {
            failed = true
            return@LaunchedEffect
        }
        onFileReceived(file)
        val document = PdfLoader.openPdfDocument(context, file)
        val rendered = try {
            document?.let { doc -> (0 until doc.pageCount).mapNotNull { PdfLoader.renderPageToBitmap(doc, it, width) } }
        } finally {
            document?.close()
        }
        if (rendered.isNullOrEmpty()) failed = true else pages = rendered
    }

    Column(modifier = Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
            IconButton(onClick = onClose, content = PdfDisplaySingletons.closeButtonLambda)
            Text(text = pdf.title)
        }
        val shown = pages
        when {
            shown != null -> LazyColumn(modifier = Modifier.fillMaxSize()) {
                items(shown) { page ->
                    Image(
                        bitmap = page.asImageBitmap(),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.pdf_preview_padding))
                    )
                }
            }
            failed -> Text(text = pdf.title, modifier = Modifier.padding(dimensionResource(R.dimen.pdf_preview_padding)))
        }
    }
}
