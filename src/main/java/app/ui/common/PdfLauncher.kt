/*
 * Opens a PDF viewer screen for a titled URL by wrapping both in a PdfModel and starting
 * PdfDisplayActivity with the given context.
 */
package app.ui.common

import android.content.Context
import com.meldenia.coopcomponents.pdf.PdfDisplayActivity
import events.PdfEvent
import pdf.PdfModel

interface PdfLauncher {
    fun openPdf(
        context: Context,
        title: String,
        url: String,
        doLog: Boolean,
        pdfEvent: PdfEvent?
    ) {
        val model = PdfModel(
            title = title,
            url = url
        )

        context.startActivity(PdfDisplayActivity.createIntent(context, model))
    }
}
