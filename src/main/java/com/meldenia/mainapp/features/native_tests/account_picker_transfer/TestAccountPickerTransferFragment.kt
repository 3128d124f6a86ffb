/*
 * Tests the transfer account picker. onViewCreated builds the ViewModel from account and
 * beneficiary repositories, registers observers and then calls getData(). Whichever result arrives
 * is bound to the picker view. The accounts LiveData sets up a fund transfer between internal
 * accounts. The accountsAndBeneficiaries LiveData sets up a saved-payee flow that also receives
 * the beneficiaries. Results delivered to onActivityResult are written into the picker view,
 * either as an account with a caller reference or as payee data.
 */
package com.meldenia.mainapp.features.native_tests.account_picker_transfer

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.accountpicker2.AccountPickerViewModel
import app.accountpicker2.AccountPickerViewModelFactory
import com.meldenia.coopcomponents.account_picker_transfer.AccountPicker
import com.meldenia.coopcomponents.account_picker_transfer.AccountsTransferPickerView
import com.meldenia.coopcomponents.account_picker_transfer.TransferAccounts
import com.meldenia.coopcomponents.base.BaseCoroutineFragment
import com.meldenia.coopcomponents.payee_picker.ElvoRioActivity
import com.meldenia.coopcore.model.AccountModel
import com.meldenia.coopcore.model.PayeeModel
import databinding.FragmentTestAccountPickerTransferBinding
import app.common.listeners.LoadingDialog
import app.network2.BankingRequestService
import app.network2.ListCustomerAccountsNetworkDataSource
import app.network2.ListOfBeneficiariesDataSource
import app.payment2.PaymentFlow
import repository.CustomerAccountsRepository
import repository.ListOfBeneficiariesRepository

class TestAccountPickerTransferFragment : BaseCoroutineFragment<AccountPickerViewModel>() {

    override var hideCloseButton = true

    private var _binding: FragmentTestAccountPickerTransferBinding? = null
    /**
     * Non-null accessor for _binding; it throws outside the onCreateView to onDestroyView window.
     */
    private val binding: FragmentTestAccountPickerTransferBinding get() = _binding!!

    override lateinit var progressBar: LoadingDialog

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTestAccountPickerTransferBinding.inflateAttached(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reading the lazy repositories here builds them on first use, while the fragment is
        // attached and requireContext() succeeds.
        val factory = AccountPickerViewModelFactory(requireContext(), customerAccountsRepository, beneficiariesRepository)
        viewModel = ViewModelProvider(this, factory).get(AccountPickerViewModel::class.java)

        setupUI()
        bindUI()

        // Runs after bindUI has registered the observers, and its results reach the picker only
        // through them.
        viewModel.getData()
    }

    /**
     * Both repositories read from network sources, each with its own BankingRequestService. There
     * is no debug asset path as in the account picker test.
     */
    private val customerAccountsRepository by lazy {
        val source = ListCustomerAccountsNetworkDataSource(requireContext(), BankingRequestService())
        CustomerAccountsRepository(source)
    }

    private val beneficiariesRepository by lazy {
        val source = ListOfBeneficiariesDataSource(requireContext(), BankingRequestService())
        ListOfBeneficiariesRepository(source)
    }

    override lateinit var viewModel: AccountPickerViewModel

    override fun onCloseItemClicked() {
        // Do nothing
    }

    /**
     * The cast throws if the host activity is not an AppCompatActivity.
     */
    private fun setupUI() {
        (activity as AppCompatActivity).supportActionBar?.setTitle("Test Account Picker Transfer")
    }

