/*
 * Shows postcode lookup results followed by a single footer row, with view type 0 for results and
 * 1 for the footer. getItemCount adds one to the result count, so the footer row is always
 * present, even with no results, and sits just past the last result. updatePostCodes diffs the new
 * list against the current one and dispatches the row changes before swapping the list in.
 */
package app.postcode

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.SingleTextBinding
import app.binding.TwoTextBinding
import kotlin.NotImplementedError
import com.meldenia.cooprest.models.response.PostCodeLookUp

class PostCodeListAdapter(private val context: Context, private val listener: PostCodeLookupListener,) : RecyclerView.Adapter<PostCodeBaseViewHolder<*>>() {

    companion object

    private var postCodes: ArrayList<PostCodeLookUp> = ArrayList()

    // The last row is the footer, every other row is a postcode result
    override fun getItemViewType(position: Int): Int {
        // For example, with three results itemCount is 4, positions 0 to 2 are results, and
        // position 3 is the footer.
        return if (position == itemCount - 1) 1 else 0
    }

   override fun onBindViewHolder(holder: PostCodeBaseViewHolder<*>, position: Int) {
        if (holder is PostCodeItemViewHolder) {
            // Result positions are always below postCodes.size, since the footer takes the last
            // index.
            holder.bind(postCodes[position], context, listener)
        } else if (holder is FooterViewHolder) {
            holder.bind("", context, listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostCodeBaseViewHolder<*> {
        return when (viewType) {
            0 -> {
                val binding = SingleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                 PostCodeItemViewHolder(binding)
            }
            1 -> {
                val binding = TwoTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FooterViewHolder(binding)
            }
            else -> throw NotImplementedError("Unsupported view type")
        }
    }

    override fun getItemCount(): Int {
        return postCodes.size + 1
    }

    fun updatePostCodes(newPostCodeList: ArrayList<PostCodeLookUp>) {
        val diffCallback = PostCodeDiffCallback(postCodes, newPostCodeList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        // The footer is absent from both diffed lists, so only result rows are reported as
        // changed.
        diffResult.dispatchUpdatesTo(this)
        postCodes = newPostCodeList
    }

}
