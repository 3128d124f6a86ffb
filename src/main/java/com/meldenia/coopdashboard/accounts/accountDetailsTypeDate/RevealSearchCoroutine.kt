/*
 * Moves the account details screen into search mode by animating the passed view up and out while
 * the search box, divider and label slide and shrink into place. Start positions depend on how far
 * the list was scrolled, read from the shared scrollOffset that the scroll listener writes. One
 * AnimationSet is shared by the search box, the divider and, when date search is on, the date
 * filter. Its end listener then makes the search controls visible.
 */
package com.meldenia.coopdashboard.accounts.accountDetailsTypeDate

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import com.meldenia.coopcore.model.FeatureToggleEnum
import kotlin.jvm.internal.Ref

class RevealSearchCoroutine(private val fragment: AccountDetailsTypeDateFragment, private val view: View, private val scrollOffset: Ref.IntRef) {
    fun execute() {
        val search = fragment.binding.searchView
        search.queryHint = fragment.viewModel.searchHint
        search.isIconifiedByDefault = false
        search.isIconified = false
        search.requestFocus()

        fragment.scaleSearchTextSize()

        val animationSet = AnimationSet(true)
        animationSet.duration = 300

        // The search box starts the view's height minus the scroll below its place. For example, a
        // height of 400 and an offset of 150 start it 250 px down.
        val translateAnim = TranslateAnimation(0f, 0f, view.height.toFloat() - scrollOffset.element, 0f)
        animationSet.addAnimation(translateAnim)

        val scaleAnim = ScaleAnimation(1.5f, //fromX
                1.0f, // toX
                1.0f,  // fromY
                1.0f, // toY
                Animation.RELATIVE_TO_SELF, 0f, // pivotX
                Animation.RELATIVE_TO_SELF, 0f) // pivotY
        animationSet.addAnimation(scaleAnim)

        // The view slides up by its full height over 320 ms, slightly longer than the 300 ms
        // search animations, before its end action refreshes the list.
        view.animate()
                ?.translationY(-view.height.toFloat())
                ?.setDuration(320)
                ?.withEndAction {
                    // Drops the first list entry once the header is gone; an empty list is left
                    // as it is.
                    val hasFirst = fragment.viewModel.transactions.isNotEmpty()
                    if (hasFirst) fragment.viewModel.transactions.removeAt(0)
                    fragment.adapter?.let {
                        if (hasFirst) it.notifyItemRemoved(0)
                        it.updateTransactions(fragment.viewModel.transactions, fragment.viewModel.canLoadMore(),
                                !fragment.viewModel.canLoadMore())
                    }
                    fragment.binding.rvAccountDetails.scrollToPosition(0)
                }
                ?.start()

        fragment.binding.searchView.startAnimation(animationSet)

        // The label starts at three quarters of the view height when the list is unscrolled, or at
        // full height otherwise, and the scroll is then subtracted. For example, height 400 with
        // offset 0 gives 300, and with offset 100 it also gives 300.
        val initialTranslate = if (scrollOffset.element == 0) (view.height * 0.75f) else view.height.toFloat()
        val newLabelY = initialTranslate - scrollOffset.element
        val dateRangeLabel = fragment.binding.tvCancel
        dateRangeLabel.text = fragment.viewModel.searchTitle
        dateRangeLabel.contentDescription = fragment.viewModel.searchDescription
        dateRangeLabel.visibility = View.VISIBLE
        // The label also slides in from 100 px to the right while it rises.
        val anim = TranslateAnimation(100f, 0F, newLabelY, 0f)
        anim.duration = 300
        dateRangeLabel.startAnimation(anim)
        fragment.binding.searchDivider.startAnimation(animationSet)

        // The date filter is animated, and its start-date button bound, only when the date search
        // toggle is on for this context.
        if (FeatureToggleEnum.SEARCH_BY_DATE.isEnabled(fragment.requireContext())) {
            fragment.binding.tvDateFilter.startAnimation(animationSet)
            fragment.bindStartDateButton()
        }

        // Attached after the set has been started on the views. Its end callback reveals the
        // search controls.
        animationSet.setAnimationListener(SearchAnimationListener(fragment))
    }
}
