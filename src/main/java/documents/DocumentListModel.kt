/*
 * Maps adapter positions onto documents behind one leading header. Position 0 is the section and
 * position n is documents[n-1], so three documents give a count of 4.
 */
package documents

import com.meldenia.cooprest.models.response.Document

class DocumentListModel(private val documents: List<Document>) {
    val titleKey = "i18n.common.productApplication.list.documents.title"

    fun getDocument(position: Int): Document {
        return documents[position - 1]
    }

    fun getViewType(position: Int): Int {
        return when (position) {
            0 -> ViewType.TYPE_SECTION.value
            else -> ViewType.TYPE_DOCUMENT.value
        }
    }

    val count: Int
        get() = 1 + documents.size
}
