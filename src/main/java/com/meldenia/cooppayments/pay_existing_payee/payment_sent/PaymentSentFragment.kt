/*
 * Shows the confirmation screen after a payment to an existing payee. It reads a PaymentDataModel
 * from the fragment arguments, fills the from, to, amount, reference and optional date rows, and
 * sends a page event to analytics. Both the button and the system back press call
 * viewModel.loadAccountList(). The fragment then observes accountListLiveData and, only while
 * resumed, stores the returned token and account response and asks the host activity to go home.
 * Errors arrive through the view model's display-error LiveData and become one of three dialogs,
 * chosen by error code. viewModel is lateinit and only assigned in initViews, so every method that
 * reads it relies on initViews having run first.
 */
package com.meldenia.cooppayments.pay_existing_payee.payment_sent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.alert.AlertDialogHelper
import app.common.CoopError
import app.common.PaymentReferenceFormatter
import app.common.TokenManager
import app.format.DateFormatter
import app.quavetro.StringResources
import app.payments.PaymentsRestrictionState.INSTANCE as PaymentsRestrictionState
import app.state.StatusViewModel
import app.ui.common.TargetBannerHost
import api.ErrorCode
import com.meldenia.coopcomponents.adobe.target.MBoxes
import com.meldenia.coopcomponents.base.ActionListener
import com.meldenia.coopcomponents.base.BaseDashboardActivity
import com.meldenia.coopcomponents.base.CoopBaseFragment
import com.meldenia.coopcomponents.base.SessionTimeoutActivity
import com.meldenia.coopcomponents.data.LoginUserData
import com.meldenia.coopcore.analytics_playbook.AnalyticsManager
import com.meldenia.coopcore.analytics_playbook.payments.pay_existing_payee.ExistingPayeeAnalyticsEvent
import com.meldenia.coopcore.analytics_playbook.payments.pay_existing_payee.ExistingPayeePagesEnum
import com.meldenia.coopcore.analytics_playbook.payments.pay_existing_payee.PageType
import com.meldenia.coopcore.model.FeatureToggleEnum
import com.meldenia.coopcore.model.PaymentDataModel
import com.meldenia.cooppayments.databinding.FragmentPaymentSentBinding
import com.meldenia.cooppayments.payments_hub.QuaveTroActivity
import decimal.fragmentBinding
import java.util.Locale
import app.paymentconfirm.PaymentConfirmDetailsFragmentArgs
import payments.sent.PaymentSentViewModel
import payments.sent.PaymentSentViewModelFactory
import ui2.AlertDialogHost

/**
 * Acts as a TargetBannerHost, ActionListener and DateFormatter. The DateFormatter helpers
 * getDisplayDateForPaymentJourney and formatEffectDate are called unqualified below.
 */
class PaymentSentFragment : CoopBaseFragment<PaymentSentViewModel>(), TargetBannerHost, ActionListener, DateFormatter {
    override lateinit var viewModel: PaymentSentViewModel

    override var hideCloseButton: Boolean = true

    /**
     * Assigned in onCreateView and read from onViewCreated onward, which runs after onCreateView
     * has returned the root.
     */
    private var binding: FragmentPaymentSentBinding by fragmentBinding()

    override fun initViews() {

        // ViewModelProvider(this, …) scopes the instance to this fragment, so a repeated initViews
        // call gets back the same view model rather than a new one.
        val viewModelFactory = PaymentSentViewModelFactory(requireContext())

        (ViewModelProvider(this, viewModelFactory)[PaymentSentViewModel::class.java]).also {
            viewModel = it
        }
        // Assumes the host is QuaveTroActivity. The cast throws under any other activity.
        helper = (activity as QuaveTroActivity).meViewModel
    }

    private fun bindUI() {
        // The RESUMED check stops a list that arrives while this screen is not in front from
        // driving navigation.
        viewModel.accountListLiveData.observe(viewLifecycleOwner) {
            // Only act on the refreshed account list while this screen is in front
            if(viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED){
                // Each of these global assignments happens before navigateToHome is called, so
                // anything that reads them during that navigation sees the new values.
                val response = it
                TokenManager.setToken(response.token.token_type,response.token.access_token)

                LoginUserData.accountResponse = response
                BaseDashboardActivity.isNavigatingInternally = true
                PaymentsRestrictionState.isGamblingSupport = true
                (activity as QuaveTroActivity).navigateToHome()

            }
        }
        viewModel.getDisplayErrorLiveData().observe(viewLifecycleOwner){
            if(it != null){
                // Loading is cleared for every non-null error before a dialog is chosen. A null
                // emission changes nothing.
                viewModel.setLoading(false)
                showError(it.message)
            }
        }
        binding.button.setOnClickListener {
            viewModel.loadAccountList()
        }
    }

    private fun showError(errorCode: String?) {
        // Compares the error's message string with ErrorCode codes. For example, a message equal
        // to ERROR_CODE_503.code shows the logout dialog. Any other value, including null, falls
        // through to the generic dialog with an OK button.
        when(errorCode){
            ErrorCode.ERROR_CODE_503.code -> {
                val err = CoopError(viewModel.logoutErrorTitle)
                showAlertDialogWithCallback(err, requireContext(),
                    viewModel.logoutErrorTitle,
                    viewModel.logoutErrorInfo,
                    viewModel.returnToLoginText,
                    object : AlertDialogHost.AlertCallback {
                    override fun onConfirm() {
                        // Logout only runs when the host is a SessionTimeoutActivity. Under any
                        // other host, onConfirm does nothing.
                        if (activity is SessionTimeoutActivity) {
                            (activity as SessionTimeoutActivity).logoutUser()
                        }
                    }
                });
            }
            ErrorCode.ERROR_CODE_NO_INTERNET.code -> {
                AlertDialogHelper.showNoInternetAlert(requireContext())
            }else ->{
                // The fallback reuses the no-internet title and description, but through the
                // custom dialog rather than AlertDialogHelper.
                val error = CoopError(viewModel.noInternetTitle)
            showAlertDialogWithCallback(error, requireContext(),
                viewModel.noInternetTitle,
                viewModel.noInternetDescription,
                viewModel.okText,
                EmptyDialogCallback())
            }
        }
    }
    lateinit var helper: StatusViewModel

