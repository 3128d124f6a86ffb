package help

import android.content.Context
import android.content.Intent
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.cooprest.models.response.Help
import com.meldenia.main.features.products.product_help.ProductHelpActivity

/** Opens the product help screen for one Help; the page, when given, is the one analytics inherit. */
class HelpLauncher(
    private val context: Context,
    private val help: Help,
    private val inheritPage: AnalyticsEventInterface?
) {
    fun launch() {
        val intent = Intent(context, ProductHelpActivity::class.java)
        intent.putExtra("HELP", help)
        inheritPage?.let { intent.putExtra("inheritPage", it) }
        context.startActivity(intent)
    }
}
