/*
 * A common holder base, so one adapter can return both section holders and document holders.
 */
package documents

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView)
