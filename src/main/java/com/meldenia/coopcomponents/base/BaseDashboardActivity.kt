/*
 * Provides the shared base for the dashboard screens: a Compose bottom bar, a hidden
 * BottomNavigationView menu used for item ids, tab navigation to the other dashboard activities,
 * in-app review prompting, the logout error dialog and a process-wide uncaught-exception handler.
 * A tap on the bottom bar flows from setupBottomBar through handleBottomBarNavigation, which maps
 * the route to a menu id, into handleMenuItemSelection, which starts the target activity by class
 * name. Tab state is shared across screens through the companion flags and the
 * PaymentsRestrictionState singleton. onCreate must run before anything that reads navigationView.
 */
package com.meldenia.coopcomponents.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.fragment.NavHostFragment
import app.bottombar.BottomBarItem
import app.bottombar.NavDestination
import app.bottombar.AppBottomBar as appBottomBar
import app.brand.AppTheme
import calendar.NavigationIds
import calendar.StyleIds
import com.meldenia.coopcomponents.adobe.banner.BannerDeepLinkDestination
import com.meldenia.coopcomponents.auth.AuthResults
import com.meldenia.coopcore.model.FeatureToggleEnum
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import app.common.AppConfig
import app.common.CoopError
import app.common.Logger2
import app.common.NotificationCenter
import app.common.SharedPrefsHolder
import app.connectivity.connectionState
import decimal.overrideTransition
import kotlin.system.exitProcess
import app.common.listeners.LoadingDialog
import app.payments.PaymentsRestrictionState.INSTANCE as PaymentsRestrictionState
import products.ProductHubType
import app.resources2.ThemeColors
import ui2.AlertDialogHost

abstract class BaseDashboardActivity : SessionTimeoutActivity() {

    companion object {
        /**
         * Lives in the companion, so every dashboard instance shares it; Accounts navigation and
         * back presses set it to true, and nothing in this class sets it back to false.
         */
        var isNavigatingInternally: Boolean = false
        /** Set by the credit card screens: the dashboard's own controls are off while a card payment is being filled in. */
        var enabled: Boolean = true
        /** Set once a payment screen has reloaded the accounts the dashboard shows. */
        var accountsRefreshed: Boolean = false
    }

    /**
     * Stays null until setupBottomBar runs, so both visibility helpers do nothing before that.
     */
    private var composeView: ComposeView? = null

