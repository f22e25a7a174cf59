package map

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline

/**
 * Represents all required information to animate a marker between two points on a path.
 */
data class MarkerAnimationData(
  /** The marker instance to animate */
  val marker: Marker?,
  /** Optional line showing the accuracy of the marker */
  val accuracyLine: Polyline?,
  /** Index of the starting point in the path */
  val fromIndex: Int,
  /** Index of the ending point in the path */
  val toIndex: Int,
  /** Progress along the segment (0.0 - 1.0) */
  val fraction: Float,
  /** Coordinates of the starting position */
  val from: LatLng,
  /** Coordinates of the ending position */
  val to: LatLng,
  /** Timestamp when the animation started */
  val start: Long,
  /** Duration of the segment animation in milliseconds */
  val timeForSegment: Double,
  /** Whether the marker is currently waiting at a timing loop */
  val isWaiting: Boolean,
  /** Speed used for this animation segment in meters per second */
  val speed: Double,
  /** The ID of the participant */
  val participantId: Long,
  /** The domain model source that drove this animation */
  val dataSource: MarkerAnimationSource
)
