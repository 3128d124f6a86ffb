/*
 * Shows a list of transaction type names with at most one row marked as selected by a visible
 * image. The selection lives only in selectedPosition. Tapping a row moves the selection, rebinds
 * the old and new rows so their images update, and reports the type and its position through
 * onTypeSelect. Each row asks for accessibility focus when it is attached to the window.
 */
package app.transfer

import androidx.recyclerview.widget.RecyclerView
import app.format.Translator
import app.ui.binding2.ImageLabelBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent

class TransactionTypeAdapter(
    private val transactionTypeList: List<String>,
    val onTypeSelect: (String, Int) -> Unit
) : RecyclerView.Adapter<TransactionTypeAdapter.TransactionTypeViewHolder>() {

    /**
     * Starts at NO_POSITION, so no row shows the image until the first tap. It is held only in
     * memory and is not reset when the list changes.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionTypeViewHolder {
        val binding = ImageLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TransactionTypeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TransactionTypeViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int = transactionTypeList.size

    override fun onViewAttachedToWindow(holder: TransactionTypeViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Move accessibility focus onto the newly attached row
        holder.itemView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
    }

    inner class TransactionTypeViewHolder(
        private val binding: ImageLabelBinding
    ) : RecyclerView.ViewHolder(binding.root), Translator {

        fun bind(position: Int) {
            val type = transactionTypeList[position]
            binding.labelText.text = type
            binding.imageView.visibility =
                if (position == selectedPosition) View.VISIBLE else View.GONE

            binding.containerLayout.setOnClickListener {
                // adapterPosition is NO_POSITION while the row is not bound to a current item, so
                // such a tap is ignored.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener

                val previousSelectedPosition = selectedPosition
                selectedPosition = adapterPosition

                // On the first tap there is no previous row to refresh. Tapping the selected row
                // again refreshes that row twice and keeps it selected.
                previousSelectedPosition.takeIf { it != RecyclerView.NO_POSITION }?.let {
                    notifyItemChanged(it)
                }
                notifyItemChanged(selectedPosition)

                // type was read when the row was bound, and selectedPosition is the tapped row's
                // current adapter position.
                onTypeSelect(type, selectedPosition)
            }
        }
    }
}
