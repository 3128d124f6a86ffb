/*
 * Backs an account summary screen by holding translated labels, loading and error LiveData, and
 * the customer details the user is asked to confirm. The caller sets a navigator and the customer
 * details, and the confirm and edit click handlers then forward to that navigator using the
 * clicked view's Context. Separately, toAccountModels turns recent-transaction records into
 * AccountModel entries, dropping any whose product code is absent from a string-array resource.
 */
package app.accounts3

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.CoopError
import app.format.Translator
import app.format.Validator
import app.resources.LayoutRes
import state.LoadingErrorState
import com.meldenia.coopcomponents.data.LoginUserData
import com.meldenia.coopcore.model.AccountModel
import com.meldenia.coopcore.model.NameModelPresentable
import com.meldenia.cooprest.models.response.CustomerAccountRecentTransaction
import com.meldenia.cooprest.models.response.FullCustomerDetailsResModel

class AccountSummaryViewModel(private val context: Context) :
    ViewModel(), LoadingErrorState, Validator, Translator, NameModelPresentable {

    private val mutableLoading = MutableLiveData<Boolean>()
    private val mutableDisplayError = MutableLiveData<CoopError>()

    private var navigator: AccountSummaryNavigator? = null
    /**
     * Starts as a default-constructed model, so confirming works even if setCustomerDetails is
     * never called; setting null makes confirm do nothing.
     */
    private var customerDetails: FullCustomerDetailsResModel? = FullCustomerDetailsResModel()

    /**
     * These labels are translated once, when the view model is built, using the constructor's
     * Context rather than any later one.
     */
    val title = translate("i18n.common.productApplication.your_application_title", context)
    val correctDetailsText =
        translate("i18n.common.productApplication.your_application.correct.details", context)
    val placeText =
        translate("i18n.common.productApplication.your_application.place", context)
    val emailPrefix =
        translate("i18n.common.productApplication.your_application.and_your_email_address_is", context)
    val fenlaRelText =
        translate("i18n.common.productApplication.your_application.wrong.details", context)
    val confirmText =
        translate("i18n.common.productApplication.your_application.yes_these_are_correct", context)

    var errorText =
        translate("i18n.common.error", context)
        private set

    var backText =
        translate("i18n.common.back", context)
        private set

    /**
     * Exposes mutableLoading only as read-only LiveData through isLoading.
     */
    private var loading: LiveData<Boolean> = mutableLoading
    override val isLoading: LiveData<Boolean>
        get() = loading

    override val displayError = mutableDisplayError

    /**
     * While the navigator is null, both click handlers do nothing.
     */
    fun setNavigator(nav: AccountSummaryNavigator?) {
        this.navigator = nav
    }



    /**
     * Copies the account fields of one transaction into an AccountModel, running the product name
     * through sanitizeText and setting both isDetailAvailable and showBalance to true.
     */
    private fun toAccountModel(transaction: CustomerAccountRecentTransaction): AccountModel {
        val productCat = transaction.account.product.productCat
        val accountTypeName = transaction.account._accountType
        val accountType = transaction.account.identifier.accountType
        val overdraft = transaction.account.overdraftLimit
        val accountNumber = (transaction.account.accountID?.accountNumber).toString()
        val availBal = transaction.account.availableBalance
        val forecastUnClearedBal = transaction.account.forecastUnclearedBalance.toString()
        val productName = sanitizeText(transaction.account.product.name)
        val productCode = transaction.account.product.productCode
        val sortCode = (transaction.account.accountID?.sortCode).toString()
        LoginUserData.customer?.name
        // With no logged-in customer, the holder name falls back to an empty string.
        val customerName = LoginUserData.customer?.name ?: ""
        val accountStatus = transaction.account.accountStatus
        val openDate = transaction.account.accountOpeningDate
        val id = ""

        val singleAcc = AccountModel(
            productCategoryCode = productCat,
            accountType = accountTypeName,
            accountTypeCode = accountType,
            overdraftLimit = overdraft,
            accountNumber = accountNumber,
            type = transaction.account.identifier._type,
            accountHolderName = customerName,
            availableBalance = availBal,
            forecastUnclearedBalance = forecastUnClearedBal,
            productCode = productCode,
            name = productName,
            sortCode = sortCode,
            status = accountStatus,
            accountOpeningDate = openDate,
            reference = id,
            isDetailAvailable = true,
            showBalance = true
        )
        return singleAcc
    }

    // Keeps only the accounts whose product code is in the configured list.
    fun toAccountModels(accounts: List<CustomerAccountRecentTransaction>?): List<AccountModel>? {
        // The array is read from resources on every call, and each account is checked with a
        // linear contains.
        val validProdCodes =
            context.resources.getStringArray(LayoutRes.layoutId)

        // A null list gives null and an empty list gives an empty list; with allowed codes A and
        // B, accounts coded A, C and B give two models, in input order.
        return accounts?.map { transaction ->


            if(validProdCodes.contains(transaction.account.product.productCode)) {
                toAccountModel(transaction)
            } else {
                null
            }

        }?.filterNotNull()

    }



    /**
     * The navigator receives the clicked view's Context, not the one held by this view model.
     */
    fun onConfirmClicked(view: View) {
        customerDetails?.let { details ->
            navigator?.onSummaryConfirmed(view.context, details)
        }
    }

    fun onEditClicked(view: View) {
        navigator?.onEditDetails(view.context)
    }

    fun setCustomerDetails(details: FullCustomerDetailsResModel?) {
        customerDetails = details
    }

}
