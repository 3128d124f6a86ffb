/*
 * Shows the accounts passed in the launching intent and returns the one the user taps to the
 * caller. onCreate inflates the binding, sets the header from intent extras, fills the recycler
 * view from the view model's accounts, installs a listener on the view model and sends page
 * analytics. A tap goes from the adapter to the view model's onAccountSelected, and the view
 * model's listener calls finishWithResult with the chosen account. Back and close clear the shared
 * isAtm flag and finish without an account.
 */
package com.meldenia.coopcomponents.account_picker_new

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import app.accounts2.AccountClickListener
import app.accounts2.AccountsAdapter
import app.common.TransferDirection
import app.payments.PaymentsRestrictionState.INSTANCE as PaymentsRestrictionState
import app.resources2.ViewIds
import app.ui.extensions.hide
import app.ui.extensions.show
import account.callbacks.AccountActionListener
import account.callbacks.AccountPickerViewModel
import account.callbacks.AccountPickerViewModelFactory
import com.meldenia.coopcomponents.base.CloseableActivity
import com.meldenia.coopcomponents.databinding.AccountsActivityNewBinding
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.payments.common_payment_pages.FromAndToAccountAnalyticsModalPage
import com.meldenia.coopcore.analytics_playbook.products.ProductsCreditCardAnalyticsPages
import com.meldenia.coopcore.model.AccountModel
import decimal.activityBinding

class AccountsActivity : CloseableActivity() {

