/*
 * Shows the confirmation screen after a payment or payee save, filling its detail cards from the
 * shared view model held by the hosting activity and its labels from the fragment's own view
 * model. initViews has to assign both view models before onViewCreated runs, because the text
 * setup, card binding and analytics all read them. Both the confirm button and the back press call
 * loadAccountList. When accounts arrive while the screen is resumed, the response is stored in
 * LoginUserData, the restriction flag is set and the activity navigates home. Errors from the same
 * view model clear loading and open a dialog chosen by the error's message code.
 */
package com.meldenia.cooppayments.paymentsent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.alert.AlertDialogHelper
import app.ui.common.TargetBannerHost
import app.common.CoopError
import app.common.PaymentReferenceFormatter
import app.common.UiHelper
import app.format.DateFormatter
import decimal.fragmentBinding
import ui2.AlertDialogHost
import api.ErrorCode
import app.quavetro.QuaveTroSharedViewModel
import app.payments.PaymentsRestrictionState.INSTANCE as PaymentsRestrictionState
import app.paymentsent.PaymentSentViewModel
import app.paymentsent.PaymentSentViewModelFactory
import com.meldenia.coopcomponents.adobe.target.MBoxes
import com.meldenia.coopcomponents.base.ActionListener
import com.meldenia.coopcomponents.base.BaseDashboardActivity
import com.meldenia.coopcomponents.base.CoopBaseFragment
import com.meldenia.coopcomponents.base.SessionTimeoutActivity
import com.meldenia.coopcomponents.data.LoginUserData
import com.meldenia.coopcore.analytics_playbook.AnalyticsManager
import com.meldenia.coopcore.analytics_playbook.payments.add_new_payee.AddNewPayeeAnalyticsEvent
import com.meldenia.coopcore.analytics_playbook.payments.add_new_payee.AddNewPayeePagesEnum
import com.meldenia.coopcore.analytics_playbook.payments.add_new_payee.PageType
import com.meldenia.coopcore.model.FeatureToggleEnum
import com.meldenia.cooppayments.databinding.PaymentSentFragmentBinding
import com.meldenia.cooppayments.payments_hub.QuaveTroActivity

