/*
 * Shows a call-us screen that opens the phone dialer with a number from CancelPaymentViewModel,
 * plus a link that starts CydaVoLauncher. onViewCreated gets the fragment-scoped view model and
 * the activity's cardViewModel, sets the title, listeners, labels and content descriptions, starts
 * observing the loading state, then logs a page event. Each user action, and each true loading
 * value, sends its own analytics event through AnalyticsManager. onCloseItemClicked shows a yes/no
 * dialog whose positive choice logs a cancel event and returns home through
 * QuaveTroActivity.navigateToHome.
 */
package com.meldenia.cooppayments.cancelpayment.call_us

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.cydavo.CydaVoLauncher
import app.cydavo.CydaVoViewModel
import com.meldenia.coopcomponents.base.BaseFragment
import com.meldenia.coopcore.analytics_playbook.AnalyticsManager
import com.meldenia.coopcore.analytics_playbook.payments.add_new_payee.AddNewPayeeAnalyticsEvent
import com.meldenia.coopcore.analytics_playbook.payments.add_new_payee.AddNewPayeePagesEnum
import com.meldenia.coopcore.analytics_playbook.payments.add_new_payee.PageType
import com.meldenia.cooppayments.databinding.CancelPaymentCallUsFragmentBinding
import com.meldenia.cooppayments.payments_hub.QuaveTroActivity
import app.common.NotificationCenter
import app.common.highlight
import decimal.fragmentBinding
import ui2.DialogFactory
import app.cancelpayment.CancelPaymentViewModel
import app.cancelpayment.CancelPaymentViewModelFactory
import styles.R

class CancelPaymentCallUsFragment : BaseFragment(), DialogFactory {
    private lateinit var viewModel: CancelPaymentViewModel
    /**
     * The host activity's cardViewModel, shared with the activity rather than created here; bindUI
     * observes its loading state.
     */
    private lateinit var cydaVoViewModel: CydaVoViewModel
    private var binding: CancelPaymentCallUsFragmentBinding by fragmentBinding()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = CancelPaymentCallUsFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Re-applies the call-us title on each resume, because the other cancel-payment screen writes
     * to the same action bar title.
     */
    override fun onResume() {
        super.onResume()
        setupUI()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This fragment-scoped view model supplies every label, the content descriptions, the
        // dialog text and the phone number.
        val factory = CancelPaymentViewModelFactory(requireContext())
        viewModel = ViewModelProvider(this, factory)[CancelPaymentViewModel::class.java]
        cydaVoViewModel = (activity as QuaveTroActivity).cardViewModel

        setupUI()
        setupListeners()
        translateText()
        setAccessibility()
        // Runs last, after both view models are assigned, because the observer reads
        // cydaVoViewModel.
        bindUI()

        // Page-view event for the call-us page, sent once each time the view is created.
        AnalyticsManager.instance(requireContext()).sendAddNewPayeeAnalytics(
            AddNewPayeeAnalyticsEvent(
                pageType = PageType.JalneVexPageType(
                    PageType.JalneVexPageType.JalneVexPageType.JalneVexCallUs(
                        pageEnum = AddNewPayeePagesEnum.SCAM_WARNING_CALL_US
                    )
                )
            )
        )
    }

    private fun setupListeners() {
        binding.apply {
            // Opens the dialer first, then logs the click-to-call event.
            submitButton.setOnClickListener {
                dialNumber()
                AnalyticsManager.instance(requireContext()).sendAddNewPayeeAnalytics(
                    AddNewPayeeAnalyticsEvent(
                        pageType = PageType.JalneVexPageType(
                            PageType.JalneVexPageType.JalneVexPageType.JalneVexCallUsClickToCall(
                                pageEnum = AddNewPayeePagesEnum.SCAM_WARNING_CALL_US
                            )
                        )
                    )
                )
            }
            cydaVoLink.setOnClickListener {
                // Does nothing when the fragment has no context, for example once it is detached.
                context?.let {
                    CydaVoLauncher(it).launchCydaVo()
                }
            }
        }
    }

