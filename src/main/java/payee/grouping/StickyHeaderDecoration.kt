/*
 * Draws a copy of the current section's header pinned at the top of a RecyclerView, using a holder
 * that the adapter creates and binds. setRecyclerView must be called first: it creates the holder,
 * schedules its measurement for the next layout pass and registers this decoration. On each draw,
 * onDrawOver finds the first visible item and compares item types around the child below the
 * pinned header. It then rebinds the holder for the first visible item's type and draws it either
 * at the top or shifted upward as the next section arrives.
 */
package payee.grouping

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class StickyHeaderDecoration(private val adapter: SectionedRecyclerAdapter<*, *>) :
    RecyclerView.ItemDecoration() {
    private var recyclerView: RecyclerView? = null
    private var headerHolder: RecyclerView.ViewHolder? = null
    private var headerView: View? = null
    /**
     * Holds the last item type bound into headerHolder, not an adapter position; it starts as
     * NO_POSITION, so the first valid type is always bound.
     */
    private var stickyPosition = RecyclerView.NO_POSITION

    /**
     * Does nothing when the same view is passed again; passing null removes the decoration from
     * the old view and leaves headerHolder as it was.
     */
    fun setRecyclerView(recyclerView: RecyclerView?) {
        if (this.recyclerView != recyclerView) {
            this.recyclerView?.let { attachToRecyclerView(it) }
            this.recyclerView = recyclerView
            this.recyclerView?.let {
                headerHolder = adapter.createHolder(it)
                measureAndLayoutHeader()
                detachFromRecyclerView()
            }
        }
    }

    /**
     * Removes this decoration from the given view.
     */
    private fun attachToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeItemDecoration(this)
    }

    /**
     * Adds this decoration to the stored view, after the holder has been created.
     */
    private fun detachFromRecyclerView() {
        recyclerView!!.addItemDecoration(this)
    }

    override fun onDrawOver(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.onDrawOver(c, parent, state)
        val layoutManager = parent.layoutManager ?: return

        val firstVisibleItem: Int
        if (layoutManager is LinearLayoutManager) {
            firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        } else {
            val view = parent.getChildAt(0)
            firstVisibleItem = view?.let { parent.getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION
        }
        if (firstVisibleItem == RecyclerView.NO_POSITION) {
            return
        }
        // The header is laid out at y 0, so its bottom equals its measured height, and it stays 0
        // until the layout listener has run.
        val headerBottom = headerHolder!!.itemView.bottom
        val child = findChildUnder(parent, headerBottom)
        // Keeps the previously found view when no child lies under the header's bottom edge.
        headerView = headerView ?: layoutManager.findViewByPosition(firstVisibleItem)
        headerView = child ?: headerView
        val headerPosition = parent.getChildAdapterPosition(headerView!!)
        var currentHeaderType: Int
        var nextHeaderType: Int
        // Compares the type of the found child with the type of the item above it to detect a
        // section boundary.
        if (headerPosition > 0) {
            nextHeaderType = adapter.getItemType(headerPosition - 1)
            currentHeaderType = adapter.getItemType(headerPosition)
        } else {
            currentHeaderType = adapter.getItemType(firstVisibleItem)
            nextHeaderType = currentHeaderType
        }
        if (nextHeaderType == RecyclerView.NO_POSITION) {
            return
        }
        if (currentHeaderType != nextHeaderType && isAtTop(headerView!!)) {
            updateStickyPosition(firstVisibleItem)
            drawFloatingHeader(c, headerView!!)
        } else {
            updateStickyPosition(firstVisibleItem)
            drawHeader(c)
        }
    }

    /**
     * True when 0 <= top <= height: for a 60-pixel view, top 40 gives true and top 80 gives false.
     */
    private fun isAtTop(view: View): Boolean {
        val topDecor = view.top - view.height
        return view.top >= 0 && topDecor <= 0
    }

    /**
     * Whenever the type is valid, the holder is rebound; stickyPosition changes only when the type
     * differs from the stored one.
     */
    private fun updateStickyPosition(firstVisibleItem: Int) {
        val type = adapter.getItemType(firstVisibleItem)
        if (type == stickyPosition || type == RecyclerView.NO_POSITION) {
            if (type != RecyclerView.NO_POSITION) adapter.bindItem(headerHolder!!, type)
        } else {
            adapter.bindItem(headerHolder!!, type)
            stickyPosition = type
        }
    }

    /**
     * Returns the first child whose vertical span contains y, with top inclusive and bottom
     * exclusive.
     */
    private fun findChildUnder(parent: RecyclerView, y: Int): View? {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (child.bottom > y && child.top <= y) {
                return child
            }
        }
        return null
    }

    private fun drawHeader(canvas: Canvas) {
        canvas.save()
        canvas.translate(0f, 0f)
        headerHolder!!.itemView.draw(canvas)
        canvas.restore()
    }

    /**
     * Shifts the header so that its bottom meets the view's top: a top of 40 and a height of 60
     * draw it at -20, pushing it off as the next section rises.
     */
    private fun drawFloatingHeader(canvas: Canvas, view: View) {
        canvas.save()
        canvas.translate(0f, (view.top - view.height).toFloat())
        headerHolder!!.itemView.draw(canvas)
        canvas.restore()
    }

    /**
     * Runs once, on the next global layout, when the RecyclerView has a size; the width is exact
     * minus horizontal padding, and the height is unspecified so the header takes the height it
     * asks for.
     */
    private fun measureAndLayoutHeader() {
        recyclerView!!.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                recyclerView!!.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val widthSpec =
                    View.MeasureSpec.makeMeasureSpec(recyclerView!!.width, View.MeasureSpec.EXACTLY)
                val heightSpec =
                    View.MeasureSpec.makeMeasureSpec(recyclerView!!.height, View.MeasureSpec.UNSPECIFIED)
                val childWidthSpec = ViewGroup.getChildMeasureSpec(
                    widthSpec,
                    recyclerView!!.paddingLeft + recyclerView!!.paddingRight,
                    headerHolder!!.itemView.layoutParams.width
                )
                val childHeightSpec = ViewGroup.getChildMeasureSpec(
                    heightSpec,
                    recyclerView!!.paddingTop + recyclerView!!.paddingBottom,
                    headerHolder!!.itemView.layoutParams.height
                )
                headerHolder!!.itemView.measure(childWidthSpec, childHeightSpec)
                headerHolder!!.itemView
                    .layout(0, 0, headerHolder!!.itemView.measuredWidth, headerHolder!!.itemView.measuredHeight)
            }
        })
    }
}
