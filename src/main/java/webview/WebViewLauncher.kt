/*
 * Starts WebViewActivity for a URL. It passes the title, URL, calling analytics page and
 * back-button flag as intent extras under fixed keys. When url is null, launch does nothing, while
 * a null title is passed through as is.
 */
package webview

import android.content.Context
import android.content.Intent
import com.meldenia.coopcomponents.webview.WebViewActivity
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage

class WebViewLauncher(
    private val context: Context,
    private val title: String?,
    private val url: String?,
    private val currentPageName: AnalyticsPage = AnalyticsPage.DEFAULT_PAGE,
    private val isBackButtonRequired: Boolean = true
) {
    fun launch() {
        url?.let {
            val intent = Intent(context, WebViewActivity::class.java).apply {
                putExtra("TITLE", title)
                putExtra("URL", it)
                putExtra("previousPageName", currentPageName)
                putExtra("IS_BACK_BUTTON_REQUIRED", isBackButtonRequired)
            }
            context.startActivity(intent)
        }
    }
}
