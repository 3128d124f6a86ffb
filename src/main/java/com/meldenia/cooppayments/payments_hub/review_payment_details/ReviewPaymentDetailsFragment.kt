/*
 * Shows the review step of a payment between accounts and submits it. Navigation arguments read in
 * onCreate supply the amount, account number and created payment response. onViewCreated pushes
 * these into the screen's own view model before binding the detail tiles, the info banner and the
 * listeners. Account details and the edit status live in view models owned by the host activity,
 * so the host must be QuaveTroActivity. Pay either submits at once or first runs
 * AuthenticateActivity and submits only on success. The view model's result and error LiveData
 * then navigate to confirmation or to the error screen.
 */
package com.meldenia.cooppayments.payments_hub.review_payment_details

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.bottomsheet.FutureOneOffPaymentBottomSheetFragment
import app.common.PaymentReferenceFormatter
import app.common.UiHelper
import app.common.listeners.ActionListener
import app.format.DateFormatter
import app.payment.edit.PaymentConfirmEditState
import app.payment.edit.PaymentEditField
import app.payments2.PaymentFlowViewModel
import app.review.args.ReviewPaymentDetailsFragmentArgs
import app.review.args.ReviewPaymentDetailsViewModel
import app.review.args.ReviewPaymentDetailsViewModelFactory
import com.meldenia.coopcomponents.auth.AuthResults
import com.meldenia.coopcomponents.auth.AuthStatus
import com.meldenia.coopcomponents.auth.AuthViewModel
import com.meldenia.coopcomponents.auth.AuthenticateActivity
import com.meldenia.coopcomponents.base.BaseDashboardV2Activity
import com.meldenia.coopcomponents.base.CoopBaseFragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.payments.transfer_between_accounts.pages.ReviewPaymentDetailsAnalyticsPage
import com.meldenia.coopcore.model.FeatureToggleEnum
import com.meldenia.cooppayments.databinding.ReviewPaymentDetailsFragmentBinding
import com.meldenia.cooppayments.payments_hub.QuaveTroActivity
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.CreateDomesticPaymentResModel
import decimal.fragmentBinding
import ui2.DialogFactory

