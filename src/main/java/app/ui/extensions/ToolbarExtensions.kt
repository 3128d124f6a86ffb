/*
 * Finds child views of an AppCompat Toolbar by type and position. The first text view is taken as
 * the title, and the last text view after the first as the subtitle. The last visible image
 * button, or else the last text view, is the target for focus. Each lookup scans the children in
 * order, logs a debug message on an exception and returns null when nothing matches.
 */
package app.ui.extensions

import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.core.view.isVisible
import app.common.Logger2

fun Toolbar.getSubtitleView(): AppCompatTextView? {
    var subtitleView: AppCompatTextView? = null
    var index = 0
    try {
        for (i in children) {
            if (i is AppCompatTextView) {
                // The first text view counts as the title and is skipped; with three or more text
                // views, the last one is returned.
                index++
                if (index > 1) {
                    subtitleView = i
                }
            }
        }
    } catch (e: Exception) {
        Logger2.instance.logDebug("Toolbar", "Toolbar view not found in getSubtitleView")
    }
    return subtitleView
}

fun Toolbar.getTitleView(): AppCompatTextView? {
    try {
        for (i in children) {
            if (i is AppCompatTextView) {
                return i
            }
        }
    } catch (e: Exception) {
        Logger2.instance.logDebug("Toolbar", "Toolbar view not found in getTitleView")
    }
    return null
}

fun Toolbar.getViewForFocus(): View? {
    var endIcon: View? = null
    try {
        for (i in children) {
            if (i is AppCompatImageButton && i.isVisible) {
                endIcon = i
            }
        }
        //  For case when we have a text button in toolbar
        if (endIcon == null) {
            // This fallback runs only when no visible image button was found.
            for (i in children) {
                if (i is AppCompatTextView) {
                    endIcon = i
                }
            }
        }
    } catch (e: Exception) {
        Logger2.instance.logDebug("Toolbar", "Toolbar view not found in getViewForFocus")
    }
    return endIcon
}
