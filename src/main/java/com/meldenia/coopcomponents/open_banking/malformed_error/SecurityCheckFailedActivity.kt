/*
 * Hosts the security-check-failed navigation graph. It inflates a container layout with a toolbar,
 * applies window insets and makes the toolbar the action bar. It then starts the graph on the nav
 * host fragment, passing the launching intent's extras as the graph's start arguments.
 */
package com.meldenia.coopcomponents.open_banking.malformed_error

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.meldenia.coopcomponents.base.CloseableActivity
import app.viewbinding.ConstraintContainerBinding
import app.resources.NavGraphIds
import calendar.NavigationIds

internal class SecurityCheckFailedActivity : CloseableActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ConstraintContainerBinding.inflate(layoutInflater).let { viewBinding ->
            setWindowInsets(viewBinding.root)
            setContentView(viewBinding.root)

            setSupportActionBar(viewBinding.toolbar)

            // The cast throws if the fragment under this id is missing or is not a
            // NavHostFragment.
            val navHost = supportFragmentManager.findFragmentById(NavigationIds.NAV_HOST_FRAGMENT) as NavHostFragment
            navHost.navController.setGraph(
                NavGraphIds.SECURITY_CHECK_FAILED, intent.extras
            )
        }
    }

}
