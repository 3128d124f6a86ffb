package info

import android.view.View

/** The eligibility footer's two actions: documents (primary) and what you'll need (secondary). */
interface ActionListener {
    fun onPrimaryClick(view: View)

    fun onSecondaryClick(view: View)
}
