/*
 * Helpers for RecyclerView view holders: one installs an accessibility delegate on the item view,
 * and the others read the item view's context as a property or as a function.
 */
package app.ui.extensions

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.ViewHolder.disableInteraction() {
    ViewCompat.setAccessibilityDelegate(this.itemView, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityEvent(
            host: View,
            event: AccessibilityEvent
        ) {
            super.onInitializeAccessibilityEvent(
                host,
                event
            )
            // The flags are cleared each time an accessibility event is built for the item, not
            // when the delegate is installed.
            host.isClickable = false
            host.isLongClickable = false
        }
    })
}

val RecyclerView.ViewHolder.viewContext: Context get() = itemView.context

/** Function form of [viewContext]. */
@JvmName("viewContextOf")
fun RecyclerView.ViewHolder.getViewContext(): Context = viewContext
