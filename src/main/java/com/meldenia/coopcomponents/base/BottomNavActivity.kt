/*
 * Provides an abstract base activity that hosts a bottom navigation bar and switches between
 * top-level screens by starting other activities by class name. onCreate installs a process-wide
 * uncaught-exception handler, asks the subclass for its content and navigation views, then
 * retitles and prunes the menu by feature toggles before registering itself as the selection
 * listener. onStart checks the subclass's currentTabId again so the bar matches the screen shown.
 * Taps, back presses and activity results all lead into onNavigationItemSelected or back-stack
 * handling, and pending deep-link fields are sent and cleared when the matching tab launches.
 */
package com.meldenia.coopcomponents.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.meldenia.coopcomponents.R
import com.meldenia.coopcomponents.adobe.banner.BannerDeepLinkDestination
import com.meldenia.coopcomponents.auth.AuthResults
import com.meldenia.coopcore.model.DashboardEnum
import com.meldenia.coopcore.model.FeatureToggleEnum
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import app.common.CoopError
import app.common.NotificationCenter
import app.common.UiHelper
import app.common.listeners.LoadingDialog
import kotlin.system.exitProcess
import app.payments.PaymentsRestrictionState.INSTANCE as PaymentsRestrictionState
import products.ProductHubType
import decimal.overrideTransition
import ui2.AlertDialogHost

/**
 * Subclasses supply the content view, optionally the navigation view, and the id of the tab they
 * represent; navigationView can only be used after onCreate assigns it.
 */
abstract class BottomNavActivity : SessionTimeoutActivity(), BottomNavigationView.OnNavigationItemSelectedListener {
    private var helper: LoadingDialog? = null
    /**
     * Pending target sent as an extra when the products or more tab is selected, then cleared so
     * it is sent only once.
     */
    open var deepLinkDestination: BannerDeepLinkDestination? = null

    lateinit var navigationView: BottomNavigationView

    /**
     * Sent only by the products tab and cleared after that launch.
     */
    open var productHubDeepLink: ProductHubType? = null

    companion object {
        /**
         * Shared by all instances because it lives in the companion; set true by the accounts tab
         * and by back presses, and writable from outside through setNavigatingAway.
         */
        private var navigatingAway = false
        fun setNavigatingAway(navigatingAway: Boolean) {
            Companion.navigatingAway = navigatingAway
        }

        /**
         * Keeps the handler that existed before the first onCreate, so later creates never chain
         * to a handler this class installed.
         */
        private var previousDefaultHandler: Thread.UncaughtExceptionHandler? = null
    }

    abstract fun createContentView() : View?
    abstract fun createNavigationView() : BottomNavigationView?
    abstract val currentTabId: Int

