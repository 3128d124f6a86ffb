/*
 * Base fragment that wires a LoadingErrorState view model into the screen. After the view is
 * created, it sends page analytics, builds the loading dialog, turns on the options menu and
 * observes the view model's loading and error streams. The loading flag switches the loading view,
 * and each error reaches onDisplayError only while the fragment still has a context. The analytics
 * helpers all start from getPageAnalyticsData, and the previous page name is read from the
 * arguments either as a JSON string or as a parcelable. The toolbar shows the close and account
 * items only when the subclass clears the hide flags, and item taps go to hooks that subclasses
 * can override.
 */
package com.meldenia.coopcomponents.base

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.meldenia.coopcomponents.R
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsViewInterface
import com.meldenia.coopcore.analytics_playbook.common_events.ExitApplicationAnalyticsModalPage
import com.meldenia.coopcore.analytics_playbook.common_events.ExitApplicationInteraction
import com.meldenia.coopcore.analytics_playbook.common_events.FormErrorAnalyticsModalPage
import com.meldenia.coopcore.analytics_playbook.common_events.NonRecoverableErrorAnalyticsModalPage
import com.meldenia.coopcore.analytics_playbook.common_events.NonRecoverableErrorType
import com.meldenia.coopcore.analytics_playbook.common_events.PopupAnalyticsModalPage
import com.meldenia.coopcore.analytics_playbook.common_events.RecoverableErrorAnalyticsModalPage
import app.common.CoopError
import app.common.listeners.LoadingDialog
import app.format.KeyboardController
import app.format.Translator
import app.json.JsonConverter
import state.LoadingErrorState
import ui2.AlertDialogHost
import ui2.LoadingViewHost
import ui2.LoadingViewStatus
import kotlinx.coroutines.launch

