package com.meldenia.main.features.products

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import app.asset.AssetFileDataSource
import app.common.AppConfig
import app.config2.RetailConfig
import app.network2.BaseLocalDataSource
import app.product.args.DocumentViewer
import app.product.args.ProductImportantDocumentViewModel
import app.product.args.ProductImportantDocumentViewModelFactory
import com.meldenia.cooprest.models.response.Details
import com.meldenia.cooprest.models.response.Document
import com.meldenia.cooprest.models.response.Product
import com.meldenia.cooprest.models.response.ProductListResModel
import com.meldenia.main.features.products.product_important_documents.list.ProductSyleLioListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.ProductsRepository
import sylelio.SyleLioNavigator
import viewmodels.ProductListViewModel
import viewmodels.ProductListViewModelFactory

/** The product screens' jobs that need no bank call, through the view models their screens build. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductsJobsTest {

    private val context get() = RuntimeEnvironment.getApplication()

    private fun <T> LiveData<T>.await(): T {
        var value: T? = null
        observeForever { if (value == null) value = it }
        val end = System.currentTimeMillis() + 10_000
        while (value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return value ?: throw AssertionError("no value delivered")
    }

    /** J104: the credit-card list shows the cards of the bundled product list, as the list screen wires it. */
    @Test
    fun theCreditCardListShowsTheBundledCards() {
        val repository = ProductsRepository(
            BaseLocalDataSource(context.assets.open("product_list.json"), null, ProductListResModel::class.java),
            AssetFileDataSource(context.assets, "credit_card_product_list.json"),
        )
        val viewModel = ProductListViewModelFactory(context, repository).create(ProductListViewModel::class.java)

        viewModel.fetchProducts()

        val cards = viewModel.getCreditCardProducts().await()!!
        assertEquals("i18n.common.creditCards.products.fixed_rate.title", cards.first().title)
    }

    /** J108: a product's important documents open in the documents list, as the documents screen wires its viewer. */
    @Test
    fun theImportantDocumentsOpenInTheDocumentsList() {
        AppConfig.getInstance().applyEnvironmentConfig(context, RetailConfig.instance, "Coop PROD-Card Controls")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val documents = listOf(Document("Terms", "https://bank.example/terms.pdf"))
        val product = Product(id = "3YR", details = Details(documents = documents), name = "3 Year Fixed")
        val viewModel = ProductImportantDocumentViewModelFactory(host, product).create(ProductImportantDocumentViewModel::class.java)
        viewModel.setListener(object : DocumentViewer {
            override fun showDocuments(context: Context, list: List<Document>) =
                SyleLioNavigator(context = context, documents = list, previousPageName = null).launchDocumentsList()
            override fun openProduct(context: Context, product: Product) {}
        })

        viewModel.openDocuments()

        val started = shadowOf(host).nextStartedActivity
        assertEquals(ProductSyleLioListActivity::class.java.name, started.component!!.className)
        assertEquals(documents, started.getParcelableArrayListExtra("DOCUMENTS", Document::class.java))
    }
}
