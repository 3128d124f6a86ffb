/*
 * Shows a locked-account screen whose texts, toolbar title and dial number all come from an
 * AccountLockedViewModel built by AccountLockedViewModelFactory. onCreateView inflates the view.
 * onViewCreated then obtains the view model and only afterwards fills texts, click listeners and
 * content descriptions, since each of these reads it. onResume sets the toolbar title from the
 * same view model, which relies on onViewCreated having run first. Each button tap sends an
 * analytics interaction and then either opens the phone dialer or launches CydaVo.
 */
package com.meldenia.coopauthentication.registration.account_locked

import app.fragment.handleBackPress
import account.locked.AccountLockedViewModel
import account.locked.AccountLockedViewModelFactory
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.cydavo.CydaVoLauncher
import com.meldenia.coopcomponents.base.BaseCoroutineFragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common_events.AccountLockedAnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common_events.AccountLockedInteraction
import app.common.UiHelper
import app.common.highlight
import databinding.FragmentAccountLockedBinding
import decimal.fragmentBinding
import app.fragment.handleBackPress
import app.resources2.AccountReviewConstants

class AccountLockedFragment : BaseCoroutineFragment<AccountLockedViewModel>() {

    /**
     * Assigned in onCreateView; every other use of the binding comes later in the fragment
     * lifecycle.
     */
    private var binding: FragmentAccountLockedBinding by fragmentBinding()
    /**
     * Being lateinit, this throws if read before onViewCreated assigns it.
     */
    override lateinit var viewModel: AccountLockedViewModel
    override var hideCloseButton: Boolean = true

    /**
     * If safe args carry no inherited page, the interaction is dropped and nothing is sent.
     */
    private fun sendInteractionEvent(interaction: AccountLockedInteraction) {
        getInheritPageFromSafeArgs()?.let {
            AccountLockedAnalyticsPage(it, interaction).send()
        }
    }

    private fun bindClickListeners() {
        binding.callUsButton.setOnClickListener(::onCallUsClicked)
        binding.cydaVoTextLink.setOnClickListener(::onCydaVoClicked)
    }

    private fun setAccessibility() {
        // Content descriptions reuse the visible labels, so screen readers announce the same words
        // users see.
        binding.callUsButton.contentDescription = viewModel.callUsCta
        binding.cydaVoTextLink.contentDescription = viewModel.cydaVo
    }

    private fun translateText() {
        binding.apply {
            lockedMessageText.text = viewModel.lockedMessage
            unlockCallUsText.text = viewModel.unlockCallUsText
            linesOpenText.text = viewModel.linesOpen
            callUsButton.text = viewModel.callUsCta
            cydaVoTextLink.text = viewModel.cydaVo

            val color = UiHelper.getThemeValue(requireContext(), AccountReviewConstants.linkColorAttr)
            // highlight reads the text assigned just above, so it must run after
            // cydaVoTextLink.text is set.
            cydaVoTextLink.highlight(cydaVoTextLink.text.toString(), color)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccountLockedBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val factory = AccountLockedViewModelFactory(requireContext())
        // The provider is scoped to this fragment, so it returns an existing instance when one is
        // stored and uses the factory only to build a new one.
        viewModel = ViewModelProvider(this, factory)[AccountLockedViewModel::class.java]

        translateText()
        bindClickListeners()
        setAccessibility()
    }

    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        val inheritedPage = getInheritPageFromSafeArgs()
        // Screen-load analytics are tied to the inherited page when one exists; otherwise the base
        // class decides what is reported.
        return if (inheritedPage != null) {
            AccountLockedAnalyticsPage(inheritedPage, AccountLockedInteraction.SCREEN_LOAD)
        } else {
            super.getPageAnalyticsData()
        }
    }

    override fun onCloseItemClicked() {
        //Nothing to implement here
    }

    override fun onResume() {
        super.onResume()

        showToolBarTitle(true, viewModel.toolbarTitle, false)

        handleBackPress(true)
    }

    private fun onCallUsClicked(view: View) {
        sendInteractionEvent(AccountLockedInteraction.CALL_US_CTA)
        val intent = Intent()
        val phoneNumber = viewModel.callUsPhoneNumber
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still places
        // the call. For example, "0800 123 456" becomes tel:0800123456.
        intent.action = Intent.ACTION_DIAL
        // Whitespace is stripped so the dialer gets a clean number
        intent.data = Uri.parse("tel:" + phoneNumber.replace("\\s".toRegex(), ""))
        startActivity(intent)
    }

    private fun onCydaVoClicked(view: View) {
        sendInteractionEvent(AccountLockedInteraction.CALL_CHARGES_CTA)
        // CydaVo is launched with the fragment's context here, which throws if the fragment is not
        // attached.
        CydaVoLauncher(requireContext()).launchCydaVo()
    }
}
