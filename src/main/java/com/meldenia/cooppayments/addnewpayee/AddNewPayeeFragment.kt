package com.meldenia.cooppayments.addnewpayee

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.binding3.TransferFormBinding
import app.dashboard.factory.AddPayeeDetailsViewModel
import app.dashboard.factory.AddPayeeDetailsViewModelFactory
import app.payment2.PaymentFlow
import app.quavetro.QuaveTroSharedViewModel
import com.meldenia.coopcomponents.account_picker_transfer.AccountPicker
import com.meldenia.coopcomponents.account_picker_transfer.AccountsTransferPickerView
import com.meldenia.coopcomponents.account_picker_transfer.TransferAccounts
import com.meldenia.coopcomponents.base.BaseFragment
import com.meldenia.coopcomponents.call_us.CallUsActivity
import com.meldenia.cooppayments.payments_hub.QuaveTroActivity
import com.meldenia.cooprest.models.response.TelvoTroResModel
import kotlinx.coroutines.launch

/**
 * The new payee form: the payee's name, sort code, account number, nickname and reference. Check
 * sends the details to the payee's bank for the name check; a full match goes on to the payment
 * details after a pause, any other answer goes to the check result screen.
 */
class AddNewPayeeFragment : BaseFragment() {

    private lateinit var binding: TransferFormBinding
    lateinit var viewModel: AddPayeeDetailsViewModel
    lateinit var paymentSharedViewModel: QuaveTroSharedViewModel

    /** The "checking the details" dialog shown while the bank checks the name. */
    lateinit var progressBar: Dialog

    /** The last answer of the name check. */
    var telvoTroResponse: TelvoTroResModel? = null

