package com.meldenia.coopdashboard.accounts.accountDetailsTypeDate

import android.view.View
import android.view.animation.Animation

class SearchAnimationListener(private val fragment: AccountDetailsTypeDateFragment): Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation) = Unit

    override fun onAnimationStart(animation: Animation) = Unit

    /**
     * The controls become visible only after the shared reveal animation has finished.
     */
    override fun onAnimationEnd(animation: Animation) {
        fragment.binding.hideAccountInfoButton.visibility = View.VISIBLE
        fragment.binding.dateRangeButton.visibility = View.VISIBLE
        fragment.binding.searchView.visibility = View.VISIBLE
        fragment.binding.filterButton.visibility = View.VISIBLE
    }
}
