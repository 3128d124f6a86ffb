/*
 * Hosts the authentication navigation flow. onCreate inflates the toolbar layout, creates the
 * AuthViewModel, picks the graph's start destination from login state and device security, then
 * sends page analytics. getPageAnalyticsData picks the analytics page from the previousPageName
 * extra, the current page name and login state. finishWithResult returns an Intent to the caller
 * under result code 292.
 */
package com.meldenia.coopcomponents.auth

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.common.SecurityChecks
import app.common.SharedPrefsHolder
import app.viewbinding.ToolbarOnlyBinding
import calendar.NavigationIds
import calendar.StringIds
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.more.MoreStepUpAnalyticsPage

class AuthenticateActivity : BaseAuthenticateActivity() {
    private val dependencies: ViewModelFactory = AuthComponentFactory.INSTANCE.newComponent()
    /**
     * Because it is lazy, the view model is built on first access, which initAuthViewModel forces
     * in onCreate; ViewModelProvider keeps the same instance across configuration changes.
     */
    val authViewModel by lazy { ViewModelProvider(this, dependencies).get(AuthViewModel::class.java) }
    /**
     * Lazy because the NavHostFragment exists only after setContentView; resolving it earlier
     * would make the cast fail on null.
     */
    private val navController by lazy {
        (supportFragmentManager.findFragmentById(NavigationIds.NAV_HOST_FRAGMENT) as NavHostFragment).navController
    }

    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        // API 33 and later use the typed overload; older versions fall back to the untyped call.
        val pageValue =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    "previousPageName",
                    AnalyticsPage::class.java
                )
            } else {
                intent.getSerializableExtra("previousPageName")
            }
        // The extra is only checked for presence, and both branches return, so the trailing elvis
        // calls super only when the extra is absent. For example, a logged-in user whose page name
        // is MORE gets the MORE path with CONFIRM_FINGERPRINT, while a logged-out user gets
        // CONFIRM_YOUR_PASSNUMBER.
        pageValue?.let {
            if (getPageName().page == AnalyticsPage.MORE.page) {
                return if ((SharedPrefsHolder.getPreferences(applicationContext).isLoggedIn)) {
                    MoreStepUpAnalyticsPage(
                        AnalyticsPageName(
                            AnalyticsPage.BRAND,
                            AnalyticsPage.APP,
                            AnalyticsPage.MORE,
                            AnalyticsPage.MY_SETTINGS_AND_DETAILS,
                            AnalyticsPage.PERSONAL_DETAILS
                        ),
                        AnalyticsPage.CONFIRM_FINGERPRINT
                    )
                } else {
                    MoreStepUpAnalyticsPage(
                        AnalyticsPageName(
                            AnalyticsPage.BRAND,
                            AnalyticsPage.APP,
                            AnalyticsPage.MORE,
                            AnalyticsPage.MY_SETTINGS_AND_DETAILS,
                            AnalyticsPage.PERSONAL_DETAILS
                        ),
                        AnalyticsPage.CONFIRM_YOUR_PASSNUMBER
                    )
                }
            } else {
                // Every page other than MORE reports under the shorter PRODUCTS path.
                return if ((SharedPrefsHolder.getPreferences(applicationContext).isLoggedIn)) {
                    MoreStepUpAnalyticsPage(
                        AnalyticsPageName(
                            AnalyticsPage.BRAND,
                            AnalyticsPage.APP,
                            AnalyticsPage.PRODUCTS,
                        ),
                        AnalyticsPage.CONFIRM_FINGERPRINT
                    )
                } else {
                    MoreStepUpAnalyticsPage(
                        AnalyticsPageName(
                            AnalyticsPage.BRAND,
                            AnalyticsPage.APP,
                            AnalyticsPage.PRODUCTS,
                        ),
                        AnalyticsPage.CONFIRM_YOUR_PASSNUMBER
                    )
                }
            }
        }
            ?: return super.getPageAnalyticsData()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ToolbarOnlyBinding.inflate(layoutInflater)
        setWindowInsets(binding.root)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        initAuthViewModel()

        // Start on the biometric screen only when it is enabled and the device is secured
        val summary = navController.navInflater.inflate(StringIds.STRING_FIRST)
        // A logged-in user on a device without a secure lock screen still starts on
        // DEFAULT_DESTINATION.
        if (SharedPrefsHolder.getPreferences(applicationContext).isLoggedIn && SecurityChecks.isDeviceSecure(this)) {
            summary.setStartDestination(NavigationIds.BIOMETRIC_DESTINATION)
        } else {
            summary.setStartDestination(NavigationIds.DEFAULT_DESTINATION)
        }

        // The start destination is set on the inflated graph before it is assigned, because
        // assigning graph immediately navigates to its start destination.
        navController.graph = summary
        sendPageAnalyticsData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy also runs on configuration changes while the view model survives, so the typed
        // code and password are cleared then too.
        authViewModel.clearInputs()
    }

    fun initAuthViewModel() = authViewModel
    fun finishWithResult(generateResults: Intent) {
        // Callers must check for result code 292, not RESULT_OK.
        setResult(292, generateResults)
        finish()
    }

    companion object {}
}