    private fun setComposeViewVisible(isVisible: Boolean) {
        composeView?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    abstract fun createContentView(): View?

    open fun navigateToHome() {
        // Clears the isAtm flag first, so that a later Payments tap is not blocked.
        setBottomBarVisible(false)
        val selectedItem = BottomBarItem.AccountsItem.instance
        handleBottomBarNavigation(
            selectedItem, this,
            NavDestination.AccountsDestination.instance.label
        )
    }

    fun setBottomBarVisible(isVisible: Boolean) {
        // Writes the shared isAtm flag, which the Payments branch of handleMenuItemSelection reads
        // to decide whether to launch at all.
        PaymentsRestrictionState.isAtm = isVisible
    }

    open fun checkMenuItem(menuItem: Int) {
        navigationView.menu.findItem(menuItem).isChecked = true
    }

    fun setComposeViewVisibility(isVisible: Boolean) {
        // Posts to the view's message queue, so callers on any thread apply the change on the UI
        // thread after pending work.
        composeView?.post {
            setComposeViewVisible(isVisible)
        }
    }
    abstract fun getCurrentMenuItemId() : Int
    /**
     * Built in onCreate from a menu resource and never added to the layout; it serves as the
     * source of menu items and of the selected item id.
     */
    lateinit var navigationView: BottomNavigationView

    fun selectNavigationItem(id: Int) =
        navigationView.setSelectedItemId(id)

    protected fun setupBottomBar(composeView: ComposeView, selectedRoute: String) {
        this.composeView = composeView
        // Insets are not consumed here, and the bar gets zero insets, so the surrounding layout is
        // left to handle system bar padding.
        composeView.consumeWindowInsets = false
        composeView.setContent {
            val context = LocalContext.current
            AppTheme(this@BaseDashboardActivity.connectionState) {
                appBottomBar(
                    selectedRoute,
                    WindowInsets(0, 0, 0, 0)
                ) { navigationItem ->
                    handleBottomBarNavigation(navigationItem, context, selectedRoute)
                }
            }
        }
    }

    private var loadingDialog: LoadingDialog? = null

    fun shouldShowReviewPrompt(): Boolean {
        val loggedInTimes = SharedPrefsHolder.getPreferences(this).loggedInTimes
        val lastReviewedVersion = SharedPrefsHolder.getPreferences(this).lastReviewedVersion
        val currentVersion = AppConfig.getInstance().versionInfo
        Logger2.instance.logDebug(
            "AppReviews",
            "checkedShouldShowReviewPrompt loggedInTimes: $loggedInTimes lastReviewedVersion: $lastReviewedVersion currentVersion: $currentVersion isAppReviewSuccessJourney: ${PaymentsRestrictionState.isGamblingSupport}"
        )
        // Every condition must hold: for example, loggedInTimes of 2 gives false whatever the rest
        // is, while 3 gives true only if the flag and the toggle are on and the stored version is
        // below the current one.
        return currentVersion != null
                && loggedInTimes >= 3
                && PaymentsRestrictionState.isGamblingSupport
                && FeatureToggleEnum.INAPP_REVIEW.isEnabled(this)
                && lastReviewedVersion < currentVersion
    }

    fun requestInAppReview() {
        val manager = ReviewManagerFactory.create(this)
        val requestTask = manager.requestReviewFlow()
        // The review UI only shows once this asynchronous request completes; see
        // onReviewRequestComplete.
        requestTask.addOnCompleteListener { task ->
            onReviewRequestComplete(manager, this, task)
        }
        // Cleared right away, not after the flow ends, so shouldShowReviewPrompt returns false
        // until something sets the flag again.
        PaymentsRestrictionState.isGamblingSupport = false
    }

    open var deepLinkDestination: BannerDeepLinkDestination? = null
    open var productDeepLinkDestination: ProductHubType? = null

    fun configureToolbar(showToolbar: Boolean, toolbarTitle: String, showHomeUp: Boolean) {
        // Passing false never hides a bar that is already shown; it only turns the title off.
        if (showToolbar) supportActionBar?.show()
        supportActionBar?.setDisplayShowTitleEnabled(showToolbar)
        supportActionBar?.title = toolbarTitle
        supportActionBar?.setDisplayHomeAsUpEnabled(showHomeUp)
    }

    fun showLogoutError(context: Context) = showLogoutErrorDialog(context)

    fun showLogoutErrorDialog(context: Context) {
        // The same title string is used both for the CoopError and for the dialog title.
        showAlertDialogWithCallback(
            CoopError(
                translate(
                    "i18n.common.logout.error.dialog.title", context
                )
            ),
            context,
            translate("i18n.common.logout.error.dialog.title", context),
            translate("i18n.common.logout.error.dialog.info_logged_out", context),
            translate("i18n.common.logout.error.dialog.return_to_login", context),
            object : AlertDialogHost.AlertCallback {
                override fun onConfirm() {
                    // Confirming locks the user, marks the result as cancelled, logs out and
                    // closes this screen, in that order.
                    NotificationCenter.getSharedInstance()
                        .postNotification2("lockdownUser", this)
                    this@BaseDashboardActivity.setResult(Activity.RESULT_CANCELED)
                    this@BaseDashboardActivity.logoutUser()
                    finish()
                }
            }
        )
    }

    open fun selectCurrentMenuItem() = checkMenuItem(getCurrentMenuItemId())

    /**
     * Always returns true, so the item counts as handled whichever branch ran, including ids that
     * match no branch.
     */
    fun handleMenuItemSelection(item: MenuItem): Boolean {
        when (item.itemId) {
            NavigationIds.ACCOUNTS -> {
                setBottomBarVisible(false)
                isNavigatingInternally = true
                val intent = Intent()
                intent.setClassName(
                    applicationContext,
                    "com.meldenia.coopdashboard.accounts.AccountsActivity"
                )
                startActivity(intent)
                // Switches tabs with no animation, as do the other branches.
                overridePendingTransition(0, 0)
            }

            NavigationIds.CARDS -> {
                setBottomBarVisible(false)
                val intent = Intent()
                intent.setClassName(applicationContext, "com.meldenia.alvolio.CardsActivity")
                // The Cards screen is started for a result; on RESULT_OK, onActivityResult sends
                // the user back to Accounts.
                startActivityForResult(intent, 299)
                overrideTransition(0, 0, 0)
            }

            NavigationIds.PAYMENTS -> {
                // A repeat tap is skipped: the first Payments tap finds isAtm false, launches and
                // sets it true, so a second tap does nothing until another tab clears it.
                if (!PaymentsRestrictionState.isAtm) {
                    setBottomBarVisible(true)
                    val intent = Intent()
                    intent.setClassName(
                        applicationContext,
                        "com.meldenia.cooppayments.payments_hub.QuaveTroActivity"
                    )
                    // CLEAR_TOP reuses an existing payments hub instance in the task instead of
                    // stacking a new one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                    overridePendingTransition(0, 0)
                }
            }

            NavigationIds.PRODUCTS -> {
                setBottomBarVisible(false)
                val intent = Intent()
                intent.setClassName(
                    applicationContext,
                    "com.meldenia.main.features.products.ProductsActivity"
                )
                productDeepLinkDestination?.let {
                    intent.putExtra("product_hub_deep_link_destination_key", it)
                }
                deepLinkDestination?.let {
                    intent.putExtra("deep_link_destination", it)
                }
                startActivity(intent)
                // The deep-link fields are cleared after launch, so the next Products or More tap
                // carries no extras.
                productDeepLinkDestination = null
                deepLinkDestination = null
                overridePendingTransition(0, 0)
            }

            NavigationIds.MORE -> {
                setBottomBarVisible(false)
                val intent = Intent()
                intent.setClassName(applicationContext, "com.meldenia.coopdashboard.more.MoreActivity")
                deepLinkDestination?.let {
                    intent.putExtra("deep_link_destination", it)
                }
                startActivity(intent)
                deepLinkDestination = null
                overridePendingTransition(0, 0)
            }
        }
        return true
    }

    override fun handleBottomBarNavigation(
        item: BottomBarItem,
        context: Context,
        selectedRoute: String
    ) {
        // Maps a Compose route label to a menu id; an unknown route returns without navigating.
        val menuID = when (item.route) {
            NavDestination.AccountsDestination.instance.label -> {
                NavigationIds.ACCOUNTS
            }

            NavDestination.CardsDestination.instance.label -> {
                NavigationIds.CARDS
            }

            NavDestination.PayTransferDestination.instance.label -> {
                NavigationIds.PAYMENTS
            }

            NavDestination.ProductsDestination.instance.label -> {
                NavigationIds.PRODUCTS
            }

            NavDestination.MoreDestination.instance.label -> {
                NavigationIds.MORE
            }

            else -> return
        }
        val menuItem = navigationView.menu.findItem(menuID)
        // The inflated menu must contain every mapped id, otherwise the non-null assertion throws.
        handleMenuItemSelection(menuItem!!)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == 292 && resultCode == Activity.RESULT_OK -> {
                if (data != null && data.hasExtra("auth_response")) {
                    // From API 33 on, the typed getParcelableExtra overload is used; older
                    // versions fall back to the untyped call.
                    val response: AuthResults? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data.getParcelableExtra(
                            "auth_response",
                            AuthResults::class.java
                        )
                    } else {
                        data.getParcelableExtra("auth_response")
                    }
                    // If the extra cannot be read, the message shows "null" in place of the label.
                    Snackbar.make(
                        navigationView,
                        "Authorization ${response?.response?.label}",
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }

            // This is the request code used for the Cards launch, so a successful return from
            // Cards goes to Accounts.
            requestCode == 299 && resultCode == Activity.RESULT_OK -> {
                val item = navigationView.menu.findItem(NavigationIds.ACCOUNTS)
                handleMenuItemSelection(item)
            }
        }
    }

    override fun onBackPressed() {
        isNavigatingInternally = true
        val navHostFragment =
            supportFragmentManager.fragments.lastOrNull() as? NavHostFragment
        // On the Accounts tab with an empty nav back stack, the task is sent to the background
        // instead of finishing the activity.
        if (navigationView.selectedItemId == NavigationIds.ACCOUNTS && navHostFragment != null
            && navHostFragment.childFragmentManager.backStackEntryCount == 0
        ) {
            moveTaskToBack(true)
            return
        }
        (navHostFragment?.childFragmentManager?.fragments?.get(0) as? RefreshListener)?.onRefresh()
        super.onBackPressed()
    }

    private var previousExceptionHandler: Thread.UncaughtExceptionHandler? = null
    private var exceptionHandler: Thread.UncaughtExceptionHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Wraps the default handler: an uncaught exception on any thread finishes every
        // activity of the task and is then passed on to the handler that was set before.
        previousExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        val handler = Thread.UncaughtExceptionHandler { thread, throwable ->
            finishAffinity()
            val previous = previousExceptionHandler
            if (previous != null) {
                previous.uncaughtException(thread, throwable)
            } else {
                exitProcess(1)
            }
        }
        exceptionHandler = handler
        // The handler is recorded so that onDestroy can tell whether it is still the one
        // installed.
        Thread.setDefaultUncaughtExceptionHandler(handler)
        loadingDialog = LoadingDialog(this)
        val view = createContentView()
        // A null view leaves the content view unset, for subclasses that set it in some other way.
        view?.let(this::setContentView)

        navigationView = BottomNavigationView(this).apply {
            inflateMenu(StyleIds.MENU_BOTTOM_NAVIGATION_ITEM_STYLE)
        }

        // A fresh start and a recreation from saved state use different enter animations.
        if (savedInstanceState == null) {
            overridePendingTransition(
                ThemeColors.ENTER_ANIM,
                ThemeColors.EXIT_ANIM
            )
        } else {
            overridePendingTransition(
                ThemeColors.RETURN_ENTER_ANIM,
                ThemeColors.EXIT_ANIM
            )
        }
    }

