/*
 * Hosts the authentication navigation graph and chooses its first screen when the activity is
 * created. onCreate sets the theme and layout, inflates the graph with an optional
 * previousPageName default argument, and then routes the user. Online users go to the terms,
 * remembered-user or new-user screen; offline users see a dialog instead. A custom back handler
 * picks how far to pop the navigation stack based on the current destination, the contactless flag
 * and whether an app link session is active. Results delivered to the activity are passed on to
 * the fragments inside the nav host.
 */
package com.meldenia.coopauthentication

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.auth.AppLinksSession
import binding.ActivityAuthenticationBinding
import androidx.core.os.bundleOf
import com.meldenia.coopcomponents.open_banking.ObieSessionListener
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import app.common.SharedPrefsHolder
import decimal.activityBinding
import decimal.getLocalizedText
import decimal.isLanguageSet
import app.format.DateFormatter2
import app.format.NetworkChecker
import androidx.navigation.ui.NavigationUI
import app.payments.PaymentsRestrictionState.INSTANCE as PaymentsRestrictionState
import presets.TextStylePresets
import app.resources2.AppStringIds
import app.resources2.AppStyles
import brimetix.state.AddressFormViewModel
import brimetix.state.AddressFormViewModelFactory
import androidx.navigation.NavArgument
import support.ScreenTracker
import ui2.DialogFactory

