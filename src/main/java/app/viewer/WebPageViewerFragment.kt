/*
 * Shows a web page in a WebView, with back and forward controls and a control that calls
 * closeCurrentPage. onCreateView looks up every required child view and stores them in binding,
 * throwing if any is missing. onViewCreated wires the click listeners, configures the WebView and
 * loads url. onSaveInstanceState and onViewStateRestored carry the WebView's history across
 * recreation. binding is set only between onCreateView and onDestroyView, so any binding!! access
 * outside that window throws.
 */
package app.viewer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.chat.ui.NavClickListener
import app.chat.ui.ProgressChromeClient
import app.chat.ui.WebViewClientImpl
import app.closefragment.BaseCloseFragment
import app.databinding.NotificationItemBinding

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

import views.ViewFinder

internal class WebPageViewerFragment: BaseCloseFragment() {

    /**
     * Read from the ARGS_KEY_URL argument in onViewCreated; when that argument is absent, it stays
     * null and no page is loaded.
     */
    var url: String? = null
    /**
     * Non-null only between onCreateView and onDestroyView; its label is always cast to WebView.
     */
    var binding: NotificationItemBinding? = null

    /**
     * Returns true after moving the WebView back one page, which consumes the press; returns false
     * when there is no history to go back to.
     */
    override fun onBackPressed(): Boolean = if ((binding!!.label as WebView).canGoBack()) {
        (binding!!.label as WebView).goBack()
        true
    } else {
        false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        val view = inflater.inflate(R.layout.fragment_web_page_viewer, container, false)
        // Id of the required child view that is checked next; reported if it is missing
        var missingId = R.id.backButton
        val backButton = ViewFinder.findChildView(R.id.backButton, view) as ImageButton?
        if (backButton != null) {
            missingId = R.id.closeButton
            val closeButton = ViewFinder.findChildView(R.id.closeButton, view) as ImageView?
            if (closeButton != null) {
                missingId = R.id.forwardButton
                val forwardButton = ViewFinder.findChildView(R.id.forwardButton, view) as ImageButton?
                if (forwardButton != null) {
                    // The root view itself must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    val layout = view as ConstraintLayout
                    missingId = R.id.inviteButtonBar
                    // inviteButtonBar and inviteSearchBar are only checked for presence; neither
                    // is stored in binding.
                    if (ViewFinder.findChildView(R.id.inviteButtonBar, view) != null) {
                        missingId = R.id.inviteSearchBar
                        if (ViewFinder.findChildView(R.id.inviteSearchBar, view) != null) {
                            missingId = R.id.progressBar
                            val progressBar = ViewFinder.findChildView(R.id.progressBar, view) as ProgressBar?
                            if (progressBar != null) {
                                missingId = R.id.webTitle
                                val webTitle = ViewFinder.findChildView(R.id.webTitle, view) as TextView?
                                if (webTitle != null) {
                                    missingId = R.id.webView
                                    val webView = ViewFinder.findChildView(R.id.webView, view) as WebView?
                                    if (webView != null) {
                                        // Reached only when all the lookups succeed, and binding
                                        // is set here before returning so that onViewCreated can
                                        // use it.
                                        binding = NotificationItemBinding(
                                            layout,
                                            backButton,
                                            closeButton,
                                            forwardButton,
                                            progressBar,
                                            webTitle,
                                            webView
                                        )
                                        return layout
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if webTitle is absent, missingId was last set to R.id.webTitle, so the message
        // names that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference releases the views; any later binding!! access throws until the
        // next onCreateView.
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // If the fragment is saved after onDestroyView, binding is null and there is no WebView
        // state to save.
        (binding?.label as WebView?)?.saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Read again on every view creation, so a recreated fragment gets the same url from its
        // arguments.
        url = arguments?.getString("ARGS_KEY_URL")

        // Click listeners are set on every view creation, both on a fresh start and after a
        // restore.
        binding!!.indicator.setOnClickListener(NavClickListener {
            closeCurrentPage()
        })

        binding!!.actionButton.setOnClickListener(NavClickListener {
            if ((binding!!.label as WebView).canGoBack()) {
                (binding!!.label as WebView).goBack()
            }
        })

        binding!!.image.setOnClickListener(NavClickListener {
            if ((binding!!.label as WebView).canGoForward()) {
                (binding!!.label as WebView).goForward()
            }
        })

        // Both branches make space visible, enable JavaScript, install the clients and load url.
        // Any saved history is applied afterwards in onViewStateRestored, which runs after this
        // method.
        if (savedInstanceState == null) {

            if (binding!!.space.visibility != View.VISIBLE) {
                binding!!.space.visibility = View.VISIBLE
            }
            (binding!!.label as WebView).settings.javaScriptEnabled = true
            (binding!!.label as WebView).webViewClient = WebViewClientImpl(this)
            (binding!!.label as WebView).webChromeClient = ProgressChromeClient(this)

            // When url is null, the WebView is left empty.
            if (url != null) {
                (binding!!.label as WebView).loadUrl(url!!)
            }
        } else {
            if (binding!!.space.visibility != View.VISIBLE) {
                binding!!.space.visibility = View.VISIBLE
            }
            (binding!!.label as WebView).settings.javaScriptEnabled = true
            (binding!!.label as WebView).webViewClient = WebViewClientImpl(this)
            (binding!!.label as WebView).webChromeClient = ProgressChromeClient(this)
            if (url != null) {
                (binding!!.label as WebView).loadUrl(url!!)
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // restoreState runs only when there is saved state; on a fresh start the WebView keeps
        // what onViewCreated loaded.
        savedInstanceState?.let {
            (binding!!.label as WebView).restoreState(it)
        }
    }

    /**
     * Each control is enabled at full opacity when the WebView can move in its direction, and
     * disabled at 0.2 alpha when it cannot. This needs a live binding, or it throws.
     */
    fun updateNavButtons() {
        if((binding!!.label as WebView).canGoBack()) {
            binding!!.actionButton.isEnabled = true
            binding!!.actionButton.alpha = 1.0f
        } else {
            binding!!.actionButton.isEnabled = false
            binding!!.actionButton.alpha = 0.2f
        }

        if((binding!!.label as WebView).canGoForward()) {
            binding!!.image.isEnabled = true
            binding!!.image.alpha = 1.0f
        } else {
            binding!!.image.isEnabled = false
            binding!!.image.alpha = 0.2f
        }
    }

}
