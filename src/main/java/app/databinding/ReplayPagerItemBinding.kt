/*
 * Holds the views of one participant page in the full-screen replay's pager: avatar image with
 * initials, name, status, time, a donut progress, the follow button and a divider. It does no
 * lookup of its own; whoever builds it passes in views already found.
 */
package app.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.github.lzyzsd.circleprogress.DonutProgress
import nu.veldezo.event_core.components.EventProfileStateButton

/**
 * View binding of a page of the full-screen replay's participant pager
 * (replay_pager_item_participant), built by app.replay.ui.ReplayPassingAdapter.
 */
class ReplayPagerItemBinding(
    private val rootView: FrameLayout,
    @JvmField val divider: View,
    @JvmField val followButton: EventProfileStateButton,
    @JvmField val image: ImageView,
    @JvmField val initials: TextView,
    @JvmField val name: TextView,
    @JvmField val progress: DonutProgress,
    @JvmField val status: TextView,
    @JvmField val time: TextView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}
