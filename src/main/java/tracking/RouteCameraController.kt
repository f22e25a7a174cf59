package tracking

import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.os.Message
import animation.CameraAnimator
import callbacks.CapturedCallback
import camera.CameraUpdates
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import domain.RouteHighlightPoi
import events.EventRunnable
import maps.internal.proxy.GoogleMapProxy
import player.Checks
import player.Clock
import player.Event
import player.HandlerCallback
import player.HandlerWrapper
import player.IterationFinishedEvent
import player.ListenerHolder
import java.util.ArrayDeque
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Serves two roles, chosen by the constructor: animating the map camera along route highlights,
 * or queueing listener events and running them on the thread of a handler.
 * The shared fields hold the state of whichever role is in use.
 */
@Suppress("UNCHECKED_CAST")
class RouteCameraController {

    /**
     * Camera: a highlight tour is running. Listeners: the set has been released.
     */
    @JvmField
    var active: Boolean = false

    @JvmField
    val mapProxyOrClock: Any

    @JvmField
    val timeoutCallbackOrHandler: Any

    @JvmField
    val highlightCallbackOrIterationFinished: Any

    @JvmField
    val cancelCallbackOrListeners: Any

    @JvmField
    val animatingCallbackOrFlushingEvents: Any

    @JvmField
    val cameraAnimatorOrQueuedEvents: Any

    @JvmField
    val highlightsOrLock: Any

    /**
     * Camera: the tour was cancelled. Listeners: thread checks are enabled.
     */
    @JvmField
    var released: Boolean = false

    constructor(
        mapProxy: GoogleMapProxy,
        timeoutCallback: (Long) -> Unit,
        highlightCallback: Function2<*, *, *>,
        onCancelEffect: () -> Unit,
        onCameraAnimating: (active: Boolean) -> Unit,
    ) {
        mapProxyOrClock = mapProxy
        timeoutCallbackOrHandler = timeoutCallback
        highlightCallbackOrIterationFinished = highlightCallback
        cancelCallbackOrListeners = onCancelEffect
        animatingCallbackOrFlushingEvents = onCameraAnimating
        cameraAnimatorOrQueuedEvents = CameraAnimator(mapProxy)
        highlightsOrLock = ArrayList<RouteHighlightPoi>()
    }

    /**
     * Starts with an empty listener set owned by this instance.
     */
    constructor(looper: Looper, clock: Clock, iterationFinishedEvent: IterationFinishedEvent) :
        this(CopyOnWriteArraySet(), looper, clock, iterationFinishedEvent)

    constructor(
        listeners: CopyOnWriteArraySet<ListenerHolder>,
        looper: Looper,
        clock: Clock,
        iterationFinishedEvent: IterationFinishedEvent,
    ) {
        mapProxyOrClock = clock
        cancelCallbackOrListeners = listeners
        highlightCallbackOrIterationFinished = iterationFinishedEvent
        highlightsOrLock = Any()
        animatingCallbackOrFlushingEvents = ArrayDeque<Runnable>()
        cameraAnimatorOrQueuedEvents = ArrayDeque<Runnable>()
        timeoutCallbackOrHandler = clock.createHandler(looper, HandlerCallback(this))
        // Enables the thread checks in assertMainThread for this role from the start.
        released = true
    }

    fun release() {
        assertMainThread()

        // Takes the same lock as addListener, so no listener can be added once the flag is set.
        synchronized(highlightsOrLock) {
            active = true
        }

        val listeners = cancelCallbackOrListeners as CopyOnWriteArraySet<ListenerHolder>
        for (listener in listeners) {
            // Each listener is marked released first, so a queued event can still see the change
            // before the set is cleared.
            val iterationFinishedEvent = highlightCallbackOrIterationFinished as IterationFinishedEvent
            listener.released = true
            // The flag is cleared before the callback, so each listener receives at most one
            // finished event.
            if (listener.needsIterationFinishedEvent) {
                listener.needsIterationFinishedEvent = false
                iterationFinishedEvent.onIterationFinished(listener.listener, listener.flagsBuilder.build())
            }
        }
        // Clearing drops the set's references, but snapshots taken by enqueue keep their own
        // copies.
        listeners.clear()
    }

