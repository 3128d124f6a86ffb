package com.meldenia.coopui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.binding3.GridBinding
import app.common.listeners.CategorySelectionListener
import app.common.listeners.CoopGridModel
import app.common.listeners.ProductAdapter

/**
 * Composite view that shows a grid of account services.
 *
 */
class CoopGridView constructor(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private lateinit var binding: GridBinding

    /**
     * Initialise the view.
     */
    init {
        initBinding(context)
    }

    /**
     * Initialise the view binding.
     *
     * @param context The context to use for initialising the view.
     */
    private fun initBinding(context: Context) {
        binding = GridBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Sets the list of services into the grid view and assigns the <code>listener</code> to the underlying adapter.
     *
     * @param items               The list of services to display.
     * @param listener            The listener to attach to each item.
     */
    fun showServices(items: List<CoopGridModel>, listener: CategorySelectionListener) {
        val grid = binding.grid
        // Each call replaces the adapter, so the previous list and listener are dropped.
        grid.adapter = ProductAdapter(context, items, listener)
    }

    /**
     * Measures the whole content height when the view's height is wrap_content.
     *
     * @param widthMeasureSpec  The width measure spec from the parent view.
     * @param heightMeasureSpec The height measure spec from the parent view.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var mutableHeightMeasureSpec = heightMeasureSpec
        // Only wrap_content is widened; a fixed or match_parent height passes the parent's spec
        // through unchanged.
        val wrapContent = layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT

        // Calculate entire height by providing a very large height, hence doing what
        // parent would do if it would be greedy
        if (wrapContent) {
            // A MeasureSpec keeps its mode in the top two bits, so the size must fit in 30;
            // Int.MAX_VALUE shr 2 is 536870911, below that limit, and AT_MOST lets the content
            // report its full height.
            mutableHeightMeasureSpec = MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthMeasureSpec, mutableHeightMeasureSpec)
    }
}
