package com.meldenia.main.features.products

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.common.AppConfig
import app.config2.RetailConfig
import app.product.args.DocumentViewer
import app.product.args.ProductImportantDocumentViewModel
import app.product.args.ProductImportantDocumentViewModelFactory
import com.meldenia.cooprest.models.response.Details
import com.meldenia.cooprest.models.response.Document
import com.meldenia.cooprest.models.response.Product
import com.meldenia.main.features.products.product_important_documents.list.ProductSyleLioListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sylelio.SyleLioNavigator

/** The product screens' jobs through the view models their screens build. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductsJobsTest {

    private val context get() = RuntimeEnvironment.getApplication()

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