    /**
     * Adds a listener unless the set has already been released
     */
    fun addListener(listener: Any) {
        // Checking and adding under one lock closes the gap between the test and the add that
        // release could otherwise slip into.
        synchronized(highlightsOrLock) {
            if (!active) {
                (cancelCallbackOrListeners as CopyOnWriteArraySet<ListenerHolder>).add(ListenerHolder(listener))
                return
            }
        }
    }

    /**
     * Stores the highlights and moves the camera to the route before touring them.
     */
    fun showHighlights(
        highlights: List<RouteHighlightPoi>,
        routeCenter: LatLng,
        nextRoutePositions: List<LatLng>
    ) {
        val map = mapProxyOrClock as GoogleMapProxy
        val highlightsState = highlightsOrLock as ArrayList<RouteHighlightPoi>

        // A running tour is never restarted, and an empty list never starts one, so the stored
        // highlights stay unchanged.
        if (active) return
        if (highlights.isEmpty()) return

        // Clearing the cancelled flag lets animateToHighlight continue past its guard.
        active = true
        released = false

        // Replaces earlier highlights, so indexes always refer to the current tour.
        highlightsState.clear()
        highlightsState += highlights

        if (nextRoutePositions.isEmpty()) {
            animateTo(this, routeCenter)
            return
        }

        try {
            val boundsBuilder = LatLngBounds.Builder()
            for (coordinate in nextRoutePositions) boundsBuilder.include(coordinate)

            // Snaps the camera to fit all upcoming positions with 100 px of padding, then reads
            // the resulting position back to animate into.
            map.moveCamera(CameraUpdates.newLatLngBounds(boundsBuilder.build(), 100))

            val position: CameraPosition = map.cameraPosition
            val target: LatLng = position.target
            moveCamera(target, null, position)
        } catch (_: Exception) {
            // nextRoutePositions is not empty on this path, so the first position is always
            // chosen.
            if (nextRoutePositions.isNotEmpty()) {
                animateTo(this, nextRoutePositions.first())
            } else {
                animateTo(this, routeCenter)
            }
        }
    }

    /**
     * Move camera to the highlight at [index], or end the tour when there is none left
     */
    fun animateToHighlight(
        index: Int,
    ) {
        val highlights = highlightsOrLock as ArrayList<RouteHighlightPoi>
        // The tour ends as soon as the index passes the end, or the tour is no longer active, or
        // it was cancelled.
        if (index < highlights.size && active && !released) {
            val highlight = highlights[index]
            val coordinate = highlight.coordinate

            (cameraAnimatorOrQueuedEvents as CameraAnimator).animateTo(
                coordinate,
                300f,
                45f,
                (mapProxyOrClock as GoogleMapProxy).cameraPosition.bearing,
                5000L,
                HighlightStepCallback(this, highlight, coordinate, index, 0),
            )
            return
        }

        (cancelCallbackOrListeners as () -> Unit)()
        active = false
        (animatingCallbackOrFlushingEvents as (Boolean) -> Unit)(false)
    }

    /** The highlight tour under the name the tracking map's race preview starts it with. */
    fun startPreview(highlights: List<RouteHighlightPoi>, routeCenter: LatLng, routePositions: List<LatLng>) =
        showHighlights(highlights, routeCenter, routePositions)

    /** Ends the race preview's tour ([cancel]). */
    fun stopPreview() = cancel()

    fun cancel() {
        // A second cancel, or a cancel when no tour is running, does nothing.
        if (!active) return

        // Setting this first makes any callback from the animators cancelled below end the tour,
        // not go on to the next step.
        released = true

        // Both the current and the pending animators are stopped and cleared, so neither can fire
        // afterwards.
        val cameraAnimator = cameraAnimatorOrQueuedEvents as CameraAnimator
        (cameraAnimator.currentAnimator as ValueAnimator?)?.cancel()
        cameraAnimator.currentAnimator = null
        (cameraAnimator.pendingAnimator as ValueAnimator?)?.cancel()
        cameraAnimator.pendingAnimator = null

        active = false
        (animatingCallbackOrFlushingEvents as (Boolean) -> Unit)(false)
        (cancelCallbackOrListeners as () -> Unit)()
    }

