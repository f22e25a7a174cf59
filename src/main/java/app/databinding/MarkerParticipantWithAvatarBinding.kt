/*
 * Inflates a followed participant's map marker and keeps its avatar image and border image. The
 * companion's inflate is the only builder shown, and it finds both views right after inflating.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/** View binding of marker_participant_with_avatar (a followed participant's map marker). */
class MarkerParticipantWithAvatarBinding(
    private val rootView: FrameLayout,
    @JvmField val image: ImageView,
    @JvmField val border: ImageView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): MarkerParticipantWithAvatarBinding {
            // Inflated with no parent and not attached, so the root comes back detached and its
            // layout attributes get no parent to build layout params from.
            val root = inflater.inflate(R.layout.marker_participant_with_avatar, null, false) as FrameLayout
            // A missing id fails at the as ImageView cast rather than with a message naming the
            // id.
            return MarkerParticipantWithAvatarBinding(root, root.findViewById<View>(R.id.image) as ImageView, root.findViewById<View>(R.id.border) as ImageView)
        }
    }
}
