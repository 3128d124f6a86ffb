/*
 * Hosts the review data navigation graph in a single container, passing the account type and name
 * from the launching intent in as the graph's start arguments.
 */
package com.meldenia.openbanking.aisp.review_data

import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import calendar.NavigationIds
import com.meldenia.coopcomponents.base.CloseableActivity
import app.consent2.StringIds
import app.viewbinding.FragmentContainerBinding
import app.resources2.ThemeColors

class AISPReviewDataActivity : CloseableActivity() {
    companion object

    /**
     * Inflated lazily on first access in onCreate, once the activity's layoutInflater is
     * available.
     */
    private val binding: FragmentContainerBinding by lazy { FragmentContainerBinding.inflate(layoutInflater) }
    override var hideCloseButton = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setWindowInsets(binding.root)

        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        setupNavigation()
        applyActivityTransition(savedInstanceState)
    }


    /**
     * A non-null bundle means the activity is being recreated, so the restored enter animation is
     * used; a first launch uses the plain enter animation.
     */
    private fun applyActivityTransition(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            overridePendingTransition(
                ThemeColors.enterRestoredAnim,
                ThemeColors.exitAnim
            )
        } ?: overridePendingTransition(
            ThemeColors.enterAnim,
            ThemeColors.exitAnim
        )
    }

    private fun setupNavigation() {
        val args = bundleOf(
            "account_type" to if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("account_type", AISPReviewDataEnum::class.java)
            } else {
                intent.getSerializableExtra("account_type")
            },
            "account_name" to intent.getStringExtra("account_name")
        )


        // The cast throws if the container holds no fragment or a fragment that is not a
        // NavHostFragment.
        val navHos = supportFragmentManager
            .findFragmentById(NavigationIds.navHostFragment) as NavHostFragment
        navHos.navController.setGraph(
            StringIds.stringFirst,
            args
        )
    }
}
