package app.api

import android.webkit.CookieManager

/**
 * Sets a source_channel cookie in the WebView cookie store, on the given domain or a default one,
 * lasting an hour, then flushes it to storage.
 */
object WebCookieSetter {

    fun setSourceChannelCookie(useDomain: Boolean, domainTest: String) {
        CookieManager.getInstance().apply {
            val cookieDomain = if (useDomain) domainTest else "default-site.example"
            setCookie(
                "https://$cookieDomain",
                "source_channel=MOB_ANDROID; Domain=$cookieDomain; Max-Age=3600; secure=true; Path=/"
            )
            flush()
        }
    }
}