class ReviewPaymentDetailsFragment : CoopBaseFragment<ReviewPaymentDetailsViewModel>(),
    DialogFactory, DateFormatter {

    /**
     * Keeping the close button visible is what lets onCloseItemClicked run and offer the cancel
     * dialog.
     */
    override val hideCloseButton: Boolean = false
    override lateinit var viewModel: ReviewPaymentDetailsViewModel
    /**
     * Obtained from the host activity in initViews rather than created here, so account choices
     * and edit status are shared with the other screens of the flow.
     */
    lateinit var quaveTroSharedViewModel: PaymentFlowViewModel
    private lateinit var stepUpAuthViewModel: AuthViewModel
    /**
     * These three are filled in onCreate from the navigation arguments and read again in
     * onViewCreated and getPageAnalyticsData.
     */
    private lateinit var decodedAmount: String
    private lateinit var decodedAccountNumber: String
    private lateinit var paymentResponseObject: CreateDomesticPaymentResModel

    private var binding: ReviewPaymentDetailsFragmentBinding by fragmentBinding()

    override fun onCloseItemClicked() {
        // The title is passed empty, and only the positive action is overridden, so the other
        // button adds no behaviour of its own here.
        buildYesNoDialog(
            requireContext(),
            "",
            viewModel.cancelDialogMessage,
            viewModel.backToPaymentText,
            viewModel.cancelPaymentText,
            commands = object : DialogFactory.DialogCommands {
                // Confirming leaves the payment flow, and the cast requires the host to be
                // QuaveTroActivity.
                override fun onPositiveClick() {
                    (activity as QuaveTroActivity).navigateToHome()
                }
            }
        ).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When there are no arguments the safe call yields null and toString turns it into the
        // text "null" rather than failing.
        decodedAmount =
            arguments?.let { ReviewPaymentDetailsFragmentArgs.fromBundle(it).decodedAmount }.toString()
        decodedAccountNumber =
            arguments?.let { ReviewPaymentDetailsFragmentArgs.fromBundle(it).decodedAccountNumber }.toString()
        // Without arguments an empty response model is used, so later reads of its effect date see
        // null instead of throwing.
        paymentResponseObject =
            arguments?.let { ReviewPaymentDetailsFragmentArgs.fromBundle(it).createPaymentResponse }
                ?: CreateDomesticPaymentResModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ReviewPaymentDetailsFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The cast requires an AppCompatActivity host; the title is reapplied on each resume
        // because another screen may have changed the shared action bar.
        val appCompatActivity = activity as AppCompatActivity
        appCompatActivity.supportActionBar?.title = viewModel.toolbarTitle
        setBottomBarVisibility(false)
    }

    /**
     * Uses viewModel, which must already be set by initViews, or the lateinit access throws. The
     * view model is fed before translateText and bindUI read from it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setReference(decodedAmount)
        viewModel.accountNumber = decodedAccountNumber
        viewModel.setPaymentResponse(paymentResponseObject)
        translateText()
        bindUI()
        setupListeners()
    }

    override fun initViews() {
        viewModel = ViewModelProvider(
            this,
            ReviewPaymentDetailsViewModelFactory(requireContext())
        ).get(ReviewPaymentDetailsViewModel::class.java)

        // Both casts require the host to be QuaveTroActivity; the fragment only borrows these view
        // models and never creates them.
        quaveTroSharedViewModel = (activity as QuaveTroActivity).paymentViewModel
        stepUpAuthViewModel = (activity as QuaveTroActivity).authViewModel

    }

    /**
     * The !! calls make a selected account with holder name, sort code and account number a
     * precondition; if any is null the screen throws on binding.
     */
    private fun bindUI() {

        binding.middleDetails.bindDetails(
            quaveTroSharedViewModel.account?.accountHolderName!!,
            "",
            quaveTroSharedViewModel.account?.sortCode!!,
            quaveTroSharedViewModel.account?.accountNumber!!,
            "",
            "",
            false,
            false,
            "From"
        )

        binding.rightDetails.bindDetails(
            quaveTroSharedViewModel.fromAccount?.accountHolderName,
            "",
            quaveTroSharedViewModel.fromAccount?.sortCode,
            quaveTroSharedViewModel.fromAccount?.accountNumber,
            "",
            "",
            true,
            false,
            "To"
        )

        // amount
        binding.topDetails.bindDetails(
            "",
            quaveTroSharedViewModel.payeeReference,
            "",
            "",
            "",
            "",
            true,
            false,
            "Amount"
        )

        // payment date
        if (viewModel.isTransferBetweenAccountsFutureDatedEnabled) {

            // With the future-dated toggle on, the date tile shows the effect date from the
            // response passed in the arguments; otherwise it is removed from the layout.
            binding.leftDetails.visibility = View.VISIBLE
            binding.leftDetails.bindDetails(
                getDisplayDateForPaymentJourney(paymentResponseObject.paymentRequestObject?.effectDate, requireContext()),
                "",
                "",
                "",
                "",
                null,
                true,
                false,
                "PaymentDate"
            )

        }
        else {
            binding.leftDetails.visibility = View.GONE
        }

        // Observing with viewLifecycleOwner ties both observers to the view, so they stop when it
        // is destroyed and are re-registered on each onViewCreated.
        viewModel.errorMessage.observe(viewLifecycleOwner) { navigateToPaymentError(it) }
        viewModel.createPaymentResult.observe(viewLifecycleOwner) { navigateToConfirmation(it) }
    }

    private fun setupListeners() {
        // Each tile records in the shared view model which field the user chose to edit, then pops
        // back to the previous screen, which can read that status.
        binding.rightDetails.setListener(object : ActionListener {
            override fun onAction() {
                quaveTroSharedViewModel.status =
                    PaymentConfirmEditState(true, PaymentEditField.TO_ACCOUNT_EDIT)
                findNavController().navigateUp()
            }
        })

        binding.topDetails.setListener(object : ActionListener {
            override fun onAction() {
                quaveTroSharedViewModel.status =
                    PaymentConfirmEditState(true, PaymentEditField.AMOUNT_EDIT)
                findNavController().navigateUp()
            }
        })

        binding.leftDetails.setListener(object : ActionListener {
            override fun onAction() {
                quaveTroSharedViewModel.status =
                    PaymentConfirmEditState(true, PaymentEditField.PAYMENT_DATE_EDIT)
                findNavController().navigateUp()
            }
        })

        // The pay button is the only path into submission, via onPayClicked.
        binding.actionButton.setOnClickListener { onPayClicked(it) }
    }

    /**
     * Besides the labels, this decides the banner: it appears only when the toggle is on and the
     * displayed effect date does not contain the translated word for today. A null date is treated
     * as empty text.
     */
    private fun translateText() {
        binding.middleDetails.setHeaderTitle(viewModel.fromHeaderText)
        binding.rightDetails.setHeaderTitle(viewModel.toHeaderText)
        binding.topDetails.setHeaderTitle(viewModel.amountHeaderText)
        binding.leftDetails.setHeaderTitle(viewModel.paymentDateLabel)
        binding.actionButton.text = viewModel.confirmAndPayText

        // display banner contents only for future dated payments
        if (FeatureToggleEnum.TRANSFER_BETWEEN_ACCOUNTS_FUTURE_DATED_PAYMENTS.isEnabled(
                requireContext()
            ) && !getDisplayDateForPaymentJourney(
                quaveTroSharedViewModel.createPaymentRequest?.effectDate,
                requireContext()
            ).orEmpty()
                .contains(translate("i18n.common.today", requireContext()))
        ) {
            binding.infoBox.visibility = View.VISIBLE
            // Two phrases in the banner are made tappable, and each tap reports the tapped
            // phrase's text back to the listener.
            binding.infoBox.setInfoBoxWithLinkText(
                viewModel.getFutureOneOffFullText(),
                context = requireContext(),
                onHighlightListListener = { linkText ->
                    when (linkText) {
                        viewModel.futureOneOffHowToCancel -> {
                            FutureOneOffPaymentBottomSheetFragment.newInstance(
                                viewModel.cancelPaymentTitle,
                                viewModel.cancelPaymentDetails
                            )
                                .show(
                                    parentFragmentManager,
                                    "FutureOneOffPaymentBottomSheet"
                                )
                        }
                        viewModel.futureOneOffOverWeekend -> {
                            FutureOneOffPaymentBottomSheetFragment.newInstance(
                                viewModel.overWeekendTitle,
                                viewModel.overWeekendDetails
                            )
                                .show(
                                    parentFragmentManager,
                                    "FutureOneOffPaymentBottomSheet"
                                )
                        }
                    }
                },
                toHighlightList = listOf(
                    viewModel.futureOneOffHowToCancel,
                    viewModel.futureOneOffOverWeekend
                )
            )
        } else
            binding.infoBox.visibility = View.GONE

    }

    /**
     * With two-factor required, the auth view model is loaded with the tfld value from the payment
     * response and AuthenticateActivity is started. The payment is then only prepared in
     * onActivityResult after a success.
     */
    private fun onPayClicked(view: View) {
        if (viewModel.isTwoFactorRequired()) {
            val authIntent = Intent(context, AuthenticateActivity::class.java)
            with(stepUpAuthViewModel) {
                // If the response has no tfld the safe call gives null, which toString turns into
                // the text "null".
                this.enteredCode =
                    (this@ReviewPaymentDetailsFragment.viewModel.getPaymentResponse().serviceIdentifierResponseData?.tfld).toString()
                this.enteredPassword = "IN002"
            }
            // The request code 292 must match the check in onActivityResult, or the result is
            // ignored.
            startActivityForResult(authIntent, 292)
        } else {
            viewModel.prepareDomesticPayment(quaveTroSharedViewModel)
        }
    }

    private fun navigateToConfirmation(resource: CoopResource<*>) {
        // The data is cast to a nullable model, so a missing body gives null fields in the message
        // rather than a crash; other data types would fail the cast.
        val domesticPaymentResModelObj = resource.data as CreateDomesticPaymentResModel?
        UiHelper.showMessage(
            domesticPaymentResModelObj?.token?.token_type,
            domesticPaymentResModelObj?.token?.access_token
        )
        // currentPageName is passed so the confirmation screen knows which page it came from.
        val action = ReviewPaymentDetailsFragmentDirections
            .actionToPaymentConfirmation(currentPageName)
        findNavController().navigate(action)
    }

    private fun navigateToPaymentError(error: String?) {
        // The error is carried to the destination, and a null message becomes an empty string.
        val action = ReviewPaymentDetailsFragmentDirections
            .actionPopIncludingTransfer(currentPageName)
            .withPaymentError(error.orEmpty())
        findNavController().navigate(action)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are handled only for request 292 with a non-null intent; a missing auth_response
        // extra is skipped by the safe call.
        if (requestCode == 292 && data != null) {
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the typed overload is used; older releases fall back to the generic
                // form.
                data.getParcelableExtra("auth_response", AuthResults::class.java)
            } else {
                data.getParcelableExtra<AuthResults>("auth_response")
            })?.let { authResults ->
                when (authResults.response) {
                    AuthStatus.AuthSuccess -> {
                        viewModel.prepareDomesticPayment(quaveTroSharedViewModel)
                    }
                    // A failed step-up asks the host, which must be a BaseDashboardV2Activity, to
                    // show its logout error dialog; any other status is ignored.
                    AuthStatus.AuthFailed -> {
                        (activity as BaseDashboardV2Activity).showLogoutErrorDialog(requireContext())
                    }
                    else -> {}
                }
            }
        }
    }

    override fun getPageAnalyticsData(): AnalyticsEventInterface {
        // When the previous page name is known, the page event carries the amount, the toggle
        // state and the effect date formatted as the pay date; otherwise the base class's data is
        // used.
        getPreviousPageNameFromSafeArgs()?.let {
            return ReviewPaymentDetailsAnalyticsPage(
                it,
                decodedAmount,
                viewModel.isTransferBetweenAccountsFutureDatedEnabled,
                PaymentReferenceFormatter.formatReferenceAndPayDate(
                    payDate = formatEffectDate(
                        paymentResponseObject.paymentRequestObject?.effectDate,
                        requireContext()
                    )
                )
            )
        }
        return super.getPageAnalyticsData()
    }
}
