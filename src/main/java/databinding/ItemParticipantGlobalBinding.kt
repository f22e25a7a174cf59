package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.github.lzyzsd.circleprogress.DonutProgress
import nu.veldezo.event_core.components.EventProfileStateButton
import nu.veldezo.event_core.components.SportChip

/** View binding of item_participant_global.xml, the compact participant row. */
class ItemParticipantGlobalBinding(
    @JvmField val rootView: FrameLayout,
    @JvmField val background: FrameLayout,
    @JvmField val divider: View,
    @JvmField val eventName: TextView,
    @JvmField val followButton: EventProfileStateButton,
    @JvmField val image: ImageView,
    @JvmField val initials: TextView,
    @JvmField val name: TextView,
    @JvmField val progress: DonutProgress,
    @JvmField val sport: SportChip,
) : ViewBinding {
    override fun getRoot(): View = rootView

    /** The row's root, under the name the row's holder uses. */
    val containerView: FrameLayout get() = rootView

    /** The row's background layer, which the holder tints with the surface colour. */
    val footerLayout: FrameLayout get() = background
}
