/*
 * Shows the end-of-session screen of an open banking journey. The view model supplies the title
 * and a message format string, and the message is filled with the third-party provider name from
 * AppLinksSession. A page-view analytics event is built from the session's consent scope. Because
 * viewModel is lateinit, initViews must run before onViewCreated and onResume read it.
 */
package com.meldenia.coopcomponents.open_banking.session_end

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.auth.AppLinksSession
import app.auth.ConsentScope
import com.meldenia.coopcomponents.base.CoopBaseFragment
import com.meldenia.coopcomponents.databinding.FragmentSessionEndComponentBinding
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.open_banking_login_journey.OpenBankingLoginJourneyAnalyticsPages
import decimal.fragmentBinding
import app.session2.SessionStringsHolder
import app.session2.SessionStringsViewModelFactory

internal class OpenBankingSessionEndFragment : CoopBaseFragment<SessionStringsHolder>() {

    private var binding by fragmentBinding<FragmentSessionEndComponentBinding>()
    override lateinit var viewModel: SessionStringsHolder

    /**
     * Builds the analytics page path from the consent scope. CBPII gives four segments ending in
     * LOGIN, PISP adds PISP and DOMESTIC_PAYMENT for six, and any other scope gives null.
     */
    private fun buildPageName(): AnalyticsPageName? {
        return when (AppLinksSession.getConsentScope()) {
            ConsentScope.CBPII -> AnalyticsPageName(
                arrayOf(
                    AnalyticsPage.BRAND,
                    AnalyticsPage.APP,
                    AnalyticsPage.OPEN_BANKING,
                    AnalyticsPage.LOGIN
                )
            )
            ConsentScope.PISP -> AnalyticsPageName(
                arrayOf(
                    AnalyticsPage.BRAND,
                    AnalyticsPage.APP,
                    AnalyticsPage.OPEN_BANKING,
                    AnalyticsPage.LOGIN,
                    AnalyticsPage.PISP,
                    AnalyticsPage.DOMESTIC_PAYMENT
                )
            )
            else -> null
        }
    }

    private fun translateText() = with(binding) {
        // The message is used as a format string, and its placeholder receives the provider name
        // held in the session.
        text.text = String.format(viewModel.getContent().getMessage(), AppLinksSession.getTppName())
    }

    override fun initViews() {
        // The factory receives the context the view model is built with. ViewModelProvider hands
        // back the existing instance while this fragment's view model store lives.
        val factory = SessionStringsViewModelFactory(requireContext())
        ViewModelProvider(this@OpenBankingSessionEndFragment, factory)
            .get(SessionStringsHolder::class.java)
            .also { viewModel = it }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // attachToParent is false, so the fragment manager attaches the returned root itself.
        binding = FragmentSessionEndComponentBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the toolbar title is set again each time the fragment returns
        // to the foreground.
        setupToolbar(true, viewModel.getContent().getTitle(), false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        translateText()
        // Sent after the message text is bound, once for each view creation.
        sendPageAnalyticsData()
    }


    /**
     * Both branches pass the same error page, provider name, client id and client owner, and
     * differ only in journey, macro journey and TPP type. The consent scope is read here and again
     * inside buildPageName. The elvis "return null" exits the whole function if the second read
     * yields a scope with no page name.
     */
    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        with(AppLinksSession) {

            return when (AppLinksSession.getConsentScope()) {
                ConsentScope.CBPII -> OpenBankingLoginJourneyAnalyticsPages(
                    AnalyticsPage.THERE_BEEN_AN_ERROR, buildPageName() ?: return null,
                    this.getTppName(), AppLinksSession.getClientId(), AppLinksSession.getClientOwner(), journeyType = OpenBankingLoginJourneyAnalyticsPages.ObieLoginJourneyType.CBPII,
                    macroJourneyType = OpenBankingLoginJourneyAnalyticsPages.ObieLoginMacroJourneyType.CBPII, tppType = OpenBankingLoginJourneyAnalyticsPages.ObieLoginTppType.CBPII
                )
                ConsentScope.PISP -> OpenBankingLoginJourneyAnalyticsPages(
                    AnalyticsPage.THERE_BEEN_AN_ERROR, buildPageName() ?: return null,
                    this.getTppName(), AppLinksSession.getClientId(), AppLinksSession.getClientOwner(), journeyType = OpenBankingLoginJourneyAnalyticsPages.ObieLoginJourneyType.PISP_DOMESTIC_PAYMENT,
                    macroJourneyType = OpenBankingLoginJourneyAnalyticsPages.ObieLoginMacroJourneyType.PISP, tppType = OpenBankingLoginJourneyAnalyticsPages.ObieLoginTppType.PISP
                )
                else -> null
            }
        }
    }
}
