/*
 * Hosts an open banking flow whose first screen depends on a consent check. onCreate reads the
 * accounts and consents models from the intent and hands them to an activity-scoped view model. A
 * coroutine then suspends on the view model's consent failure reason. When the reason arrives, it
 * picks the navigation graph's start destination and fills one shared argument bundle. The graph
 * is set only after that result is known, so nothing is shown in the host before it. A malformed
 * request skips the graph: it launches a security check and logs out after a short delay.
 */
package com.meldenia.openbanking

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.analytics.AnalyticsPageRegistry
import app.auth.AppLinksSession
import app.auth.ConsentScope
import app.consent2.ConsentFailureReason
import app.consent2.OpenBankingActivityViewModel
import app.consent2.OpenBankingActivityViewModelFactory
import app.consent2.ResourceIds
import app.consent2.StringIds
import app.quavetro.ResourceIds as QuaveTroResourceIds
import app.security.SecurityCheckNavigator
import com.meldenia.coopcomponents.base.SessionTimeoutActivity
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.cooprest.models.response.Account
import com.meldenia.cooprest.models.response.open_banking.GetConsentsResModel
import com.meldenia.cooprest.models.response.open_banking.OBGetAccountsResModel
import com.meldenia.openbanking.databinding.ActivityOpenbankingMainBinding
import decimal.activityBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class OpenBankingMainActivity : SessionTimeoutActivity() {

    /**
     * Delegated binding property. It must be assigned from inflate before any read of binding.root
     * or binding.toolbar below.
     */
    private var binding: ActivityOpenbankingMainBinding by activityBinding<ActivityOpenbankingMainBinding>()
    /**
     * Assigned in onCreate before the coroutine reads it. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: OpenBankingActivityViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passing 0 for both animations turns off the transition animation when this activity
        // opens.
        overridePendingTransition(0, 0)

        binding = ActivityOpenbankingMainBinding.inflate(layoutInflater)
        binding.root.setWindowInsets()
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        // One bundle is shared by every branch below. Each branch writes only the keys its
        // destination reads, and the bundle becomes that destination's arguments when the graph is
        // set.
        val bundle = Bundle()

        // API 33 and later use the class-typed getParcelableExtra overload, and older versions use
        // the generic one. Either result is null when its extra is missing.
        val resModelObjects = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                Pair(
                    intent.getParcelableExtra(
                        "accountsResModel",
                        OBGetAccountsResModel::class.java
                    ),
                    intent.getParcelableExtra(
                        "consentsResModel",
                        GetConsentsResModel::class.java
                    )
                )
            }
            else -> {
                Pair(
                    intent.getParcelableExtra<OBGetAccountsResModel>("accountsResModel"),
                    intent.getParcelableExtra<GetConsentsResModel>("consentsResModel")
                )
            }
        }

        val accountsResModel = resModelObjects.first
        val consentsResModel = resModelObjects.second

        // Gives the analytics path of the screen that opened this flow. It is null for any scope
        // other than CBPII or PISP, and branches then store null under "previousPageName".
        val analyticsPageName =
            when (AppLinksSession.consentScope()) {
                ConsentScope.CBPII -> {
                    AnalyticsPageName(
                        arrayOf(
                            AnalyticsPage.BRAND,
                            AnalyticsPage.APP,
                            AnalyticsPage.OPEN_BANKING,
                            AnalyticsPage.CBPII_CONSENT
                        )
                    )
                }

                ConsentScope.PISP -> {
                    AnalyticsPageName(
                        arrayOf(
                            AnalyticsPage.BRAND,
                            AnalyticsPage.APP,
                            AnalyticsPage.OPEN_BANKING,
                            AnalyticsPage.PISP,
                            AnalyticsPage.DOMESTIC_PAYMENT
                        )
                    )
                }

                else -> {
                    null
                }
            }

        // The factory runs only when the activity's ViewModelStore has no instance yet. After a
        // configuration change, the existing view model keeps the models it was first built with.
        viewModel = ViewModelProvider(
            owner = this,
            factory = OpenBankingActivityViewModelFactory(
                accountsModel = accountsResModel,
                consentsModel = consentsResModel,
                context = this
            )
        )[OpenBankingActivityViewModel::class.java]

        // The graph is inflated here but attached only at the end of the coroutine, once the start
        // destination has been chosen.
        val navHostFragment =
            supportFragmentManager.findFragmentById(ResourceIds.openBankingNavHostFragment) as NavHostFragment
        val navGraph =
            navHostFragment.navController.navInflater.inflate(StringIds.openBankingNavGraph)

        // lifecycleScope cancels this work when the activity is destroyed. If that happens before
        // the consent result arrives, no graph is ever set.
        lifecycleScope.launch {
            val consentFailureReason = viewModel.awaitConsentFailureReason()
            // The start destination of the graph depends on the outcome of the consent check
            withContext(Dispatchers.Main) {
                when (consentFailureReason) {
                    ConsentFailureReason.MALFORMED_REQUEST -> {
                        // Returning from withContext skips setGraph, so no destination is shown
                        // while the security check and logout run.
                        scheduleLogout(this@OpenBankingMainActivity)
                        return@withContext
                    }
                    ConsentFailureReason.CBPII_FUND_CHECK_SETUP_FAILED -> {
                        bundle.putParcelable(
                            "previousPageName",
                            analyticsPageName
                        )
                        // The fund-check failure screen gets only the analytics page name.
                        navGraph.setStartDestination(ResourceIds.cbpiiFundCheckSetupFailed)
                    }
                    ConsentFailureReason.CBPII_CONSENT -> {
                        bundle.putParcelable(
                            "accountsResModel", accountsResModel
                        )
                        bundle.putParcelable("consentsResModel", consentsResModel)
                        bundle.putParcelable("previousPageName", analyticsPageName)
                        navGraph.setStartDestination(ResourceIds.cbpiiConsent)
                    }
                    ConsentFailureReason.AISP_DATA_SHARING_SETUP_FAILED -> {
                        // This AISP failure screen gets no arguments, so the bundle stays empty.
                        navGraph.setStartDestination(ResourceIds.aispDataSharingSetupFailed)
                    }
                    ConsentFailureReason.AISP_CONSENT -> {
                        bundle.putParcelable(
                            "accountsResModel",
                            accountsResModel
                        )
                        bundle.putParcelable("consentsResModel", consentsResModel)
                        navGraph.setStartDestination(ResourceIds.aispConsent)
                    }
                    ConsentFailureReason.PISP_ACCOUNT_NOT_ELIGIBLE -> {
                        bundle.putParcelable(
                            "previousPageName",
                            analyticsPageName
                        )
                        navGraph.setStartDestination(ResourceIds.pispPaymentError)
                    }
                    ConsentFailureReason.PISP_POST_AUTH_CONSENT -> {
                        // first() needs at least one account in the view model, or it throws
                        // NoSuchElementException.
                        bundle.putParcelable(
                            "selectedAccount",
                            viewModel.accounts.first()
                        )
                        bundle.putParcelable(
                            "accountsResModel",
                            accountsResModel
                        )
                        bundle.putParcelable("consentsResModel", consentsResModel)
                        // The cast needs the view model's list to be an ArrayList at runtime,
                        // because putParcelableArrayList accepts only that type.
                        bundle.putParcelableArrayList(
                            "eligibleAccounts",
                            viewModel.accounts as ArrayList<Account>
                        )
                        bundle.putParcelable(
                            "previousPageName",
                            analyticsPageName
                        )
                        navGraph.setStartDestination(ResourceIds.pispPostAuthConsent)
                    }
                    ConsentFailureReason.PISP_SCAM_WARNINGS -> {
                        bundle.putParcelable(
                            "selectedAccount",
                            viewModel.accounts.first()
                        )
                        bundle.putParcelable(
                            "accountsResModel",
                            accountsResModel
                        )
                        bundle.putParcelable("consentsResModel", consentsResModel)
                        bundle.putParcelable(
                            "previousPageName",
                            analyticsPageName
                        )
                        // The toolbar title is set here because the scam warnings destination
                        // comes from the app.quavetro resource set, not this module's.
                        supportActionBar?.title =
                            translate(
                                "i18n.common.move_money.scam_warning.navbar.title",
                                this@OpenBankingMainActivity
                            )
                        navGraph.setStartDestination(QuaveTroResourceIds.scamWarnings)
                    }
                    ConsentFailureReason.PISP_CHOOSE_ACCOUNT -> {
                        bundle.putParcelable(
                            "accountsResModel",
                            accountsResModel
                        )
                        bundle.putParcelable("consentsResModel", consentsResModel)
                        bundle.putParcelableArrayList(
                            "eligibleAccounts",
                            viewModel.accounts as ArrayList<Account>
                        )
                        // This flag tells the account picker that it opens as the account chooser
                        // for the PISP flow.
                        bundle.putBoolean("isAccountPickerToChooseAccount", true)
                        bundle.putParcelable(
                            "previousPageName",
                            analyticsPageName
                        )
                        navGraph.setStartDestination(ResourceIds.accountPicker)
                    }
                    ConsentFailureReason.PISP_CUMULATIVE_PAYMENT_LIMIT_EXCEEDED -> {
                        // This case shares the pispPaymentError destination with
                        // PISP_ACCOUNT_NOT_ELIGIBLE. It passes hasPaymentLimitExceeded = true
                        // instead of previousPageName, so the destination can tell the two cases
                        // apart.
                        bundle.putBoolean("hasPaymentLimitExceeded", true)
                        navGraph.setStartDestination(ResourceIds.pispPaymentError)
                    }
                }
                // Attaches the graph with the chosen start destination and passes the bundle as
                // that destination's arguments.
                navHostFragment.navController.setGraph(navGraph, bundle)
            }
        }
    }

    /**
     * Posts the logout to the main looper 500 ms ahead, then launches the security check at once.
     * So the security check starts before the logout runs.
     */
    private fun scheduleLogout(context: Context) {
        val logoutAction = {
            performLogout()
        }
        Handler(Looper.getMainLooper()).postDelayed(logoutAction, 500)

        // The extras carry the analytics bundle from AnalyticsPageRegistry into the security
        // check.
        val extras = AnalyticsPageRegistry.createBundle()
        val navigator = SecurityCheckNavigator(context)
        navigator.launchSecurityCheck(extras)
    }

    /**
     * Kept separate so the delayed lambda in scheduleLogout calls a single entry point. It
     * delegates to logoutClientSide.
     */
    private fun performLogout() {
        logoutClientSide()
    }

}
