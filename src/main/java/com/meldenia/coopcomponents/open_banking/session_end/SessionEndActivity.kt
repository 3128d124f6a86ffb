/*
 * Hosts the session-end navigation graph. It inflates a panel layout with a toolbar, applies
 * window insets, makes the toolbar the action bar and starts the graph on the nav host fragment.
 * Unlike the security-check activity, it passes no intent extras to the graph.
 */
package com.meldenia.coopcomponents.open_banking.session_end

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.meldenia.coopcomponents.base.CloseableActivity
import app.viewbinding.ConstraintPanelBinding
import app.resources.NavGraphIds
import calendar.NavigationIds

internal class SessionEndActivity : CloseableActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ConstraintPanelBinding.inflate(layoutInflater).let { viewBinding ->
            setWindowInsets(viewBinding.root)
            setContentView(viewBinding.root)

            setSupportActionBar(viewBinding.toolbar)

            // The cast throws if the fragment under this id is not a NavHostFragment.
            val navHost = supportFragmentManager.findFragmentById(NavigationIds.NAV_HOST_FRAGMENT) as NavHostFragment
            navHost.navController.setGraph(
                NavGraphIds.SESSION_END
            )
        }
    }

}
