/*
 * Lets the user pick the account to pay from in an open-banking payment flow. Earlier screens pass
 * in the accounts response, the consents response and the eligible accounts, and onViewCreated
 * copies them into AccountPickerViewModel. The list and navigation are built from that state
 * afterwards. Picking an account goes, through the view model's AccountSelectionListener, to the
 * payment-confirm screen with the chosen account added. Back or the toolbar confirm item either
 * returns to the amount-entry screen or navigates up. The date and text formatter members only
 * forward to their interface defaults.
 */
package com.meldenia.openbanking.pisp.chooseAccount

import app.accounts2.AccountClickListener
import app.accounts2.AccountsAdapter
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import app.auth.AppLinksSession
import com.meldenia.coopcomponents.base.BaseOpenBankingFragment
import com.meldenia.coopcomponents.base.SessionTimeoutActivity
import com.meldenia.coopcomponents.open_banking.PISPUpdateConsentViewModel
import com.meldenia.coopcomponents.open_banking.PISPUpdateConsentViewModelFactory
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.open_banking_pisp.OpenBankingPispAnalyticsPages
import com.meldenia.coopcore.model.AccountModel
import com.meldenia.cooprest.models.response.Account
import com.meldenia.cooprest.models.response.open_banking.GetConsentsResModel
import com.meldenia.cooprest.models.response.open_banking.OBGetAccountsResModel
import com.meldenia.openbanking.R
import com.meldenia.openbanking.databinding.FragementPispAccountPickerBinding
import decimal.fragmentBinding
import app.format.DateFormatter2
import java.time.OffsetDateTime
import app.openbanking.AccountPickerViewModel
import app.openbanking.AccountPickerViewModelFactory
import openbanking.AccountSelectionListener
import ui2.TextFormatter

/**
 * Implements TextFormatter and DateFormatter2, but each of their overrides below just calls super,
 * so behaviour is that of the interface defaults.
 */
