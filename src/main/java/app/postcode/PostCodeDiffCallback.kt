/*
 * Tells DiffUtil how the current and new postcode lists differ, so the adapter reports changes
 * only for the rows affected.
 */
package app.postcode

import androidx.recyclerview.widget.DiffUtil
import com.meldenia.cooprest.models.response.PostCodeLookUp

class PostCodeDiffCallback(private val oldPostCodeList: List<PostCodeLookUp>, private val modifiedPostCodeList: List<PostCodeLookUp>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldPostCodeList.size
    }

    override fun getNewListSize(): Int {
        return modifiedPostCodeList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Identity is decided by hash codes, so two distinct lookups with equal hashes count as
        // the same item and go on to the contents check.
        return oldPostCodeList[oldItemPosition].hashCode() == modifiedPostCodeList[newItemPosition].hashCode()
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldPostCodeList[oldItemPosition] == modifiedPostCodeList[newItemPosition]
    }
}
