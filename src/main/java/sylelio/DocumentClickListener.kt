package sylelio

import android.content.Context

/** Opens a document (a PDF) by title and address; finishActivity closes the list afterwards. */
interface DocumentClickListener {
    fun onDocumentClick(context: Context, title: String, url: String, finishActivity: Boolean)
}

/** The documents list screen names the same listener this way. */
typealias PdfOpenListener = DocumentClickListener
