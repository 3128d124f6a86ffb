/*
 * Opens ProductRequirementsActivity with the requirements copied into an ArrayList extra under the
 * key "Requirements", which the receiving screen must read.
 */
package requirements

import android.content.Context
import android.content.Intent
import com.meldenia.main.features.products.product_requirements.ProductRequirementsActivity

class RequirementsLauncher(
    private val context: Context,
    private val requirements: List<String>
) {

    fun launch() {
        val intent = Intent(context, ProductRequirementsActivity::class.java)
        intent.putStringArrayListExtra("Requirements", ArrayList(requirements))
        context.startActivity(intent)
    }

}
