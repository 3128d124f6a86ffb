/*
 * Shows a call-us screen offering to dial a phone number taken from the view model's assets, or to
 * open call charges through CydaVoLauncher. onViewCreated builds the view model from the
 * verification method in the nav args, then fills the texts and wires the two buttons. Analytics
 * events wrap the inherited page from the safe args and carry the displayed error title. The view
 * model must be set before onResume, which reads its assets for the toolbar title.
 */
package com.meldenia.coopauthentication.registration.choose_verification_method

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.cydavo.CydaVoLauncher
import app.common.UiHelper
import app.common.highlight
import app.navargs.CallUsFragmentArgs
import app.navargs.VerificationMethodViewModel
import app.navargs.VerificationMethodViewModelFactory
import app.resources2.AccountReviewConstants
import com.meldenia.coopauthentication.databinding.FragmentCallUsBinding
import com.meldenia.coopcomponents.base.BaseCoroutineFragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common_events.CallUsForAdviceAnalyticsModalPage
import com.meldenia.coopcore.analytics_playbook.common_events.CallUsForAdviceInteraction
import com.meldenia.coopcore.model.VerificationCodeMethodEnum
import decimal.fragmentBinding

class CallUsFragment : BaseCoroutineFragment<VerificationMethodViewModel>() {

    override lateinit var viewModel: VerificationMethodViewModel
    private var binding: FragmentCallUsBinding by fragmentBinding()

    /**
     * Returns a screen-load event wrapping the inherited page when the safe args carry one,
     * otherwise the base class's data; it reads the title view, so it relies on the binding being
     * inflated.
     */
    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        getInheritPageFromSafeArgs()?.let { pageAnalyticsData ->
            return CallUsForAdviceAnalyticsModalPage(pageAnalyticsData, CallUsForAdviceInteraction.SCREEN_LOAD, binding.textErrorTitle.text.toString())
        }
        return super.getPageAnalyticsData()
    }

    override var hideCloseButton = true

    override fun onCloseItemClicked() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCallUsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments bundle this falls back to NONE_AVAILABLE, and that method then selects
        // the error title shown by translateText.
        val verificationCodeMethod = arguments?.let { CallUsFragmentArgs.fromBundle(it).verificationMethod } ?: VerificationCodeMethodEnum.NONE_AVAILABLE
        val viewModelFactory = VerificationMethodViewModelFactory(requireContext(), verificationCodeMethod)
        // The provider is scoped to this fragment, so the factory is only used when no instance
        // exists yet; a recreated view gets the existing view model back.
        viewModel = ViewModelProvider(this, viewModelFactory)[VerificationMethodViewModel::class.java]

        translateText()
        setClickListeners()
    }

    override fun onResume() {
        super.onResume()
        // Runs after onViewCreated, so viewModel is already set; the toolbar reuses the call
        // button's label as its title.
        showToolBarTitle(showtoolbar = true, toolbarTitle = viewModel.assets.cta, showHomeAsUpEnabled = true)
    }

    /**
     * Each interaction event wraps the inherited page from the safe args, as the screen load does.
     * The title is read from the bound view, so this needs translateText to have run.
     */
    private fun trackInteraction(interaction: CallUsForAdviceInteraction) {
        getInheritPageFromSafeArgs()?.let { pageAnalyticsData ->
            CallUsForAdviceAnalyticsModalPage(pageAnalyticsData, interaction, binding.textErrorTitle.text.toString()).send()
        }
    }

    private fun setClickListeners() {
        binding.callUsButton.setOnClickListener { onCallUsClicked(it) }
        binding.cydaVoButton.setOnClickListener { onCydaVoClicked(it) }
    }

    private fun onCallUsClicked(view: View?) {
        trackInteraction(CallUsForAdviceInteraction.CALL_US)
        // Whitespace is stripped before the tel URI is built, e.g. "0800 123 456" becomes
        // "tel:0800123456"; ACTION_DIAL opens the dialer prefilled rather than placing the call.
        val intent = Intent()
        val phoneNumber = viewModel.assets.cancelPaymentPhoneText
        intent.action = Intent.ACTION_DIAL
        intent.data = Uri.parse("tel:" + phoneNumber.replace("\\s".toRegex(), ""))
        startActivity(intent)
    }

    private fun onCydaVoClicked(view: View?) {
        // Tracks and launches only while attached to a context; inside run, this is that Context,
        // which CydaVoLauncher receives.
        context?.run {
            trackInteraction(CallUsForAdviceInteraction.CALL_CHARGES)
            CydaVoLauncher(this).launchCydaVo()
        }
    }

    private fun translateText() {
        // Inside with, verificationMethod and assets resolve against the view model, so the title
        // depends on the method the factory was given.
        with(viewModel) {
            binding.textErrorTitle.text = getErrorMessageFor(verificationMethod)
            binding.textCallUsError.text = assets.linesOpenText
            binding.callUsButton.text = assets.cta
            binding.cydaVoButton.text = assets.cydaVo
        }
        // Style the call charges text in the theme's link colour
        binding.cydaVoButton.highlight(binding.cydaVoButton.text.toString(), UiHelper.getThemeValue(requireContext(), AccountReviewConstants.linkColour))
    }
}