internal class PISPAccountPickerFragment : BaseOpenBankingFragment<AccountPickerViewModel>(),
    TextFormatter, DateFormatter2 {

    /**
     * Set in onCreateView and read by every later view setup step.
     */
    private var binding: FragementPispAccountPickerBinding by fragmentBinding()

    /**
     * Assigned in initViews; reading it before then throws UninitializedPropertyAccessException.
     */
    override lateinit var viewModel: AccountPickerViewModel

    /**
     * Its status LiveData is observed only in setupOpenBanking, and only for app-link sessions.
     */
    private lateinit var updateConsentAccountsViewModel: PISPUpdateConsentViewModel

    /**
     * Shared by the back-press callback and the toolbar confirm item. continueEnabled is a
     * nullable Boolean, so null counts the same as false and leads to navigateUp.
     */
    private fun navigateForward() {

        // When opened to choose an account, continue with the current selection data; otherwise just go back
        if (viewModel.continueEnabled == true) {
            // Carries both responses and the account list onward but no selected account, unlike
            // the confirm-screen bundle.
            val bundle = Bundle()
            bundle.putParcelable(ARG_ACCOUNTS_RESPONSE, viewModel.accountsResponse)
            bundle.putParcelable(ARG_CONSENTS_RESPONSE, viewModel.consentsResponse)
            bundle.putParcelableArrayList(ARG_ACCOUNTS, viewModel.accounts)
            findNavController().navigate(R.id.action_PISPAccountPickerFragment_to_PISPEnterPaymentAmountFragment, bundle)
        } else {
            findNavController().navigateUp()
        }
    }

    /**
     * Reads viewModel.accounts, so it must run after onViewCreated has filled them from the
     * arguments.
     */
    private fun setUpAccountList() {

        binding.headerText.text = viewModel.assets.chooseAccountText

        val dividerItemDecoration = DividerItemDecoration(
            requireContext(),
            DividerItemDecoration.VERTICAL
        )
        val drawable = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.simple_divider
        )
        // The !! throws if the divider drawable cannot be resolved.
        dividerItemDecoration.setDrawable(drawable!!)
        binding.recyclerView.addItemDecoration(dividerItemDecoration)

        // Visibility is decided on the full accounts list, while the adapter below receives the
        // list after excludeBeneficiary. An empty list shows the footer text instead of the list.
        if (viewModel.accounts.isNotEmpty()) {
            binding.footerText.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        } else {
            binding.footerText.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        }
        // Rows only forward clicks to the view model; moving to the next screen on selection is
        // done by the listener set in setUpNavigationHandlers.
        binding.recyclerView.adapter = AccountsAdapter(
            viewModel.excludeBeneficiary(
                viewModel.accounts
            ),
            object : AccountClickListener {
                override fun onAccountClick(
                    view: View,
                    accountModel: AccountModel
                ) {
                    viewModel.onAccountClick(view, accountModel)
                }
            })
    }

    private fun setUpNavigationHandlers() {
        // Replaces any earlier listener on the view model, so this fragment's navigation is the
        // one that runs on selection.
        viewModel.listener = object : AccountSelectionListener {
            override fun onAccountSelected(
                context: Context,
                selectedAccount: Account,
                eligibleAccounts: List<Account>
            ) {
                // The analytics page is sent only when a previous page name is present in the
                // arguments; navigation happens either way.
                getPreviousPageNameFromSafeArgs()?.let { previousPage ->
                    OpenBankingPispAnalyticsPages(
                        AnalyticsPage.CHOOSE_AN_ACCOUNT,
                        previousPage,
                        AppLinksSession.clientName(),
                        AppLinksSession.getClientOwner(),
                        AppLinksSession.getClientId()
                    ).send()
                }
                val bundle = Bundle()
                bundle.putParcelable(ARG_ACCOUNTS_RESPONSE, viewModel.accountsResponse)
                bundle.putParcelable(ARG_CONSENTS_RESPONSE, viewModel.consentsResponse)
                bundle.putParcelable(ARG_SELECTED_ACCOUNT, selectedAccount)
                bundle.putParcelableArrayList(ARG_ACCOUNTS, viewModel.accounts)
                // Passes on the same previous page name used for analytics, which may be null.
                bundle.putParcelable(ARG_PREVIOUS_PAGE_PARENT_NAME, getPreviousPageNameFromSafeArgs())
                findNavController().navigate(R.id.action_accountPickerFragment_to_PISPPaymentConfirmFragment, bundle)
            }
        }

        // Enabled from creation and registered against viewLifecycleOwner, so it is removed when
        // the view is destroyed. For example, with continueEnabled true, pressing back moves on to
        // the amount screen rather than leaving.
        val backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateForward()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    /**
     * Both view models are scoped to this fragment through their context-based factories. The
     * provider returns the existing instance for this owner when one is already stored.
     */
    override fun initViews() {
        (activity as? SessionTimeoutActivity)?.setupTimeoutCallback(this)
        val factory = AccountPickerViewModelFactory(requireContext())
        viewModel = ViewModelProvider(this, factory)[AccountPickerViewModel::class.java]

        val updateConsentFactory = PISPUpdateConsentViewModelFactory(requireContext())
        updateConsentAccountsViewModel =
            ViewModelProvider(this, updateConsentFactory)[PISPUpdateConsentViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The view returned by super is discarded; the inflated binding's root is what gets shown.
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflate the layout for this fragment
        binding = FragementPispAccountPickerBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Restores the activity action bar that onResume hides.
     */
    override fun onPause() {
        (activity as AppCompatActivity?)?.supportActionBar?.show()
        super.onPause()
    }

    /**
     * The activity action bar stays hidden while this fragment is resumed, and the fragment's own
     * toolbar carries the title instead.
     */
    override fun onResume() {
        (activity as AppCompatActivity?)?.supportActionBar?.hide()
        super.onResume()
        binding.toolbar?.title = viewModel.assets.selectFromAccountMessage
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // From API 33 the typed getParcelable overload is used; older versions fall back to the
        // deprecated untyped call. With no arguments bundle, the response stays null.
        viewModel.accountsResponse = arguments?.let {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ARG_ACCOUNTS_RESPONSE, OBGetAccountsResModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable(ARG_ACCOUNTS_RESPONSE)
            }

        }

        viewModel.consentsResponse = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ARG_CONSENTS_RESPONSE, GetConsentsResModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable(ARG_CONSENTS_RESPONSE)
            }
        }

        // Null when there are no arguments, and false when the key is absent.
        viewModel.continueEnabled = arguments?.getBoolean(ARG_IS_ACCOUNT_PICKER_TO_CHOOSE_ACCOUNT, false)

        // Falls back to an empty list when either the arguments or the key is missing, which later
        // shows the footer text.
        viewModel.accounts = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList(ARG_ACCOUNTS, Account::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArrayList(ARG_ACCOUNTS)
            }
        } ?: arrayListOf()

        // The menu is shown only while the view lifecycle is at least RESUMED and is removed along
        // with the view. Confirm shares the back-press path.
        binding.toolbar.addMenuProvider(object : MenuProvider {
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.confirm -> {
                        navigateForward()
                        true
                    }
                    else -> false
                }
            }
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_resource, menu)
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)

        // Runs after the view model fields above are filled, since the list and navigation read
        // them.
        setUpAccountList()
        setUpNavigationHandlers()
        setupOpenBanking()
    }

    /**
     * Called from onViewCreated with no argument, so the parameter's default value is used there.
     */
    override fun setupOpenBanking(obConsentIdKey: String?) {
        super.setupOpenBanking(obConsentIdKey)
        // Consent updates are only observed when the flow was started from an app link
        if (AppLinksSession.isCurrentAppLink()) {
            updateConsentAccountsViewModel.getStatus().observe(viewLifecycleOwner) {
                // The !! throws if the status LiveData ever emits null.
                onUpdateConsentState(it!!, updateConsentAccountsViewModel.getError())
            }
        }
    }

    /**
     * Argument keys for the bundles read in onViewCreated and written for the next screens. The
     * strings must match the keys those screens use.
     */
    companion object {
        private const val ARG_ACCOUNTS_RESPONSE = "accountsResModel"
        private const val ARG_CONSENTS_RESPONSE = "consentsResModel"
        private const val ARG_SELECTED_ACCOUNT = "selectedAccount"
        private const val ARG_ACCOUNTS = "eligibleAccounts"
        private const val ARG_IS_ACCOUNT_PICKER_TO_CHOOSE_ACCOUNT = "isAccountPickerToChooseAccount"
        private const val ARG_PREVIOUS_PAGE_PARENT_NAME = "previousPageName"

    }

     /**
      * Each override from here to the end forwards to the interface's own default implementation
      * unchanged.
      */
     override fun isSameDay(
        offsetDateTime1: OffsetDateTime,
        offsetDateTime2: OffsetDateTime
    ): Boolean = super.isSameDay(offsetDateTime1, offsetDateTime2)

     override fun getDaySuffix(day: Int): String = super.getDaySuffix(day)

     override fun fromServerDataStringToDate(dateInString: String): OffsetDateTime? = super.fromServerDataStringToDate(dateInString)

     override fun fromObieConsentServerDataStringToDate(dateInString: String): OffsetDateTime? = super.fromObieConsentServerDataStringToDate(dateInString)

     override fun toDisplayDateFormatGMT(dateInString: String): String = super.toDisplayDateFormatGMT(dateInString)

     override fun toDayMonthAndYearFormat(offsetDateTime: OffsetDateTime): String = super.toDayMonthAndYearFormat(offsetDateTime)

     override fun toCheckDateFormat(dateInString: String): Boolean = super.toCheckDateFormat(dateInString)

     override fun toWeekDaysDayMonthAndYearFormat(offsetDateTime: OffsetDateTime): String = super.toWeekDaysDayMonthAndYearFormat(offsetDateTime)

     override fun toDayMonthYearInGMT(offsetDateTime: OffsetDateTime): String = super.toDayMonthYearInGMT(offsetDateTime)

      override fun isSameDayComparisonWithString(dateInString: String, offsetDateTime: OffsetDateTime): Boolean = super.isSameDayComparisonWithString(dateInString, offsetDateTime)

      override fun formatBoldTags(
        context: Context,
        content: String,
        isServiceMsg: Boolean,
        isTransactionMsg: Boolean
    ): SpannableStringBuilder = super.formatBoldTags(context, content, isServiceMsg, isTransactionMsg)

    override fun toSpannable(context: Context, text: String): Spannable {
        return super.toSpannable(context, text)
    }
}
