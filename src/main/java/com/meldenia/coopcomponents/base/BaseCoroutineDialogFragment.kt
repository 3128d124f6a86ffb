/*
 * Base dialog fragment that shows a loading dialog while its view model is loading and offers an
 * optional close item in the options menu. In onViewCreated it creates the LoadingDialog, turns on
 * the options menu, and only then starts observing isLoading, so progressBar is set before the
 * first loading state arrives. Subclasses supply viewModel, hideCloseButton and
 * onCloseItemClicked.
 */
package com.meldenia.coopcomponents.base

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import app.common.listeners.LoadingDialog
import app.resources2.MenuIds
import app.resources2.MiscIds
import kotlinx.coroutines.launch
import state.LoadingErrorState
import ui2.AlertDialogHost
import ui2.LoadingViewHost
import ui2.LoadingViewStatus

abstract class BaseCoroutineDialogFragment<T : LoadingErrorState> : CoroutineScopeFragment(),
    LoadingViewHost, AlertDialogHost {

    override lateinit var progressBar: LoadingDialog

    abstract val viewModel: T

    abstract val hideCloseButton: Boolean

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws if the fragment has no host activity.
        progressBar = LoadingDialog(activity as Activity)

        setHasOptionsMenu(true)

        bindDefaultUI()
    }

    //region ActionBar
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // When hideCloseButton is true the close menu is never inflated, so MenuIds.closeItem
        // cannot be selected.
        if (!hideCloseButton) {
            inflater.inflate(MiscIds.closeMenu, menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> activity?.onBackPressed()
            MenuIds.closeItem -> onCloseItemClicked()
            else -> Unit
        }

        // This returns false in every case, so the selection is never reported as consumed, even
        // after home or close is handled.
        return false
    }

    abstract fun onCloseItemClicked()

    //endregion

    //region Binding
    /**
     * Shows or hides the loading view as the view model's loading state changes.
     */
    private fun bindDefaultUI() {
        launch {
            // The observer is bound to viewLifecycleOwner, so it stops with the view; the launch
            // runs on Main in this fragment's Job.
            viewModel.isLoading.observe(viewLifecycleOwner) { loading ->
                this@BaseCoroutineDialogFragment.setLoadingViewStatus(
                    if (loading) LoadingViewStatus.VISIBLE else LoadingViewStatus.HIDDEN
                )
            }
        }
    }
    //endregion
}
