/*
 * Activity base that adds a close item to the options menu; selecting it runs the
 * onCloseItemSelected hook and then finishes the activity. hideCloseButton keeps the item inflated
 * but invisible.
 */
package com.meldenia.coopcomponents.base

import android.view.Menu
import android.view.MenuItem
import app.resources2.MenuIds
import app.resources2.MiscIds
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsViewInterface

abstract class CloseableActivity : SessionTimeoutActivity(), AnalyticsViewInterface {
    //region ActionBar
    open var hideCloseButton = false

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)

        menuInflater.inflate(MiscIds.closeMenu, menu)

        val closeMenuItem = menu?.findItem(MenuIds.closeItem)

        // The item is hidden rather than left uninflated, so it still exists in the menu.
        if (hideCloseButton && closeMenuItem != null) {
            closeMenuItem.isVisible = false
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == MenuIds.closeItem) {
            // The hook runs before finish, while the activity is still active.
            onCloseItemSelected()
            finish()
        }

        // This returns false even after close is handled.
        return false
    }

    open fun onCloseItemSelected() = Unit

    //endregion
}
