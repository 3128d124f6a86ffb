/*
 * Hosts the statements navigation graph under a toolbar and reports paperless-statement choices.
 * onCreate inflates the layout and reads an optional previousPageName from the launching intent;
 * when one is present, it is added as a default graph argument before the graph is set.
 * openStatementsDialog launches a modal with request code 201. onActivityResult accepts 201 or 202
 * with RESULT_OK and the state extra, then showPaperlessResult sends an analytics event and shows
 * a snackbar. Analytics page data prefers the previous page from safe args and falls back to the
 * base implementation.
 */
package com.meldenia.statements

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.navigation.NavArgument
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.meldenia.coopcomponents.base.SessionTimeoutActivity
import com.meldenia.coopcomponents.data.LoginUserData
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.statements.StatementsAnalyticsPage
import com.meldenia.coopcore.analytics_playbook.statements.StatementsCtaInteraction
import com.meldenia.coopcore.analytics_playbook.statements.StatementsModalAnalyticsPage
import com.google.android.material.snackbar.Snackbar
import app.statements2.StatementsLauncher
import binding.CoordinatorFragmentToolbarBinding
import statements.StatementsIds
import statements.StatementsNavGraphs

class StatementsActivity : SessionTimeoutActivity() {

    private lateinit var binding: CoordinatorFragmentToolbarBinding
    private lateinit var navController: NavController
    /**
     * Null when the intent has no such extra; in that case the launcher also receives null.
     */
    private var previousPageName: AnalyticsPageName? = null

    private fun initToolbar(title: String) = binding.toolbar.run {
        setSupportActionBar(this)
        supportActionBar?.run {
            this.title = title
            setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * The event is sent only when getPageAnalyticsData returns non-null. A missing product gives
     * the text "null", because toString is called on a nullable value.
     */
    private fun sendStatementsModalAnalytics(
        action: AnalyticsPage,
        interaction: StatementsCtaInteraction
    ) {
        getPageAnalyticsData()?.also {
            StatementsModalAnalyticsPage(
                page = it,
                currentPageName = action,
                productName = LoginUserData.account?.product?.name.toString(),
                productCategory = LoginUserData.account?.product?.productCat.toString(),
                type = interaction
            ).send()
        }
    }

    /**
     * resultCode actually carries the request code. For example, state true with 201 sends
     * PAPERLESS_STATE, true with 202 sends PAPERLESS_PREFERENCE, false with 201 sends PAPER_STATE,
     * and false with 202 sends PAPER_PREFERENCE.
     */
    private fun showPaperlessResult(state:Boolean, resultCode: Int){
        if (state) {
            if (resultCode == REQ_CODE_STATEMENTS_MODAL) {
                sendStatementsModalAnalytics(AnalyticsPage.STATEMENTS, StatementsCtaInteraction.PAPERLESS_STATE)
            } else {
                sendStatementsModalAnalytics(AnalyticsPage.STATEMENTS, StatementsCtaInteraction.PAPERLESS_PREFERENCE)
            }
            Snackbar.make(
                binding.coordinator,
                translate("i18n.common.statements.state.thanks_for_going_paperless", this),
                Snackbar.LENGTH_LONG
            ).show()
        } else {
            if (resultCode == REQ_CODE_STATEMENTS_MODAL) {
                sendStatementsModalAnalytics(AnalyticsPage.STATEMENTS, StatementsCtaInteraction.PAPER_STATE)
            } else {
                sendStatementsModalAnalytics(AnalyticsPage.STATEMENTS, StatementsCtaInteraction.PAPER_PREFERENCE)
            }
            Snackbar.make(
                binding.coordinator,
                translate("i18n.common.statements.state.receive_paper_statements", this),
                Snackbar.LENGTH_LONG
            ).show()
        }
    }

    /**
     * The return inside apply leaves the method early with a StatementsAnalyticsPage; only when
     * safe args give no previous page does the base result apply.
     */
    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        getPreviousPageNameFromSafeArgs()?.apply {
            return StatementsAnalyticsPage(
                previousPages = this,
                currentPageName = AnalyticsPage.STATEMENTS,
                productName = LoginUserData.account?.product?.name.toString(),
                productCategory = LoginUserData.account?.product?.productCat.toString()
            )
        }
        return super.getPageAnalyticsData()
    }

    fun closeScreen() = finish()
    fun openStatementsDialog() = StatementsLauncher(
        this,
        REQ_CODE_STATEMENTS_MODAL,
        previousPageName
    ).launch()

    /**
     * Other request codes, cancelled results, null data or a missing extra show nothing. Because
     * hasExtra is checked first, the false default of getBooleanExtra is not what decides the
     * outcome.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQ_CODE_STATEMENTS_MODAL ||
            requestCode == REQ_CODE_STATEMENTS_CARD_MODAL) {
            if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra(DATA_INTENT_KEY)) {
                showPaperlessResult(data.getBooleanExtra(DATA_INTENT_KEY, false), requestCode)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CoordinatorFragmentToolbarBinding.inflate(layoutInflater)
        setWindowInsets(binding.root)
        setContentView(binding.root)

        initToolbar(translate("i18n.common.statements.statement_list.navigation_title", this))

        // TIRAMISU and later use the class-typed getter; older levels use the untyped one.
        previousPageName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("previousPageName", AnalyticsPageName::class.java)
        } else {
            intent.getParcelableExtra<AnalyticsPageName>("previousPageName")
        }

        // The cast throws if the host fragment is missing or is another type.
        navController = (supportFragmentManager.findFragmentById(StatementsIds.navHostFragment) as NavHostFragment).findNavController().apply {
            val graph = navInflater.inflate(StatementsNavGraphs.statementsGraph)
            previousPageName?.apply {
                // As a default value, previousPageName reaches destinations that read it even when
                // navigation passes no explicit arguments.
                graph.addArgument("previousPageName", NavArgument.Builder().setDefaultValue(this).build())
            }
            // The argument is added before the graph is assigned, because assigning the graph
            // navigates to its start destination.
            this.graph = graph
        }
    }

    companion object {
        /**
         * Intent extra key holding the boolean paperless state returned by the modal.
         */
        const val DATA_INTENT_KEY = "paperless_statements_state_changed"
        /**
         * Used when launching the modal; showPaperlessResult also uses it to pick the STATE
         * interactions.
         */
        const val REQ_CODE_STATEMENTS_MODAL = 201
        /**
         * No code shown launches with this code; onActivityResult accepts it, and it leads to the
         * PREFERENCE interactions.
         */
        const val REQ_CODE_STATEMENTS_CARD_MODAL = 202
    }
}
