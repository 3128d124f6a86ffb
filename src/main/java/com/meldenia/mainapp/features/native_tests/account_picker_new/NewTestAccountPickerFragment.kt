/*
 * Drives a test of the account picker. Tapping the picker view asks the ViewModel to load customer
 * accounts while a loading dialog shows. The accounts LiveData then launches AccountsActivity with
 * the account models, and the account chosen there comes back through onActivityResult and is
 * shown in the picker. The repository behind the ViewModel reads a bundled JSON asset in debug
 * mode and calls the network otherwise. Observers are tied to viewLifecycleOwner, and the binding
 * exists only between onCreateView and onDestroyView.
 */
package com.meldenia.mainapp.features.native_tests.account_picker_new

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.accountpicker.AccountPickerViewModel
import app.accountpicker.AccountPickerViewModelFactory
import com.meldenia.coopcomponents.account_picker_new.AccountsActivity
import com.meldenia.coopcomponents.base.BaseCoroutineFragment
import com.meldenia.coopcore.model.AccountModel
import com.meldenia.cooprest.models.response.ListCustomerAccountsResModel
import app.common.AppConfig
import app.common.CoopError
import app.binding2.FragmentTestAccountPickerBinding
import app.common.listeners.LoadingDialog
import app.account.display.AccountDisplay
import app.network2.BankingRequestService
import app.network2.BaseLocalDataSource
import app.network2.ListCustomerAccountsNetworkDataSource
import repository.CustomerAccountsRepository

class NewTestAccountPickerFragment : BaseCoroutineFragment<AccountPickerViewModel>() {

    override var hideCloseButton = true

    private var _binding: FragmentTestAccountPickerBinding? = null
    /**
     * Non-null accessor for _binding; it throws if read before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    override lateinit var progressBar: LoadingDialog

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTestAccountPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the view hierarchy be released while the fragment instance
        // itself stays alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The factory hands the repository to the ViewModel. ViewModelProvider returns the same
        // instance for this fragment across configuration changes.
        val factory = AccountPickerViewModelFactory(customerAccountsRepository)
        viewModel = ViewModelProvider(this, factory).get(AccountPickerViewModel::class.java)

        // bindUI must run after viewModel is assigned, because it observes the ViewModel's
        // LiveData.
        bindUI()
    }

    /**
     * Built on first access in onViewCreated, when the fragment is attached and requireContext()
     * succeeds. In debug mode the accounts come from the asset list_customer_accounts.json, parsed
     * as ListCustomerAccountsResModel. Otherwise they come from the network data source.
     */
    private val customerAccountsRepository by lazy {
        return@lazy if (AppConfig.instance.isDebugMode()) {
            val accountsStream = requireContext().assets.open("list_customer_accounts.json")
            val source = BaseLocalDataSource(accountsStream, null, ListCustomerAccountsResModel::class.java)
            CustomerAccountsRepository(source)
        } else {
            val source = ListCustomerAccountsNetworkDataSource(requireContext(), BankingRequestService())
            CustomerAccountsRepository(source)
        }
    }

    override lateinit var viewModel: AccountPickerViewModel

    override fun onCloseItemClicked() {
        // Do nothing
    }

    private fun bindUI() {
        viewModel.accounts.observe(viewLifecycleOwner) { customerAccounts ->
            onAccountsLoaded(customerAccounts)
        }
        viewModel.displayError.observe(viewLifecycleOwner) { error ->
            onDisplayErrorReceived(error)
        }

        with(binding.accountPicker) {
            // To kick off the picker set the onClickListener so it behaves (sort of)
            // like a button.
            setOnClickListener { onSubmitClicked(it) }
        }
    }

    private fun onSubmitClicked(view: View) {
        // The dialog stays up until a value reaches either the accounts observer or the error
        // observer, and both of them dismiss it.
        viewModel.loadAccounts()
        progressBar.show()
    }

    private fun onDisplayErrorReceived(error: CoopError) {
        progressBar.dismiss()
    }

    private fun onAccountsLoaded(customerAccounts: ListCustomerAccountsResModel?) {
        // Only a response whose customerAccounts is non-null opens the chooser; a null response or
        // list just dismisses the dialog. The extra is filled from viewModel.getAccountModels(),
        // copied into an ArrayList as putParcelableArrayListExtra requires.
        if (customerAccounts?.customerAccounts != null) {
            val intent = Intent(context, AccountsActivity::class.java)
            intent.putParcelableArrayListExtra(
                "ACCOUNT_LIST",
                ArrayList(viewModel.getAccountModels())
            )
            // The chooser is started with request code 200. onActivityResult filters on
            // resultCode, so the chooser must finish with result code 200 for its pick to be
            // shown.
            startActivityForResult(intent, 200)
        }
        progressBar.dismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any other result, such as a cancel or a missing intent, leaves the picker unchanged.
        if (resultCode == 200 && data != null) {
            // API 33 (TIRAMISU) added the typed getParcelableExtra. Older versions use the
            // deprecated untyped call, with the type inferred from AccountModel?.
            val account: AccountModel? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getParcelableExtra("SELECTED_ACCOUNT", AccountModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                data.getParcelableExtra("SELECTED_ACCOUNT")
            }

            if (account != null) {
                // A null extra is ignored; otherwise the picker view shows the account wrapped in
                // AccountDisplay.
                binding.accountPicker.showAccount(AccountDisplay(account))
            }
        }
    }
}
