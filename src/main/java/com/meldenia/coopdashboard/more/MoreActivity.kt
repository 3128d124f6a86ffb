/*
 * Hosts the "more" tab's navigation graph in a NavHostFragment, ties the toolbar to its
 * NavController, and picks a start screen from intent extras. On first creation, a serializable
 * "deep_link_destination" of NOTIFICATIONS opens the notifications screen, and a "from" value of
 * "passnumber" opens the pass-number screen with the previous analytics page name. The stored
 * deepLinkDestination is read again by MoreFragment and by the back handler. For deep-linked
 * detail screens, the back handler switches to the home tab instead of popping. Base-class hooks
 * at the end supply the content view, the navigation view and the tab id.
 */
package com.meldenia.coopdashboard.more

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupActionBarWithNavController
import calendar.NavigationIds
import com.meldenia.coopcomponents.adobe.banner.BannerDeepLinkDestination
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopdashboard.R
import databinding.ActivityMoreBinding
import decimal.activityBinding
import androidx.navigation.ActivityNavigator

class MoreActivity : HiltMoreActivity() {

    /**
     * Assigned in createContentView; onCreate reads binding.root right after super.onCreate, so it
     * relies on that hook having run by then.
     */
    private var binding by activityBinding<ActivityMoreBinding>()
    /**
     * Stays null when the intent carries no deep-link extra, and then back presses on detail
     * screens fall through to normal handling.
     */
    override var deepLinkDestination: BannerDeepLinkDestination? = null

    /**
     * Resolved on first use in onCreate, so the layout holding navHostMoreFragment must already be
     * set as the content view.
     */
    private val navController: NavController by lazy {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostMoreFragment) as NavHostFragment
        navHostFragment.navController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = binding.root
        setWindowInsets(view)
        setSupportActionBar(binding.toolbar)
        setupActionBarWithNavController(navController)

        getIntent().apply {
            // The class-typed getSerializableExtra overload exists from API 33 (Tiramisu); older
            // devices use the untyped overload.
            Build.VERSION.SDK_INT.let { sdk ->
                if (sdk >= Build.VERSION_CODES.TIRAMISU) {
                    getSerializableExtra(
                        "deep_link_destination",
                        BannerDeepLinkDestination::class.java
                    )
                } else {
                    getSerializableExtra("deep_link_destination")
                }
            }?.let {
                deepLinkDestination = it as BannerDeepLinkDestination
                // The null-state check limits navigation to first creation, since after recreation
                // the NavController restores its own back stack and navigating again would push a
                // duplicate screen.
                if (savedInstanceState == null && it == BannerDeepLinkDestination.NOTIFICATIONS) {
                    navController.navigate(R.id.NotificationsFragment)
                }
            }
            if (savedInstanceState == null && getStringExtra("from") == "passnumber") {
                val bundle = Bundle()
                val sdk = Build.VERSION.SDK_INT
                // Null when the intent has no extras; a null page name is still put in the bundle.
                val fromPageName: AnalyticsPageName? = this.extras?.let { it ->
                    if (sdk >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelable("previousPageName", AnalyticsPageName::class.java)
                    } else {
                        it.getParcelable("previousPageName")
                    }
                }
                bundle.putParcelable("previousPageName", fromPageName)
                navController.navigate(R.id.ViewPassNumberFragment, bundle)
            }
        }


        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is at least started.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                when (navController.currentDestination?.id) {
                    R.id.ViewPassNumberFragment, R.id.InputPasswordFragment, R.id.ViewDeletePayeeFragment, R.id.NotificationsFragment -> {
                        if (deepLinkDestination != null) {
                            setSelectedItem(NavigationIds.homeTab)
                        } else {
                            // Disabling this callback for one dispatch lets onBackPressed reach
                            // the next handler or the default behaviour instead of re-entering
                            // this method.
                            isEnabled = false
                            onBackPressedDispatcher.onBackPressed()
                            isEnabled = true
                        }
                    }

                    R.id.MoreFragment -> {
                        setSelectedItem(NavigationIds.homeTab)
                    }

                    // Pops exactly one entry rather than leaving the activity.
                    R.id.AddPayeeFragment -> {
                        navController.popBackStack()
                    }

                    else -> {
                        isEnabled = false
                        onBackPressedDispatcher.onBackPressed()
                        isEnabled = true
                    }
                }
                // Runs after every branch, including the home-tab switch.
                ActivityNavigator.applyPopAnimationsToPendingTransition(this@MoreActivity)
            }
        })
    }

    /**
     * Zero resources for both enter and exit disable the transition each time the activity starts.
     */
    override fun onStart() {
        super.onStart()
        // No transition animation
        overridePendingTransition(0, 0)
    }

    override fun createNavigationView() = binding.includedHeader.navigation

    override val currentTabId = NavigationIds.moreTab

    /**
     * Assigning binding here is what makes the later binding.root and toolbar reads in onCreate
     * valid.
     */
    override fun createContentView(): View {
        binding = ActivityMoreBinding.inflate(layoutInflater)
        return binding.root
    }
}
