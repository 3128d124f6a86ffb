/*
 * Shows the details of one account transaction, either a credit-card or a domestic one, inside the
 * accounts screen. onCreate takes the transaction handler from the navigation arguments.
 * onViewCreated hands it to the view model and then fills the screen in a fixed order: toolbar
 * title and date, then texts, amount, icon and visibility, then accessibility descriptions, then
 * the click listener. viewModel is lateinit and is assigned only in initViews, so initViews must
 * run before onViewCreated or any helper reads it. The amount's colour, icon and info box depend
 * on whether the transaction is pending, debit or credit.
 */
package com.meldenia.coopdashboard.accounts.transaction_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import app.common.UiHelper
import app.common.highlight
import app.common.insertSeparatorAfterDigits
import app.format.CurrencyFormatter
import app.format.DateFormatter2
import app.payments.PaymentsRestrictionState.INSTANCE as PaymentsRestrictionState
import app.resources2.AccountReviewConstants
import app.resources2.DimensRes
import app.transactiondetail.TransactionDetailsFragmentArgs
import app.transactiondetail.TransactionDetailsViewModel
import app.transactiondetail.TransactionDetailsViewModelFactory
import app.ui.extensions.formatAmountText
import app.ui.extensions.getSubtitleView
import com.meldenia.coopcomponents.base.CoopBaseActivity
import com.meldenia.coopcomponents.base.CoopBaseFragment
import com.meldenia.coopcomponents.data.LoginUserData
import com.meldenia.coopcore.analytics_playbook.accounts.TransactionDetailsAnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopdashboard.accounts.AccountsActivity
import com.meldenia.coopdashboard.accounts.ViewActions
import com.meldenia.coopdashboard.accounts.accountDetailsWithSearch.AccountDetailsUtils
import com.meldenia.coopdashboard.databinding.FragmentTransactionDetailsBinding
import com.meldenia.cooprest.models.handlers.AccountTransactionModelHandler
import com.meldenia.cooprest.models.response.DomesticTransactionModel
import decimal.fragmentBinding
import java.util.Locale