    /**
     * Enqueues an event and drains the queue
     */
    fun enqueueAndDrain(timeMs: Int, runnable: Event) {
        enqueue(timeMs, runnable)
        drainQueue()
    }

    /**
     * Moves the camera to a specific location.
     */
    fun moveCamera(
        coordinate: LatLng,
        duration: Float?,
        cameraPosition: CameraPosition?
    ) {
        // The 9000 ms timeout callback is skipped once the tour has been cancelled.
        if (!released) {
            (timeoutCallbackOrHandler as (Long) -> Unit)(9_000L)
        }
        val cameraAnimator = cameraAnimatorOrQueuedEvents as CameraAnimator
        // With a known position the animator keeps that camera position at zoom 15. Without one it
        // animates to zoom 15 with a 2000 default duration.
        if (cameraPosition != null) {
            cameraAnimator.animateToPosition(
                coordinate,
                null,
                15f,
                cameraPosition,
                CameraMoveCallback(this, 0),
            )
        } else {
            cameraAnimator.animateTo(
                coordinate,
                duration ?: 2000f,
                15f,
                0f,
                2_000L,
                CapturedCallback(7, this, coordinate),
            )
        }

        (animatingCallbackOrFlushingEvents as (Boolean) -> Unit)(true)
    }

    fun enqueue(timeMs: Int, r: Event) {
        // Queued events must be added on the handler thread when checks are enabled.
        assertMainThread()

        // The event is delivered to a snapshot of the listeners registered at this moment
        val listeners = CopyOnWriteArraySet(cancelCallbackOrListeners as CopyOnWriteArraySet<ListenerHolder>)
        (cameraAnimatorOrQueuedEvents as ArrayDeque<Runnable>).add(EventRunnable(timeMs, 7, listeners, r))
    }

    fun drainQueue() {
        val handler = timeoutCallbackOrHandler as HandlerWrapper
        val handlerEvents = animatingCallbackOrFlushingEvents as ArrayDeque<Runnable>
        assertMainThread()

        val queue = cameraAnimatorOrQueuedEvents as ArrayDeque<Runnable>
        if (!queue.isEmpty()) {
            // Ensure the handler gets to process messages
            if (!handler.handler.hasMessages(0)) {
                val systemMessage = HandlerWrapper.obtainSystemMessage()
                val message: Message = handler.handler.obtainMessage(0)
                systemMessage.message = message
                val target: Handler = handler.handler
                target.sendMessageAtFrontOfQueue(message)
                systemMessage.recycle()
            }

            // This is read before the transfer. A non-empty list means an outer drainQueue is
            // already running the events, perhaps one that re-entered here from an event, and that
            // outer loop will run the new ones in order.
            val isEmpty = handlerEvents.isEmpty()

            // Transfer the entire queue to the events being flushed
            handlerEvents.addAll(queue)
            queue.clear()

            // Only run the events here if no flush was already in progress
            if (isEmpty) {
                while (!handlerEvents.isEmpty()) {
                    // The event is removed only after it runs, so the list stays non-empty while
                    // it runs. Nested calls then append to it and do not start a second loop.
                    handlerEvents.peekFirst()!!.run()
                    handlerEvents.removeFirst()
                }
            }
        }
    }

    /**
     * Checks, when enabled, that the caller runs on the thread of the handler
     */
    fun assertMainThread() {
        // Checks run only when released is set, which is always the case in the listener role.
        if (!released) return

        val activeThread = Thread.currentThread()
        val handlerThread = (timeoutCallbackOrHandler as HandlerWrapper).handler.looper.thread
        Checks.checkState(activeThread == handlerThread)
    }

    companion object {
        @JvmStatic
        fun animateTo(controller: RouteCameraController, routeCenter: LatLng) {
            controller.moveCamera(routeCenter, 2000f, null)
        }
    }

    /**
     * New highlights for the route (the timetable's map): they replace the stored ones the camera
     * tour visits, unless a tour is running.
     */
    fun onMarkersChanged(highlights: List<RouteHighlightPoi>?) {
        if (active) return
        val highlightsState = highlightsOrLock as ArrayList<RouteHighlightPoi>
        highlightsState.clear()
        highlightsState += highlights.orEmpty()
    }
}
