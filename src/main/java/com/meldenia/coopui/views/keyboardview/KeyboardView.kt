package com.meldenia.coopui.views.keyboardview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.GridLayout
import android.widget.TextView

/**
 * The number pad of the pass-code screen: keys 1 to 9, then 0, in a three-column grid. Each tapped key is handed
 * to [onKey].
 */
class KeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : GridLayout(context, attrs) {

    var onKey: ((String) -> Unit)? = null

    init {
        columnCount = 3
        listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "").forEach { key ->
            addView(TextView(context).apply {
                text = key
                gravity = Gravity.CENTER
                textSize = KEY_TEXT_SIZE_SP
                minHeight = (KEY_HEIGHT_DP * resources.displayMetrics.density).toInt()
                if (key.isNotEmpty()) setOnClickListener { onKey?.invoke(key) }
            }, LayoutParams(spec(UNDEFINED, 1f), spec(UNDEFINED, 1f)))
        }
    }

    private companion object {
        const val KEY_TEXT_SIZE_SP = 24f
        const val KEY_HEIGHT_DP = 56
    }
}