    private fun bindUI() {
        // Bound to the view lifecycle, so the observer is removed when this fragment's view is
        // destroyed. context?.let skips the event if no context is available.
        cydaVoViewModel.getLoading().observe(viewLifecycleOwner,
            Observer { (it)?.let { isLoading ->
                if (isLoading) {
                    context?.let {
                        (AnalyticsManager.instance(it)).sendAddNewPayeeAnalytics(
                            AddNewPayeeAnalyticsEvent(
                                pageType = PageType.JalneVexPageType(
                                    PageType.JalneVexPageType.JalneVexPageType.JalneVexCydaVo(
                                        pageEnum = AddNewPayeePagesEnum.SCAM_WARNING_CALL_CHARGES
                                    )
                                )
                            )
                        )
                    }
                }
            } }
        )
    }

    private fun setAccessibility() {
        binding.apply {
            // Content descriptions match the visible text assigned in translateText.
            cydaVoLink.setContentDescription(viewModel.getCydaVo())
            submitButton.setContentDescription(viewModel.getCallUsCta())
        }
    }

    private fun setupUI() {
        (activity as QuaveTroActivity).supportActionBar?.title = viewModel.getCallUsAdviceTitle()
    }

    private fun translateText() {
        binding.apply {
            bodyText.text = viewModel.getCallUsAdviceLabelTitle()
            footerText.text = viewModel.getCallUsAdviceSubtitle()
            submitButton.text = viewModel.getCallUsCta()
            cydaVoLink.text = viewModel.getCydaVo()

            // With resolveRefs set to true, colorLinkBlue must point at a color resource, so that
            // typedValue.resourceId is a valid id for ContextCompat.getColor below.
            val typedValue = TypedValue()
            context?.theme?.resolveAttribute(
                R.attr.colorLinkBlue, typedValue, true
            )
            // Passes the entire link text, just assigned from getCydaVo, together with the
            // resolved theme color to highlight.
            cydaVoLink.highlight(
                cydaVoLink.text.toString(), ContextCompat.getColor(
                    requireContext(), typedValue.resourceId
                )
            )
        }
    }

    /**
     * Same dialog flow as CancelPaymentFragment, except that the positive choice returns home
     * through navigateToHome instead of finishing the activity.
     */
    fun onCloseItemClicked() {
        val dialog = createDialogYesNo(
            requireContext(),
            "",
            viewModel.getCancelDialogMessage(),
            viewModel.getBackToPaymentLabel(),
            viewModel.getCancelPaymentLabel(),
            commands = object : DialogFactory.DialogCommands {
                override fun onPositiveClick() {
                    AnalyticsManager.instance(context!!).sendAddNewPayeeAnalytics(
                        AddNewPayeeAnalyticsEvent(
                            pageType = PageType.JalneVexPageType(
                                PageType.JalneVexPageType.JalneVexPageType.JalneVexCallUsCancel(
                                    pageEnum = AddNewPayeePagesEnum.SCAM_WARNING_CALL_US
                                )
                            )
                        )
                    )
                    NotificationCenter.getInstance().postNotification("Dropout", "Accounts")
                    val quaveTroActivity: QuaveTroActivity =
                        activity as QuaveTroActivity
                    quaveTroActivity.navigateToHome()
                }
            }
        )
        dialog.show()
    }

    private fun dialNumber() {
        val callIntent = Intent()
        val phoneNumber = viewModel.getCallUsPhoneNumber()
        // ACTION_DIAL only opens the dialer with the number filled in, leaving the user to place
        // the call. For example, a number of "0800 123 456" becomes the URI tel:0800123456.
        callIntent.action = Intent.ACTION_DIAL
        // Whitespace is stripped so the dialer receives a plain number
        callIntent.data = Uri.parse("tel:$phoneNumber".replace("\\s".toRegex(), ""))
        startActivity(callIntent)
    }
}
