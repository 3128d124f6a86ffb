/*
 * Lists DrawableItem options with their title and icon, choosing one of two row layouts per item.
 * The item's count field is the view type: 2 selects the ImageTextBinding2 layout and any other
 * value selects the IconLabelBinding layout. A single generic holder wraps either binding and, on
 * bind, checks the binding's concrete type to know which views to fill.
 */
package app.mitetra.list

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.IconLabelBinding
import app.binding.ImageTextBinding2
import app.format.Translator
import model.DrawableItem

class OptionsAdapter(
    private val miteTraOptionsModelList: List<DrawableItem>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = miteTraOptionsModelList.size

    /**
     * An item with count 2 gets the image-text layout, while count 0 or 3 gets the icon-label
     * layout.
     */
    override fun getItemViewType(position: Int): Int = miteTraOptionsModelList[position].count

    /**
     * The cast holds because onCreateViewHolder only returns OptionViewHolder.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) { (holder as OptionViewHolder<*>).bind(position) }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        if (viewType == 2) {
            val binding: ViewBinding = ImageTextBinding2.inflate(
                LayoutInflater.from(parent.context), parent, false,
            )
            return OptionViewHolder(binding)
        } else {
            val binding: ViewBinding = IconLabelBinding.inflate(
                LayoutInflater.from(parent.context), parent, false,
            )
            return OptionViewHolder(binding)
        }
    }

    private inner class OptionViewHolder<VB : ViewBinding>(
        private val binding: VB,
    ) :
        RecyclerView.ViewHolder(binding.root), Translator {

        @SuppressLint("SetTextI18n")
        fun bind(position: Int) {
            // Both branches set the same title and icon; only the target views differ between the
            // two layouts.
            when (binding) {
                is ImageTextBinding2 -> {
                    val item = miteTraOptionsModelList[position]
                    binding.text.text = item.title
                    binding.image.setImageDrawable(item.icon)
                }

                is IconLabelBinding -> {
                    val item = miteTraOptionsModelList[position]
                    binding.label.text = item.title
                    binding.icon.setImageDrawable(item.icon)
                }
            }
        }
    }
}
