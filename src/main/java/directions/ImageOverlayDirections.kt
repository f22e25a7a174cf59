package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import app.config.EventConfig
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.feature.image_overlay.ImageOverlayType
import java.io.Serializable

/**
 * Directions to the image overlay of [type]: the current event's welcome image (timeline) or its
 * tracking image (tracking and route maps), as the overlay's imageUrl argument.
 */
data class ImageOverlayDirections(val type: ImageOverlayType) : NavDirections {

    override val actionId: Int
        get() = R.id.action_timeline_to_imageOverlay

    override val arguments: Bundle
        get() = Bundle().apply {
            putSerializable("type", type as Serializable)
            val event = EventConfig.currentEvent()
            val image = if (type == ImageOverlayType.TIMELINE) event?.timelineWelcomeImageUrl else event?.trackingImageUrl
            putString("imageUrl", image.orEmpty())
        }
}