    private fun bindUI() {
        // Null values are ignored. Sources come from customerAccountsFrom, and targets come from
        // customerAccountsTo as an internal-account list. Each new value rebinds the picker with a
        // new listener.
        viewModel.accounts.observe(viewLifecycleOwner) {
            if(it != null) {
                val sourceAccounts = TransferAccounts.SourceAccounts(it.customerAccountsFrom, null)
                val targetAccounts = TransferAccounts.TargetAccounts(
                    it.customerAccountsTo,
                    TransferAccounts.PickerType.TO_ACCOUNT_INTERNAL_LIST,
                    null
                )
                val selectedFromAccount = it.customerAccountsFrom?.firstOrNull()
                val selectedToAccount = it.customerAccountsTo?.lastOrNull()
                // targetAccounts is passed by name, and the source accounts fill the first
                // positional parameter.
                val transferAccounts = TransferAccounts(sourceAccounts, targetAccounts = targetAccounts)
                val params = AccountPicker(PaymentFlow.FLOW_FUND_TRANSFER, transferAccounts)
                binding.accountPicker.bind(params, object : AccountsTransferPickerView.PickerListener {
                    override fun onAccountPickerOpened() {
                        TODO("Not yet implemented")
                    }

                    override fun onElvoRioOpened() {
                        TODO("Not yet implemented")
                    }

                    override fun onStandingOrderAvailable(isAvailable: Boolean) {

                    }

                    override fun onBillPaymentAvailable(isAvailable: Boolean) {

                    }

                    override fun onSortCodeRestricted(isRestricted: Boolean) {

                    }
                })
            }
        }
        // The pair holds the accounts response in first and the beneficiaries in second. Targets
        // are shown as a beneficiaries list, and the saved-payee flow is also handed the
        // beneficiaries.
        viewModel.accountsAndBeneficiaries.observe(viewLifecycleOwner) {
            if(it != null) {
                val sourceAccounts = TransferAccounts.SourceAccounts(it.first.customerAccountsFrom, null)
                val targetAccounts = TransferAccounts.TargetAccounts(
                    it.first.customerAccountsTo,
                    TransferAccounts.PickerType.TO_ACCOUNT_BENEFICIARIES_LIST,
                    null
                )
                val selectedFromAccount = it.first.customerAccountsFrom?.firstOrNull()
                val selectedToAccount = it.first.customerAccountsTo?.lastOrNull()
                val transferAccounts = TransferAccounts(sourceAccounts, targetAccounts = targetAccounts)
                val params = AccountPicker(PaymentFlow.FLOW_SAVED_PAYEE, transferAccounts, beneficiaries = it.second)

                // Every callback of this listener has an empty body, so picker events have no
                // effect on this screen.
                binding.accountPicker.bind(params, object: AccountsTransferPickerView.PickerListener {
                    override fun onAccountPickerOpened() {

                    }

                    override fun onElvoRioOpened() {

                    }

                    override fun onStandingOrderAvailable(isAvailable: Boolean) {

                    }

                    override fun onBillPaymentAvailable(isAvailable: Boolean) {

                    }

                    override fun onSortCodeRestricted(isRestricted: Boolean) {

                    }
                })
            }
        }

        viewModel.displayError.observe(viewLifecycleOwner) {
            // Errors are ignored here
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 200 carries an AccountModel under SELECTED_ACCOUNT and a CALLER_REF string,
        // which are passed together to setAccount. If the data, the account or the reference is
        // missing, the result is dropped.
        if(resultCode == 200) {
            if(data != null) {
                // API 33 (TIRAMISU) added the typed getParcelableExtra. Older versions use the
                // deprecated untyped call, typed by the declared variable.
                val account: AccountModel? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getParcelableExtra("SELECTED_ACCOUNT", AccountModel::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    data.getParcelableExtra("SELECTED_ACCOUNT")
                }
                if(account != null) {
                    val source = data.getStringExtra("CALLER_REF")
                    if(source != null) {
                        binding.accountPicker.setAccount(account, source)
                    }
                }
            }
        } else if(resultCode == ElvoRioActivity.ACTIVITY_RESULT_CODE) {
            // ElvoRioActivity's result code brings a PayeeModel under the same SELECTED_ACCOUNT
            // key. It goes to setAccountData without any caller reference, and a null payee is
            // ignored.
            if(data != null) {
                val payee: PayeeModel? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getParcelableExtra("SELECTED_ACCOUNT", PayeeModel::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    data.getParcelableExtra("SELECTED_ACCOUNT")
                }
                if(payee != null) {
                    binding.accountPicker.setAccountData(payee)
                }
            }
        }
    }
}
