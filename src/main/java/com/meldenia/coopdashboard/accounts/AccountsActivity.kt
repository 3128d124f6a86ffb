package com.meldenia.coopdashboard.accounts

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.NavHostFragment
import app.bottombar.NavDestination
import calendar.NavigationIds
import com.meldenia.mainapp.R

/**
 * The accounts tab: the account list and, in its navigation graph, an account's transactions,
 * information and transaction details, above the app's bottom bar.
 */
class AccountsActivity : HiltAccountsActivity() {

    private lateinit var content: View

    override fun createContentView(): View {
        content = layoutInflater.inflate(R.layout.activity_accounts, null)
        return content
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setWindowInsets(content)
        setSupportActionBar(content.requireViewById<Toolbar>(R.id.toolbar))
        setupBottomBar(content.requireViewById<ComposeView>(R.id.bottomBar), NavDestination.AccountsDestination.label)
    }

    override fun getCurrentMenuItemId(): Int = NavigationIds.ACCOUNTS

    /** Results of what the graph's screens start from this activity (the card payment's account picker) go on to them, as in the payments hub. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (supportFragmentManager.fragments.last() as? NavHostFragment)?.run {
            childFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
        }
    }

    fun setToolbarSubtitle(subtitle: String?) {
        supportActionBar?.subtitle = subtitle
    }
}
