/*
 * Hosts the payments hub. A navigation host fragment drives the screens, and the activity supplies
 * the toolbar, the bottom bar and activity-scoped view models that the hosted fragments share.
 * Each view model is built lazily through its own factory, and the Compat getters return the same
 * instances. One back callback either closes the hub with RESULT_OK at three destinations or steps
 * up the graph. Legacy activity results are forwarded to the host's child fragments.
 */
package com.meldenia.cooppayments.payments_hub

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActivityNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupActionBarWithNavController
import app.bottombar.BottomBarItem
import app.bottombar.NavDestination
import app.cydavo.CydaVoFactoryProvider
import app.cydavo.CydaVoViewModel
import app.cydavo.CydaVoViewModelFactory
import app.quavetro.QuaveTroSharedViewModel
import app.quavetro.QuaveTroSharedViewModelFactory
import app.payments2.PaymentFlowViewModel
import app.payments2.PaymentFlowViewModelFactory
import app.state.StatusViewModel
import app.state.StatusViewModelFactory
import com.meldenia.coopcomponents.auth.AuthComponentFactory
import com.meldenia.coopcomponents.auth.AuthViewModel
import com.meldenia.coopcomponents.auth.ViewModelFactory
import com.meldenia.coopcomponents.base.BaseDashboardActivity
import com.meldenia.cooppayments.R
import com.meldenia.cooppayments.databinding.ActivityAddQuaveTroBinding
import decimal.activityBinding
import com.meldenia.coopcomponents.R as ComponentsR

class QuaveTroActivity : BaseDashboardActivity() {

    private var binding: ActivityAddQuaveTroBinding by activityBinding()

    /**
     * This must not be read before the layout holding navHostFragment has been added. The cast
     * throws if that fragment is missing or is not a NavHostFragment.
     */
    private val navController by lazy {
        supportFragmentManager.findFragmentById(R.id.navHostFragment)
            .let { it as NavHostFragment }
            .navController
    }

    val paymentViewModel by lazy {
        ViewModelProvider(this, PaymentFlowViewModelFactory())
            .get(PaymentFlowViewModel::class.java)
    }

    private val authState: ViewModelFactory = AuthComponentFactory.INSTANCE.newComponent()
    val authViewModel by lazy {
        ViewModelProvider(this, authState)
            .get(AuthViewModel::class.java)
    }
    val feeViewModel by lazy {
        ViewModelProvider(this, QuaveTroSharedViewModelFactory())
            .get(QuaveTroSharedViewModel::class.java)
    }
    private val cardDelegate: CydaVoViewModelFactory

    init {
        // Runs during construction, before onCreate, so the factory receives an activity whose
        // onCreate has not yet run.
        cardDelegate = CydaVoFactoryProvider.createFactory(this)
    }

    val cardViewModel by lazy {
        ViewModelProvider(this, cardDelegate)
            .get(CydaVoViewModel::class.java)
    }
    val meViewModel by lazy {
        ViewModelProvider(this, StatusViewModelFactory())
            .get(StatusViewModel::class.java)
    }
    override fun createContentView(): View {
        binding = ActivityAddQuaveTroBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Hides the bottom bar and requests navigation to the accounts tab, then finishes this
     * activity.
     */
    override fun navigateToHome() {
        setBottomBarVisible(false)
        val bottomItem = BottomBarItem.AccountsItem
        val destinations = NavDestination.AccountsDestination
        handleBottomBarNavigation(bottomItem, this, destinations.label)
        finish()
    }
    /**
     * Each getter returns the same lazily created instance as the property it wraps, so the
     * instance is created at most once.
     */
    val cardViewModelCompat
        get() = cardViewModel
    val meViewModelCompat
        get() = meViewModel
    val feeViewModelCompat
        get() = feeViewModel
    val paymentViewModelCompat
        get() = paymentViewModel
    val authViewModelCompat
        get() = authViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = binding.root
        setWindowInsets(root)
        setSupportActionBar(binding.toolbar)
        selectNavigationItem(ComponentsR.id.paymentsMenuItem)
        setupBottomBar(binding.bottomBarComposeView, NavDestination.PayTransferDestination.label)
        // Connects the toolbar title and up arrow to the navigation controller. This is the first
        // read of navController, so it triggers the lookup.
        setupActionBarWithNavController(navController)
        // creates the payment view model up front
        paymentViewModelCompat
        // The callback is tied to this activity's lifecycle, so it is active only while the
        // activity is started and is removed when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun getCurrentMenuItemId(): Int = ComponentsR.id.paymentsMenuItem

    override fun onStart() {
        super.onStart()
        // Zero for both animations means the activity appears without an enter or exit transition.
        overridePendingTransition(0, 0)
    }

    /**
     * Enabled from the start, so every back press goes through this handler instead of the default
     * finish.
     */
    private var backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // going back from these destinations closes the hub with RESULT_OK
            when (navController.currentDestination?.id) {
                R.id.startDestination -> {
                    setBottomBarVisible(false)
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                R.id.exitDestination -> {
                    setBottomBarVisible(false)
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                R.id.finishDestination -> {
                    setBottomBarVisible(false)
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                else -> navController.navigateUp()
            }
            // Runs after every branch, so both finishing and stepping up use the navigation
            // graph's pop animations.
            ActivityNavigator.applyPopAnimationsToPendingTransition(this@QuaveTroActivity)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (supportFragmentManager.fragments.last() as? NavHostFragment)?.run {
            childFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
        }
    }
}
