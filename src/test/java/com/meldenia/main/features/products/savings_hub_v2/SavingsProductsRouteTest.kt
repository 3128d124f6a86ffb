package com.meldenia.main.features.products.savings_hub_v2

import android.app.Application
import app.common.ContextTranslator
import app.common.ResourceTranslator
import com.meldenia.coopcore.model.FeatureToggleUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J113: a savings product tile opens the Online Saver flow, the product's web page, or the error dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SavingsProductsRouteTest {

    private val app = RuntimeEnvironment.getApplication()
    private val viewModel =
        SavingsProductsViewModel(ContextTranslator(app), FeatureToggleUseCase(ContextTranslator(app)), ResourceTranslator(app))

    @Test
    fun eachTileGoesWhereItsCodeAndDestinationSay() {
        assertEquals(SavingsProductsRoute.MiteTra, viewModel.selectRoute("1800", ""))
        assertEquals(SavingsProductsRoute.ErrorRoute, viewModel.selectRoute("2000", " "))
        assertEquals(SavingsProductsRoute.WebviewRoute, viewModel.selectRoute("2000", "https://bank.example/isa"))
    }
}
