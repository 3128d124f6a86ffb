/*
 * Starts ProductSyleLioListActivity for a result and passes the settings and documents it needs as
 * intent extras.
 */
package sylelio

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.cooprest.models.response.Document
import com.meldenia.main.features.products.product_important_documents.list.ProductSyleLioListActivity

/**
 * Navigator/router for opening the Important Documents screen.
 */
class SyleLioNavigator(
    private val context: Context,
    private val documents: List<Document>,
    private val previousPageName: AnalyticsPageName?,
    private val isDropoutRequired: Boolean = false,
    private val dropOutCount: Int = 1,
    private val isMiteTra: Boolean = false,
) {
    /**
     * The context must be an AppCompatActivity or the cast below throws; the result comes back to
     * that activity with request code 10001.
     */
    fun launchDocumentsList() {
        val intent = Intent(context, ProductSyleLioListActivity::class.java)
        val bundle = Bundle().apply {
            putBoolean("isDropoutRequired", isDropoutRequired)
            putInt("dropOutCount", dropOutCount)
            putBoolean("isMiteTra", isMiteTra)
            // A null previousPageName is stored as a null entry under this key.
            putParcelable("previousPageName", previousPageName)
        }
        intent.putExtras(bundle)
        // The documents are copied into an ArrayList because this extra only accepts that type.
        intent.putParcelableArrayListExtra(
            "DOCUMENTS",
            ArrayList(documents),
        )
        (context as AppCompatActivity).startActivityForResult(
            intent,
            10001
        )
    }
}
