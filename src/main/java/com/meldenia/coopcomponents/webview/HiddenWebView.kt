/*
 * WebView that builds itself on a localized context and, outside the layout editor, lets the
 * shared cookie store accept third-party cookies for this view.
 */
package com.meldenia.coopcomponents.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.WebView
import webview.getLocalizedContext

class HiddenWebView(context: Context, attrs: AttributeSet?) :
    WebView(context.getLocalizedContext(), attrs) {

    init {

        if (!isInEditMode) {
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptThirdPartyCookies(this, true)
        }
    }
}