abstract class BaseCoroutineFragment<T : LoadingErrorState> : BaseFragment(),
    LoadingViewHost,
    AlertDialogHost,
    Translator,
    AnalyticsViewInterface,
    KeyboardController {

    /**
     * Read by bindDefaultUI during onViewCreated, so it must be usable by the time the view
     * exists.
     */
    abstract val viewModel: T

    /**
     * Cached layout, set only by getPersistentView and reused on later calls instead of inflating
     * again.
     */
    private var rootView: View? = null

    /**
     * Defaults to hiding the account item; a subclass sets it to false to show the item.
     */
    open var hideAccountInfoButton: Boolean = true

    /**
     * Checked only when onCreateOptionsMenu builds the menu.
     */
    abstract var hideCloseButton: Boolean

    /**
     * Exposed through the getter and setter below for subclasses; this class never reads it.
     */
    private var hasInitializedRootView = false

    /**
     * Assigned in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var progressBar: LoadingDialog

    fun getHasInitializedRootView(): Boolean {
        return hasInitializedRootView
    }

    fun setHasInitializedRootView(hasInitializedRootView: Boolean) {
        this.hasInitializedRootView = hasInitializedRootView
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a fragment whose view is rebuilt sends its page event
        // again.
        sendPageAnalyticsData()

        // Throws if the fragment has no activity at this point.
        progressBar = LoadingDialog(activity as Activity)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected below are not called for
        // this fragment.
        setHasOptionsMenu(true)

        // The observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed and attached again on the next onViewCreated.
        bindDefaultUI()
    }

    /**
     * The default shows an alert for the error; override it to handle particular errors
     * differently.
     */
    open fun onDisplayError(error: CoopError) {
        showAlertDialog(error, requireContext())
    }

    private fun bindDefaultUI() {
        launch {
            with(viewModel) {
                // true maps to VISIBLE and false maps to HIDDEN.
                isLoading.observe(
                    viewLifecycleOwner
                ) { loading ->
                    this@BaseCoroutineFragment.setLoadingViewStatus(
                        if (loading) LoadingViewStatus.VISIBLE else LoadingViewStatus.HIDDEN
                    )
                }
                displayError.observe(
                    this@BaseCoroutineFragment.viewLifecycleOwner
                ) { error ->
                    // Errors arriving after the fragment is detached are ignored
                    if (this@BaseCoroutineFragment.context != null) {
                        onDisplayError(error)
                    }
                }
            }
        }
    }

    // Sending screen analytics data
    override fun sendPageAnalyticsData() {
        // If the subclass returns no page data, no event is sent.
        getPageAnalyticsData()?.send()
    }

    /**
     * Meant for onCreateView: the first call inflates layoutRes, and later calls detach the cached
     * view from its old parent so it can be attached again, because a view can have only one
     * parent. If inflater is null on the first call, the result is null and the next call tries to
     * inflate again.
     */
    fun getPersistentView(inflater: LayoutInflater?, container: ViewGroup?, layoutRes: Int): View? {
        if (rootView == null) {
            // Inflate the layout for this fragment
            rootView = inflater?.inflate(layoutRes, container, false)
        } else {
            // Do not inflate the layout again.
            // The rootView is not null.
            (rootView?.parent as? ViewGroup)?.removeView(rootView)
        }
        return rootView
    }

    // Sending exit application analytics data
    fun sendExitAppAnalyticsData(interaction: ExitApplicationInteraction, url: String) {
        // Each modal event wraps the current page data, so it is dropped when getPageAnalyticsData
        // returns null, as in the helpers below.
        getPageAnalyticsData()?.let {
            ExitApplicationAnalyticsModalPage(
                it, interaction, url
            ).send()
        }
    }

    // Sending form error analytics data
    fun sendFormErrorAnalyticsData(
        formName: String?, fieldName: String?, errorDescription: String?
    ) {
        getPageAnalyticsData()?.let {
            FormErrorAnalyticsModalPage(
                it, formName, fieldName, errorDescription
            ).send()
        }
    }

    // Sending popup analytics data
    fun sendPopupAnalyticsData(popupMessage: String) {
        getPageAnalyticsData()?.let {
            PopupAnalyticsModalPage(
                it, popupMessage
            ).send()
        }
    }

    // Sending recoverable error analytics data
    fun sendRecoverableErrorAnalyticsData(title: String, message: String) {
        getPageAnalyticsData()?.let {
            RecoverableErrorAnalyticsModalPage(
                it, title, message
            ).send()
        }
    }

    // Sending non recoverable error analytics data
    fun sendNonRecoverableErrorAnalyticsData(
        type: NonRecoverableErrorType, title: String, message: String
    ) {
        getPageAnalyticsData()?.let {
            NonRecoverableErrorAnalyticsModalPage(
                it, type, title, message
            ).send()
        }
    }

    /**
     * Null whenever the page has no analytics data.
     */
    override fun getCurrentPageName(): AnalyticsPageName? {
        return getPageAnalyticsData()?.currentPath
    }

    fun getInheritPageFromSafeArgs(): AnalyticsEventInterface? {
        // Null when there are no arguments, the key is missing, or the value is not an
        // AnalyticsEventInterface.
        return arguments?.get("inheritPage") as? AnalyticsEventInterface
    }

    // Get previous path from safe args
    /** Property form of getPreviousPageNameFromSafeArgs, as the screens read it. */
    val previousPageNameFromSafeArgs: AnalyticsPageName?
        @JvmName("previousPageNameFromSafeArgsValue") get() = getPreviousPageNameFromSafeArgs()

    fun getPreviousPageNameFromSafeArgs(): AnalyticsPageName? {
        // A String value is decoded from JSON. Any other value falls through to the parcelable
        // read.
        if (arguments?.get("previousPageName") is String) {
            return JsonConverter().fromJson(
                arguments?.get("previousPageName") as String, AnalyticsPageName::class.java
            )
        }
        return getPreviousPageNameFromParcel()
    }

    // Get previous path from parcelable object
    fun getPreviousPageNameFromParcel(): AnalyticsPageName? {
        val args = arguments ?: return null
        // API 33 added the typed getParcelable overload; older versions need the deprecated
        // untyped one.
        return if (Build.VERSION.SDK_INT >= 33) {
            args.getParcelable("previousPageName", AnalyticsPageName::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelable<AnalyticsPageName>("previousPageName")
        }
    }

    /**
     * Called from onOptionsItemSelected() for the close menu item
     */
    abstract fun onCloseItemClicked()


    /**
     * No-op by default; it is reached only when the account item is visible and tapped.
     */
    open fun onAccountInfoItemClicked() {}

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_nav_host, menu)
        val closeItem = menu.findItem(R.id.mnu_close_nav_host)
        val accountInfoItem = menu.findItem(R.id.mnu_account_info_nav_host)
        // Items are only ever made visible here, never hidden, so their starting visibility comes
        // from the menu resource.
        if (!hideCloseButton) {
            closeItem.isVisible = true
        }
        if (!hideAccountInfoButton) {
            accountInfoItem.isVisible = true
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The keyboard is hidden before going back; with no activity attached, the back
                // step is skipped.
                hideKeyboard(this)
                activity?.onBackPressed()
            }
            R.id.mnu_close_nav_host -> onCloseItemClicked()
            R.id.mnu_account_info_nav_host -> onAccountInfoItemClicked()
        }
        // Returning false even for handled items lets normal menu processing, such as the
        // activity's handler, continue.
        return false
    }

    override fun onStart() {
        super.onStart()
        // Only a CoopBaseActivity host gets its toolbar focus moved to this fragment's view on
        // each start.
        if (activity is CoopBaseActivity) {
            val coopBaseActivity = activity as CoopBaseActivity
            coopBaseActivity.focusToolbar(view)
        }
    }
}
