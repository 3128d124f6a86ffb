/*
 * Tests the payee picker flow. A tap on the picker asks the view model to load beneficiaries and
 * shows a loading dialog. When a non-null response arrives, the payees go to ElvoRioActivity, and
 * its result is shown on the picker as an account. The view model is built in onViewCreated from a
 * lazily made repository. bindUI must run after that, because it observes the view model's
 * LiveData with the view lifecycle.
 */
package com.meldenia.mainapp.features.native_tests.payee_picker

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.meldenia.coopcomponents.base.BaseCoroutineFragment
import com.meldenia.coopcomponents.payee_picker.ElvoRioActivity
import com.meldenia.coopcore.model.AccountModel
import com.meldenia.coopcore.model.PayeeModel
import com.meldenia.cooprest.models.response.ListOfBeneficiariesResModel
import com.meldenia.coopui.views.CoopPickerView
import app.common.CoopError
import databinding.TestPayeePickerFragmentBinding
import app.account.display.AccountDisplay
import app.common.listeners.LoadingDialog
import app.network2.BankingRequestService
import app.network2.ListOfBeneficiariesDataSource
import elvorio.BeneficiariesViewModel
import elvorio.BeneficiariesViewModelFactory
import repository.ListOfBeneficiariesRepository

class TestElvoRioFragment : BaseCoroutineFragment<BeneficiariesViewModel>() {

    override lateinit var viewModel: BeneficiariesViewModel

    private var _binding: TestPayeePickerFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it elsewhere throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TestPayeePickerFragmentBinding.inflateAttached(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewModelFactory = BeneficiariesViewModelFactory(requireContext(), beneficiariesRepository)
        // Scoped to this fragment, so a view model that already exists in this fragment's store is
        // reused across view recreation rather than rebuilt.
        viewModel = ViewModelProvider(this, viewModelFactory).get(BeneficiariesViewModel::class.java)

        bindUI()
    }

    override lateinit var progressBar: LoadingDialog

    override var hideCloseButton = true

    /**
     * Created on first access in onViewCreated, when requireContext is valid, and kept for the
     * fragment's lifetime.
     */
    private val beneficiariesRepository by lazy {
        ListOfBeneficiariesRepository(
            ListOfBeneficiariesDataSource(
                requireContext(),
                BankingRequestService()
            )
        )
    }

    override fun onCloseItemClicked() {}

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {}

    private fun bindUI() {
        // Observers use viewLifecycleOwner so they stop when the view is destroyed and never touch
        // the nulled binding.
        viewModel.beneficiaries.observe(viewLifecycleOwner, ::onBeneficiariesLoaded)
        viewModel.displayError.observe(viewLifecycleOwner, ::onErrorDisplayed)
        binding.picker.setOnClickListener { onPickerClicked() }
    }

    private fun onPickerClicked() {
        viewModel.loadBeneficiaries()
        // Either observer closes the dialog, on success or on error.
        progressBar.show()
    }

    private fun onBeneficiariesLoaded(beneficiariesResModel: ListOfBeneficiariesResModel?) {
        // A null response starts nothing but still closes the dialog.
        beneficiariesResModel?.let {
            beneficiariesResModel.beneficiariesSet
            val intent = Intent(context, ElvoRioActivity::class.java)
            intent.putParcelableArrayListExtra("PAYEE_LIST", ArrayList(viewModel.getPayees()))
            // Request code 201 is sent, but onActivityResult checks only the result code.
            startActivityForResult(intent, 201)
        }
        progressBar.dismiss()
    }

    private fun onErrorDisplayed(coopError: CoopError?) {
        progressBar.dismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignored unless the picker returns its own result code with data.
        if (resultCode == ElvoRioActivity.ACTIVITY_RESULT_CODE && data != null) {
            // API 33 and later use the typed getParcelableExtra; older versions use the untyped
            // one.
            val payeeModel: PayeeModel? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getParcelableExtra("SELECTED_ACCOUNT", PayeeModel::class.java)
            } else {
                data.getParcelableExtra("SELECTED_ACCOUNT")
            }
            payeeModel?.let {
                // Maps payee fields to an account: the type becomes the account type and the
                // beneficiary name becomes the account name.
                binding.picker.showAccount(AccountDisplay(
                    AccountModel(accountNumber = it.benAccountNum, accountType = it.benAccountType,
                        accountName = it.beneficiaryName, sortCode = it.benSortcode, accountReference = null)
                ))
            }
        }
    }
}
