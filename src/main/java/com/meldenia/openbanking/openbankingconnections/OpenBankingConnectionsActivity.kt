/*
 * Hosts the open banking connections navigation graph in one activity and decides, screen by
 * screen, what the system back button does. onCreate registers the back callback, inflates the
 * layout and sets the toolbar. It then finds the NavHostFragment, inflates the graph, fixes its
 * start destination and hands it to the controller. The callback reads navController, which is
 * only assigned later in onCreate, so it relies on back presses arriving after onCreate has
 * finished.
 */
package com.meldenia.openbanking.openbankingconnections

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.format.DateFormatter2
import app.format.NetworkChecker
import app.format.Translator
import com.meldenia.coopcomponents.base.SessionTimeoutActivity
import com.meldenia.openbanking.R
import com.meldenia.openbanking.databinding.ActivityOpenbankingConnectionsBinding
import decimal.activityBinding
import presets.TextStylePresets
import ui2.DialogFactory

class OpenBankingConnectionsActivity : SessionTimeoutActivity(), NetworkChecker, DialogFactory, Translator,
    DateFormatter2 {
    /**
     * Delegated property; it must be assigned in onCreate before anything reads it.
     */
    private var binding: ActivityOpenbankingConnectionsBinding by activityBinding()
    private lateinit var navHostFragment: NavHostFragment
    private lateinit var navController: NavController
    /**
     * Created enabled (true), so every back press comes here and the destination id alone picks
     * the outcome; a null current destination falls to the else branch.
     */
    private fun createBackPressedCallback(): OnBackPressedCallback {
        return object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                when (navController.currentDestination?.id) {
                    // The connections screen is the graph's start destination, so back from it
                    // closes the activity instead of leaving an empty host.
                    R.id.openBankingConnectionsFragment -> finish()


                    R.id.navigateUpDestination,
                    R.id.alternateNavigateUpDestination,
                        -> navController.navigateUp()


                    // Go back to the connections screen instead of the previous one
                    R.id.returnToConnectionsDestination -> {
                        // Navigates to the connections screen using the options from
                        // TextStylePresets.buildStacked() rather than popping one entry.
                        Navigation.findNavController(
                            this@OpenBankingConnectionsActivity,
                            R.id.navHostFragment
                        ).navigate(
                            R.id.openBankingConnectionsFragment,
                            null,
                            TextStylePresets.buildStacked()
                        )
                    }


                    else -> navController.navigateUp()
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing 0 for both animations shows the activity with no enter or exit transition.
        overridePendingTransition(0, 0)

        // Tied to this activity's lifecycle, so the callback is active only while the activity is
        // started and is removed when it is destroyed.
        onBackPressedDispatcher.addCallback(
            this,
            createBackPressedCallback()
        )

        binding = ActivityOpenbankingConnectionsBinding.inflate(layoutInflater)
        setWindowInsets(binding.root)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        navHostFragment = supportFragmentManager
            .findFragmentById(R.id.navHostFragment) as NavHostFragment
        navController = NavHostFragment.findNavController(navHostFragment)
        val inflater = navHostFragment.navController.navInflater
        val graph = inflater.inflate(R.navigation.open_banking_connections_nav_graph)
        // Setting the start destination in code overrides the one in the graph resource; it has to
        // happen before the graph is assigned, because assigning a graph navigates to its start
        // destination.
        graph.setStartDestination(R.id.openBankingConnectionsFragment)
        navHostFragment.navController.graph = graph
    }


}
