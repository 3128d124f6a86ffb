/*
 * Shows the logged-in account's identifiers (sort code, account number, IBAN, BIC) along with
 * explanatory sections chosen by the account's product category, and handles copy, share and help
 * actions. onCreateView inflates the binding. onViewCreated then sets the title, writes the labels
 * and section text, sets accessibility descriptions, fills the values and attaches listeners, in
 * that order. All wording comes from the view model. The account comes from LoginUserData, and
 * interest tiers come from the navigation arguments. Sections are switched on per field listed by
 * AccountRulesManager, so anything not listed keeps the visibility it has in the layout.
 */
package com.meldenia.coopdashboard.accounts.account_information

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.meldenia.coopcomponents.data.LoginUserData
import com.meldenia.coopcore.analytics_playbook.accounts.AccountInformationAnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopdashboard.accounts.AccountsActivity
import com.meldenia.coopdashboard.accounts.ViewActions
import com.meldenia.coopdashboard.databinding.FragmentAccountInformationBinding
import com.meldenia.cooprest.models.response.Account
import com.meldenia.cooprest.models.response.ProductTorreVio
import com.google.android.material.snackbar.Snackbar
import app.accounts.AccountInformationFragmentArgs
import app.accounts.AccountInformationViewModel
import app.accounts.InjectedAccountFragment
import app.common.UiHelper
import app.common.highlight
import app.common.insertSeparatorAfterDigits
import app.format.DateFormatter2
import app.format.NotLateWarning
import app.torrevio.TorreVioAdapter
import app.resources2.AccountReviewConstants
import account.AccountField
import account.AccountRulesManager
import account.ViewMode
import webview.WebViewLauncher
import decimal.fragmentBinding

