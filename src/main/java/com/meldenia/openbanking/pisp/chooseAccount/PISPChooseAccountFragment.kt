/*
 * Shows the account-picker step of a PISP payment consent. On view creation it takes the accounts
 * response, the consents response and the eligible accounts from its arguments and stores them on
 * PispConsentViewModel. When the picker view is tapped, it passes the same values on to the
 * account picker destination. A back press opens a cancel-payment dialog that is handed
 * rejectConsentCallback, which sends a REJECTED update through PISPUpdateConsentViewModel. Both
 * view models are lateinit and are assigned only in initViews, so every other member depends on
 * that call having happened first.
 */
package com.meldenia.openbanking.pisp.chooseAccount

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.meldenia.coopcomponents.base.BaseOpenBankingFragment
import com.meldenia.coopcomponents.base.SessionTimeoutActivity
import com.meldenia.coopcomponents.open_banking.PISPUpdateConsentViewModel
import com.meldenia.coopcomponents.open_banking.PISPUpdateConsentViewModelFactory
import com.meldenia.cooprest.enums.ObieConsentStatus
import com.meldenia.cooprest.models.request.open_banking.DrabeTorReqModel
import com.meldenia.cooprest.models.response.Account
import com.meldenia.cooprest.models.response.open_banking.GetConsentsResModel
import com.meldenia.cooprest.models.response.open_banking.OBGetAccountsResModel
import app.openbanking.PispConsentViewModel
import app.openbanking.PispConsentViewModelFactory
import decimal.fragmentBinding
import app.ui.common.CancelPaymentDialogs
import app.format.DateFormatter2
import presets.TextStylePresets
import app.consent2.ResourceIds
import app.binding4.PickerWebViewBinding
import app.auth.AppLinksSession
import ui2.TextFormatter
import java.util.ArrayList

class PISPChooseAccountFragment : BaseOpenBankingFragment<PispConsentViewModel>(), TextFormatter,
    DateFormatter2, CancelPaymentDialogs {
    /**
     * Assigned in onCreateView. setupViews reads it later, so onCreateView must run first.
     */
    private var binding: PickerWebViewBinding by fragmentBinding()
    /**
     * Sends the consent update; its status LiveData is observed only in setupOpenBanking, during
     * an app-link session.
     */
    private lateinit var consentUpdateViewModel: PISPUpdateConsentViewModel
    override lateinit var viewModel: PispConsentViewModel

    /**
     * Shows loading and records a user-declined reason, then sends the consent update as
     * REJECTED. The reason is set before the request is built.
     */
    val rejectConsentCallback: () -> Unit = {
        viewModel.showLoading()
        viewModel.rejectReqModel = DrabeTorReqModel.PISPUserDeclinedConsent
        consentUpdateViewModel.updateConsent(viewModel.buildConsentRequest(ObieConsentStatus.REJECTED)!!)
    }

    /**
     * The callback is enabled from creation, so it replaces default back navigation, and it is
     * tied to viewLifecycleOwner, so it is removed when the view is destroyed.
     */
    private fun registerBackHandler() {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = showCancelPaymentDialog(rejectConsentCallback)
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    /**
     * Both view models come from ViewModelProvider scoped to this fragment, so the same instances
     * are returned across configuration changes.
     */
    override fun initViews() {
        (activity as? SessionTimeoutActivity)?.setupTimeoutCallback(this)
        viewModel = ViewModelProvider(this, PispConsentViewModelFactory(requireContext()))
            .get(PispConsentViewModel::class.java)
        consentUpdateViewModel = ViewModelProvider(this, PISPUpdateConsentViewModelFactory(requireContext()))
            .get(PISPUpdateConsentViewModel::class.java)
    }

    /**
     * onViewCreated calls this with no argument, so url takes the default declared on the base
     * method.
     */
    override fun setupOpenBanking(url: String?) {
        super.setupOpenBanking(url)
        if (AppLinksSession.isCurrentAppLink()) {
            // The observer lives with viewLifecycleOwner, and the error is read at the moment each
            // status arrives, not when observation starts.
            consentUpdateViewModel.getStatus().observe(viewLifecycleOwner) {
                onUpdateConsentState(it, consentUpdateViewModel.getError())
            }
        }
    }

    /**
     * The picker does not read any account data here; the values are gathered only on click, in
     * navigateWithArguments.
     */
    private fun setupViews() {
        binding.pickerText.text = viewModel.assets.selectFromAccountMessage
        binding.picker.setOnClickListener {
            navigateWithArguments(this, it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = PickerWebViewBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        setupToolbar(true, viewModel.assets.navigationTitle, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives null when there are no arguments or no value under the key; TIRAMISU and later use
        // the class-typed getter.
        viewModel.accountsResponse = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("accountsResModel", OBGetAccountsResModel::class.java)
            } else {
                it.getParcelable<OBGetAccountsResModel>("accountsResModel")
            }
        }
        viewModel.consentsResponse = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("consentsResModel", GetConsentsResModel::class.java)
            } else {
                it.getParcelable<GetConsentsResModel>("consentsResModel")
            }
        }
        // Unlike the two responses, accounts is never null: it falls back to an empty list when
        // arguments are absent.
        viewModel.accounts =  arguments?.let{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList("eligibleAccounts", Account::class.java) ?: arrayListOf()
            } else {
                // Older API levels also fall back to an empty list when the list is absent
                it.getParcelableArrayList<Account>("eligibleAccounts") ?: arrayListOf()
            }
        } ?: arrayListOf()

        // The view model fields are filled above before the click listener, back handler and
        // open-banking setup, which all rely on them.
        setupViews()
        registerBackHandler()
        setupOpenBanking()
    }

    /**
     * Re-packs the view model values under the same keys that onViewCreated reads, so the picker
     * destination gets identical data plus previousPageName from safe args.
     */
    private fun navigateWithArguments(fragment: PISPChooseAccountFragment, view: View){
        val arguments = Bundle().apply {
            putParcelable("accountsResModel", fragment.viewModel.accountsResponse)
            putParcelable("consentsResModel", fragment.viewModel.consentsResponse)
            putParcelableArrayList("eligibleAccounts", fragment.viewModel.accounts)
            putParcelable("previousPageName", fragment.getPreviousPageNameFromSafeArgs())
        }

        val navOptions = TextStylePresets.buildCompact()

        fragment.findNavController().navigate(
            ResourceIds.action_to_account_picker,
            arguments,
            navOptions
        )
    }
}
