/*
 * Draws a divider drawable under each visible RecyclerView row except the adapter's last item. The
 * divider spans the list width minus its left and right padding. The drawable is loaded once at
 * construction and reused, with its bounds reset for each child before it is drawn.
 */
package app.common.listeners

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ViewIds

class DividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val divider: Drawable

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val dividerLeft = parent.paddingLeft
        val dividerRight = parent.width - parent.paddingRight
        // With 5 items, dividers go under adapter positions 0 to 3 only; a missing child is skipped.
        val lastPosition = parent.adapter!!.itemCount - 1
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i) ?: continue
            if (parent.getChildAdapterPosition(child) == lastPosition) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider starts below the child's bottom margin and is as tall as the drawable's
            // intrinsic height. It is painted in onDraw, which runs before the item views are
            // drawn.
            val dividerTop = child.bottom + params.bottomMargin
            val dividerBottom = dividerTop + divider.intrinsicHeight
            divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
            divider.draw(c)
        }
    }

    init {
        // The !! makes construction throw NullPointerException if the drawable cannot be loaded.
        divider = ContextCompat.getDrawable(context, ViewIds.divider)!!
    }
}