    /** The message shown under the name field while it is empty or invalid. */
    val referenceTitle: String
        get() = if (viewModel.accountType == BUSINESS) viewModel.businessNameErrorText else viewModel.payeeNameErrorText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TransferFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, AddPayeeDetailsViewModelFactory(requireContext()))[AddPayeeDetailsViewModel::class.java]
        paymentSharedViewModel = (activity as QuaveTroActivity).feeViewModel
        viewModel.accountType = PERSONAL
        progressBar = AlertDialog.Builder(requireContext()).setMessage(viewModel.checkingDetailsMessage).setCancelable(false).create()
        (activity as? AppCompatActivity)?.supportActionBar?.title = viewModel.navbarTitle
        bindSourceAccount()
        bindForm()
        observe()
    }

    override fun onDestroyView() {
        progressBar.dismiss()
        super.onDestroyView()
    }

    private fun bindSourceAccount() {
        // The paying account chosen on the hub, kept where the payment screens after the form read it.
        val hub = (activity as QuaveTroActivity).paymentViewModel
        hub.account?.let { paymentSharedViewModel.selectedAccount = it }
        val account = paymentSharedViewModel.selectedAccount
        viewModel.sourceAccountNumber = account.accountNumber.orEmpty()
        viewModel.sourceSortCode = account.sortCode.orEmpty().replace("-", "")
        if (account.accountNumber.isNullOrEmpty()) return
        val accounts = TransferAccounts(
            TransferAccounts.SourceAccounts(hub.customerAccounts, null),
            TransferAccounts.TargetAccounts(null, TransferAccounts.PickerType.TO_ACCOUNT_INTERNAL_LIST, null)
        )
        // The form shows the paying account only; it is chosen on the hub.
        binding.accountPicker.bind(AccountPicker(PaymentFlow.FLOW_NEW_PAYEE, accounts), object : AccountsTransferPickerView.PickerListener {
            override fun onElvoRioOpened() {}
            override fun onAccountPickerOpened() {}
            override fun onBillPaymentAvailable(canBillPay: Boolean) {}
            override fun onStandingOrderAvailable(canCreateStandingOrder: Boolean) {}
            override fun onSortCodeRestricted(isRestricted: Boolean) {}
        })
        binding.accountPicker.setAccount(account, "ref_from")
    }

    private fun bindForm() = with(binding) {
        firstCheckbox.setText(viewModel.payBusinessCheckboxTitle)
        firstCheckbox.listener = app.common.listeners.DismissListener {
            viewModel.accountType = if (firstCheckbox.checked) BUSINESS else PERSONAL
            secondInput.setTitleText(if (firstCheckbox.checked) viewModel.businessNameLabel else viewModel.fullNameLabel)
        }
        secondInput.setTitleText(viewModel.fullNameLabel)
        secondInput.setValidations(viewModel.fullNameValidation)
        secondInput.listener = FieldValidationListener(binding, this@AddNewPayeeFragment)
        maskInput.setTitleText(viewModel.sortCodeLabel)
        maskInput.mask = SORT_CODE_MASK
        maskInput.setValidations(viewModel.sortCodeValidation)
        firstInput.setTitleText(viewModel.accountNumberLabel)
        firstInput.setValidations(viewModel.accountNumberValidation)
        thirdInput.setTitleText(viewModel.nickNameLabel)
        thirdInput.setHelperText(viewModel.nickNameSubText)
        thirdInput.listener = ClearOnBlankListener(binding)
        fourthInput.setTitleText(viewModel.referenceLabel)
        fourthInput.listener = ErrorClearingListener(binding, this@AddNewPayeeFragment)
        secondCheckbox.setText(viewModel.savePayeeCheckboxTitle)
        secondCheckbox.checked = true
        // Back from the check's result, the form shows again what was checked (its fields keep no state of their own).
        if (telvoTroResponse != null) with(paymentSharedViewModel) {
            firstCheckbox.checked = message == BUSINESS
            secondInput.setText(viewModel.fullName)
            maskInput.setText(viewModel.sortCode)
            firstInput.setText(viewModel.accountNumber)
            thirdInput.setText(subtitle.takeIf { it != viewModel.fullName })
            fourthInput.setText(viewModel.reference)
            secondCheckbox.checked = enabled
        }
        errorBox.visibility = View.GONE
        actionButton.text = viewModel.melvoRioButtonTitle
        actionButton.setOnClickListener { onCheckClicked() }
    }

    private fun observe() {
        // A full match hides the "checking" dialog through the view model's loading state.
        viewModel.isLoading.observe(viewLifecycleOwner) { if (it == false) progressBar.hide() }
        viewModel.telvoTroResult.observe(viewLifecycleOwner) { result ->
            // The answer already acted on comes again to the form's new view on return: only a new check goes on.
            if (result.data === telvoTroResponse) return@observe
            telvoTroResponse = result.data
            if (result.data?.data?.verificationReport?.matched == true) {
                launch { FullMatchNavigation(this@AddNewPayeeFragment).run() }
            } else {
                launch { ShowCheckResult(this@AddNewPayeeFragment).run() }
            }
        }
        viewModel.serverError.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            progressBar.hide()
            launch { ShowErrorBox(binding, this@AddNewPayeeFragment, listOf(viewModel.errorBoxTitle)).run() }
        }
        viewModel.profanityError.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            progressBar.hide()
            binding.fourthInput.setErrorText(viewModel.profanityErrorText)
        }
    }

    /** Reads the form into the view model, shows what fails, or starts the name check. */
    private fun onCheckClicked() = with(binding) {
        viewModel.fullName = secondInput.readText().trim()
        viewModel.fullNameValid = viewModel.fullName.isNotEmpty()
        viewModel.sortCode = maskInput.getRawText().filter { it.isDigit() }
        viewModel.sortCodeValid = viewModel.sortCode.length == 6
        viewModel.accountNumber = firstInput.readText().trim()
        viewModel.accountNumberValid = viewModel.accountNumber.matches(Regex("\\d{8}"))
        viewModel.reference = viewModel.normalizeInput(fourthInput.readText())
        val validation = viewModel.validate()
        if (!validation.isValid) {
            launch { ShowErrorBox(binding, this@AddNewPayeeFragment, validation.errorList).run() }
            return@with
        }
        errorBox.visibility = View.GONE
        viewModel.payeeName = viewModel.fullName
        viewModel.verifiedAccountNumber = viewModel.sortCode + viewModel.accountNumber
        paymentSharedViewModel.payeeName = viewModel.fullName
        paymentSharedViewModel.dateText = viewModel.sortCode
        paymentSharedViewModel.accountLabel = viewModel.accountNumber
        paymentSharedViewModel.referenceText = viewModel.reference
        paymentSharedViewModel.subtitle = thirdInput.readText().trim().ifEmpty { viewModel.fullName }
        paymentSharedViewModel.enabled = secondCheckbox.checked
        paymentSharedViewModel.message = viewModel.accountType
        progressBar.show()
        viewModel.performTelvoTro()
    }

    fun navigateToMelvoRioFromFragment(response: TelvoTroResModel?) {
        response?.let { findNavController().navigate(AddPayeeFragmentDirections.actionToMelvoRio(it)) }
    }

    fun navigateToContactUs() {
        startActivity(android.content.Intent(requireContext(), CallUsActivity::class.java))
    }

    companion object {
        private const val PERSONAL = "Personal"
        private const val BUSINESS = "Business"
        private const val SORT_CODE_MASK = "##-##-##"
    }
}
