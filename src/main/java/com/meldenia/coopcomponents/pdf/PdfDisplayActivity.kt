package com.meldenia.coopcomponents.pdf

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import com.meldenia.coopcomponents.base.SessionTimeoutActivity
import pdf.PdfModel
import pdf.PdfViewerScreen
import java.io.File

/** Shows one PDF (a statement or a product document) full screen; closing it returns to the caller. */
class PdfDisplayActivity : SessionTimeoutActivity() {

    /** The file shown, once it is on the device. */
    var pdfFile: File? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pdf = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(EXTRA_PDF, PdfModel::class.java)
        } else {
            @Suppress("DEPRECATION") intent.getParcelableExtra(EXTRA_PDF)
        } ?: return finish()
        setContent {
            PdfViewerScreen(pdf = pdf, context = this, onClose = ::finish, onFileReceived = { pdfFile = it })
        }
    }

    companion object {
        private const val EXTRA_PDF = "pdf"

        fun createIntent(context: Context, pdf: PdfModel): Intent =
            Intent(context, PdfDisplayActivity::class.java).putExtra(EXTRA_PDF, pdf)
    }
}
