package app.chat.ui

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import app.viewer.WebPageViewerFragment

/**
 * The WebView client of the chat's web views, by [kind]: for the web page viewer (a
 * [WebPageViewerFragment] target) it keeps the back and forward buttons in step with the WebView
 * history as pages start and finish loading; for a widget row of the chat (kind 2, an
 * app.chat.holder.ChatWebWidgetViewHolder target) the page loads and runs in the row as it is.
 */
internal class WebViewClientImpl(private val kind: Int, private val target: Any) : WebViewClient() {

    constructor(fragment: WebPageViewerFragment) : this(0, fragment)

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        val fragment = target as? WebPageViewerFragment ?: return
        if (fragment.binding != null) fragment.updateNavButtons()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        val fragment = target as? WebPageViewerFragment ?: return
        if (fragment.binding != null) fragment.updateNavButtons()
    }
}