    /**
     * Callback whose onConfirm has no body, for dialogs where confirming needs no follow-up
     * action.
     */
    class EmptyDialogCallback : AlertDialogHost.AlertCallback{
        override fun onConfirm() {
        }
    }

    private fun setAccessibility(){
        // The image cannot take focus, but it still gets a content description from string
        // resources.
        binding.imageView.isFocusable = false
        binding.imageView.contentDescription = resources.getString(StringResources.paymentSentImageDescription)
    }

    /**
     * Evaluated once, on first access. It is null when the fragment has no arguments, and later
     * reads reach its fields through safe calls.
     */
    private val paymentData: PaymentDataModel? by lazy {
        arguments?.let { PaymentConfirmDetailsFragmentArgs.fromBundle(it).paymentDataModel }
    }
    private fun setupUI() {
        binding.fromDetails.setHeaderTitle(viewModel.fromHeader)
        binding.toDetails.setHeaderTitle(viewModel.toHeader)
        binding.amountDetails.setHeaderTitle(viewModel.amountHeader)
        binding.referenceDetails.setHeaderTitle(viewModel.referenceHeader)
        binding.paymentDateDetails.setHeaderTitle(viewModel.futureDatePaymentLabel)
        binding.titleText.text = viewModel.paymentRequestSentText
        binding.button.text = viewModel.returnToAccountsText
        // The reference row is shown only when showReference is true, and hidden with GONE
        // otherwise.
        if (paymentData?.showReference!!) {
            binding.referenceDetails.visibility = View.VISIBLE
        } else {
            binding.referenceDetails.visibility = View.GONE
        }
        // bindDetails takes positional values. The from and to rows pass name, sort code and
        // account number, with empty strings and null in the unused slots.
        binding.fromDetails.bindDetails(
            paymentData?.fromAccount?.accountHolderName,
            "",
            paymentData?.fromAccount?.sortCode,
            paymentData?.fromAccount?.accountNumber,
            "",
            null,
            false
        )
        // Unlike the from and amount rows, the to and reference rows pass an extra trailing true.
        binding.toDetails.bindDetails(
            paymentData?.toPayeeAccount?.beneficiaryName,
            "",
            paymentData?.toPayeeAccount?.benSortcode,
            paymentData?.toPayeeAccount?.benAccountNum,
            "",
            null,
            false,
            true
        )
        binding.amountDetails.bindDetails("", paymentData?.amount, "", "", "", null, false)
        binding.referenceDetails.bindDetails(
            paymentData?.reference,
            "",
            "",
            "",
            "",
            null,
            false,
            true
        )

        // The date row is shown and bound only when the future-dated payments toggle is on for
        // this context.
        if (FeatureToggleEnum.EXISTING_PAYEE_FUTURE_DATED_PAYMENTS.isEnabled(requireContext())) {
            binding.paymentDateDetails.visibility = (View.VISIBLE)
            val displayEffectDate = getDisplayDateForPaymentJourney(paymentData?.effectDate, requireContext())
            binding.paymentDateDetails.bindDetails(displayEffectDate, "", "", "", "", null, false, false)
        } else {
            binding.paymentDateDetails.visibility = (View.GONE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned root to the
        // container itself.
        binding = FragmentPaymentSentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the toolbar title is reapplied whenever the screen comes back
        // to the front.
        setupToolbar(true, viewModel.title, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        bindUI()
        setAccessibility()
        // When there is no payment data, the amount defaults to "0.0". showReference is sent as
        // "TRUE" or "FALSE", with null counting as false, and is combined with the formatted
        // effect date by PaymentReferenceFormatter.
        AnalyticsManager.instance(requireContext()).sendExistingPayeeAnalytics(
            ExistingPayeeAnalyticsEvent(
                PageType.PaymentSuccessPageType(
                    PageType.PaymentSuccessPageType.PaymentSuccessPageType.PaymentSuccess(
                        ExistingPayeePagesEnum.PAYMENT_SENT,
                        paymentData?.amount ?: "0.0",
                        PaymentReferenceFormatter.formatReferenceAndPayDate(
                            (paymentData?.showReference ?: false).toString().uppercase(Locale.ROOT),
                            formatEffectDate(paymentData?.effectDate, requireContext())

                        )
                    )
                )
            )
        )
        // Back is replaced by the same account reload as the button. Binding the callback to
        // viewLifecycleOwner removes it when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.loadAccountList()
        }
        // Places the banner for the single payment-sent mbox into bannerLayout.
        setupAdobeTarget(
            requireContext(),
            binding.bannerLayout,
            listOf(MBoxes.FORM_PAYMENTS_PAYMENT_SENT_TOP)
        )
    }

    override fun onInternalNavigation(navigationEvent: String) {}

    /**
     * Sets the same flag that the account-list observer sets before navigating home.
     */
    override fun onAction() {
        PaymentsRestrictionState.isGamblingSupport = true
    }

    override fun onCloseItemClicked() {
    }
}