    override fun onDestroy() {
        // Restores the earlier handler only when no other handler has replaced this one since.
        if (Thread.getDefaultUncaughtExceptionHandler() === exceptionHandler) {
            Thread.setDefaultUncaughtExceptionHandler(previousExceptionHandler)
        }
        exceptionHandler = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Suppresses the exit animation whenever the screen is paused.
        overridePendingTransition(0, 0)
    }

    override fun onStart() {
        super.onStart()
        // Re-checks the current tab each time the screen becomes visible, so a screen that returns
        // shows the right item.
        selectCurrentMenuItem()
    }

    fun navigateToDeepLink(destination: BannerDeepLinkDestination, menuItemId: Int) {
        // Stored here so the Products or More branch can attach it to the intent and then clear
        // it.
        this.deepLinkDestination = destination
        navigationView.setSelectedItemId(menuItemId)
    }
}

private fun onReviewRequestComplete(
    manager: ReviewManager,
    activity: Activity,
    task: Task<ReviewInfo>
) {
    if (task.isSuccessful) {
        // We got the ReviewInfo object
        val reviewInfo = task.result ?: return
        val flow = manager.launchReviewFlow(activity, reviewInfo)
        flow.addOnCompleteListener {
            onReviewFlowComplete(activity, it)
        }
    } else {
        // There was some problem, continue regardless of the result.
        val reviewErrorCode = when (task.exception) {
            is ReviewException -> (task.exception as ReviewException).errorCode
            is RuntimeExecutionException -> task.exception?.message
            else -> 9999
        }
        Logger2.instance.logDebug("AppReviews", "Error showing review to user. Error: $reviewErrorCode")
    }
}

private fun onReviewFlowComplete(activity: Activity, task: Task<*>) {
    // The flow has finished. No matter the result, the current version is stored as the last reviewed one.
    SharedPrefsHolder.getPreferences(activity)
        .setLastReviewedVersion(AppConfig.getInstance().versionName)
    SharedPrefsHolder.getPreferences(activity).apply()
}
