/*
 * Hosts the paperless-statement screens beneath a toolbar and hands an optional analytics page
 * name from the launching intent into the navigation graph. onCreate installs the toolbar with a
 * translated title, reads the extra, inflates the graph, adds the extra as a default argument and
 * only then assigns the graph. The argument has to be added before navController.graph is set,
 * because destinations read their arguments from the graph once it is assigned.
 */
package com.meldenia.statements.state

import android.os.Build
import android.os.Bundle
import androidx.navigation.NavArgument
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupActionBarWithNavController
import binding.FragmentToolbarBinding
import com.meldenia.coopcomponents.base.CloseableActivity
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import statements.R

class StatementsStateActivity : CloseableActivity() {

    private var previousPageName: AnalyticsPageName? = null

    private lateinit var navController: NavController

    private lateinit var binding: FragmentToolbarBinding

    private fun initToolbar(title: String) {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentToolbarBinding.inflate(layoutInflater)
        setWindowInsets(binding.root)
        setContentView(binding.root)

        initToolbar(translate("i18n.common.statements.paperless_statement.navigation_title", this))

        // From API 33 the typed getParcelableExtra overload is used, while older releases have
        // only the untyped one, which is why that branch suppresses the deprecation warning; a
        // missing extra gives null either way.
        previousPageName =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    "previousPageName",
                    AnalyticsPageName::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra(
                    "previousPageName"
                )
            }

        navController = (supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment)
            .findNavController()
        // Pass the previous page name to the graph as a default argument
        val graph = navController.navInflater.inflate(R.navigation.statements_state_navigation)
        // With no extra, the graph is used exactly as inflated.
        if (previousPageName != null) {
            graph.addArgument(
                "previousPageName",
                NavArgument.Builder().setDefaultValue(previousPageName).build()
            )
        }
        navController.graph = graph
        // initToolbar has already installed the toolbar as the support action bar, and the graph is set, which
        // this call needs.
        setupActionBarWithNavController(navController)
    }
}
