/*
 * Shows the SIM-swap variant of the locked-account screen, with texts and the dial number taken
 * from a NewAccountLockedStrings view model that the viewModels delegate creates on first access.
 * onCreateView inflates the binding, and onViewCreated then fills the texts and wires the three
 * buttons. No explicit view-model setup step is needed before these reads. Call us opens the
 * dialer, the CydaVo link launches CydaVo from the hosting activity, and Continue navigates onward
 * through the navigation controller. Every tap first sends an analytics interaction, but only when
 * safe args provide an inherited page.
 */
package com.meldenia.coopauthentication.registration.account_locked

import app.fragment.handleBackPress
import account.locked.InjectedFragment
import account.locked.NewAccountLockedStrings
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.cydavo.CydaVoLauncher
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common_events.AccountLockedAnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common_events.AccountLockedInteraction
import app.common.UiHelper
import app.common.highlight
import databinding.FragmentAccountLockedSimSwapBinding
import decimal.fragmentBinding
import app.resources2.AccountReviewConstants

class AccountLockedSimSwapFragment : InjectedFragment<NewAccountLockedStrings>() {

    private var binding: FragmentAccountLockedSimSwapBinding by fragmentBinding()
    /**
     * The viewModels delegate builds this lazily and scopes it to this fragment, so the first read
     * in translateText creates it.
     */
    override val viewModel: NewAccountLockedStrings by viewModels()
    override val hideCloseButton: Boolean = true

    /**
     * Nothing is sent when safe args have no inherited page, so taps on such screens go
     * unrecorded.
     */
    private fun sendInteractionEvent(interaction: AccountLockedInteraction) {
        getInheritPageFromSafeArgs()?.let {
            AccountLockedAnalyticsPage(it, interaction).send()
        }
    }

    private fun bindClickListeners() {
        binding.callUsButton.setOnClickListener(::onCallUsClicked)
        binding.cydaVoTextLink.setOnClickListener(::onCydaVoClicked)
        binding.continueButton.setOnClickListener(::onContinueClicked)
    }

    private fun translateText() {
        binding.apply {
            lockedMessageText.text = viewModel.lockedMessage
            callUsText.text = viewModel.callUsText
            afterSpokenText.text = viewModel.afterSpokenText
            unlockedText.text = viewModel.unlockedText
            callUsButton.text = viewModel.callUsLabel
            cydaVoTextLink.text = viewModel.cydaVo
            continueButton.text = viewModel.continueButton

            val color = UiHelper.getThemeValue(requireContext(), AccountReviewConstants.linkColorAttr)
            // The label is read back from the view, so the highlight spans exactly the text
            // assigned just above.
            cydaVoTextLink.highlight(cydaVoTextLink.text.toString(), color)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccountLockedSimSwapBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun initViews() {
        // Nothing to implement here
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        translateText()
        bindClickListeners()
    }

    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        val inheritedPage = getInheritPageFromSafeArgs()
        // Falls back to the base class page data when no inherited page is found.
        return if (inheritedPage != null) {
            AccountLockedAnalyticsPage(inheritedPage, AccountLockedInteraction.SCREEN_LOAD)
        } else {
            super.getPageAnalyticsData()
        }
    }

    override fun onCloseItemClicked() {
        // Nothing to implement here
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
        // ACTION_DIAL fills in the dialer without placing the call. For example, "020 7946 0000"
        // is passed as tel:02079460000.
        intent.action = Intent.ACTION_DIAL
        // Whitespace is stripped so the dialer gets a clean number
        intent.data = Uri.parse("tel:" + phoneNumber.replace("\\s".toRegex(), ""))
        startActivity(intent)
    }

    private fun onCydaVoClicked(view: View) {
        sendInteractionEvent(AccountLockedInteraction.CALL_CHARGES_CTA)
        // Launched with the hosting activity; requireActivity throws if the fragment is detached
        // at tap time.
        CydaVoLauncher(requireActivity()).launchCydaVo()
    }

    private fun onContinueClicked(view: View) {
        sendInteractionEvent(AccountLockedInteraction.CONTINUE_CTA)
        val navController = findNavController()
        // Passes null as the first argument and this screen's currentPageName as the second.
        val action = AccountLockedDirections.create(null, currentPageName)
        navController.navigate(action)
    }
}
