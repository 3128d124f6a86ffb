/*
 * Base fragment that gives screens a coroutine scope, opens URLs in a browser with a fallback
 * dialog, sets up the action bar, and offers navigation and bottom bar helpers. The Job lives from
 * onCreate to onDestroy. The action bar helpers cast the host to AppCompatActivity, and the bottom
 * bar helpers depend on the host being a BottomNavActivity or a BaseDashboardActivity.
 */
package com.meldenia.coopcomponents.base

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.common.SessionLogoutHelper
import app.common.UiHelper
import app.ui.common.BrowserDialogHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import ui2.DialogFactory
import kotlin.coroutines.CoroutineContext

abstract class BaseFragment : Fragment(), CoroutineScope, DialogFactory, BrowserDialogHost {

    /**
     * Because job is lateinit, reading coroutineContext before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var job: Job

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        job = Job()
    }

    override fun onDestroy() {
        super.onDestroy()

        // This cancels every coroutine launched in this scope, including ones still running.
        job.cancel()
    }

    /**
     * The launcher is registered when the fragment is constructed, as registerForActivityResult
     * requires before the fragment is created. Any result, OK or cancelled, finishes the host
     * activity and removes its task.
     */
    var launcher: ActivityResultLauncher<Intent> = registerForActivityResult(
        StartActivityForResult()) {
        requireActivity().finishAndRemoveTask()
    }
    /**
     * Despite its name, this also acts on the URL. It returns true after launching the URL when
     * some activity can view it. Otherwise it shows an alert and returns false.
     */
    fun isBrowserAvailable(urlText: String): Boolean {
        val uri = Uri.parse(urlText)
        val intent = Intent(Intent.ACTION_VIEW, uri)

        // resolveActivity returns null when no installed app handles ACTION_VIEW for this URI.
        return if (intent.resolveActivity(requireActivity().packageManager) != null) {
            SessionLogoutHelper.launchUrl(launcher,requireContext(),urlText)
            true;
        } else {
            // The dialog's commands are an AlertDialogCallback, whose positive click does nothing.
            createDialogYesNo(
                requireContext(),
                translate("i18n.common.browser_unavailable.alert.title",requireContext()),
                translate("i18n.common.browser_unavailable.alert.message",requireContext()),
                translate("i18n.common.passnumber.alert_Ok_title",requireContext()),
                "",
                commands = AlertDialogCallback()
            ).show()
            false;
        }
    }

    fun setBottomBarVisibility(visibile: Boolean) {
        // A BottomNavActivity host toggles its navigation, and any other host is tried as a
        // BaseDashboardActivity. A host that is neither is left unchanged because as? yields null.
        if (activity is BottomNavActivity) {
            val bottomNavigationView =
                activity as? BottomNavActivity
            bottomNavigationView?.setNavigationVisible(visibile)
        }else{
            val composeview =
                activity as? BaseDashboardActivity
            composeview?.setComposeViewVisibility(visibile)
        }
    }

    fun setSelectedItem(itemId:Int){

            val dashboardActivity =
                activity as? BottomNavActivity
            // This does nothing when the host is not a BottomNavActivity or when its
            // navigationView is null.
            dashboardActivity?.navigationView?.selectedItemId=itemId

    }
    /**
     * Navigates only when the current destination has the action.
     * */
    fun safeNavigate(destination: NavDirections): Unit? {
        // The result is null, with no navigation, when there is no current destination or that
        // destination lacks destination.actionId. It is Unit after navigate runs.
        val navController = findNavController()
        return navController.currentDestination?.let { currentDestination ->
            currentDestination.getAction(destination.actionId)
                ?.let { _ -> navController.navigate(destination) }
        }
    }

