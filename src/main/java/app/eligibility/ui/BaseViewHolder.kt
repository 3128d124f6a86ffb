/*
 * Base for eligibility list rows: each subclass binds one typed item, a Context and optional
 * InfoListeners.
 */
package app.eligibility.ui

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(
        item: T,
        context: Context,
        listeners: InfoListeners? = null
    )
}
