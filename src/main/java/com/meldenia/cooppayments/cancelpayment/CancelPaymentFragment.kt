/*
 * Shows a cancel-payment screen with two radio options and two buttons, with label text taken from
 * a fragment-scoped CancelPaymentStrings view model and a reason taken from the host activity's
 * feeViewModel. onViewCreated sets things up in a fixed order: view models first, then the title,
 * listeners, labels, content descriptions, and finally a page-view analytics event. Checking an
 * option enables firstButton and records that option's label. firstButton then leaves through
 * navigateToHome and logs the recorded reason, while secondButton moves to the call-us screen.
 * onCloseItemClicked offers a yes/no dialog whose positive choice logs an event and finishes the
 * activity.
 */
package com.meldenia.cooppayments.cancelpayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.meldenia.coopcomponents.base.BaseFragment
import com.meldenia.coopcore.analytics_playbook.AnalyticsManager
import com.meldenia.coopcore.analytics_playbook.payments.add_new_payee.AddNewPayeeAnalyticsEvent
import com.meldenia.coopcore.analytics_playbook.payments.add_new_payee.AddNewPayeePagesEnum
import com.meldenia.coopcore.analytics_playbook.payments.add_new_payee.InteractionElementDetails
import com.meldenia.coopcore.analytics_playbook.payments.add_new_payee.PageType
import com.meldenia.cooppayments.databinding.CancelPaymentFragmentBinding
import com.meldenia.cooppayments.payments_hub.QuaveTroActivity
import app.common.NotificationCenter
import decimal.fragmentBinding
import ui2.DialogFactory
import paymentcancel.CancelPaymentFragmentDirections
import app.navigation.CancelPaymentStrings
import app.navigation.CancelPaymentViewModelFactory
import app.quavetro.QuaveTroSharedViewModel

class CancelPaymentFragment : BaseFragment(), DialogFactory {
    /**
     * Must be assigned in onViewCreated before setupUI, translateText or setAccessibility read its
     * text, and before onResume calls setupUI again.
     */
    private lateinit var viewModel: CancelPaymentStrings
    /**
     * Assigned only by the option group's listener, so it holds the label of the last checked
     * option and has no value until an option has been checked.
     */
    private lateinit var cancelPaymentReason: String
    /**
     * It is the host activity's feeViewModel, so errorText is shared with the activity; every
     * analytics event here reads errorText with !!, so it must be non-null while this screen is
     * shown.
     */
    lateinit var paymentSharedViewModel: QuaveTroSharedViewModel
    private var binding: CancelPaymentFragmentBinding by fragmentBinding()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = CancelPaymentFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * CancelPaymentCallUsFragment writes its own title to the same activity action bar, so
     * re-applying the title on each resume restores this screen's title when it comes back into
     * view.
     */
    override fun onResume() {
        super.onResume()
        setupUI()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: viewModel and paymentSharedViewModel must be set before the setup calls
        // and the analytics event below, because they read both.
        val factory = CancelPaymentViewModelFactory(requireContext())
        viewModel = ViewModelProvider(this, factory)[CancelPaymentStrings::class.java]
        // The host must be QuaveTroActivity, otherwise this cast throws ClassCastException.
        paymentSharedViewModel = (activity as QuaveTroActivity).feeViewModel

        setupUI()
        setupListeners()
        translateText()
        setAccessibility()

        AnalyticsManager.instance(requireContext()).sendAddNewPayeeAnalytics(
            AddNewPayeeAnalyticsEvent(
                pageType = PageType.JalneVexPageType(
                    PageType.JalneVexPageType.JalneVexPageType.JalneVexCancelPayment(
                        pageEnum = AddNewPayeePagesEnum.SCAM_WARNING_CANCEL_PAYMENT,
                        jalneVexReason = paymentSharedViewModel.errorText!!
                    )
                )
            )
        )
    }

