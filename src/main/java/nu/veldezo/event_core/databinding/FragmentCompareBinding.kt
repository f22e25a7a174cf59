package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import app.compare.CompareBindingFactory
import com.google.android.material.card.MaterialCardView
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventProfileStateButton

/**
 * View binding of fragment_compare (the Plus compare hub), in the argument order that
 * app.compare.CompareBindingFactory passes the views. CompareFragment reads the map container
 * and the close button under its own names (avatarImage, headerFrame).
 */
class FragmentCompareBinding(
    private val rootView: ScrollView,
    @JvmField val close: EventActionButton,
    @JvmField val followButton: EventProfileStateButton,
    @JvmField val image: ImageView,
    @JvmField val initials: TextView,
    @JvmField val map: FragmentContainerView,
    @JvmField val raceReplayCard: MaterialCardView,
    @JvmField val raceReplayClickTarget: FrameLayout,
    @JvmField val selectedParticipantCard: MaterialCardView,
    @JvmField val selectedParticipantName: TextView,
    @JvmField val selectedParticipantTime: TextView,
    @JvmField val toolbar: LinearLayout,
) : ViewBinding {

    override fun getRoot(): ScrollView = rootView

    /** The map's container (CompareFragment gets its SupportMapFragment from it). */
    val avatarImage: FragmentContainerView get() = map

    /** The header's close button (leaves the compare screen). */
    val headerFrame: View get() = close

    // The header card's views under the names app.compare.CompareCallback fills them by
    val nameText: TextView get() = selectedParticipantName
    val stateButton: EventProfileStateButton get() = followButton
    val locationText: TextView get() = initials
    val bioText: TextView get() = selectedParticipantTime
    val statsCard: MaterialCardView get() = selectedParticipantCard

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentCompareBinding = CompareBindingFactory.BINDER.invoke(view)
    }

    // The view that takes the system bar insets (app/lambda/ListenerAdapter)
    val container: android.view.View get() = rootView

    // The compare cards' ComposeViews (app.compare.CompareBindingFactory checks each is there)
    val compareDisclaimer: androidx.compose.ui.platform.ComposeView get() = rootView.findViewById<androidx.compose.ui.platform.ComposeView>(com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.compareDisclaimer)!!
    val compareToCategory: androidx.compose.ui.platform.ComposeView get() = rootView.findViewById<androidx.compose.ui.platform.ComposeView>(com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.compareToCategory)!!
    val compareToEvent: androidx.compose.ui.platform.ComposeView get() = rootView.findViewById<androidx.compose.ui.platform.ComposeView>(com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.compareToEvent)!!
    val compareToTracx: androidx.compose.ui.platform.ComposeView get() = rootView.findViewById<androidx.compose.ui.platform.ComposeView>(com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.compareToTracx)!!
    val compareWithFavourites: androidx.compose.ui.platform.ComposeView get() = rootView.findViewById<androidx.compose.ui.platform.ComposeView>(com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.compareWithFavourites)!!
}
