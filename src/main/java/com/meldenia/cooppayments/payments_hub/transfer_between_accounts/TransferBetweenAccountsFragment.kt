package com.meldenia.cooppayments.payments_hub.transfer_between_accounts

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import alvolio.ui.FdDatePickerBottomSheetFragment
import account.callbacks.toAccountModelWithReference
import app.binding3.TransferFormBinding
import app.datepicker.StandingOrderDateType
import app.format.DateFormatter
import app.payment.TransferBetweenAccountsViewModelFactory
import app.payment.TransferBetweenAccountsViewModel
import app.payment2.PaymentFlow
import app.payments2.PaymentFlowViewModel
import com.meldenia.coopcomponents.account_picker_transfer.AccountPicker
import com.meldenia.coopcomponents.account_picker_transfer.AccountsTransferPickerView
import com.meldenia.coopcomponents.account_picker_transfer.TransferAccounts
import com.meldenia.coopcomponents.base.CoopBaseFragment
import com.meldenia.coopcomponents.data.LoginUserData
import com.meldenia.coopcomponents.move_money_matrix.MoveMoneyRules
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.payments.transfer_between_accounts.pages.TransferBetweenAccountsAnalyticsPage
import com.meldenia.coopcore.model.AccountModel
import com.meldenia.cooppayments.payments_hub.QuaveTroActivity
import com.meldenia.cooprest.models.response.CoopResourceStatus

/**
 * Moves money between two of the customer's own accounts: choose the paying and the receiving
 * account, enter the amount (and a date when future dating is on), and continue to the review.
 * Continue asks the bank to check the payment first (IN001); the review screen makes it.
 */
class TransferBetweenAccountsFragment : CoopBaseFragment<TransferBetweenAccountsViewModel>(), DateFormatter {

    override lateinit var viewModel: TransferBetweenAccountsViewModel
    override val hideCloseButton: Boolean = false
    private lateinit var binding: TransferFormBinding
    private lateinit var payment: PaymentFlowViewModel
    private lateinit var picker: AccountPicker

