/*
 * Shows a list of strings as stacked rows. A container layout is inflated once at construction,
 * and setupBulletPoints inflates one two-text row per string and appends it to that container.
 */
package com.meldenia.coopui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding3.SingleLayoutBinding
import app.ui.binding3.TwoTextViewsBinding

class CoopBulletPointsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
): FrameLayout(context, attrs){
    private lateinit var inflator : LayoutInflater
    private lateinit var binding: SingleLayoutBinding

    init {
        initViews(context)
    }
    private fun initViews(context: Context) {
        with(context) {
            inflator = LayoutInflater.from(this)
            binding = SingleLayoutBinding.inflate(
                inflator,
                this@CoopBulletPointsView,
                true
            )
        }
    }

    fun setupBulletPoints(bulletPoints : List<String>) {
        if (bulletPoints.isEmpty().not()){
            // Each call only appends, so rows from earlier calls stay in the container. An empty
            // list leaves the container unchanged.
            bulletPoints.forEach { point ->
                    val childView = TwoTextViewsBinding.inflate(
                        inflator,
                        binding.container,
                        false
                    ).apply {
                        // Only the second text view is filled; the first keeps whatever the row
                        // layout defines.
                        second.text = point
                    }.root
                    binding.container.addView(childView)
            }
        }
    }
}
