package map

import android.animation.Animator
import nu.veldezo.event_core.data.model.TimingLoop
import r5.b_2

/**
 * Listens for the end of an individual path segment animation.
 * When a segment finishes, it prepares and starts the next segment in the sequence.
 *
 * @param controller Reference to the MapController to trigger the next segment and manage global state.
 * @param animationData The data for the segment that just finished.
 * @param loopId Identifier of the animation this listener belongs to.
 */
class MarkerAnimationSegmentListener(
  private val controller: MapController,
  private val animationData: MarkerAnimationData,
  private val loopId: Long,
) : Animator.AnimatorListener {

  override fun onAnimationStart(animation: Animator) {}

  /**
   * Chains segments: each finished segment builds and starts the next, so the whole path animates
   * as one sequence driven by end callbacks.
   */
  override fun onAnimationEnd(animation: Animator) {
    val timingLoops = controller.timingLoops
    val dataSource = animationData.dataSource

    // 1. Get the timing loop this marker belongs to
    val loop: TimingLoop? = controller.findTimingLoop(timingLoops, dataSource)
    val path = controller.path

    // 2. Calculate the absolute limit of the path segments
    val lastTimingLoopIndex = timingLoops.lastOrNull()?.pathIndex ?: path.lastIndex
    // With no timing loops the limit is the path end; a loop index beyond the path is capped to
    // the last valid index.
    val maxIndex = minOf(lastTimingLoopIndex, path.lastIndex)

    // 3. Determine the start and end indices for the next segment
    val nextFromIndex = animationData.toIndex

    // Don't go past the last timing loop or the end of the path
    val nextToIndex = minOf(nextFromIndex + 1, maxIndex)

    // Get the actual coordinate points
    val fromPoint = path[nextFromIndex]
    // At the limit nextToIndex equals nextFromIndex, producing a zero-length segment whose
    // distance and duration are zero.
    val toPoint = path[nextToIndex]

    // Whether the marker has reached its timing loop and should wait there
    val fastestPace = (loop?.pathIndex ?: Int.MAX_VALUE)
    // Without a loop the index compares against Int.MAX_VALUE, so waiting only starts once the
    // marker reaches the loop's path index.
    val shouldSlowdown = nextFromIndex >= fastestPace && loop != null && loop.shouldWait

    // 4. Calculate the duration for this segment from its distance and the current speed
    // (6.371009E06 is the mean Earth radius in meters)
    val distance = b_2.l(fromPoint, toPoint) * 6.371009E06
    val speed = animationData.speed
    val timeForSegment = (distance / speed) * 1000.0

    val nextAnimationData = MarkerAnimationData(
      marker = animationData.marker,
      accuracyLine = animationData.accuracyLine,
      fromIndex = nextFromIndex,
      toIndex = nextToIndex,
      fraction = 0f,
      from = fromPoint,
      to = toPoint,
      start = animationData.start,
      timeForSegment = timeForSegment,
      isWaiting = shouldSlowdown,
      speed = speed,
      participantId = animationData.participantId,
      dataSource = dataSource
    )

    // Records progress per animation so a restart can resume from the segment reached.
    controller.segmentIndexByLoop[loopId] = nextToIndex

    // Trigger the next animation in the sequence
    controller.animateSegment(nextAnimationData)
  }

  override fun onAnimationCancel(animation: Animator) {}

  override fun onAnimationRepeat(animation: Animator) {}
}