class TransactionDetailsFragment :
    CoopBaseFragment<TransactionDetailsViewModel>(),
    DateFormatter2,
    ViewActions,
    CurrencyFormatter {

    /**
     * Assigned in onCreateView; the fragmentBinding delegate holds the inflated view binding for
     * the helpers below.
     */
    private var binding: FragmentTransactionDetailsBinding by fragmentBinding()
    override lateinit var viewModel: TransactionDetailsViewModel
    private lateinit var accountTransactionModelHandler: AccountTransactionModelHandler

    override val hideCloseButton: Boolean = true
    override val hideAccountInfoButton = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the handler wraps an empty DomesticTransactionModel, so later reads of
        // its fields yield nulls instead of failing.
        accountTransactionModelHandler = arguments?.let {
            TransactionDetailsFragmentArgs.fromBundle(it).accountTransactionModelHandler
        } ?: AccountTransactionModelHandler(DomesticTransactionModel())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentTransactionDetailsBinding.inflate(layoutInflater, container, false).also {
            binding = it
        }.root
    }

    override fun onResume() {
        super.onResume()
        setBottomBarVisibility(false)
    }

    override fun onPause() {
        super.onPause()
        // Every pause sets the shared PaymentsRestrictionState.isContactless flag to true,
        // whichever state it had before.
        PaymentsRestrictionState.isContactless = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before the calls below, since each of them reads
        // viewModel.accountTransactionModelHandler.
        viewModel.accountTransactionModelHandler = accountTransactionModelHandler
        setupUI()
        translateText()
        // Runs after translateText because it copies the balance text that translateText sets
        // last.
        updateContentDescriptions()
        setupClickListeners()
    }

    override fun initViews() {
        val context = requireContext()
        val account = LoginUserData.account
        viewModel = ViewModelProvider(this, TransactionDetailsViewModelFactory(context, account))[TransactionDetailsViewModel::class.java]
    }

    /**
     * A TransactionDetailsAnalyticsPage is built only when a logged-in account and a previous page
     * name both exist; otherwise the base class decides.
     */
    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        val account = LoginUserData.account
        if (account != null) {
            val previousPageName = getPreviousPageNameFromSafeArgs()
            if (previousPageName != null) {
                return TransactionDetailsAnalyticsPage(
                    previousPageName,
                    account.product.name,
                    account.product.productCat.toString()
                )
            }
        }
        return super.getPageAnalyticsData()
    }

    private fun setupClickListeners() {
        binding.valueView.setOnClickListener {
            val accountsActivity = requireActivity()
            val issueText = viewModel.navigationTitle
            // Pending transactions open the pending-transactions problem text as the web view
            // target; all others open the payment-problem URL text.
            val url = if (viewModel.accountTransactionModelHandler.isPendingTransaction()) {
                viewModel.pendingTransactionsProblemText
            } else {
                viewModel.problemWithPaymentUrlText
            }
            AccountDetailsUtils.openWebView(accountsActivity, issueText, url)
        }
    }

    private fun updateContentDescriptions() {
        // The toolbar subtitle is read aloud as the formatted date: the card model's date for
        // credit cards, or datePosted otherwise. A missing model or date leaves the description
        // null.
        if (viewModel.isCreditCard()) {
            val toolbar = (activity as? CoopBaseActivity)?.toolbar
            val subtitleView = toolbar?.getSubtitleView()
            subtitleView?.contentDescription = viewModel.accountTransactionModelHandler.creditCardModel?.date?.let { formatDateString(it) }
        } else {
            val toolbar = (activity as? CoopBaseActivity)?.toolbar
            val subtitleView = toolbar?.getSubtitleView()
            subtitleView?.contentDescription = viewModel.accountTransactionModelHandler.domesticModel?.datePosted?.let { formatDateString(it) }
        }
        // Copies whatever balance text translateText set, which is empty or null-derived when the
        // balance row has no value.
        binding.balanceAfterTransaction.contentDescription = binding.balanceAfterTransaction.text.toString()
    }

    private fun setupUI() {
        (activity as AccountsActivity).supportActionBar?.let {
            // The cast assumes the host is AccountsActivity and throws ClassCastException
            // otherwise; the same holds for the subtitle calls below.
            it.title = viewModel.transactionDetailsTitle
        }

        viewModel.account

        // Sets the visible subtitle with the same date choice that updateContentDescriptions uses
        // for its accessibility text.
        if (viewModel.isCreditCard()) {
            (activity as AccountsActivity).setToolbarSubtitle(accountTransactionModelHandler.creditCardModel?.date?.let { formatDateString(it) })
        } else {
            (activity as AccountsActivity).setToolbarSubtitle(accountTransactionModelHandler.domesticModel?.datePosted?.let { formatDateString(it) })
        }
    }

    private fun translateText() {
        val binding = binding

        binding.transactionTypeLabel.text = viewModel.transactionTypeLabel
        binding.balanceAfterTransactionLabel.text = viewModel.balanceAfterTransactionLabel

        binding.valueView.apply {
            text = viewModel.problemWithTransactionText
            // The whole link text is highlighted with the theme's highlight colour, making the
            // full text look tappable.
            highlight(viewModel.problemWithTransactionText, UiHelper.getThemeValue(requireContext(), AccountReviewConstants.highlightColor))
        }



        val viewModelObj = viewModel.accountTransactionModelHandler
        if (viewModel.isCreditCard()) {
            // The description is uppercased in the default locale, then insertSeparatorAfterDigits
            // adds U+FEFF, the zero-width no-break space. Credit cards also hide the divider and
            // the transaction type row.
            binding.amountView.text = viewModelObj.creditCardModel?.description?.uppercase(Locale.getDefault())?.let { it.insertSeparatorAfterDigits("\uFEFF") }
            setViewVisible(binding.divider, false)
            setViewVisible(binding.transactionTypeLabel, false)
            setViewVisible(binding.transactionType, false)
            setViewVisible(binding.transactionDivider, false)
        } else {
            binding.amountView.text = viewModelObj.domesticModel?.description?.uppercase(Locale.getDefault())?.let  { it.insertSeparatorAfterDigits("\uFEFF") }

            // Domestic pending transactions have no settled balance, so the balance label, value
            // and divider are hidden for them.
            setViewVisible(binding.balanceAfterTransactionLabel, !viewModelObj.isPendingTransaction())
            setViewVisible(binding.balanceAfterTransaction, !viewModelObj.isPendingTransaction())
            setViewVisible(binding.balanceDivider, !viewModelObj.isPendingTransaction())
        }

        // when(true) runs the first branch whose condition holds. A pending transaction therefore
        // takes the pending branch even if it also counts as debit. Only non-pending, non-debit
        // transactions reach the credit branch, which uses amountIn.
        when (true) {
            viewModelObj.isPendingTransaction() -> {
                // The pending branch uses amountOut and keeps the label's default text colour. A
                // null amount clears the label.
                binding.transactionAmountLabel.text = viewModelObj.amountOut()?.let {
                    binding.transactionAmountLabel.formatAmountText(
                        it,
                        DimensRes.amountPrimaryTextSize,
                        DimensRes.amountSecondaryTextSize
                    )
                }
                binding.iconView.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        UiHelper.getThemeResourceId(requireContext(), AccountReviewConstants.pendingTransactionIcon)
                    )
                )
                // The info box is made visible only in this branch.
                binding.infoBox.visibility = View.VISIBLE
                binding.infoBox.setInfoBox(
                    message = viewModel.pendingTransactionsInfoBox,
                )
            }

            viewModelObj.isDebitTransaction() -> {
                binding.transactionAmountLabel.text = viewModelObj.amountOut()?.let {
                    binding.transactionAmountLabel.formatAmountText(
                        it,
                        DimensRes.amountPrimaryTextSize,
                        DimensRes.amountSecondaryTextSize
                    )
                }
                // Debit amounts take the theme's debit colour and the debit icon.
                binding.transactionAmountLabel.setTextColor(
                    UiHelper.getThemeValue(requireContext(), AccountReviewConstants.debitAmountColor)
                )
                binding.iconView.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        UiHelper.getThemeResourceId(requireContext(), AccountReviewConstants.debitTransactionIcon)
                    )
                )
            }

            else -> {
                binding.transactionAmountLabel.text = viewModelObj.amountIn()?.let {
                    binding.transactionAmountLabel.formatAmountText(
                        it,
                        DimensRes.amountPrimaryTextSize,
                        DimensRes.amountSecondaryTextSize
                    )
                }
                binding.transactionAmountLabel.setTextColor(
                    UiHelper.getThemeValue(requireContext(), AccountReviewConstants.creditAmountColor)
                )
                binding.iconView.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        UiHelper.getThemeResourceId(requireContext(), AccountReviewConstants.creditTransactionIcon)
                    )
                )
            }
        }

        // The transaction type text is localized before it is shown. For credit cards this row was
        // hidden earlier.
        binding.transactionType.text = viewModel.getTransactionDescription().localizeString()

        // Only the domestic model carries a balance, so this is null for credit cards or when the
        // balance is missing.
        binding.balanceAfterTransaction.text = viewModelObj.domesticModel?.balance?.formatBalance()
    }
}
