/*
 * Common base type for the content list's view holders, typed by the item each one binds.
 */
package app.content

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView)
