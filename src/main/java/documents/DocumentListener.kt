package documents

import android.view.View
import com.meldenia.cooprest.models.response.Document

interface DocumentListener {
    fun onDocumentClicked(view: View, document: Document)
}
