package app.display

import android.graphics.drawable.Drawable

/**
 * Map position for a participant; the marker drawable and avatar URL may both be null.
 */
data class ParticipantPosition(
    val participantId: Long,
    val avatarMarker: Drawable?,
    val avatarUrl: String?,
    val initials: String,
    val distance: Double,
    val isSelected: Boolean,
    // The marker's heading in degrees (the participant detail's map marker is rotated by it)
    val rotation: Float = 0f,
)