class AuthenticationActivity : BaseAuthenticationActivity(), NetworkChecker, DialogFactory,
        DateFormatter2, ObieSessionListener {

    /**
     * Created on first access through AddressFormViewModelFactory and scoped to this activity, so
     * fragments that ask for the activity's view model share this instance.
     */
    val viewModel: AddressFormViewModel by lazy {
        ViewModelProvider(this, AddressFormViewModelFactory()).get(AddressFormViewModel::class.java)
    }

    private var binding: ActivityAuthenticationBinding by activityBinding()

    /**
     * Lazy because the NavHostFragment can only be found after setContentView has inflated the
     * layout; reading this property earlier in onCreate would cast null and throw.
     */
    private val navController by lazy {
        val hostFragment = supportFragmentManager
            .findFragmentById(AuthResourceIds.navHostFragment) as NavHostFragment
        hostFragment.navController
    }

    companion object {}

    /**
     * The callback is always enabled, so it handles every back press and the default finish
     * happens only where a branch calls it.
     */
    private fun createBackPressedCallback() = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            when (val currentDestinationId = navController.currentDestination?.id) {
                // On the exit destination, back closes the task's activities only inside an app
                // link session; otherwise the press is consumed and nothing happens.
                AuthResourceIds.exitDestination -> if (AppLinksSession.isCurrentAppLink()) finishAffinity()
                // Pops up to and including the step entry destination, so the whole step flow is
                // removed in one press.
                AuthResourceIds.stepDestination -> navController.popBackStack(AuthResourceIds.stepEntryDestination, true)
                // When the follow-up screen sits directly on top of the step screen, back returns
                // to the step screen and keeps it; otherwise a single entry is popped.
                AuthResourceIds.stepFollowUpDestination -> {
                    val previous = navController.previousBackStackEntry
                    val previousDestinationId = previous?.destination?.id

                    if (previousDestinationId == AuthResourceIds.stepDestination) {
                        navController.popBackStack(AuthResourceIds.stepDestination, false)
                    } else {
                        navController.popBackStack()
                    }
                }
                else -> {
                    // An active contactless restriction is only cleared here, so that press does
                    // not navigate; the next press uses the rules below.
                    if (PaymentsRestrictionState.isContactless) {
                        PaymentsRestrictionState.isContactless = false
                    } else if (AppLinksSession.isCurrentAppLink()) {
                        // Inside an app link session, only the poppable destination pops; any
                        // other screen sends the whole task to the background instead of leaving
                        // it.
                        when (currentDestinationId) {
                            AuthResourceIds.poppableDestination -> navController.popBackStack()
                            else -> this@AuthenticationActivity.moveTaskToBack(true)
                        }
                    } else {
                        navController.popBackStack()
                    }
                }
            }
            // Runs after every branch, including those that did not navigate, so each back press
            // is reported to the screen tracker.
            ScreenTracker.tracker.track(this@AuthenticationActivity)
        }
    }

    /**
     * Opens the terms screen with the brand/app/registration page name flattened to a string,
     * using the wide navigation options preset.
     */
    private fun navigateWithAnalytics() {
        val analyticsPageName = AnalyticsPageName(
            AnalyticsPage.BRAND,
            AnalyticsPage.APP,
            AnalyticsPage.REGISTRATION
        )

        navController.navigate(
            AuthResourceIds.termsDestination,
            bundleOf("previousPageName" to AnalyticsPageName.getPageNameAsString(analyticsPageName)),
            TextStylePresets.buildWide()
        )
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this activity as lifecycle owner, so the callback is removed
        // automatically when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, createBackPressedCallback())
        val theme = when (isLanguageSet(this)) {
            true -> AppStyles.themeLanguageSet
            else -> AppStyles.themeDefault
        }
        setTheme(theme)
        returnFromBackgroundListener = this

        val inflatedBinding = ActivityAuthenticationBinding.inflate(layoutInflater)
        binding = inflatedBinding

        setWindowInsets(inflatedBinding.root)
        setContentView(inflatedBinding.root)

        setSupportActionBar(inflatedBinding.toolbar)

        val intentData = getIntent()
        // From API 33 (Tiramisu) the typed getParcelableExtra overload is used; older versions
        // need the deprecated untyped call.
        val previousPageNameFromIntent: AnalyticsPageName? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intentData.getParcelableExtra(
                "previousPageName",
                AnalyticsPageName::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intentData.getParcelableExtra("previousPageName")
        }

        // The previous page name becomes a default argument of the navigation graph
        navController.navInflater.inflate(AuthStyleIds.styleIdPrimary).apply {
            // The argument is added only when the intent carried a page name; otherwise the graph
            // keeps its own defaults.
            if (previousPageNameFromIntent != null) {
                addArgument(
                    "previousPageName",
                    NavArgument.Builder()
                        .setDefaultValue(previousPageNameFromIntent)
                        .build()
                )
            }
        }.also { navController.graph = it }

        // Routing happens only when online; offline, no destination is navigated to and the graph
        // stays on its start destination behind the dialog.
        if (isOnline(this)) {
            val latestTermsAndConditionVersion = baseContext.getLocalizedText(
                "i18n.common.registration.terms_and_condition.new_version.text"
            )
            val sharedPreferences = SharedPrefsHolder.getPreferences(this)
            // A missing stored value is treated as an empty string so that the comparisons below
            // never see null.
            val currentDeviceToken = sharedPreferences.deviceToken ?: ""
            val rememberMe = sharedPreferences.rememberMeValue

            // Comparing with true also sends a null remember-me value to the not-remembered
            // branch.
            if (rememberMe == true) {
                // Strings compare lexicographically, so a stored "1.9" against a localized "2.0"
                // sorts lower and the terms screen is shown; equal or higher values go to the
                // remembered-user screen.
                if (currentDeviceToken < latestTermsAndConditionVersion)
                    navigateWithAnalytics() else
                    navController.navigate(
                        AuthResourceIds.rememberedUserDestination,
                        Bundle().apply {
                            // Intent extras are copied one by one into the destination's
                            // arguments; missing extras become null strings.
                            putString("from", intentData.getStringExtra("from"))
                            putString("pass_number", intentData.getStringExtra("pass_number"))

                            putParcelable("previousPageName", intentData.extras?.let {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                                it.getParcelable("previousPageName",
                                    Parcelable::class.java) else
                                @Suppress("DEPRECATION")
                                it.getParcelable<Parcelable>("previousPageName") })

                            intentData.extras?.let {
                                // isFromLogout is written only when the intent has extras, and
                                // then defaults to false if that key is absent.
                                putBoolean("isFromLogout", it.getBoolean("isFromLogout", false))
                            }
                        }
                    )
            } else {
                // The same comparison reversed: a stored value at or above the terms text goes to
                // the new-user screen, a lower one goes to the terms screen.
                if (currentDeviceToken >= latestTermsAndConditionVersion)
                    navController.navigate(
                        AuthResourceIds.newUserDestination,
                        bundleOf(
                            "previousPageName" to AnalyticsPageName(
                                AnalyticsPage.BRAND,
                                AnalyticsPage.APP,
                                AnalyticsPage.REGISTRATION
                            )
                        ),
                        TextStylePresets.buildWide()
                    ) else
                    navigateWithAnalytics()
            }
        } else {
            val title = resources.getString(AppStringIds.dialogTitle)
            val description = resources.getString(AppStringIds.dialogMessage)
            val confirmOption = resources.getString(AppStringIds.dialogButtonLabel)
            // Offline users get a dialog with an empty negative label and one confirm label taken
            // from the string resources.
            val finalDialog = buildYesNoDialog(
                this,
                title,
                description,
                "",
                confirmOption,
                commands = DialogCallback()
            )
            finalDialog.show()
        }

        // Called after the graph is assigned so the toolbar title and up button follow the graph's
        // destinations.
        NavigationUI.setupActionBarWithNavController(this, navController)
    }

    override fun onObieSessionResumed() {}

    override fun onObieSessionEndedGoToMobileBanking() {
        // Clears the same AppLinksSession that the back handler checks with isCurrentAppLink.
        AppLinksSession.clearSession()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Forward the result to the fragments inside the nav host
        val navHostFragment = supportFragmentManager.fragments.firstOrNull() as? NavHostFragment
        // Results are forwarded only when the first fragment is a NavHostFragment; otherwise the
        // child fragments receive nothing.
        navHostFragment?.childFragmentManager?.fragments?.forEach { fragment ->
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    class DialogCallback : DialogFactory.DialogCommands {
        override fun onPositiveClick() {
        }
    }
}
