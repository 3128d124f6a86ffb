/*
 * Shows the confirmation screen after a credit card payment. It fills three detail cards from the
 * activity-scoped PaymentFlowViewModel and takes every label from its own
 * CreditCardPaymentSentViewModel. The action button and the back press both ask that view model to
 * reload the account list. When the accounts arrive while the screen is resumed, it stores them,
 * sets the refresh and restriction flags, and navigates home. Errors from getDisplayError become
 * dialogs chosen by their message code. The view setup helpers read both lateinit view models, so
 * initViews must have assigned them first.
 */
package com.meldenia.cooppayments.payments_hub.credit_card_payment.payment_sent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.alert.AlertDialogHelper
import com.meldenia.cooppayments.databinding.FragmentCreditCardPaymentSentBinding
import app.common.CoopError
import app.common.UiHelper
import app.quavetro.StringResources
import app.payments.PaymentsRestrictionState.INSTANCE as PaymentsRestrictionState
import app.payments2.PaymentFlowViewModel
import api.ErrorCode
import com.meldenia.coopcomponents.base.ActionListener
import com.meldenia.coopcomponents.base.BaseDashboardV2Activity
import com.meldenia.coopcomponents.base.CoopBaseFragment
import com.meldenia.coopcomponents.base.SessionTimeoutActivity
import com.meldenia.coopcomponents.data.LoginUserData
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.payments.credit_card_payment.pages.CreditCardPaymentSentAnalyticsPage
import creditcard.paymentsent.CreditCardPaymentSentViewModel
import creditcard.paymentsent.CreditCardPaymentSentViewModelFactory
import decimal.fragmentBinding
import ui2.AlertDialogHost

class CreditCardPaymentSentFragment : CoopBaseFragment<CreditCardPaymentSentViewModel>(), ActionListener {
    /**
     * Assigned in onCreateView and read by every binding helper called from onViewCreated.
     */
    private var binding: FragmentCreditCardPaymentSentBinding by fragmentBinding()
    override lateinit var viewModel: CreditCardPaymentSentViewModel
    private lateinit var quaveTroSharedViewModel: PaymentFlowViewModel

    override fun initViews() {
        val factory = CreditCardPaymentSentViewModelFactory(requireContext())
        viewModel = ViewModelProvider(this, factory)[CreditCardPaymentSentViewModel::class.java]
        // Scoped to the activity, so every fragment of that activity gets the same instance and
        // the account, fromAccount and payeeReference it holds. The cast throws if the host is not
        // an AppCompatActivity.
        quaveTroSharedViewModel = ViewModelProvider(activity as AppCompatActivity)[PaymentFlowViewModel::class.java]
    }

    override fun onAction() {
        // Sets the same restriction flag that the accounts observer sets before navigating home.
        PaymentsRestrictionState.setGamblingSupport(true)
    }

