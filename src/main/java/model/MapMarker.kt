package model

import android.graphics.drawable.Drawable

/**
 * One marker for the participant map: the participant [id], its avatar [icon] (or the [imageUrl]
 * to load it from), the [title] shown with it, the heading it is turned by ([rotation], degrees),
 * and whether it is shown.
 */
data class MapMarker(
    val id: Long,
    val icon: Drawable?,
    val imageUrl: String?,
    val title: String,
    val rotation: Float,
    val visible: Boolean,
)
