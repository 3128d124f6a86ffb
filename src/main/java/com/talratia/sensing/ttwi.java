package com.talratia.sensing;

import android.webkit.JavascriptInterface;

public final class ttwi
{
    /**
     * Callable from page script once an instance is added to a WebView. Script sees only methods
     * carrying this annotation.
     */
    @JavascriptInterface
    public void etg()
    {
        EventBridge.runNativeCheck();
    }
}
