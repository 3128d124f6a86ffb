/*
 * Makes the search divider, date filter, search box and transaction-type label visible once a
 * search animation ends. Start and repeat events do nothing, and the date search toggle is not
 * checked here.
 */
package com.meldenia.coopdashboard.accounts.accountDetailsTypeDate

import android.view.View
import android.view.animation.Animation

class SearchAnimationListener(private val fragment: AccountDetailsTypeDateFragment): Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation) = Unit

    override fun onAnimationStart(animation: Animation) = Unit

    override fun onAnimationEnd(animation: Animation) {
        fragment.binding.searchDivider.visibility = View.VISIBLE
        fragment.binding.tvDateFilter.visibility = View.VISIBLE
        fragment.binding.searchView.visibility = View.VISIBLE
        fragment.binding.tvTransactionType.visibility = View.VISIBLE
    }
}
