package app.chat.ui

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import app.viewer.WebPageViewerFragment

/**
 * Keeps the web page viewer's back and forward buttons in step with the WebView history as pages
 * start and finish loading.
 */
internal class WebViewClientImpl(private val fragment: WebPageViewerFragment) : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        if (fragment.binding != null) fragment.updateNavButtons()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (fragment.binding != null) fragment.updateNavButtons()
    }
}
