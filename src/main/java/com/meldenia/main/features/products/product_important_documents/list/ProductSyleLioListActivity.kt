/*
 * Shows a list of documents passed in through the launching intent and opens the one the user
 * picks as a PDF, closing itself when a "KickOut" notification arrives. The parcelable list is
 * read lazily and handed to a view model through its factory; the toolbar title and list adapter
 * read from that view model. Clicks go from the adapter to the view model, which calls back
 * through the PdfOpenListener registered in setUpListener, ending in openPdf with the loading
 * dialog. The activity observes "Dropout" from onCreate until onDestroy.
 */
package com.meldenia.main.features.products.product_important_documents.list

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.meldenia.coopcomponents.base.CloseableActivity
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.online_saver.pages.ViewSyleLioAnalyticsPage
import com.meldenia.coopcore.analytics_playbook.products.ProductsCreditCardAnalyticsPages
import com.meldenia.cooprest.models.response.Document
import com.meldenia.main.databinding.ProductSyleLioListActivityBinding
import app.common.NotificationCenter
import decimal.activityBinding
import app.common.listeners.LoadingDialog
import documents.DocumentAdapter
import documents.DocumentListener
import sylelio.SyleLioViewModel
import sylelio.SyleLioViewModelFactory
import sylelio.PdfOpenListener
import app.ui.common.PdfLauncher
import java.util.Observable

class ProductSyleLioListActivity : CloseableActivity(), PdfLauncher {

    private var binding: ProductSyleLioListActivityBinding by activityBinding()

    lateinit var progressBar: LoadingDialog

    /**
     * Falls back to the superclass data when no previous page name is available; otherwise the
     * isMiteTra flag picks the page type, and the credit-card page gets the inverse of
     * isDropoutRequired as its last argument (false gives true).
     */
    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        val isMiteTra = intent.getBooleanExtra("isMiteTra", false)
        val page: AnalyticsPageName? = getPreviousPageNameFromSafeArgs()
        return if (page != null) {
            val isDropoutRequired = intent.extras?.getBoolean(IS_DROPOUT_REQUIRED_KEY) ?: false
            // The default of 1 applies only when the extras bundle is null; if extras exist
            // without this key, Bundle.getInt yields 0.
            val pageCount = intent.extras?.getInt(PAGE_COUNT_KEY) ?: 1
            if (isMiteTra) {
                ViewSyleLioAnalyticsPage(page, isDropoutRequired, pageCount)
            } else {
                ProductsCreditCardAnalyticsPages(
                    AnalyticsPage.IMPORTANT_DOCUMENTS,
                    page,
                    isDropoutRequired,
                    pageCount,
                    !isDropoutRequired
                )
            }
        } else {
            super.getPageAnalyticsData()
        }
    }

    /**
     * API 33 and above use the typed overload, and older versions use the deprecated one; a
     * missing extra gives an empty list.
     */
    private val documents: List<Document> by lazy {
        val list = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra(DOCUMENTS_EXTRA, Document::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableArrayListExtra<Document>(DOCUMENTS_EXTRA)
        }
        list?.toList() ?: emptyList()
    }

    /**
     * Created on first access, which happens in setUpToolbar; on configuration change the provider
     * returns the existing view model, so the factory and documents are not used again.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this, SyleLioViewModelFactory(
                applicationContext, documents
            )
        )[SyleLioViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ProductSyleLioListActivityBinding.inflate(layoutInflater)
        this.binding = binding
        setWindowInsets(binding.root)
        setContentView(binding.root)
        // Must be assigned before setUpListener, because every PDF open passes this dialog to
        // openPdf.
        progressBar = LoadingDialog(this)

        // Both setUpToolbar and setUpList read viewModel, so they need the intent to be available,
        // which it is once onCreate runs.
        setUpToolbar()
        setUpList()
        setUpListener()

        NotificationCenter.getSharedInstance().addObserver("Dropout", this)
    }

    override fun onDestroy() {
        NotificationCenter.getSharedInstance().removeObserver("Dropout", this)
        super.onDestroy()
    }

    private fun setUpToolbar() {
        binding.toolbar.let {
            setSupportActionBar(it)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            it.title = viewModel.title
            it.contentDescription = viewModel.title
        }
    }

    private fun setUpList() {
        binding.itemsList.adapter = DocumentAdapter(
            applicationContext,
            viewModel.documentList,
            object : DocumentListener {
                override fun onDocumentClicked(view: View, document: Document) {
                    viewModel.onDocumentClicked(view, document)
                }
            }

        )
    }

    private fun setUpListener() {
        viewModel.setListener(object : PdfOpenListener {
            override fun onDocumentClick(context: Context, title: String, url: String, finishActivity: Boolean) {
                openPdf(context, title, url, finishActivity, progressBar)
            }
        })
    }

    /**
     * Only the "KickOut" argument finishes the activity; any other notification argument is
     * ignored.
     */
    override fun update(o: Observable?, arg: Any?) {
        if (arg == "KickOut") {
            finish()
        }
    }

    companion object {
        /**
         * These keys must match the ones the launching code puts in the intent extras.
         */
        private const val DOCUMENTS_EXTRA = "DOCUMENTS"
        private const val IS_DROPOUT_REQUIRED_KEY = "isDropoutRequired"
        private const val PAGE_COUNT_KEY = "dropOutCount"
    }
}
