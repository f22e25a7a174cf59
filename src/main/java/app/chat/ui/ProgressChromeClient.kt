package app.chat.ui

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import app.viewer.WebPageViewerFragment

/**
 * Shows the loading progress of the web page viewer's WebView in its progress bar (hidden once the
 * page is complete) and the page title in its title view.
 */
internal class ProgressChromeClient(private val fragment: WebPageViewerFragment) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        val progressBar = fragment.binding?.space as ProgressBar? ?: return
        progressBar.progress = newProgress
        progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        (fragment.binding?.time as TextView?)?.text = title
    }
}
