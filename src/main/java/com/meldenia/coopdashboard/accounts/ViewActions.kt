package com.meldenia.coopdashboard.accounts

import android.view.View

/**
 * Row visibility for the account screens: a row is shown when it has something to show and takes
 * no space otherwise.
 */
interface ViewActions {
    fun View.setViewVisibility(isVisible: Boolean) {
        visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setViewVisible(view: View, isVisible: Boolean) = view.setViewVisibility(isVisible)
}