    /**
     * This sets up the action bar for a screen. Every branch casts activity to AppCompatActivity
     * and does nothing further when supportActionBar is null.
     */
    fun showToolBarTitle(
        showtoolbar: Boolean,
        toolbarTitle: String,
        showHomeAsUpEnabled: Boolean,
        actionBarBackgroundColor: Int? = null,
        toolbarIconColor: Int? = null
    ) {
        // Passing false does not hide the bar; it only leaves its visibility as it was.
        if (showtoolbar) {
            (activity as AppCompatActivity).supportActionBar?.show()
        }
        // With an empty title the show-title flag is left as it was, and the title is still set to
        // empty at the end.
        if (toolbarTitle.isNotEmpty()) {
            (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(showtoolbar)
        }
        actionBarBackgroundColor?.let {
            (activity as AppCompatActivity).supportActionBar?.setBackgroundDrawable(
                ColorDrawable(
                    UiHelper.getColor(
                        requireContext(), actionBarBackgroundColor,
                        Color.WHITE
                    )
                )
            )
        }
        // A tinted back arrow replaces the indicator only when a colour is given, and that branch
        // also enables home-as-up.
        if (showHomeAsUpEnabled && toolbarIconColor != null) {
            val arrowDrawable = ContextCompat.getDrawable(
                requireContext(),
                androidx.appcompat.R.drawable.abc_ic_ab_back_material
            )
            // SRC_ATOP paints the colour over the arrow's opaque pixels. toolbarIconColor goes
            // through UiHelper.getThemeValue, as the statusBarColor argument does below.
            arrowDrawable?.setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(UiHelper.getThemeValue(requireContext(),toolbarIconColor), BlendModeCompat.SRC_ATOP)
            )
            (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(arrowDrawable)
            (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        } else {
            (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(
                showHomeAsUpEnabled
            )
        }

        (activity as AppCompatActivity).supportActionBar?.title = (toolbarTitle)
    }

    /** The bar with [toolBarTitle], and the back button when [needOvalBackButton]. */
    fun showToolBarTitle(showTitle: Boolean, toolBarTitle: String, needOvalBackButton: Boolean) =
        showToolBarTitle(showTitle, toolBarTitle, needOvalBackButton, null, null)

    /**
     * The registration screens' bar: [title], or the logo that the theme attribute [logoRes] names in its
     * place, and the back button unless [hideBackBtn].
     */
    fun showToolBarTitle(title: String, hideLogo: Boolean, hideBackBtn: Boolean, logoRes: Int? = null) {
        // Unlike the other overloads, this returns early without changes when there is no action
        // bar.
        val bar = (activity as AppCompatActivity).supportActionBar ?: return
        bar.show()
        bar.title = title
        // The title is shown only when it is non-empty.
        bar.setDisplayShowTitleEnabled(title.isNotEmpty())
        bar.setDisplayHomeAsUpEnabled(!hideBackBtn)
        // showLogo is true only when logoRes is non-null, so the !! on the next line holds.
        val showLogo = !hideLogo && logoRes != null
        if (showLogo) bar.setLogo(UiHelper.getThemeResourceId(requireContext(), logoRes!!))
        // Both logo flags follow showLogo, so a logo set by an earlier screen is turned off when
        // none is wanted.
        bar.setDisplayShowHomeEnabled(showLogo)
        bar.setDisplayUseLogoEnabled(showLogo)
    }

    /** The bar with [title] and the back button, and the status bar in the colour of the theme attribute [statusBarColor]. */
    fun showToolBarTitle(isFullTitle: Boolean, title: String, showBackButton: Boolean, statusBarColor: Int) {
        // This delegates with null colours, so the default back indicator and background are used.
        showToolBarTitle(isFullTitle, title, showBackButton)
        // The status bar colour is set here and is not restored by any helper in this class.
        activity?.window?.statusBarColor = UiHelper.getThemeValue(requireContext(), statusBarColor)
    }

    /**
     * The root view is made focusable and given focus so that its key listener receives the back
     * key. On a back ACTION_DOWN it selects menu_item in the bottom navigation.
     */
    fun navigateToAccounts(menu_item:Int) {
        val rootView = view
        rootView?.isFocusableInTouchMode = true
        rootView?.requestFocus()

        rootView?.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                // Handle back press here
                setSelectedItem(menu_item)
            }
            // Returning false leaves the key event unconsumed, so the normal back handling still
            // runs after the item is selected.
            false
        }
    }
    /**
     * Used for the browser-unavailable alert; its positive click has no action.
     */
    class AlertDialogCallback : DialogFactory.DialogCommands {
        override fun onPositiveClick() {}
    }

}
