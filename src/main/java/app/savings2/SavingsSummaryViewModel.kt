/*
 * Supplies a savings summary screen with translated texts and a list of seven bulleted info rows
 * published through LiveData. All texts are translated once, at construction, through Translator
 * with the stored context. buildProductList then pairs the private texts with bullet icons and
 * counts, and publishes the finished list.
 */
package app.savings2

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.CoopError
import state.LoadingErrorState
import app.format.Translator
import app.resources2.ViewIds
import model.DrawableItem

class SavingsSummaryViewModel(private val context: Context) : ViewModel(), LoadingErrorState, Translator  {

    /**
     * Backing value for isLoading. The public side is typed as read-only LiveData, so only this
     * class can change it.
     */
    private val loadingMutable = MutableLiveData<Boolean>()
    override val isLoading: LiveData<Boolean> = loadingMutable

    private val displayErrorMutable = MutableLiveData<CoopError>()
    /**
     * Declared without a type, so this property is exposed as MutableLiveData.
     */
    override val displayError = displayErrorMutable

    val savingsProducts = MutableLiveData<ArrayList<DrawableItem>>()

    /**
     * These strings are resolved once when the ViewModel is built. A locale change does not update
     * them until a new ViewModel is created.
     */
    val accountSummary = translate("i18n.common.online_saver.page_content.account_summary.value.text", context)
    val viewSummaryButtonTitle = translate("i18n.common.product.view_summary_button.title", context)
    val savingsAccountInfo = translate("i18n.common.product.online_saver_savings_account_info_text", context)

    private val openAccountInfo = translate("i18n.common.product.online_saver_open_account_info_text", context)
    private val interestRateInfo = translate("i18n.common.product.online_saver_interest_rate_info_text", context)
    private val withdrawalInfo = translate("i18n.common.product.online_saver_withdrawal_info_text", context)
    private val accountInfo = translate("i18n.common.product.online_saver_account_info_text", context)
    private val applyTimeInfo = translate("i18n.common.product.online_saver_apply_time_text", context)
    private val maxBalanceInfo = translate("i18n.common.product.online_saver_max_balance_text", context)
    private val depositInfo = translate("i18n.common.product.online_saver_deposit_info_text", context)

    /**
     * Builds a fresh list on each call, so calling it again replaces the published list rather
     * than appending. Rows keep insertion order: five primary rows, then two secondary rows.
     */
    fun buildProductList() {
        val products = arrayListOf<DrawableItem>()
        val openAccount = DrawableItem()
        val interestRate = DrawableItem()
        val withdrawal = DrawableItem()
        val account = DrawableItem()
        val applicationTime = DrawableItem()
        val maxBalance = DrawableItem()
        val deposit = DrawableItem()

        openAccount.apply {
            title = openAccountInfo
            icon = context.getDrawable(ViewIds.primaryBulletIcon)
            count = 1
        }
        products.add(openAccount)

        interestRate.apply {
            title = interestRateInfo
            icon = context.getDrawable(ViewIds.primaryBulletIcon)
            count = 1
        }
        products.add(interestRate)

        withdrawal.apply {
            title = withdrawalInfo
            icon = context.getDrawable(ViewIds.primaryBulletIcon)
            count = 1
        }
        products.add(withdrawal)

        account.apply {
            title = accountInfo
            icon = context.getDrawable(ViewIds.primaryBulletIcon)
            count = 1
        }
        products.add(account)

        applicationTime.apply {
            title = applyTimeInfo
            icon = context.getDrawable(ViewIds.primaryBulletIcon)
            count = 1
        }
        products.add(applicationTime)

        // The last two rows switch to the secondary bullet and count 2, which sets them apart from
        // the five count-1 rows above.
        maxBalance.apply {
            title = maxBalanceInfo
            icon = context.getDrawable(ViewIds.secondaryBulletIcon)
            count = 2
        }
        products.add(maxBalance)

        deposit.apply {
            title = depositInfo
            icon = context.getDrawable(ViewIds.secondaryBulletIcon)
            count = 2
        }
        products.add(deposit)

        // Setting value must happen on the main thread, so call buildProductList from there.
        // Observers receive the whole new list at once.
        savingsProducts.value = products
    }

}
