package app.ui.banner

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.databinding.ListItemBinding
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/**
 * A message banner over a screen: a strip (icon, message, an optional second line and a close
 * icon) added on top of [parent], hidden until [showBanner]. With [autoHide] it hides itself after
 * [AUTO_HIDE_MILLIS]; the close icon ([setCloseIcon]) hides it on a tap.
 */
class BannerController(@JvmField val parent: ViewGroup) {

    /** The banner's views: titleView = the message, iconView = the icon, toggleView = the second
     *  line (hidden unless a caller fills it), dividerView = the close icon. */
    @JvmField
    val binding: ListItemBinding

    /** Whether [showBanner] hides the banner again by itself. */
    @JvmField
    var autoHide: Boolean = false

    private val handler = Handler(Looper.getMainLooper())
    private val hideRunnable = Runnable { hideBanner() }

    init {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.view_banner, parent, false) as LinearLayout
        binding = ListItemBinding(
            root,
            root.findViewById<TextView>(R.id.bannerMessage),
            root.findViewById<ImageView>(R.id.bannerIcon),
            root.findViewById<ImageView>(R.id.bannerClose),
            root.findViewById<TextView>(R.id.bannerSubtitle),
            2,
        )
        root.visibility = View.GONE
        root.translationY = defaultOffset
        parent.addView(root)
    }

    /** Shows [message] as the banner's text. */
    fun showMessage(message: String) {
        (binding.titleView as TextView).text = message
    }

    /** Shows the string resource [messageRes] as the banner's text. */
    fun showMessageRes(messageRes: Int) {
        showMessage(parent.context.getString(messageRes))
    }

    /** Shows the close icon; a tap on it hides the banner. */
    fun setCloseIcon() {
        binding.dividerView.visibility = View.VISIBLE
        binding.dividerView.setOnClickListener { hideBanner() }
    }

    /** Shows the banner (and, with [autoHide], hides it again after [AUTO_HIDE_MILLIS]). */
    fun showBanner() {
        val root = binding.rootView
        handler.removeCallbacks(hideRunnable)
        root.visibility = View.VISIBLE
        root.bringToFront()
        if (autoHide) handler.postDelayed(hideRunnable, AUTO_HIDE_MILLIS)
    }

    /** Hides the banner. */
    fun hideBanner() {
        handler.removeCallbacks(hideRunnable)
        binding.rootView.visibility = View.GONE
    }

    companion object {
        /** The banner's vertical offset from the top of its parent, in pixels. */
        @JvmField
        val defaultOffset: Float = 0f

        /** How long an auto-hiding banner stays. */
        const val AUTO_HIDE_MILLIS = 4000L
    }
    /** Shows [text] as the banner's second line (hidden when empty). */
    fun message(text: String) {
        (binding.toggleView as TextView).text = text
        binding.toggleView.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
    }
    /** Sets the banner's second line (as [message]; an empty text hides it). */
    fun setSubtitle(text: String) = message(text)
}
