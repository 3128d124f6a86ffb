package app.productupdate

import android.os.Bundle
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.cooprest.models.response.Product

/**
 * The update-details screen's navigation arguments: the screen it was opened from
 * ("updateEmail_FromScreen"), the previous page and the product, as the directions put them.
 */
class UpdateDetailsArgs(
    val pageName: String,
    val previousPageName: AnalyticsPageName?,
    val product: Product?
) {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): UpdateDetailsArgs {
            bundle.classLoader = UpdateDetailsArgs::class.java.classLoader
            return UpdateDetailsArgs(
                bundle.getString("updateEmail_FromScreen") ?: "",
                bundle.getParcelable("previousPageName"),
                bundle.getParcelable("product")
            )
        }
    }
}
