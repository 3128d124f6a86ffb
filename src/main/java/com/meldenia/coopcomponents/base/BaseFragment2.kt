/*
 * Provides a base fragment that adds a toolbar close item, Up handling, toolbar focus and page
 * analytics. onViewCreated turns on the options menu and sends analytics each time the view is
 * created. The menu callbacks then show or hide the close item and route its clicks and Up clicks.
 * Subclasses supply the analytics data and may override hideCloseButton or onCloseItemClicked.
 */
package com.meldenia.coopcomponents.base

import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsViewInterface
import app.common.NotificationCenter
import app.format.KeyboardController
import app.json.JsonConverter
import app.resources2.MiscIds
import app.resources.ToolbarIds
import ui2.AlertDialogHost

abstract class BaseFragment2 : Fragment(), AlertDialogHost, AnalyticsViewInterface,
    KeyboardController {

    open val hideCloseButton: Boolean = false

    override fun getCurrentPageName(): AnalyticsPageName? = getPageAnalyticsData()?.currentPath


    /**
     * The argument can arrive either as a JSON string or as a parcelable; a missing argument gives
     * null.
     */
    fun getPreviousPageNameFromSafeArgs(): AnalyticsPageName? = when (arguments?.get("previousPageName")) {
        is String -> JsonConverter().fromJson(arguments?.get("previousPageName") as String, AnalyticsPageName::class.java)
        else -> arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 on, the typed getParcelable overload is used.
                args.getParcelable("previousPageName", AnalyticsPageName::class.java)
            } else {
                args.getParcelable("previousPageName")
            }
        }
    }

    open fun onCloseItemClicked() {
        // Posts a dropout notification before finishing the host activity; a detached fragment
        // only posts.
        NotificationCenter.getSharedInstance()
            .postNotification2("Dropout", "AllProducts")
        activity?.finish()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(MiscIds.MENU, menu)
        // Reads hideCloseButton each time the menu is built, so overriding it hides the item.
        menu.findItem(ToolbarIds.CLOSE).isVisible = !hideCloseButton
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The keyboard is hidden before the back press, so it does not stay open over the
                // previous screen.
                hideKeyboard(this)
                activity?.onBackPressed()
            }
            ToolbarIds.CLOSE -> onCloseItemClicked()
        }
        // Always returns false, so the event is not marked as consumed here.
        return false
    }

    override fun onStart() {
        super.onStart()
        // Toolbar focus is only requested when the host is a CoopBaseActivity.
        if (activity is CoopBaseActivity) {
            (activity as CoopBaseActivity).focusToolbar(view)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this call, onCreateOptionsMenu would not run for this fragment.
        setHasOptionsMenu(true)
        sendPageAnalyticsData()
    }

    /**
     * Sends this page's analytics data, if there is any.
     */
    override fun sendPageAnalyticsData() {
        getPageAnalyticsData()?.send()
    }
}
