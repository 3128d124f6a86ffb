package com.meldenia.coopdashboard.accounts

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import account.AccountRulesManager
import account.ProductFeature
import accountcallback.AccountSelectionListener
import accountcallback.RecentTransactionsAdapter
import com.meldenia.coopcomponents.data.LoginUserData
import com.meldenia.coopcore.analytics_playbook.accounts.AccountsDashboardAnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.cooprest.models.response.Account
import com.meldenia.mainapp.R
import ui2.DialogFactory

/**
 * The accounts home: one row per account of the signed-in customer, with its balance. Picking an
 * account opens its transactions, searchable where the account's rules allow search, by date
 * otherwise. The deposit-protection (FSCS) link leaves the app after a warning.
 */
class AccountsFragment : AccountsBaseFragment<AccountsViewModel>(), AccountSelectionListener, DialogFactory {

    override val viewModel: AccountsViewModel by viewModels()

    override fun initViews() {}

    override fun onCloseItemClicked() {}

    /** The dashboard's page, which the screens it opens report as where they came from. */
    override fun getPageAnalyticsData(): AnalyticsEventInterface? = AccountsDashboardAnalyticsPage(
        AnalyticsPageName(arrayOf(AnalyticsPage.BRAND, AnalyticsPage.APP)),
        LoginUserData.recentTransactions.orEmpty().joinToString(",") { it.account.product.name.toString() }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_accounts, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.supportActionBar?.title = viewModel.toolbarTitle
        viewModel.accountModel = LoginUserData.accountResponse
        // The accounts the login loaded, as the account list and the screens after it read them.
        LoginUserData.recentTransactions = LoginUserData.accountResponse.customerAccountRecentTransactions
        view.requireViewById<RecyclerView>(R.id.accountsList).adapter =
            RecentTransactionsAdapter(requireContext(), LoginUserData.recentTransactions.orEmpty(), this)
        view.requireViewById<TextView>(R.id.fscsLink).apply {
            text = viewModel.fscsProtected
            contentDescription = viewModel.fscsProtectedAccessibility
            setOnClickListener { confirmLeavingForFscs() }
        }
    }

    override fun onAccountSelected(account: Account) {
        LoginUserData.account = account
        val searchable = AccountRulesManager(requireContext()).isActionAllowed(
            account.product.productCat.toString(), account.product.productCode.toString(), ProductFeature.SEARCH_AND_FILTER_TRANSACTION
        )
        findNavController().navigate(
            if (searchable) AccountsFragmentDirections.toAccountWithSearch(currentPageName)
            else AccountsFragmentDirections.toAccountTypeDate(currentPageName)
        )
    }

    private fun confirmLeavingForFscs() {
        buildYesNoDialog(
            context = requireContext(),
            title = viewModel.fscsProtected,
            message = viewModel.fscsLeaveAppText,
            negativeText = viewModel.cancelText,
            positiveText = viewModel.continueText,
            commands = object : DialogFactory.DialogCommands {
                override fun onPositiveClick() {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.fscsUrl)))
                }

                override fun onNegativeClick() {}
            }
        ).show()
    }
}
