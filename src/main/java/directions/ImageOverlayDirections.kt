package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.feature.image_overlay.ImageOverlayType
import java.io.Serializable

/** Directions from the timeline to the image overlay (the event's welcome image) of [type]. */
data class ImageOverlayDirections(val type: ImageOverlayType) : NavDirections {

    override val actionId: Int
        get() = R.id.action_timeline_to_imageOverlay

    override val arguments: Bundle
        get() = Bundle().apply { putSerializable("type", type as Serializable) }
}
