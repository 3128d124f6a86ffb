/*
 * Supplies the savings product screen with localized labels and links, plus a fixed catalogue of
 * savings products. Each text is translated once, from the constructor Context, while the
 * ViewModel is built, and plain getters then return it unchanged. loadMiteTraProducts runs in
 * viewModelScope. It raises the loading flag, publishes the list from buildMiteTraProducts to the
 * products LiveData, and lowers the flag again. Loading and products are handed out only as
 * read-only LiveData, while displayError is exposed as the mutable holder itself.
 */
package savings

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.CoopError
import app.format.Translator
import state.LoadingErrorState
import com.meldenia.cooprest.models.response.MiteTraProduct
import com.meldenia.cooprest.models.response.MiteTraProductListResModel
import kotlinx.coroutines.launch

class SavingsViewModel(private val context: Context) :
    ViewModel(), LoadingErrorState, Translator {
    /**
     * Backing holder for the loading flag. It has no value until loadMiteTraProducts first runs,
     * so observers receive nothing before then.
     */
    private val loadingMutable = MutableLiveData<Boolean>()
    /**
     * Read-only view of loadingMutable, handed out through isLoading so callers can observe the
     * flag but not set it.
     */
    private val loading: LiveData<Boolean> get() = loadingMutable

    private val displayErrorMutable = MutableLiveData<CoopError>()
    /**
     * Typed as MutableLiveData, so any holder of this ViewModel can post an error into it; nothing
     * in this class sets it.
     */
    override val displayError: MutableLiveData<CoopError> get() = displayErrorMutable

    /**
     * Dispatches no value until the launch block in loadMiteTraProducts first assigns the list.
     */
    private val productsMutable = MutableLiveData<List<MiteTraProduct>>()
    /**
     * The JvmName renames the generated getter so that on the JVM it does not clash with the
     * getProducts() function below, which has the same name and signature.
     */
    private val products: LiveData<List<MiteTraProduct>> @JvmName("productsValue") get() = productsMutable




    /**
     * Satisfies LoadingErrorState with the read-only loading view rather than the mutable holder.
     */
    override val isLoading get() = loading

    //save the strings in variable
    private val toolbarTitle = translate(
        key = "i18n.common.product.product_navigation.product_list.savings.title",
        context = context
    )

    /**
     * Like toolbarTitle, every text property here calls translate with the constructor Context in
     * its initializer. These run once, in declaration order, when the ViewModel is constructed, so
     * this instance keeps those strings for its whole life.
     */
    private val savingsAccountsLabel = translate(
        key = "i18n.common.products.online_saver.savings_accounts.label",
        context = context
    )

    private val miteTraMessage = translate(
        key = "i18n.common.products.online_saver_message",
        context = context
    )

    private val findRightSavingsAccountLabel = translate(
        key = "i18n.common.products.online_saver.find_right_savings_account.label",
        context = context
    )

    private val maturityOptionsLabel = translate(
        key = "i18n.common.products.maturity_options.label",
        context = context
    )

    private val maturityOptionsMessage = translate(
        key = "i18n.common.products.maturity_options.maturity_options_message",
        context = context
    )
    private val maturityFixedTermText = translate(
        key = "i18n.common.products.maturity_fixed_term_text",
        context = context
    )

    private val maturityFixedRateCashIsaText = translate(
        key = "i18n.common.products.maturity_fixed_rate_cash_ISA_text",
        context = context
    )

    private val maturityBritanniaBondText = translate(
        key = "i18n.common.products.maturity_fixed_rate_britannia_bond_text",
        context = context
    )
    /**
     * URLs go through the same translate call, so each link comes from its key rather than from a
     * literal in this class.
     */
    private val fixedTermDepositUrl = translate(
        key = "i18n.common.products.savings.fixed_term_deposit.url",
        context = context
    )
    private val reinvestFixedRateCashIsaUrl = translate(
        key = "i18n.common.products.savings.reinvest.fixed_rate_cash_isa.url",
        context = context
    )

    private val britanniaBondsUrl = translate(
        key = "i18n.common.products.savings.britannia_bonds.url",
        context = context
    )
    private val maturityFixedTermDepositsText = translate(
        key = "i18n.common.products.savings.maturity_fixed_term_deposits.text",
        context = context
    )
    /**
     * Uses a different key from fixedTermDepositUrl; both are kept, each with its own getter, so
     * callers pick which one to use.
     */
    private val fixedTermDepositUrlV350 = translate(
        key = "i18n.v3_5_0.common.products.savings.fixed_term_deposit.url",
        context = context
    )
    private val maturityFixedRateCashIsasText = translate(
        key = "i18n.common.products.savings.maturity_fixed_rate_cash_isas.text",
        context = context
    )
    /**
     * Likewise kept alongside reinvestFixedRateCashIsaUrl, with a separate getter.
     */
    private val reinvestFixedRateCashIsaUrlV350 = translate(
        key = "i18n.v3_5_0.common.products.savings.reinvest.fixed_rate_cash_isa.url",
        context = context
    )

    /**
     * These getters return the values cached at construction and never call translate again.
     */
    fun getToolbarTitle() = toolbarTitle
    fun getBritanniaBondsUrl() = britanniaBondsUrl

    fun getMaturityFixedRateCashIsasText() = maturityFixedRateCashIsasText

    fun getReinvestFixedRateCashIsaUrlV350() = reinvestFixedRateCashIsaUrlV350

    fun getMaturityBritanniaBondText() = maturityBritanniaBondText
    fun getMaturityFixedRateCashIsaText() = maturityFixedRateCashIsaText
    fun getMaturityFixedTermDepositsText() = maturityFixedTermDepositsText
    fun getFixedTermDepositUrlV350() = fixedTermDepositUrlV350
    fun getMaturityFixedTermText(): String = maturityFixedTermText

    fun getMaturityOptionsMessage(): String = maturityOptionsMessage

    fun getMaturityOptionsLabel(): String = maturityOptionsLabel

    /**
     * Returns the read-only view; observers receive the list once loadMiteTraProducts has run.
     */
    fun getProducts(): LiveData<List<MiteTraProduct>> = products

    /**
     * viewModelScope runs on the main thread, so setting .value directly is allowed, and the
     * coroutine is cancelled along with the ViewModel. buildMiteTraProducts does not suspend, so
     * the three assignments happen back to back: loading true, then the seven products, then
     * loading false. Calling this again rebuilds and republishes an equal list.
     */
    fun loadMiteTraProducts() {
        viewModelScope.launch {
            loadingMutable.value = true
            val productsData = buildMiteTraProducts().products
            productsMutable.value = productsData
            loadingMutable.value = false

        }
    }

    /**
     * Builds a new list of seven products on each call, in the order they are added. Every field
     * holds an i18n key string; unlike the properties above, nothing here passes through
     * translate. The often_withdraw and open_with_just feature keys are shared by several
     * products.
     */
    fun buildMiteTraProducts(): MiteTraProductListResModel {
        val productList = mutableListOf<MiteTraProduct>()

        // The feature list here is passed positionally between named arguments, so it must stay
        // the third constructor parameter of MiteTraProduct.
        productList.add(
            MiteTraProduct(
                title = "i18n.common.products.online_saver.view_online_saver_account.button",
                description = "i18n.common.products.online_saver.instant_access_account_message",
                features = arrayListOf(
                    "i18n.common.products.online_saver.intrest_rate_variable.info",
                    "i18n.common.products.often_withdraw.info",
                    "i18n.common.products.open_with_just.info"
                ),
                action = "i18n.common.online_saver.page_content.account_summary.value.text"
            )
        )

        // Second product; its features reuse the shared withdraw and open keys alongside its own
        // rate key.
        productList.add(
            MiteTraProduct(
                title = "i18n.common.products.smart_saver.view_smart_saver_account.button",
                description = "i18n.common.products.smart_saver_message",
                features = arrayListOf(
                    "i18n.common.products.smart_saver.intrest_rate_variable.info",
                    "i18n.common.products.often_withdraw.info",
                    "i18n.common.products.open_with_just.info"
                ),
                action = "i18n.common.products.smart_saver.value.text"
            )
        )

        // Uses its own cash_isa open_with_just variant instead of the shared key, while keeping
        // the shared withdraw key.
        productList.add(
            MiteTraProduct(
                title = "i18n.common.products.cash_isa.view_cash_isa.button",
                description = "i18n.common.products.cash_isa.cash_isa_message",
                features = arrayListOf(
                    "i18n.common.products.cash_isa.intrest_rate_variable.info",
                    "i18n.common.products.often_withdraw.info",
                    "i18n.common.products.cash_isa.open_with_just.info"
                ),
                action = "i18n.common.products.cash_isa.label"
            )
        )

        // From here on, each feature list is first built in a local; the result is the same as
        // passing it inline.
        val selectAccessSaverFeatures = arrayListOf(
            "i18n.common.products.select_access_saver.intrest_rate_variable.info",
            "i18n.common.products.select_access_saver.joint_accounts_available.info",
            "i18n.common.products.open_with_just.info"
        )
        productList.add(
            MiteTraProduct(
                title = "i18n.common.products.select_access_saver.view_select_saver_account.button",
                description = "i18n.common.products.select_access_saver_message",
                features = selectAccessSaverFeatures,
                action = "i18n.common.products.select_access_saver.value.text"
            )
        )

        // All three keys are specific to fix_term_deposit; none of the shared keys appear.
        val fixedTermDepositFeatures = arrayListOf(
            "i18n.common.products.fix_term_deposit.intrest_rate_variable.info",
            "i18n.common.products.fix_term_deposit.option_to_withdraw.info",
            "i18n.common.products.fix_term_deposit.deposti_amount_min_max.info"
        )
        productList.add(
            MiteTraProduct(
                title = "i18n.common.products.fix_term_deposit.view_fixed_term_deposit.button",
                description = "i18n.common.products.fix_term_deposit.fix_term_deposit_message",
                features = fixedTermDepositFeatures,
                action = "i18n.common.products.fix_term_deposit.value.text"
            )
        )

        // As with the fixed term deposit, every key here is specific to fixed_rate.
        val fixedRateCashIsaFeatures = arrayListOf(
            "i18n.common.products.fixed_rate.intrest_rate_variable.info",
            "i18n.common.products.fixed_rate.deposti_amount_min_max.info",
            "i18n.common.products.fixed_rate.manage_account_online.info"
        )

        productList.add(
            MiteTraProduct(
                title = "i18n.common.products.fixed_rate.view_fixed_rate_cash_isa.button",
                description = "i18n.common.products.fixed_rate.fixed_rate_message",
                features = fixedRateCashIsaFeatures,
                action = "i18n.common.products.fixed_rate.fixed_rate_cash_isa.label"
            )
        )

        // The last product reuses the same two shared keys as the first two products.
        val futureFundFeatures = arrayListOf(
            "i18n.common.products.future_fund.intrest_rate_variable.info",
            "i18n.common.products.often_withdraw.info",
            "i18n.common.products.open_with_just.info"
        )
        productList.add(
            MiteTraProduct(
                title = "i18n.common.products.future_fund.view_future_fund_account.button",
                description = "i18n.common.products.future_fund.future_fund_message",
                features = futureFundFeatures,
                action = "i18n.common.products.future_fund.label"
            )
        )


        // Wraps the list so that loadMiteTraProducts can read it back through .products.
        return MiteTraProductListResModel(products = productList)
    }

    /**
     * These getters sit apart from the others but likewise return text translated once at
     * construction.
     */
    fun getMiteTraMessage() = miteTraMessage

    fun getSavingsAccountsLabel() = savingsAccountsLabel

    fun getFindRightSavingsAccountLabel() = findRightSavingsAccountLabel

}