    /**
     * Closes every activity in this task, then passes the crash to the earlier handler; if there
     * was none, or thread or throwable is null, the process exits with status 1 instead.
     */
    private fun exitApp(activity: BottomNavActivity, thread: java.lang.Thread?, e: Throwable?){

        activity.finishAffinity()
        val handler = previousDefaultHandler
        if (handler != null && thread != null && e != null) {
            handler.uncaughtException(thread, e)
        } else {
            exitProcess(1)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Replaces the process-wide default handler on every create, so the most recently created
        // activity is captured. Any uncaught exception on any thread finishes this task's
        // activities and is passed on to the handler that was installed before the first create.
        if (previousDefaultHandler == null) {
            previousDefaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        }
        Thread.setDefaultUncaughtExceptionHandler{thread, e ->
            exitApp(this, thread, e)
        }

        helper = LoadingDialog(this)
        val contentView = createContentView()
        if (contentView != null) {
            setContentView(contentView)
        }

        // A subclass returning null from createNavigationView must have a view with id
        // bottom_nav_view in its content, or the non-null assertion throws.
        navigationView = createNavigationView() ?: findViewById<BottomNavigationView>(R.id.bottom_nav_view)!!

        setupNavigationMenu()

        // A fresh create uses the enter animation; a re-create from saved state uses the resume
        // animation.
        if (savedInstanceState == null) {
            overridePendingTransition(R.anim.enter_animation, R.anim.exit_animation)
        } else {
            overridePendingTransition(R.anim.resume_animation, R.anim.exit_animation)
        }
    }

    override fun onPause() {
        super.onPause()
        // Zero resources turn off the transition animation when this activity leaves the
        // foreground.
        overridePendingTransition(0, 0)
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start, so coming back to this activity checks its own tab again.
        selectCurrentTab()
    }

    private fun setupNavigationMenu() {
        navigationView.apply {
            // The safe calls let a menu resource leave out any of these tabs without failing.
            menu.findItem(R.id.navigation_accounts)?.title = DashboardEnum.ACCOUNTS.getTitle(this@BottomNavActivity)
            menu.findItem(R.id.navigation_cards)?.title = DashboardEnum.CARDS.getTitle(this@BottomNavActivity)
            menu.findItem(R.id.navigation_payments)?.title = DashboardEnum.PAYMENTS.getTitle(this@BottomNavActivity)
            menu.findItem(R.id.navigation_products)?.title = DashboardEnum.PRODUCTS.getTitle(this@BottomNavActivity)
            menu.findItem(R.id.navigation_more)?.title = DashboardEnum.MORE.getTitle(this@BottomNavActivity)

            // Once cards is removed, selectMenuItem with that id finds no item.
            if (!FeatureToggleEnum.CARD_NAVIGATION_ICON.isEnabled(this@BottomNavActivity)) {
                menu.removeItem(R.id.navigation_cards)
            }

            if (FeatureToggleEnum.PROFILE_NAVIGATION_ICON.isEnabled(this@BottomNavActivity)) {
                menu.findItem(R.id.navigation_more)?.let {
                    menu.removeItem(it.itemId)
                    // The profile item is added at order 4 in group 0 only when a more item
                    // existed to replace; onNavigationItemSelected has no branch for it, so
                    // selecting it only returns true.
                    menu.add(0, R.id.navigation_profile, 4, DashboardEnum.PROFILE.getTitle(this@BottomNavActivity)).apply {
                        icon = UiHelper.themeDrawable(this@BottomNavActivity, R.drawable.ic_profile)
                    }
                }
            }

            // A null tint list shows icons in their own drawable colours instead of the bar's
            // tint.
            itemIconTintList = null
            setOnNavigationItemSelectedListener(this@BottomNavActivity)
        }
    }

    open fun selectMenuItem(itemId: Int) {
        val menuItem = navigationView.menu.findItem(itemId)
        // findItem returns null for an id not in the menu, such as a removed cards item, and the
        // property write then throws.
        menuItem.isChecked = true
    }

    fun setNavigationVisible( visible : Boolean) {
        if (visible) {
            navigationView.visibility = BottomNavigationView.VISIBLE
        } else {
            navigationView.visibility = BottomNavigationView.GONE
        }
    }

    fun setNavigationEnabled(boolean: Boolean) {
        // onNavigationItemSelected reads this shared flag before it will launch the payments
        // screen.
        PaymentsRestrictionState.isAtm = boolean
    }

    fun setSelectedItem(currentTabId: Int) {
        // Setting selectedItemId calls the selection listener, so this launches the tab's
        // activity, whereas selectMenuItem only checks the item.
        navigationView.selectedItemId = currentTabId
    }

    fun showLogoutError(context: Context) {
        val mInfo = translate("i18n.common.logout.error.dialog.title", context)
        val mTitle = translate("i18n.common.logout.error.dialog.title", context)
        val mFooter = translate("i18n.common.logout.error.dialog.info_logged_out", context)
        val mButton = translate("i18n.common.logout.error.dialog.return_to_login", context)

        showAlertDialogWithCallback(
            CoopError(mInfo),
            context, mTitle, mFooter, mButton,
            object : AlertDialogHost.AlertCallback {
                // Posts lockdownUser, sets the cancelled result, logs out and finishes in that
                // order, so the result is set before finish.
                override fun onConfirm() {
                    NotificationCenter.getSharedInstance()
                        .postNotification("lockdownUser", this)
                    setResult(Activity.RESULT_CANCELED)
                    logoutUser()
                    finish()
                }
            }
        )
    }

    open fun selectCurrentTab() {
        selectMenuItem(currentTabId)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Every branch returns true, so the bar marks the tapped item checked even when nothing
        // launches, such as payments while isAtm is true.
        when (item.itemId) {
            R.id.navigation_accounts -> {
                setNavigationEnabled(false)
                navigatingAway = true
                val intent = Intent().apply {
                    setClassName(applicationContext, "com.meldenia.coopdashboard.accounts.AccountsActivity")
                }
                startActivity(intent)
                overridePendingTransition(0, 0)

            }

            R.id.navigation_cards -> {
                setNavigationEnabled(false)
                val intent = Intent().apply {
                    setClassName(applicationContext, "com.meldenia.alvolio.CardsActivity")
                }
                // Started for result with code 299; onActivityResult treats RESULT_OK for that
                // code as a request to go to accounts.
                startActivityForResult(intent, 299)
                overrideTransition(0, 0, 0)
            }

            R.id.navigation_products -> {
                setNavigationEnabled(false)
                val intent = Intent().apply {
                    setClassName(applicationContext, "com.meldenia.main.features.products.ProductsActivity")
                    productHubDeepLink?.let {
                        putExtra("product_hub_deep_link_destination_key",
                            it
                        )
                    }
                    deepLinkDestination?.let { putExtra("deep_link_destination", it) }
                }
                startActivity(intent)
                // Cleared after the launch so a later products tap does not resend the same
                // destination.
                productHubDeepLink = null
                deepLinkDestination = null
                overridePendingTransition(0, 0)
            }

            R.id.navigation_more -> {
                setNavigationEnabled(false)
                val intent = Intent().apply {
                    setClassName(applicationContext, "com.meldenia.coopdashboard.more.MoreActivity")
                    deepLinkDestination?.let { putExtra("deep_link_destination", it) }
                }
                startActivity(intent)
                deepLinkDestination = null
                overridePendingTransition(0, 0)
            }

            R.id.navigation_payments -> {
                // Every other branch sets isAtm to false and this one sets it to true, so after
                // payments opens, a second payments tap does nothing until another tab is
                // selected.
                if (!PaymentsRestrictionState.isAtm) {
                    setNavigationEnabled(true)
                    val intent = Intent().apply {
                        setClassName(applicationContext,
                            "com.meldenia.cooppayments.payments_hub.QuaveTroActivity")
                        // CLEAR_TOP brings an existing payments instance forward and drops the
                        // activities above it instead of stacking a new one.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                    startActivity(intent)
                    overridePendingTransition(0, 0)
                }
            }
        }
        return true
    }

    override fun onBackPressed() {
        navigatingAway = true

        // Attempt to find the NavHostFragment
        val navHostFragment = supportFragmentManager.fragments.lastOrNull() as? NavHostFragment

        // Check if the currently selected item is the "home" tab (R.id.navigation_accounts)
        if (navigationView.selectedItemId == R.id.navigation_accounts) {
            // Check if there are any fragments in the back stack
            if (navHostFragment?.childFragmentManager?.backStackEntryCount == 0) {
                // Move the app to the background
                moveTaskToBack(true)
                return
            }
        }

        // get(0) throws if the nav host has no child fragments; the safe calls only cover a
        // missing nav host.
        val fragment = navHostFragment?.childFragmentManager?.fragments?.get(0)
        val callback = fragment as? ActionListener
        // The first child fragment can react before the default back handling pops or finishes.
        callback?.onAction()
        super.onBackPressed()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 292 carries an authorization result; on OK with an auth_response extra, its
        // response label is shown in a long snackbar, and a missing label prints as null.
        if (requestCode == 292 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.hasExtra("auth_response")) {

                // Tiramisu and later use the typed getParcelableExtra; earlier versions cast the
                // untyped one.
                val authResults = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getParcelableExtra("auth_response",
                        AuthResults::class.java)
                } else {
                    data.getParcelableExtra("auth_response") as AuthResults?
                }
                Snackbar.make(navigationView, "Authorization ${authResults?.response?.label}", Snackbar.LENGTH_LONG).show()
            }
        } else if (requestCode == 299 && resultCode == Activity.RESULT_OK) {
            val menuItem = navigationView.menu.findItem(R.id.navigation_accounts)
            // Runs the accounts branch, launching the accounts activity as if that tab had been
            // tapped.
            onNavigationItemSelected(menuItem)
        }

    }


}
