package app.options

import android.view.View
import app.state2.ScreenState

/** Told when a switch row changes; the row's state already holds the new value. */
interface OptionsListener {
    fun onItemClick(itemView: View, item: ScreenState)
}
