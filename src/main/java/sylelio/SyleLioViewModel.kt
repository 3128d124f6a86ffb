/*
 * Provides a translated title and a DocumentListModel of the documents, and passes document taps
 * to an optional listener registered through setListener.
 */
package sylelio

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModel
import app.format.Translator
import com.meldenia.cooprest.models.response.Document
import documents.DocumentListModel

class SyleLioViewModel(
	context: Context,
	documents: List<Document>,
): ViewModel(), Translator {

	val title = translate("i18n.common.productApplication.important_documents", context)
	val documentList = DocumentListModel(documents)

	private var listener: DocumentClickListener? = null

	fun onDocumentClicked(view: View, document: Document) {
		// A name starting with "i18n." is treated as a translation key and translated with the
		// tapped view's context. Any other name is used as it is, and a null name becomes an empty
		// string.
		val name = if (document.name?.startsWith("i18n.") == true) {
			document.name?.let { translate(it, view.context) } ?: ""
		} else {
			document.name ?: ""
		}
		// Nothing happens until a non-null listener is set; a null url is sent as an empty string.
		listener?.onDocumentClick(view.context, name, document.url ?: "", false)
	}

	fun setListener(listener: DocumentClickListener?) {
		this.listener = listener
	}

}
