/*
 * Shows a header row followed by document cards, with DocumentListModel supplying the item count,
 * the view types and the position mapping. The view type integer is turned back into a ViewType to
 * choose the binding that gets inflated, and every holder shares the same listener.
 */
package documents

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextLayoutBinding
import app.binding.CardImageBinding

class DocumentAdapter(
    private val context: Context,
    private val documentList: DocumentListModel,
    private val listener: DocumentListener
) : RecyclerView.Adapter<BaseViewHolder<*>>() {
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is SectionViewHolder -> {
                // The header always binds the list's fixed title key, whatever the position.
                holder.bind(documentList.titleKey, context, listener)
            }
            is DocumentViewHolder -> {
                // The raw adapter position is passed on, and getDocument subtracts one to step
                // over the header.
                holder.bind(documentList.getDocument(position), context, listener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)

        // This indexes by ordinal, so each ViewType value returned by getViewType must equal its
        // ordinal or the wrong holder, or an index exception, results.
        return when (ViewType.values()[viewType]) {
            ViewType.TYPE_SECTION -> {
                val binding = TextLayoutBinding.inflate(inflater, parent, false)
                SectionViewHolder(binding)
            }
            ViewType.TYPE_DOCUMENT -> {
                val binding = CardImageBinding.inflate(inflater, parent, false)
                DocumentViewHolder(binding)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return documentList.getViewType(position)
    }

    override fun getItemCount(): Int {
        return documentList.count
    }
}
