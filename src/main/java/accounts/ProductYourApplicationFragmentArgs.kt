package accounts

import android.os.Bundle
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.cooprest.models.response.Product

/**
 * The credit card "your application" screen's navigation arguments, as the important documents
 * screen's my-application action puts them: the previous page and the product applied for.
 */
class ProductYourApplicationFragmentArgs(
    val previousPageName: AnalyticsPageName?,
    val product: Product?
) {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): ProductYourApplicationFragmentArgs {
            bundle.classLoader = ProductYourApplicationFragmentArgs::class.java.classLoader
            return ProductYourApplicationFragmentArgs(
                bundle.getParcelable("previousPageName"),
                bundle.getParcelable("product")
            )
        }
    }
}
