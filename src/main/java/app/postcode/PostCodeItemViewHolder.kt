/*
 * Shows one postcode lookup result as a single text row and hands the tapped lookup to the
 * listener.
 */
package app.postcode

import android.content.Context
import android.view.View
import app.binding.SingleTextBinding
import com.meldenia.cooprest.models.response.PostCodeLookUp
import support.formatItemText

class PostCodeItemViewHolder(private val binding: SingleTextBinding) :
    PostCodeBaseViewHolder<PostCodeLookUp>(binding.root){

    fun bind(item: PostCodeLookUp, context: Context, listener: PostCodeLookupListener?) {
        binding.label.text = item.formatItemText()
        // The content description repeats the formatted text for screen readers.
        binding.label.contentDescription = item.formatItemText()

        binding.root.setOnClickListener { view ->
            onItemClick(listener, this, item, view)
        }
    }

    private fun onItemClick(listener: PostCodeLookupListener?, holder: PostCodeItemViewHolder, item: PostCodeLookUp, view: View) {
        // Reports the holder's root view rather than the clicked view, along with the item; a null
        // listener drops the tap.
        listener?.onPostCodeFound(holder.itemView, item)
    }
}