    /**
     * Read on first access. API 33 and up uses the typed overload and older versions the generic
     * one. A missing extra gives an empty list, not null.
     */
    private val accountList: ArrayList<AccountModel> by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableArrayListExtra(
                "ACCOUNT_LIST",
                AccountModel::class.java
            )
        } else {
            intent.getParcelableArrayListExtra<AccountModel>("ACCOUNT_LIST")
        }
            ?: arrayListOf()
    }

    /**
     * The factory receives accountList, so first access here also reads the intent extra.
     */
    private val viewModel: AccountPickerViewModel by lazy {
        ViewModelProvider(
            this,
            AccountPickerViewModelFactory(this.applicationContext, accountList)
        )[AccountPickerViewModel::class.java]
    }

    private var binding: AccountsActivityNewBinding by activityBinding()

    override fun onBackPressed() {
        // The shared isAtm flag is cleared only when leaving without a selection. The selection
        // path leaves it unchanged.
        PaymentsRestrictionState.isAtm = false
        // The result is set before the default back handling runs.
        finishWithResult()
        super.onBackPressed()
    }

    override fun onCloseItemSelected() {
        PaymentsRestrictionState.isAtm = false
        finishWithResult()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = AccountsActivityNewBinding.inflate(layoutInflater)
        // Later methods read the delegated property, so this assignment must come before
        // updateHeader and setupRecyclerView.
        this.binding = binding

        setWindowInsets(binding.root)

        setContentView(binding.root)

        updateHeader()

        setupRecyclerView()

        observeAccountSelection()

        sendPageAnalyticsData()
    }

    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        val previousPageName = this.getPreviousPageNameFromSafeArgs()
        return if (previousPageName != null) {
            // Uses the page of the last path entry, so the path must not be empty.
            val headerText = previousPageName.path[previousPageName.path.size - 1].page
            // This page name selects the credit-card products page. Any other name yields the
            // from/to modal page with a direction ordinal.
            if (headerText == "main bank account internal") {
                ProductsCreditCardAnalyticsPages(
                    AnalyticsPage.SELECT_ACCOUNT,
                    previousPageName,
                    intent.extras?.containsKey("inheritPage") ?: false
                )
            } else {
                FromAndToAccountAnalyticsModalPage(
                    previousPageName,
                    if (intent.getStringExtra("CALLER_REF") == "ref_from") {
                        TransferDirection.FROM.ordinal
                    } else {
                        val id = intent.getStringExtra("CreditCardAccount")
                        if (!id.isNullOrEmpty()) {
                            TransferDirection.CREDIT_CARD_TO.ordinal
                        } else {
                            TransferDirection.TO.ordinal
                        }
                    },
                    intent.extras?.containsKey("inheritPage") ?: false

                )
            }
        } else {
            // With no previous page name, the base class supplies the analytics data.
            super.getPageAnalyticsData()
        }
    }

    private fun updateHeader() {
        val binding = binding
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        val id = intent.getStringExtra("CreditCardAccount")
        // An empty or missing CreditCardAccount uses the account texts, checked in order:
        // CreditCard extra, then ref_from, then ref_to. If none applies, the message is hidden.
        if (id.isNullOrEmpty()) {
            binding.toolbar.title = viewModel.assets.chooseAccount
            val creditCard = intent.getStringExtra("CreditCard")
            if (!creditCard.isNullOrEmpty()) {
                // Appends a colon to the asset text, so "Pay from" becomes "Pay from:".
                binding.selectAccMessage.text = String.format("%s%s", viewModel.assets.creditCardPaymentMessage, ":")
            } else if (intent.getStringExtra("CALLER_REF") == "ref_from") {
                val title: String? = intent.getStringExtra("TITLE")
                // A non-empty TITLE extra overrides the default from-account message.
                if (title.isNullOrEmpty()) {
                    binding.selectAccMessage.text = viewModel.assets.selectFromAccountMessage
                } else {
                    binding.selectAccMessage.text = title
                }
            } else if (intent.getStringExtra("CALLER_REF") == "ref_to") {
                binding.selectAccMessage.text = viewModel.assets.selectToAccountMessage
            } else {
                binding.selectAccMessage.hide()
            }
        } else {
            binding.toolbar.title = viewModel.assets.chooseCreditCard
            binding.selectAccMessage.text = viewModel.assets.selectToCreditCardMessage
        }
    }

    private fun setupRecyclerView() {
        val binding = binding
        val dividerItemDecoration = DividerItemDecoration(this, LinearLayout.VERTICAL)
        // The non-null assertion throws if the divider drawable cannot be resolved.
        val drawable = ContextCompat.getDrawable(this, ViewIds.divider)!!
        dividerItemDecoration.setDrawable(drawable)
        binding.accountsRecyclerView.addItemDecoration(dividerItemDecoration)
        // An empty list shows the no-results text instead of the list, but the adapter is still
        // attached below.
        if (viewModel.accounts.isEmpty()) {
            binding.textNoResultFound.show()
            binding.accountsRecyclerView.hide()
        } else {
            binding.textNoResultFound.hide()
            binding.accountsRecyclerView.show()
        }
        val adapter = AccountsAdapter(viewModel.accounts, object : AccountClickListener {
            override fun onAccountClick(view: View, accountModel: AccountModel) {
                // The view model decides whether to call the listener installed by
                // observeAccountSelection.
                viewModel.onAccountSelected(view, accountModel)
            }
        })
        binding.accountsRecyclerView.adapter = adapter
    }

    private fun observeAccountSelection() {
        // Assigned during onCreate, before any click can reach the view model.
        viewModel.listener = object: AccountActionListener {
            override fun onAccountAction(context: Context, accountModel: AccountModel) {
                // A null availableBalance is filled from forecastUnclearedBalance on the same
                // model object before it is returned to the caller.
                if (accountModel.availableBalance == null) {
                    accountModel.availableBalance = accountModel.forecastUnclearedBalance
                } else {
                    accountModel.availableBalance = accountModel.availableBalance
                }
                finishWithResult(accountModel)
            }
        }
    }

    /**
     *  Passes the selected account details if any back to the parent activity
     * along with the caller ref tag which informs the parent activity that
     * this is the account that was selected for either from or to.
     *
     */
    fun finishWithResult(model: AccountModel? = null) {
        val intent = Intent()
        // Back and close pass no model, so SELECTED_ACCOUNT is absent and the caller can tell that
        // nothing was chosen.
        if (model != null) {
            intent.putExtra("SELECTED_ACCOUNT", model)
        }
        // The caller ref is echoed back only if the launching intent carried one, so the caller
        // knows whether this was the from or to account.
        if (getIntent().hasExtra("CALLER_REF")) {
            intent.putExtra("CALLER_REF", getIntent().getStringExtra("CALLER_REF"))
        }
        intent.putExtra("previousPageName", this.getCurrentPageName())
        // Result code 200 is used for every outcome, including back and close. Callers tell a
        // selection apart by the SELECTED_ACCOUNT extra.
        setResult(200, intent)
        finish()
    }

    companion object
}
