/*
 * Holds ready-made composable lambdas for the PDF screen: a close icon whose content description
 * reads "Close PDF", two private lambdas that show PdfViewerScreen on the bundled sample.pdf asset
 * with no-op close and file callbacks, and a placeholder box for page one. None of them takes
 * parameters, so each always draws the same fixed content.
 */
package pdf

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import resources.R

object PdfDisplaySingletons{
    val closeButtonLambda = @Composable {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Close PDF"
        )
    }

    private val samplePdfLambda = @Composable {
        val samplePdf = PdfModel("Sample PDF", "file:///android_asset/sample.pdf")
        PdfViewerScreen(pdf = samplePdf,
            context = LocalContext.current,
            onClose = { },
            onFileReceived = { _ -> })
    }

    private val samplePdfPreviewLambda = @Composable {
        val samplePdf = PdfModel("Sample PDF", "file:///android_asset/sample.pdf")
        PdfViewerScreen(pdf = samplePdf,
            context = LocalContext.current,
            onClose = { },
            onFileReceived = { _ -> })
    }

    private val pageOnePreviewLambda = @Composable {
        Box(
            modifier = Modifier.fillMaxWidth().aspectRatio(0.7072136f).padding(dimensionResource(R.dimen.pdf_preview_padding)),
        ) {
            Text("Preview of PDF Page 1")
        }
    }
}