    private fun setupListeners() {
        binding.apply {
            optionGroup.setOnCheckedChangeListener { group, checkId ->
                if (!firstButton.isEnabled) firstButton.isEnabled = true
                // Stores the checked button's visible label; for example, checking firstOption
                // stores viewModel.changedMindRadioTitle, as assigned in translateText.
                cancelPaymentReason = group.findViewById<RadioButton>(checkId)!!.text.toString()
            }
            // Posts the notification and leaves through navigateToHome, then logs the event; that
            // event reads cancelPaymentReason, so an option must have been checked by then.
            firstButton.setOnClickListener {
                NotificationCenter.getInstance().postNotification("Dropout", "Accounts")

                val quaveTroActivity: QuaveTroActivity =
                    activity as QuaveTroActivity
                quaveTroActivity.navigateToHome()

                AnalyticsManager.instance(requireContext()).sendAddNewPayeeAnalytics(
                    AddNewPayeeAnalyticsEvent(
                        pageType = PageType.JalneVexPageType(
                            PageType.JalneVexPageType.JalneVexPageType.JalneVexCancelPaymentReason(
                                pageEnum = AddNewPayeePagesEnum.SCAM_WARNING_CANCEL_PAYMENT,
                                interactionelementdetails = InteractionElementDetails(
                                    interactionelementdetails = cancelPaymentReason
                                ),
                                jalneVexReason = paymentSharedViewModel.errorText!!
                            )
                        )
                    )
                )
            }
            secondButton.setOnClickListener {
                findNavController().navigate(
                    CancelPaymentFragmentDirections.actionCancelPaymentFragmentToCancelPaymentCallUsFragment()
                )
            }
        }
    }

    private fun setAccessibility() {
        binding.apply {
            // Content descriptions repeat the visible labels assigned in translateText, so screen
            // readers announce the same text.
            secondOption.setContentDescription(viewModel.scamRadioTitle)
            firstOption.setContentDescription(viewModel.changedMindRadioTitle)
            firstButton.setContentDescription(viewModel.primaryButtonTitle)
            secondButton.setContentDescription(viewModel.callUsTitle)
        }
    }

    private fun setupUI() {
        (activity as QuaveTroActivity).supportActionBar?.title = viewModel.titleText
    }

    private fun translateText() {
        binding.apply {
            captionText.text = viewModel.labelTitle
            secondOption.text = viewModel.scamRadioTitle
            firstOption.text = viewModel.changedMindRadioTitle
            firstButton.text = viewModel.primaryButtonTitle
            secondButton.text = viewModel.callUsTitle
        }
    }

    /**
     * Public; it builds the yes/no dialog from viewModel text and shows it, and requireContext
     * means the fragment must be attached when it is called.
     */
    fun onCloseItemClicked() {
        val dialog = createDialogYesNo(
            requireContext(),
            "",
            viewModel.messageText,
            viewModel.backToPaymentText,
            viewModel.cancelPaymentText,
            commands = object : DialogFactory.DialogCommands {
                override fun onPositiveClick() {
                    AnalyticsManager.instance(context!!).sendAddNewPayeeAnalytics(
                        AddNewPayeeAnalyticsEvent(
                            pageType = PageType.JalneVexPageType(
                                PageType.JalneVexPageType.JalneVexPageType.JalneVexCancelPaymentCancel(
                                    pageEnum = AddNewPayeePagesEnum.SCAM_WARNING_CANCEL_PAYMENT,
                                    jalneVexReason = paymentSharedViewModel.errorText!!
                                )
                            )
                        )
                    )
                    NotificationCenter.getInstance().postNotification("Dropout", "Accounts")
                    val quaveTroActivity: QuaveTroActivity =
                        context as QuaveTroActivity
                    // Finishes the whole host activity, whereas firstButton only calls
                    // navigateToHome; the cast relies on the fragment's context being the
                    // QuaveTroActivity host.
                    quaveTroActivity.finish()
                }
            }
        )
        dialog.show()
    }
}
