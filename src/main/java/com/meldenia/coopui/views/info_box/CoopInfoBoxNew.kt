package com.meldenia.coopui.views.info_box

import android.content.Context
import android.util.AttributeSet
import com.meldenia.coopui.views.CoopInfoBox

/** The information box as the newer layouts name it; it behaves as [CoopInfoBox]. */
open class CoopInfoBoxNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : CoopInfoBox(context, attrs) {

    /** A title line with its description under it. */
    override fun setInfoBox(message: String, description: String) = super.setInfoBox(message, description)
}
