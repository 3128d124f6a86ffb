package settings.ui

import android.view.View
import app.options.OptionItem

/** Told which settings row was tapped. */
interface OptionClickListener {
    fun onItemClick(view: View, item: OptionItem)
}