    override fun initViews() {
        viewModel = ViewModelProvider(this, TransferBetweenAccountsViewModelFactory(requireContext()))[TransferBetweenAccountsViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TransferFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        payment = (activity as QuaveTroActivity).paymentViewModel
        (activity as? AppCompatActivity)?.supportActionBar?.title = viewModel.title
        setupAccountPicker()
        bindForm()
        observe()
        // A date sheet restored after a recreation hands its date to this screen again.
        (childFragmentManager.findFragmentByTag(DATE_PICKER) as? FdDatePickerBottomSheetFragment)?.onDateSelected = { date ->
            viewModel.setPaymentDate(date)
            showPaymentDate()
        }
    }

    private fun setupAccountPicker() {
        val rules = MoveMoneyRules(requireContext())
        val fromList = rules.fromAccountRules(LoginUserData.recentTransactions)
        val toList = payment.account?.let { rules.toAccountRules(LoginUserData.recentTransactions, it) } ?: fromList
        picker = AccountPicker(
            PaymentFlow.FLOW_FUND_TRANSFER,
            TransferAccounts(
                TransferAccounts.SourceAccounts(fromList, null),
                TransferAccounts.TargetAccounts(toList, TransferAccounts.PickerType.TO_ACCOUNT_INTERNAL_LIST, null)
            )
        )
        binding.accountPicker.bind(picker, NoOpPickerListener())
        payment.account?.let { binding.accountPicker.setAccount(it, REF_FROM); viewModel.setAccount(it) }
        payment.fromAccount?.let { binding.accountPicker.setAccount(it, REF_TO) }
    }

    private fun bindForm() = with(binding) {
        listOf(secondInput, thirdInput, fourthInput, maskInput, firstCheckbox, secondCheckbox, infoBox).forEach { it.visibility = View.GONE }
        errorBox.visibility = View.GONE
        firstInput.setTitleText(viewModel.amountHeader)
        if (viewModel.isFutureDatedEnabled) {
            secondInput.visibility = View.VISIBLE
            showPaymentDate()
            secondInput.textInputEditText.isFocusable = false
            secondInput.textInputEditText.setOnClickListener { openDatePicker() }
        }
        actionButton.text = viewModel.continueLabel
        actionButton.setOnClickListener { onContinue() }
    }

    private fun showPaymentDate() {
        binding.secondInput.setText(viewModel.selectedDate.value?.formatDateForDateFieldUiDisplay(requireContext()))
    }

    private fun openDatePicker() {
        FdDatePickerBottomSheetFragment.newInstance(
            paymentType = StandingOrderDateType.FUTURE_DATED,
            selectedDate = viewModel.selectedDate.value,
            bankHolidays = viewModel.bankHolidays.value
        ) { date ->
            viewModel.setPaymentDate(date)
            showPaymentDate()
        }.show(childFragmentManager, DATE_PICKER)
    }

    private fun observe() {
        viewModel.validationErrors.observe(viewLifecycleOwner) { showErrors(it) }
        viewModel.errors.observe(viewLifecycleOwner) { error -> if (error != null) showErrors(listOf(viewModel.errorHeader)) }
        viewModel.createPaymentResult.observe(viewLifecycleOwner) { result ->
            if (result.status != CoopResourceStatus.SUCCESS) return@observe
            payment.createPaymentRequest = result.data?.paymentRequestObject
            findNavController().navigate(
                TransferBetweenAccountsFragmentDirections.toReviewPaymentDetails(
                    result.data, viewModel.reference, payment.fromAccount?.accountNumber.orEmpty(), currentPageName
                )
            )
        }
    }

    private fun showErrors(errors: List<String>) {
        if (errors.isEmpty()) return
        binding.errorBox.visibility = View.VISIBLE
        binding.errorBox.showBox(viewModel.errorHeader, errors)
    }

    /** The hub's page name comes in the arguments; the review screen continues from this one. */
    override fun getPageAnalyticsData(): AnalyticsEventInterface? =
        previousPageNameFromSafeArgs?.let { TransferBetweenAccountsAnalyticsPage(it) } ?: super.getPageAnalyticsData()

    /** Checks the amount against the paying account, then asks the bank to check the payment. */
    private fun onContinue() {
        val from = picker.getFlowAccount()?.toAccountModelWithReference() ?: payment.account
        val to = picker.getSelectedBeneficiaryAccount()?.toAccountModelWithReference() ?: payment.fromAccount
        if (from == null || to == null) {
            showErrors(listOf(viewModel.chooseAccountLabel))
            return
        }
        payment.account = from
        payment.fromAccount = to
        viewModel.setAccount(from)
        viewModel.reference = binding.firstInput.readText().trim()
        payment.payeeReference = viewModel.reference
        val errors = viewModel.getValidationErrorList()
        if (errors.isNotEmpty()) {
            showErrors(errors)
            return
        }
        binding.errorBox.visibility = View.GONE
        viewModel.createDomesticPayment(viewModel.buildDomesticPaymentRequest(payment))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != ACCOUNT_PICKED || data == null) return
        val account = if (Build.VERSION.SDK_INT >= 33) {
            data.getParcelableExtra(SELECTED_ACCOUNT, AccountModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            data.getParcelableExtra(SELECTED_ACCOUNT)
        } ?: return
        val caller = data.getStringExtra(CALLER_REF) ?: return
        binding.accountPicker.setAccount(account, caller)
        if (caller == REF_FROM) {
            payment.account = account
            viewModel.setAccount(account)
        } else {
            payment.fromAccount = account
        }
    }

    /** Picker events need nothing here; the chosen accounts come back through onActivityResult. */
    private class NoOpPickerListener : AccountsTransferPickerView.PickerListener {
        override fun onElvoRioOpened() {}
        override fun onAccountPickerOpened() {}
        override fun onBillPaymentAvailable(canBillPay: Boolean) {}
        override fun onStandingOrderAvailable(canCreateStandingOrder: Boolean) {}
        override fun onSortCodeRestricted(isRestricted: Boolean) {}
    }

    companion object {
        private const val ACCOUNT_PICKED = 200
        private const val SELECTED_ACCOUNT = "SELECTED_ACCOUNT"
        private const val CALLER_REF = "CALLER_REF"
        private const val REF_FROM = "ref_from"
        private const val REF_TO = "ref_to"
        private const val DATE_PICKER = "fd_date_picker"
    }
}