class PaymentSentFragment : CoopBaseFragment<PaymentSentViewModel>(),
    TargetBannerHost,
    ActionListener, DateFormatter {

    /**
     * Assigned in onCreateView; every later binding access relies on that assignment.
     */
    private var binding by fragmentBinding<PaymentSentFragmentBinding>()
    override val hideCloseButton = true
    override lateinit var viewModel: PaymentSentViewModel
    /**
     * Reading this before initViews assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var paymentSharedViewModel: QuaveTroSharedViewModel
    /**
     * ViewModelProvider with this fragment as owner scopes the view model to the fragment, so it
     * survives configuration changes.
     */
    override fun initViews() {
        viewModel =
            ViewModelProvider(
                this,
                PaymentSentViewModelFactory(requireContext())
            )[PaymentSentViewModel::class.java]
        // This requires the host activity to be QuaveTroActivity; any other host throws
        // ClassCastException.
        paymentSharedViewModel = (activity as QuaveTroActivity).feeViewModel
    }

    /**
     * Sets the same restriction flag that is set just before navigating home.
     */
    override fun onAction() {
        PaymentsRestrictionState.setGamblingSupport(true)
    }

    /**
     * Both handlers are left empty, so close and internal navigation events are ignored here.
     */
    override fun onCloseItemClicked() {}
    override fun onInternalNavigation(navigationEvent: String) {}
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The container is passed only for layout parameters; attachToParent is false because the
        // fragment manager attaches the returned root.
        return PaymentSentFragmentBinding.inflate(layoutInflater, container, false).also {
            binding = it
        }.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the toolbar title is applied again each time the screen comes
        // back to the front.
        setupToolbar(true, viewModel.title, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        translateText()
        bindUI()
        setAccessibility()
        bindClickListeners()
        // Replaces the default back behaviour, so back takes the same reload-then-home path as the
        // confirm button; the callback is removed when the view lifecycle ends.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.loadAccountList()
        }
        // The header uses !!, so a null header throws before any analytics are sent.
        val pageType = PageType.PaymentSuccessPageType(
            PageType.PaymentSuccessPageType.PaymentSuccessPageType.PaymentSuccessPage(
                pageEnum = AddNewPayeePagesEnum.PAYEE_SUCCESS,
                amount = paymentSharedViewModel.header!!
            )
        )
        // The reference flag is the uppercased string of a nullable Boolean: a non-empty reference
        // gives "TRUE", an empty one gives "FALSE" and a null one gives "NULL".
        AnalyticsManager.instance(requireContext()).sendAddNewPayeeAnalytics(
            addNewPayeeAnalyticsEvent = AddNewPayeeAnalyticsEvent(pageType),
            viewedElementDetails = PaymentReferenceFormatter.formatReferenceAndPayDate(
                reference = (paymentSharedViewModel.referenceText?.isNotEmpty().toString().uppercase()),
                payDate = formatPaymentDate(
                    paymentSharedViewModel.footer,
                    requireContext()
                )
            )

        )

        // Loads a targeted banner for the payment-sent box into the bottom banner layout.
        setupAdobeTarget(
            requireContext(),
            binding.bannerBottomLayout,
            listOf(MBoxes.FORM_PAYMENTS_PAYMENT_SENT_TOP)
        )
    }

    private fun bindUI() {
        // The shared flag picks the heading: the payee-saved label when true, the request-sent
        // label otherwise.
        if (paymentSharedViewModel.enabled) {
            binding.headingText.setText(viewModel.payeeSavedLabel)
        } else binding.headingText.setText(viewModel.requestSentLabel)
        // The from-account card; a null holder name, sort code or account number throws through
        // !!.
        binding.detailsMiddle.bindDetails(
            paymentSharedViewModel.selectedAccount.accountHolderName!!,
            "",
            paymentSharedViewModel.selectedAccount.sortCode!!,
            paymentSharedViewModel.selectedAccount.accountNumber!!,
            "",
            null,
            false
        )
        binding.detailsFooter.bindDetails(
            paymentSharedViewModel.payeeName!!,
            "",
            paymentSharedViewModel.dateText!!,
            paymentSharedViewModel.accountLabel!!,
            "",
            paymentSharedViewModel.amountText,
            false,
            true
        )
        binding.detailsTop.bindDetails("", paymentSharedViewModel.header, "", "", "", "", false)
        // A null reference throws here, while an empty one only hides the reference card.
        if (paymentSharedViewModel.referenceText!!.isNotEmpty()) {
            binding.detailsExtra.bindDetails(
                paymentSharedViewModel.referenceText!!, "", "", "", "",
                null, false, true
            )
        } else binding.detailsExtra.visibility = View.GONE
        // The date card is made visible only when the toggle is on; otherwise it keeps whatever
        // visibility the layout gives it.
        if (FeatureToggleEnum.NEW_PAYEE_FUTURE_DATED_PAYMENTS.isEnabled(requireContext())) {
            binding.detailsBottom.visibility = View.VISIBLE
            binding.detailsBottom.bindDetails(
                getDisplayFormattedForPaymentJourney(
                    paymentSharedViewModel.footer,
                    requireContext()
                ), "", "", "", "", null, false, false
            )
        }
        // The observer is bound to the view lifecycle, so emissions can still arrive while the
        // screen is started but not in front; the state check below gates the navigation side
        // effects.
        viewModel.getAccountLiveData().observe(viewLifecycleOwner) { item ->
            // Only act on the loaded accounts while this screen is in front
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // Shows a message built from the loaded response's token type and access token.
                item.token.run {
                    UiHelper.showMessage(token_type, access_token)
                }
                // Stores the fresh account response globally before leaving, so the home screen
                // can read it after navigation.
                LoginUserData.accountResponse = item
                // Marks the coming navigation as internal to the dashboard before navigateToHome
                // is called.
                BaseDashboardActivity.isNavigatingInternally = true
                PaymentsRestrictionState.setGamblingSupport(true)
                (activity as QuaveTroActivity).navigateToHome()
            }
        }
        // Null emissions are skipped, so only a real error stops loading and opens a dialog.
        viewModel.getDisplayError().observe(viewLifecycleOwner) { result ->
            if (result != null) {
                viewModel.setLoading(false)
                showErrorDialog(result.message)
            }
        }
    }

    private fun bindClickListeners() {
        binding.confirmButton.setOnClickListener {
            viewModel.loadAccountList()
        }
    }

    private fun showErrorDialog(message: String?) {
        when (message) {
            // The error message is compared with code strings. For 503 the confirm action logs out
            // only if the host is a SessionTimeoutActivity, because of the safe cast.
            ErrorCode.ERROR_CODE_503.code -> {
                showAlertDialogWithCallback(
                    CoopError(viewModel.logoutErrorTitle),
                    requireContext(),
                    title = viewModel.logoutErrorTitle,
                    message = viewModel.logoutErrorInfo,
                    positiveCTA = viewModel.logoutErrorReturn,
                    object : AlertDialogHost.AlertCallback {
                        override fun onConfirm() {
                            (activity as? SessionTimeoutActivity)?.logoutUser()
                        }
                    }
                )
            }
            // The no-internet code uses the shared helper alert instead of this fragment's dialog
            // texts.
            ErrorCode.ERROR_CODE_NO_INTERNET.code -> AlertDialogHelper.showNoInternetAlert(
                requireContext()
            )
            else -> {
                // Any other message, including null, gets a generic dialog with the no-internet
                // title and description, and confirming only closes it.
                showAlertDialogWithCallback(
                    CoopError(viewModel.noInternetTitle),
                    requireContext(),
                    title = viewModel.noInternetTitle,
                    message = viewModel.noInternetDescription,
                    positiveCTA = viewModel.okButton,
                    object : AlertDialogHost.AlertCallback {
                        override fun onConfirm() {}
                    }
                )
            }
        }
    }

    private fun setAccessibility() {
        // Takes the logo out of focus order so accessibility navigation skips it.
        binding.logoImage.isFocusable = false
    }

    /**
     * Fills every card header and the button text from the view model, including the date card
     * that bindUI may leave hidden.
     */
    private fun translateText() {
        binding.run {
            detailsMiddle.setHeaderTitle(viewModel.fromHeader)
            detailsFooter.setHeaderTitle(viewModel.toHeader)
            detailsTop.setHeaderTitle(viewModel.amountHeader)
            detailsExtra.setHeaderTitle(viewModel.referenceHeader)
            detailsBottom.setHeaderTitle(viewModel.paymentDateLabel)
            confirmButton.text = viewModel.returnButtonTitle
        }
    }
}
