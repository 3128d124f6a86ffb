/*
 * Supplies the products hub screen with translated titles, link texts and feature flags, all
 * resolved once while the view model is constructed. Each property initializer calls translate or
 * FeatureToggleEnum.isEnabled with the constructor's context. So creating the object does every
 * lookup up front, and the getters later just return stored values. The product items live in a
 * MutableLiveData that the screen reads through getProducts and can replace outright through
 * setProducts.
 */
package app.products

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.format.Translator
import iconitem.IconTextItem
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel
import com.meldenia.coopcore.model.FeatureToggleEnum

/**
 * The context is kept for the object's whole lifetime because the property initializers below use
 * it. The factory passes in the context it was given.
 */
class ProductHubViewModel(private val context: Context) : ConsentRedirectionViewModel(), Translator {

    private var products = MutableLiveData<ArrayList<IconTextItem>>()
    /**
     * Initializers run top to bottom during construction. Each one depends only on context, so
     * their order carries no meaning.
     */
    private var toolbarTitle: String = translate("i18n.common.dashboard.tabbar.products.title", context)
    private var discoverProductsText: String = translate("i18n.common.product.product_navigation.discover_our_range_of_products.text", context)

    private var creditCardsTitle: String = translate("i18n.common.creditCards.productList.title", context)

    private var savingsTitle: String = translate("i18n.common.product.product_navigation.product_list.savings.title", context)
    private var savingsAlertTitle: String = translate("i18n.common.dashboard.products_navigation.savings.alert.title", context)
    /**
     * These three are public properties instead of having getters like the other texts. Kotlin
     * still generates getSavingsAlertSubtitle, getCancelLabel and getContinueLabel for Java
     * callers.
     */
    val savingsAlertSubtitle: String = translate("i18n.common.dashboard.products_navigation.savings.alert.subtitle", context)
    val cancelLabel: String = translate("i18n.common.cancel", context)
    val continueLabel: String = translate("i18n.common.continue", context)

    private var insuranceTitle: String = translate("i18n.common.product.product_navigation.product_list.insurance.title", context)
    /**
     * Link values come from translate just like the titles, so each URL is a translation entry and
     * can differ with the context's locale.
     */
    private var insuranceUrl: String = translate("i18n.common.product.product_navigation.product_list.insurance.insurance_url.text", context)

    private var currentAccountsTitle: String = translate("i18n.common.product.product_navigation.product_list.current_accounts.title", context)
    private var currentAccountsUrl: String = translate("i18n.common.product.product_navigation.product_list.current_accounts.current_accounts_url.text", context)

    private var mortgagesTitle: String = translate("i18n.common.product.product_navigation.product_list.mortgages.title", context)
    private var mortgagesUrl: String = translate("i18n.common.product.product_navigation.product_list.mortgages.mortgages_url.text", context)

    private var loansTitle: String = translate("i18n.common.product.product_navigation.product_list.loans.title", context)
    private var loansUrl: String = translate("i18n.common.product.product_navigation.product_list.loans.loans_url.text", context)

    private var businessAccountsTitle: String = translate("i18n.common.product.product_navigation.product_list.business_accounts.title", context)
    private var businessAccountsUrl: String = translate("i18n.common.product.product_navigation.product_list.business_accounts.business_accounts_url.text", context)

    /**
     * Flags are read once at construction. A toggle that changes afterwards is not seen until a
     * new view model is built.
     */
    val isMiteTraFormEnabled = FeatureToggleEnum.ONLINE_SAVER_FORM.isEnabled(context)

    val isSavingsHubRedesignEnabled = FeatureToggleEnum.SAVINGS_HUB_REDESIGN.isEnabled(context)
    val isProductHubCookieTestingEnabled = FeatureToggleEnum.PRODUCT_HUB_COOKIE_TESTING.isEnabled(context)

    private var savingsAlertBankUrl: String = translate("i18n.common.dashboard.products_navigation.savings.alert.bankurl", context)

    private var creditCardSmileUrl: String = translate("i18n.common.products.credit_card.smile_url.text", context)

    private var savingsSmileUrl: String = translate("i18n.common.products.savings.smile_url.text", context)

    private var currentAccountSmileUrl: String = translate("i18n.common.products.current_account.smile_url.text", context)

    private var creditCardCoopUrl: String = translate("i18n.common.products.credit_card.coop_url.text", context)
    /**
     * Unlike the three public flags, this one is private and is read through
     * isCreditCardFormEnabled.
     */
    private var creditCardFormEnabled: Boolean = FeatureToggleEnum.CREDIT_CARD_FORM.isEnabled(context)

    private var productHubCookieTestingUrl: String = translate("i18n.common.product_hub_cookie_testing_url", context)

    fun getDiscoverProductsText(): String {
        return discoverProductsText
    }

    fun getToolbarTitle(): String {
        return toolbarTitle
    }

    fun getSavingsTitle(): String {
        return savingsTitle
    }

    fun getSavingsAlertTitle(): String {
        return savingsAlertTitle
    }

    fun getInsuranceTitle(): String {
        return insuranceTitle
    }

    fun getCurrentAccountsTitle(): String {
        return currentAccountsTitle
    }

    fun getMortgagesTitle(): String {
        return mortgagesTitle
    }

    fun getLoansTitle(): String {
        return loansTitle
    }

    fun getBusinessAccountsTitle(): String {
        return businessAccountsTitle
    }

    fun getInsuranceUrl(): String {
        return insuranceUrl
    }

    fun getCurrentAccountsUrl(): String {
        return currentAccountsUrl
    }

    fun getMortgagesUrl(): String {
        return mortgagesUrl
    }

    fun getLoansUrl(): String {
        return loansUrl
    }

    fun getBusinessAccountsUrl(): String {
        return businessAccountsUrl
    }

    fun getProducts(): MutableLiveData<ArrayList<IconTextItem>> {
        return products
    }

    fun getSavingsSmileUrl(): String {
        return savingsSmileUrl
    }

    fun getSavingsAlertBankUrl(): String {
        return savingsAlertBankUrl
    }

    fun getCreditCardSmileUrl(): String {
        return creditCardSmileUrl
    }

    /**
     * This swaps the whole LiveData rather than its value, so observers attached to the old
     * instance stop getting updates. They must observe the result of getProducts again after this
     * call.
     */
    fun setProducts(products: MutableLiveData<ArrayList<IconTextItem>>) {
        this.products = products
    }

    fun getCreditCardsTitle(): String {
        return creditCardsTitle
    }

    fun isCreditCardFormEnabled(): Boolean {
        return creditCardFormEnabled
    }

    fun getProductHubCookieTestingUrl(): String {
        return productHubCookieTestingUrl
    }

    fun getCreditCardCoopUrl(): String {
        return creditCardCoopUrl
    }
}
