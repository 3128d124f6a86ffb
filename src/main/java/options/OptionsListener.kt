package options

import android.view.View
import app.state2.ScreenState

/** Told when a switch row of the options list is toggled; the row's state is already updated. */
interface OptionsListener {
    fun onItemClick(itemView: View, marketingPrefOptionsItem: ScreenState)
}