class AccountInformationFragment : InjectedAccountFragment<AccountInformationViewModel>(),
    NotLateWarning, DateFormatter2, ViewActions {
    /**
     * Delegates to viewModels(), so the view model is scoped to this fragment and created on first
     * access.
     */
    override val viewModel: AccountInformationViewModel by viewModels()
    /**
     * Starts as true and is set to true again on every onResume.
     */
    override var hideCloseButton: Boolean = true
    override var hideAccountInfoButton: Boolean = true
    /**
     * Assigned in onCreateView. Every helper that reads it must therefore run after that, which
     * onViewCreated guarantees.
     */
    private var binding by fragmentBinding<FragmentAccountInformationBinding>()
    /**
     * Read from LoginUserData only once, on first access. Later changes to LoginUserData.account
     * are not seen by this fragment. It may be null, so every user guards it.
     */
    private val account by lazy { LoginUserData.account }
    /**
     * Null when the fragment has no arguments bundle. Otherwise the bundle is parsed with the
     * generated fromBundle and the balance details are taken from it.
     */
    private val accountDetailsArgs by lazy { arguments?.let { AccountInformationFragmentArgs.fromBundle(it).accountBalanceDetails } }

    /**
     * Attaches no listeners at all when the account is null, so the copy, share and help buttons
     * do nothing in that case.
     */
    private fun setupClickListeners() {
        // Reads the delegate once, so every lambda below captures the same binding instance.
        val binding = binding
        account?.let { account ->
            // Copy actions
            binding.tailRow.copyButton.setOnClickListener { onCopySortCodeClick(binding, account, it) }
            binding.headerRow.copyButton.setOnClickListener { onCopyAccountNumberClick(binding, account, it) }
            binding.secondaryRow.copyButton.setOnClickListener { onCopyIbanClick(binding, account, it) }
            binding.actionRow.copyButton.setOnClickListener { onCopyBicClick(binding, account, it) }

            // Share actions
            binding.shareAccountDetails.setOnClickListener { onShareAccountDetailsClick(it) }
            binding.shareInternationalAccountDetails.setOnClickListener { onShareInternationalDetailsClick(it) }

            // Mortgage hub action
            binding.visitMortgageHubButton.setOnClickListener { showAccountHelp(it) }
        }
    }

    /**
     * Left empty; all view setup happens in onViewCreated instead.
     */
    override fun initViews() {

    }

    /**
     * Uses a safe cast, so the title stays unchanged when the host is not an AccountsActivity.
     */
    private fun setupUI() {
        (activity as? AccountsActivity)?.supportActionBar?.title = viewModel.title
    }

    /**
     * Sets labels whether or not an account exists, then hands over to
     * applyProductCategoryVisibility. That call has to come last because some branches overwrite
     * text set here.
     */
    private fun translateText() {
        val binding = binding

        binding.ukAccountDetails.text = viewModel.ukAccountDetails()
        binding.shareAccountDetails.text = viewModel.shareAccountDetailsText()
        // Passes highlight the same string that was just set as the text, with a colour resolved
        // from the theme attribute in AccountReviewConstants.
        binding.shareAccountDetails.highlight(
            viewModel.shareAccountDetailsText(),
            UiHelper.getThemeValue(requireContext(), AccountReviewConstants.highlightColor)
        )

        binding.sortCodeText.text = viewModel.sortCodeLabel()
        binding.accountNumberText.text = viewModel.accountNumberLabel()

        binding.internationalAccountDetails.text = viewModel.internationalAccountDetails()

        // The international share button reuses the UK share wording rather than having its own
        // text.
        binding.shareInternationalAccountDetails.text = viewModel.shareAccountDetailsText()
        binding.shareInternationalAccountDetails.highlight(
            viewModel.shareAccountDetailsText(),
            UiHelper.getThemeValue(requireContext(), AccountReviewConstants.highlightColor)
        )
        binding.ibanText.text = viewModel.ibanLabel()
        binding.bicText.text = viewModel.bicLabel()

        binding.needMoreInformation.text = viewModel.needMoreInformationTitle()
        binding.needMoreInformationDetails.text = viewModel.needMoreInformationDetails()
        binding.visitMortgageHubButton.text = viewModel.visitMortgageHubLabel()

        binding.captionText.text = viewModel.captionText()
        // The tail and title rows reuse the sort code and account number labels.
        binding.tailTitle.text = viewModel.sortCodeLabel()
        binding.tailCaption.text = viewModel.tailCaptionText()
        binding.titleText.text = viewModel.accountNumberLabel()
        binding.summaryText.text = viewModel.summaryText()

        binding.progressText.text = viewModel.progressText()
        binding.progressDetail.text = viewModel.progressDetail()

        // The legacy info box is filled unconditionally, whatever the product category.
        binding.legacyInfoBox.setInfoBox(viewModel.legacyInfoBoxContent())

        // Must stay after the label assignments above. Otherwise the per-field text from the rules
        // would be replaced by the defaults.
        applyProductCategoryVisibility()
    }

    /**
     * Writes the raw identifiers into the four value rows. A missing field leaves its row's text
     * null.
     */
    private fun bindUI() {
        val binding = binding
        account?.let { account ->
            binding.tailRow.value.text = account.accountID?.sortCode?.let { formatSortCode(it) }
            binding.headerRow.value.text = account.accountID?.accountNumber
            binding.secondaryRow.value.text = account.ibanNumber
            binding.actionRow.value.text = account.bicNumber
        }
    }

    // Accessibility helpers
    private fun setAccessibilityDescriptions() {
        // Each content description is built from the same field as the visible value, so screen
        // readers hear it split up by the separator helper.
        val binding = binding
        account?.let {
            // Hyphens are stripped before the helper runs, so "12-34-56" reaches it as "123456".
            binding.tailRow.value.contentDescription = it.accountID?.sortCode?.replace("-", "")?.insertSeparatorAfterDigits(" ")
            binding.headerRow.value.contentDescription = it.accountID?.accountNumber?.insertSeparatorAfterDigits(" ")
            binding.secondaryRow.value.contentDescription = it.ibanNumber?.insertSeparatorAfterDigits(" ")
            binding.actionRow.value.contentDescription = it.bicNumber?.insertSeparatorAfterDigits(" ")

            // All four copy buttons get the same spoken label, so they can only be told apart by
            // the value next to them.
            binding.tailRow.copyButton.contentDescription = viewModel.copyLabel()
            binding.headerRow.copyButton.contentDescription = viewModel.copyLabel()
            binding.secondaryRow.copyButton.contentDescription = viewModel.copyLabel()
            binding.actionRow.copyButton.contentDescription = viewModel.copyLabel()

            // Uses the view model's summary text, not an account field, but still only runs when
            // an account exists.
            binding.summaryText.contentDescription = viewModel.summaryText().insertSeparatorAfterDigits(" ")
        }
    }

    /**
     * Runs on every return to the fragment, so flags changed elsewhere while it was paused are put
     * back.
     */
    override fun onResume() {
        super.onResume()
        // Passes false to setBottomBarVisibility. The subtitle below is cleared only when the host
        // is an AccountsActivity.
        setBottomBarVisibility(false)
        hideAccountInfoButton = true
        hideCloseButton = true
        (activity as? AccountsActivity)?.setToolbarSubtitle(null)
    }

    // Shows the sections configured for the account's product category
    private fun applyProductCategoryVisibility() {
        // Returns early, changing nothing, when the account, product or category is missing.
        // Otherwise it loads the field rules for the category in SUMMARY mode and handles each
        // listed field. Several fields share views, so the field handled last decides the text.
        // For example, STANDARD_CREDIT_INTEREST_DEFINITION, ISA, FIXED_RATE and LOST_STOLEN_CARD
        // all write creditInterestRateDefinition.
        val pd = binding
        val account = this.account
        val product = account?.product
        val productCat = product?.productCat

        if (account == null || product == null || productCat == null) {
            return
        }

        // Only the key of each pair is used; the second value is discarded.
        val visibility = AccountRulesManager(requireContext()).loadVisibility(productCat, ViewMode.SUMMARY)
        visibility.forEach { (field, _) ->
            when (field) {
                // SORT_CODE and ACCOUNT_NUMBER both switch on the shared UK heading and share
                // button, so either field alone brings them up.
                AccountField.SORT_CODE -> {
                    pd.ukAccountDetails.setViewVisibility(true)
                    pd.shareAccountDetails.setViewVisibility(true)
                    pd.sortCodeText.setViewVisibility(true)
                    pd.tailRow.root.setViewVisibility(true)
                }

                AccountField.ACCOUNT_NUMBER -> {
                    pd.ukAccountDetails.setViewVisibility(true)
                    pd.shareAccountDetails.setViewVisibility(true)
                    pd.accountNumberText.setViewVisibility(true)
                    pd.headerRow.root.setViewVisibility(true)
                }

                // IBAN and BIC share the international heading and share button in the same way.
                AccountField.IBAN -> {
                    pd.internationalAccountDetails.setViewVisibility(true)
                    pd.shareInternationalAccountDetails.setViewVisibility(true)
                    pd.ibanText.setViewVisibility(true)
                    pd.secondaryRow.root.setViewVisibility(true)
                }

                AccountField.BIC -> {
                    pd.internationalAccountDetails.setViewVisibility(true)
                    pd.shareInternationalAccountDetails.setViewVisibility(true)
                    pd.bicText.setViewVisibility(true)
                    pd.actionRow.root.setViewVisibility(true)
                }

                // Only the standard variant switches on currentBalanceDivider. The mortgage
                // variant below reuses the same two views without it.
                AccountField.STANDARD_CURRENT_BALANCE_DEFINITION -> {
                    pd.currentBalanceDefinition.setViewVisibility(true)
                    pd.currentBalanceDefinitionDetails.setViewVisibility(true)
                    pd.currentBalanceDivider.setViewVisibility(true)
                    pd.currentBalanceDefinition.text = viewModel.currentBalanceDefinition()
                    pd.currentBalanceDefinitionDetails.text = viewModel.currentBalanceDetails()
                }

                AccountField.CURRENT_ACC_AVAILABLE_BALANCE_DEFINITION -> {
                    pd.availableBalanceDefinition.setViewVisibility(true)
                    pd.availableBalanceDefinitionDetails.setViewVisibility(true)
                    pd.availableBalanceDefinitionDetailsTwo.setViewVisibility(true)
                    pd.availableBalanceDefinition.text = viewModel.availableBalanceDefinition()
                    pd.availableBalanceDefinitionDetails.text = viewModel.availableBalanceDetails()
                    pd.availableBalanceDefinitionDetailsTwo.text = viewModel.availableBalanceDetailsTwo()
                }

                // Also switches on availableBalanceDivider, which the savings branch turns on too.
                AccountField.PENDING_TRANSACTION_DEFINITION -> {
                    pd.availableBalanceDivider.setViewVisibility(true)
                    pd.pendingTransactionDefinition.setViewVisibility(true)
                    pd.pendingTransactionDefinitionDetails.setViewVisibility(true)
                    pd.pendingTransactionInfoBox.setViewVisibility(true)
                    pd.pendingTransactionDefinition.text = viewModel.pendingTransactionDefinition()
                    pd.pendingTransactionDefinitionDetails.text = viewModel.pendingTransactionDetails()
                    pd.pendingTransactionInfoBox.setInfoBox(viewModel.pendingTransactionInfo())
                }

                AccountField.SAVING_AVAILABLE_BALANCE_DEFINITION -> {
                    pd.availableBalanceDivider.setViewVisibility(true)
                    pd.availableBalanceDefinition.setViewVisibility(true)
                    pd.availableBalanceDefinitionDetails.setViewVisibility(true)
                    pd.availableBalanceDefinition.text = viewModel.availableBalanceDefinition()
                    pd.availableBalanceDefinitionDetails.text = viewModel.savingsAvailableBalanceDetails()
                }

                AccountField.STANDARD_CREDIT_INTEREST_DEFINITION -> {
                    pd.creditInterestRateDefinition.setViewVisibility(true)
                    pd.creditInterestRateDefinitionDetails.setViewVisibility(true)
                    pd.creditInterestRateDefinition.text = viewModel.creditInterestRateDefinition()
                    pd.creditInterestRateDefinitionDetails.text = viewModel.creditInterestRateDetails()
                    // Removes blank-line breaks from the spoken version, so "A\n\nB" is read as
                    // "AB".
                    pd.creditInterestRateDefinitionDetails.contentDescription = viewModel.creditInterestRateDetails().replace("\n\n", "")
                }

                // The header texts are always written, but the table views are switched on only
                // when the arguments hold a non-empty tier list. A null bundle or an empty list
                // leaves them as the layout has them.
                AccountField.CREDIT_INTEREST_TABLE -> {
                    pd.creditInterestRateText.text = viewModel.creditInterestRateTitle()
                    pd.balanceText.text = viewModel.balanceText()
                    pd.interestRateText.text = viewModel.interestRateText()

                    val acc = accountDetailsArgs
                    acc?.let {
                        val dataList = acc.productTorreVio
                        if (!dataList.isNullOrEmpty()) {
                            pd.creditInterestRateDivider.setViewVisibility(true)
                            pd.creditInterestRateText.setViewVisibility(true)
                            pd.balanceText.setViewVisibility(true)
                            pd.interestRateText.setViewVisibility(true)
                            pd.creditInterestRateRecyclerView.setViewVisibility(true)
                            // The adapter receives the tier list from the navigation arguments,
                            // cast to ArrayList.
                            pd.creditInterestRateRecyclerView.adapter = TorreVioAdapter(requireContext(), dataList as ArrayList<ProductTorreVio>)
                        }
                    }
                }

                AccountField.ISA_CREDIT_INTEREST_RATE_DEFINITION -> {
                    pd.creditInterestRateDefinition.setViewVisibility(true)
                    pd.creditInterestRateDefinitionDetails.setViewVisibility(true)
                    pd.creditInterestRateDefinition.text = viewModel.creditInterestRateDefinition()
                    pd.creditInterestRateDefinitionDetails.text = viewModel.isaCreditInterestRateDetails()
                }

                AccountField.LOAN_IMPORTANT_INFORMATION -> {
                    pd.importantInformationDefinition.setViewVisibility(true)
                    pd.importantInformationDefinitionDetails.setViewVisibility(true)
                    pd.importantInformationDivider.setViewVisibility(true)
                    pd.importantInformationDefinition.text = viewModel.importantInformationDefinition()
                    pd.importantInformationDefinitionDetails.text = viewModel.importantInformationDetails()
                }

                AccountField.LOAN_CURRENT_BALANCE_DEFINITION -> {
                    pd.loanCurrentBalanceDefinition.setViewVisibility(true)
                    pd.loanCurrentBalanceDefinitionDetails.setViewVisibility(true)
                    pd.loanCurrentBalanceDefinition.text = viewModel.currentBalanceDefinition()
                    pd.loanCurrentBalanceDefinitionDetails.text = viewModel.loanCurrentBalanceDetails()
                }

                // One of the two branches that pass false for topContainer;
                // CREDIT_CARD_PAYMENT_DETAILS is the other.
                AccountField.MORTGAGE_HUB -> {
                    pd.needMoreInformation.setViewVisibility(true)
                    pd.needMoreInformationDetails.setViewVisibility(true)
                    pd.visitMortgageHubButton.setViewVisibility(true)
                    pd.needMoreInformationDivider.setViewVisibility(true)
                    pd.topContainer.setViewVisibility(false)
                }

                AccountField.MORTGAGE_CURRENT_BALANCE_DEFINITION -> {
                    pd.currentBalanceDefinition.setViewVisibility(true)
                    pd.currentBalanceDefinitionDetails.setViewVisibility(true)
                    pd.currentBalanceDefinition.text = viewModel.currentBalanceDefinition()
                    pd.currentBalanceDefinitionDetails.text = viewModel.mortgageCurrentBalanceDetails()
                }

                AccountField.ORIGINAL_MORTGAGE_AMOUNT_DEFINITION -> {
                    // The title goes into the row's value view and the details into its label
                    // view. CREDIT_CARD_CREDIT_LIMIT_DEFINITION fills the same row the same way.
                    pd.toolbarRow.root.setViewVisibility(true)
                    pd.toolbarRow.value.text = viewModel.originalMortgageAmountTitle()
                    pd.toolbarRow.label.text = viewModel.originalMortgageAmountDetails()
                }

                AccountField.CREDIT_CARD_PAYMENT_DETAILS -> {
                    pd.topContainer.setViewVisibility(false)
                    pd.creditCardContainer.setViewVisibility(true)
                }

                // Reuses the credit interest views for lost or stolen card wording and also
                // switches on pendingTransactionDivider.
                AccountField.LOST_STOLEN_CARD -> {
                    pd.creditInterestRateDefinition.setViewVisibility(true)
                    pd.creditInterestRateDefinitionDetails.setViewVisibility(true)
                    pd.creditInterestRateDefinitionDivider.setViewVisibility(true)
                    pd.pendingTransactionDivider.setViewVisibility(true)
                    pd.creditInterestRateDefinition.text = viewModel.lostStolenCardTitle()
                    pd.creditInterestRateDefinitionDetails.text = viewModel.lostStolenCardDetails()
                }

                // Writes into the important-information views that LOAN_IMPORTANT_INFORMATION also
                // uses.
                AccountField.CREDIT_CARD_CURRENT_BALANCE_DEFINITION -> {
                    pd.importantInformationDefinition.setViewVisibility(true)
                    pd.importantInformationDefinitionDetails.setViewVisibility(true)
                    pd.importantInformationDivider.setViewVisibility(true)
                    pd.importantInformationDefinition.text = viewModel.currentBalanceDefinition()
                    pd.importantInformationDefinitionDetails.text = viewModel.creditCardCurrentBalanceDetails()
                }

                // Writes into the loan current balance views under a credit card title.
                AccountField.CREDIT_CARD_AVAILABLE_SPEND_DEFINITION -> {
                    pd.loanCurrentBalanceDefinition.setViewVisibility(true)
                    pd.loanCurrentBalanceDefinitionDetails.setViewVisibility(true)
                    pd.loanCurrentBalanceDefinition.text = viewModel.creditCardAvailableSpendTitle()
                    pd.loanCurrentBalanceDefinitionDetails.text = viewModel.creditCardAvailableSpendDetails()
                }

                AccountField.CREDIT_CARD_CREDIT_LIMIT_DEFINITION -> {
                    pd.toolbarRow.root.setViewVisibility(true)
                    pd.toolbarRow.value.text = viewModel.creditCardCreditLimitTitle()
                    pd.toolbarRow.label.text = viewModel.creditCardCreditLimitDetails()
                }

                AccountField.FIXED_RATE_CREDIT_INTEREST_RATE_DEFINITION -> {
                    pd.creditInterestRateDefinition.setViewVisibility(true)
                    pd.creditInterestRateDefinitionDetails.setViewVisibility(true)
                    pd.creditInterestRateDefinition.text = viewModel.creditInterestRateDefinition()
                    pd.creditInterestRateDefinitionDetails.text = viewModel.fixedRateCreditInterestDetails()
                }
                else -> {}
            }
        }
    }

    /**
     * Returns before showing anything when the sort code is null. Otherwise it shows a snackbar
     * made of the label plus the copied message, then copies the stored sort code. The view
     * parameter is unused.
     */
    private fun onCopySortCodeClick(binding: FragmentAccountInformationBinding, account: Account, it: View) {
        val sortCode = account.accountID?.sortCode ?: return
        val message = "${viewModel.sortCodeLabel()} ${viewModel.copiedMessage()}"
        Snackbar.make(binding.topPanel, message, Snackbar.LENGTH_LONG).show()
        copyToClipboard(requireContext(), sortCode)
    }

    /**
     * Follows the same guard, snackbar and copy order as the sort code handler.
     */
    private fun onCopyAccountNumberClick(binding: FragmentAccountInformationBinding, account: Account, it: View) {
        val accountNumber = account.accountID?.accountNumber ?: return
        val message = "${viewModel.accountNumberLabel()} ${viewModel.copiedMessage()}"
        Snackbar.make(binding.topPanel, message, Snackbar.LENGTH_LONG).show()
        copyToClipboard(requireContext(), accountNumber)
    }

    /**
     * Unlike the two handlers above, this has no null check, so the snackbar always appears. The
     * value is turned into text with toString before copying.
     */
    private fun onCopyIbanClick(binding: FragmentAccountInformationBinding, account: Account, it: View) {
        val message = "${viewModel.ibanLabel()} ${viewModel.copiedMessage()}"
        Snackbar.make(binding.topPanel, message, Snackbar.LENGTH_LONG).show()
        copyToClipboard(requireContext(), account.ibanNumber.toString())
    }

    /**
     * Built the same way as the IBAN handler, using the BIC label and value.
     */
    private fun onCopyBicClick(binding: FragmentAccountInformationBinding, account: Account, it: View) {
        val message = "${viewModel.bicLabel()} ${viewModel.copiedMessage()}"
        Snackbar.make(binding.topPanel, message, Snackbar.LENGTH_LONG).show()
        copyToClipboard(requireContext(), account.bicNumber.toString())
    }

    /**
     * Passes the UK details text through the view model's share builder together with the account,
     * then hands the result to onShareText.
     */
    private fun onShareAccountDetailsClick(view: View) {
        val txt = resolveText(viewModel.ukAccountDetails())
        onShareText(txt)
    }

    /**
     * Follows the same path as the UK share, starting from the international details text.
     */
    private fun onShareInternationalDetailsClick(view: View) {
        val txt = resolveText(viewModel.internationalAccountDetails())
        onShareText(txt)
    }

    /**
     * Opens the view model's help URL under its help title. The host activity is cast directly to
     * AppCompatActivity.
     */
    private fun showAccountHelp(view: View) {
        val helpUrl: String = viewModel.helpUrl
        val title: String = viewModel.helpTitle
        val webViewLauncher = WebViewLauncher(activity as AppCompatActivity, title, helpUrl)
        webViewLauncher.launch()
    }

    /**
     * The account may be null here; buildShareText receives it as is.
     */
    private fun resolveText(text: String): String = viewModel.buildShareText(text, account)

    /**
     * Inflates with attachToRoot false, as fragments require, and stores the binding before
     * onViewCreated reads it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAccountInformationBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the labels are set before the visibility rules can overwrite them, and
        // listeners are attached only after the values are in place.
        setupUI()
        translateText()
        setAccessibilityDescriptions()
        bindUI()
        setupClickListeners()
    }

    /**
     * Falls back to the parent's analytics data when either the previous page name from the
     * arguments or the account is missing. Otherwise it reports the previous page, the product
     * name and the category as text.
     */
    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        val pageName = previousPageNameFromSafeArgs
        val account = this.account
        return if (pageName == null || account == null) {
            super.getPageAnalyticsData()
        }
        else AccountInformationAnalyticsPage(
            pageName,
            account.product.name,
            account.product.productCat.toString(),
        )
    }
}
