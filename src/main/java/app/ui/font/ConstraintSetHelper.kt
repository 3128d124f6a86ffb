package app.ui.font

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/**
 * Shows or hides a view through its ConstraintLayout's constraint set, so the views constrained
 * to it move with it; a view outside a ConstraintLayout only has its visibility set.
 */
class ConstraintSetHelper {
    fun applyHidden(view: View) = applyVisibility(view, View.GONE)

    fun applyVisible(view: View) = applyVisibility(view, View.VISIBLE)

    private fun applyVisibility(view: View, visibility: Int) {
        val parent = view.parent as? ConstraintLayout
        if (parent == null || view.id == View.NO_ID) {
            view.visibility = visibility
            return
        }
        ConstraintSet().apply {
            clone(parent)
            setVisibility(view.id, visibility)
            applyTo(parent)
        }
    }
}