    /**
     * A page event is built only when safe args carry a previous page name. Otherwise the base
     * class decides.
     */
    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        val previousPageName = getPreviousPageNameFromSafeArgs()
        return if (previousPageName != null) {
            val payeePayerRef = quaveTroSharedViewModel.payeeReference
            CreditCardPaymentSentAnalyticsPage(previousPageName, payeePayerRef)
        } else super.getPageAnalyticsData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCreditCardPaymentSentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Set in onResume rather than once, so the toolbar is reapplied each time the screen
        // returns to the foreground.
        setToolbar(true, viewModel.title, false)
    }

    override val hideCloseButton: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        translateText()
        bindUI()
        bindClickListeners()
        setAccessibility()
        // Back does not pop the screen. It starts the same reload as the action button, and
        // leaving happens through the accounts observer. The callback is removed when the view
        // lifecycle ends.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.loadAccountList()
        }
    }

    private fun bindClickListeners() {
        binding.actionButton.setOnClickListener {
            viewModel.loadAccountList()
        }
    }

    private fun bindUI() {
        val account = quaveTroSharedViewModel.account
        // Payee account card: holder name, sort code and account number, with balance and
        // overdraft left empty.
        binding.secondDetails.bindDetails(
            value = account?.accountHolderName,
            balance = "",
            sortCode = account?.sortCode,
            accountNumber = account?.accountNumber,
            overdraft = "",
            null,
            false)
        val fromAccount = quaveTroSharedViewModel.fromAccount
        // Card for the paying credit card. Only the masked card number is shown, with no sort
        // code.
        binding.thirdDetails.bindDetails(
            value = fromAccount?.accountHolderName,
            balance = "",
            sortCode = "",
            accountNumber = UiHelper.maskCreditCard(fromAccount?.creditCardNumber.toString()),
            overdraft = "",
            null,
            false)
        // The payee reference goes into the balance slot of the first card, whose header
        // translateText sets from amountHeaderText.
        quaveTroSharedViewModel.payeeReference.also { details ->
            binding.firstDetails.bindDetails(
                value = "",
                balance = details,
                sortCode = "",
                accountNumber = "",
                overdraft = "",
                null,
                false)
        }
        // This observer is tied to the view lifecycle, and the RESUMED check further gates it. A result
        // that arrives while the screen is not resumed is ignored and not delivered again later.
        viewModel.accountsLiveData.observe(viewLifecycleOwner) { response ->
            // Only act on the refreshed accounts while this screen is visible
            if (this@CreditCardPaymentSentFragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // Stores the fresh response in LoginUserData and raises accountsRefreshed before
                // navigating, so both are in place when home is shown. The cast below throws if
                // the host is not a BaseDashboardV2Activity.
                LoginUserData.accountResponse = response
                BaseDashboardV2Activity.accountsRefreshed = true
                PaymentsRestrictionState.setGamblingSupport(true)
                (activity as BaseDashboardV2Activity).navigateToHome()
            }
        }
        // Null errors are dropped by onPaymentError, so only real errors reach showError.
        viewModel.getDisplayError().observe(viewLifecycleOwner) { it ->
            onPaymentError(it)
        }
    }

    private fun onPaymentError(error: CoopError?) {
        if (error != null) {
            // Loading is stopped before the dialog, so the spinner does not stay behind it.
            viewModel.setLoading(false)
            showError(error.message)
        }
    }

    private fun showError(message: String?) {
        // Dispatches on the error message compared against ErrorCode strings. A null message falls
        // to the else branch.
        when (message) {
            ErrorCode.ERROR_CODE_503.code -> {
                // On confirm, the user is logged out only if the host is a SessionTimeoutActivity.
                // Otherwise confirming does nothing.
                showAlertDialogWithCallback(CoopError(viewModel.logoutErrorTitle), requireContext(), viewModel.logoutErrorTitle, viewModel.logoutInfoText, viewModel.logoutReturnToLoginText, object : AlertDialogHost.AlertCallback {
                    override fun onConfirm() {
                        (activity as? SessionTimeoutActivity)?.logoutUser()
                    }
                })
            }

            ErrorCode.ERROR_CODE_NO_INTERNET.code -> {
                AlertDialogHelper.showNoInternetAlert(requireContext())
            }

            else -> {
                // Every other message uses this dialog, whose confirm does nothing further.
                showAlertDialogWithCallback(CoopError(viewModel.noInternetTitle), requireContext(), viewModel.noInternetTitle, viewModel.noInternetDescription, viewModel.okButtonText, object : AlertDialogHost.AlertCallback {
                    override fun onConfirm() {
                        // no-op
                    }
                })
            }
        }
    }

    private fun setAccessibility() {
        // Only the receipt image gets a content description, taken from app resources rather than
        // the view model.
        binding.receiptImage.contentDescription = resources.getString(StringResources.RECEIPT_IMAGE_DESCRIPTION)
    }

    private fun translateText() {
        // Every visible label comes from the view model rather than layout resources.
        binding.titleText.text = viewModel.paymentRequestSentLabel
        binding.secondDetails.setHeaderTitle(viewModel.fromHeaderText)
        binding.thirdDetails.setHeaderTitle(viewModel.toHeaderText)
        binding.firstDetails.setHeaderTitle(viewModel.amountHeaderText)
        binding.actionButton.text = viewModel.returnToAccountsButtonText
        // The two empty strings leave the second bold and normal pair blank.
        binding.infoBox.setBoldAndNormalTexts(viewModel.paymentSentInfoboxTitle, "", viewModel.paymentSentInfoboxMessage, "")
    }
}
