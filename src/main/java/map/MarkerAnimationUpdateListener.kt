package map

import android.animation.ValueAnimator
import com.google.android.gms.maps.model.LatLng

/**
 * Listens for animation updates to reposition the marker along the path
 * as it animates between two points.
 *
 * @param controller Reference to the MapController to access runtime state and animation methods.
 * @param loopId Identifier of the animation this listener belongs to.
 * @param kind Kind of update listener; every kind moves the marker the same way.
 */
class MarkerAnimationUpdateListener(
  private val controller: MapController,
  private val loopId: Long,
  private val animationData: MarkerAnimationData,
  private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

  /**
   * Runs on every animator frame; a superseded animation keeps ticking until cancelled, so the
   * loop id check stops it from moving the marker. The animated value is cast safely, and a
   * non-LatLng value is ignored instead of throwing.
   */
  override fun onAnimationUpdate(animator: ValueAnimator) {
    // Get the current interpolated position along the path between fromIndex and toIndex
    val currentPoint = animator.animatedValue as? LatLng

    // Skip updates if this animation is no longer the active one or no position is available
    if (controller.activeLoopId != loopId ||
      currentPoint == null
    ) return

    // Animate the marker to the next position on the path
    controller.animateMarker(
      newPosition = currentPoint,
      startPosition = animationData.from,
      endPosition = animationData.to
    )
  }
}
