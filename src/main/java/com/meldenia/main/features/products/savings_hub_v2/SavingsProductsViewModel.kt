/*
 * Supplies the savings hub screen with products and journey content from the app-wide config, and
 * decides where tapping a product leads. The screen state in routeFlow starts as Initialise and
 * becomes Success once getProducts runs. selectRoute maps a product code and destination to a
 * route. applySavingsHubCookie sets a one-hour cookie for the chosen domain. All of these read
 * from the same config model.
 */
package com.meldenia.main.features.products.savings_hub_v2

import android.webkit.CookieManager
import androidx.lifecycle.viewModelScope
import app.common.AppConfig
import app.common.ResourceProvider
import app.common.StringResolver
import app.savings.SavingsProductType
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel
import com.meldenia.coopcore.model.FeatureToggleEnum
import com.meldenia.coopcore.model.FeatureToggleUseCase
import com.meldenia.coopcore.model.SavingsProductModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SavingsProductsViewModel(
    val resourceWrapper: ResourceProvider,
    private val featureToggleUseCase: FeatureToggleUseCase,
    val cmsResourceWrapper: StringResolver,
) : ConsentRedirectionViewModel() {

    private val _routeFlow = MutableStateFlow<SavingsProductsState>(SavingsProductsState.Initialise)
    val routeFlow: StateFlow<SavingsProductsState> = _routeFlow.asStateFlow()

    /**
     * Read from the AppConfig singleton on first access and kept, so later config changes are not
     * seen by this instance.
     */
    private val savingsProductModel: SavingsProductModel? by lazy {
        AppConfig.getInstance().savingsProducts?.savingsProductModel
    }

    val savingsProductTitle: String?
        get() =
            savingsProductModel?.journeyContent?.find { it.key == "savings_products.title" }?.value

    // Tags web sessions on the savings site as coming from the Android app.
    fun applySavingsHubCookie() {
        val cookieManager = CookieManager.getInstance()
        val usTestDomain = "site.com"
        val productionDomain = "bank.example"
        // The toggle picks the domain, so the cookie and its URL always name the same host.
        val domain = if (featureToggleUseCase.isEnabled(FeatureToggleEnum.SAVINGS_HUB_COOKIE_TESTING)) {
            usTestDomain
        } else {
            productionDomain
        }
        // Max-Age of 3600 seconds makes the cookie last one hour.
        val cookieString = "source_channel=MOB_ANDROID; Domain=$domain; Max-Age=3600; secure=true; Path=/"
        cookieManager.setCookie("https://$domain", cookieString)
        // Writes the cookie to storage right away instead of waiting for the manager to do so
        // itself.
        cookieManager.flush()
    }

    /**
     * Order matters: ONLINE_SAVER is checked first, so it goes to MiteTra even with a blank
     * destination. Any other code with destination "" gives ErrorRoute.
     */
    fun selectRoute(productCode: String, productDestination: String): SavingsProductsRoute {
        return when {
            productCode == SavingsProductType.ONLINE_SAVER.code -> SavingsProductsRoute.MiteTra
            productDestination.isBlank() -> SavingsProductsRoute.ErrorRoute
            else -> {
                if(featureToggleUseCase.isEnabled(FeatureToggleEnum.SAVINGS_HUB_COOKIE_TESTING)) SavingsProductsRoute.TestRoute
                else SavingsProductsRoute.WebviewRoute
            }
        }
    }

    fun getProducts() {
        viewModelScope.launch {
            // A missing model still yields Success, with empty lists, not an error state.
            val products = savingsProductModel?.products ?: (emptyList())
            val journeyContent = savingsProductModel?.journeyContent ?: emptyList()
            _routeFlow.value = SavingsProductsState.Success(products, journeyContent)
        }
    }

    /**
     * Resolved once, when the view model is built.
     */
    val accessibilityIdentifier = cmsResourceWrapper.resolve("common.important_identifier.accessibility")

    companion object
}
