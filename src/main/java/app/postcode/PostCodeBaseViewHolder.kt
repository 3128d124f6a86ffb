/*
 * Common base for the postcode list's row holders, giving each row Translator lookups.
 */
package app.postcode

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.format.Translator

abstract class PostCodeBaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView), Translator {
}
