/*
 * Base fragment for payment screens that links a view model's loading and error streams to a
 * spinner and error dialogs, and handles the shared options menu. onViewCreated creates the
 * spinner, enables the menu and then calls initViews and initListeners in that order, so
 * subclasses can use progressBar there. onStart asks a hosting CoopBaseActivity to move
 * accessibility focus to the toolbar. Both the analytics page name and the sending of page data go
 * through getPageAnalyticsData.
 */
package com.meldenia.coopcomponents.base

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.dialogs.ErrorDialogProvider
import app.common.listeners.SpinnerDialog
import app.resources2.R
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsViewInterface
import com.meldenia.cooprest.models.response.CoopResourceError
import kotlinx.coroutines.launch
import ui2.AlertDialogHost
import ui2.ProgressViewHost
import ui2.ProgressViewStatus

abstract class CoopBasePaymentFragment<T : BaseViewModel> : Fragment(), ProgressViewHost,
  AnalyticsViewInterface,
  ErrorDialogProvider, AlertDialogHost {

  /**
   * Set only in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
   */
  override lateinit var progressBar: SpinnerDialog

  private val toolbarFocusEnabled: Boolean = true


  /**
   * Both menu items are hidden by default; subclasses override these flags to show them.
   */
  open val hideCloseButton : Boolean = true
  open val hideAccountInfoButton : Boolean = true

  abstract val viewModel: BaseViewModel

  override fun getCurrentPageName(): AnalyticsPageName? {
    return getPageAnalyticsData()?.currentPath
  }

  open fun onAccountInfoItemClicked() {}

  open fun onCloseItemClicked() {}

  @Deprecated("Deprecated in Java")
  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.menu, menu)
    val closeMenuItem = menu.findItem(R.id.close)
    closeMenuItem.isVisible = !hideCloseButton

    val accountInfoMenuItem = menu.findItem(R.id.accountInfo)
    accountInfoMenuItem.isVisible = !hideAccountInfoButton
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    val id = item.itemId
    // The up arrow is routed to the activity's back handling.
    if (id == android.R.id.home) {
      val activity = activity
      activity?.onBackPressed()
    } else if (id == R.id.close) {
      onCloseItemClicked()
    } else if (id == R.id.accountInfo) {
      onAccountInfoItemClicked()
    }
    return false
  }


  /**
   * Subclasses override this to skip toolbar focusing in onStart.
   */
  open fun shouldFocusToolbar(): Boolean {
    return toolbarFocusEnabled
  }

  override fun onStart() {
    super.onStart()
    val activity = activity
    if (activity is CoopBaseActivity) {
      if (shouldFocusToolbar()) {
        val viewActivity = activity as CoopBaseActivity
        viewActivity.focusToolbar(view)
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    progressBar = SpinnerDialog(activity as Activity)
    // Required for onCreateOptionsMenu to be called for this fragment.
    setHasOptionsMenu(true)
    initViews()
    initListeners()
  }
  abstract fun initViews()

  override fun sendPageAnalyticsData() {

    val pageData = getPageAnalyticsData()

    pageData?.send()
  }

  /**
   * Initialize View Callbacks and Listeners
   */
  open fun initListeners() {
    // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed;
    // subclasses that override initListeners should call super to keep them.
    lifecycleScope.launch {
      viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
        when (isLoading) {
          // Both loading states pass the view model's current statusCode and message along with
          // the visibility.
          true -> setProgressStatus(
            this@CoopBasePaymentFragment,
            ProgressViewStatus.VISIBLE,
            viewModel.statusCode,
            viewModel.message
          )

          false -> setProgressStatus(
            this@CoopBasePaymentFragment,
            ProgressViewStatus.HIDDEN,
            viewModel.statusCode,
            viewModel.message
          )
        }
      }

      viewModel.error.observe(viewLifecycleOwner) {
        // Compared by equality with a new instance: a non-recoverable system error goes to
        // createErrorDialog, and any other error goes to showErrorDialog.
        if (it == CoopResourceError.NON_RECOVERABLE_SYSTEM_ERROR()) {
          createErrorDialog(it, requireContext())
        } else {
          showErrorDialog(it, requireContext())
        }

      }
    }
  }
}
