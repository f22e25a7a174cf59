/*
 * Stand-ins: Compose foundation's scrollable internals as the merged chat lambda (kinds 21-23)
 * uses them. ScrollLogic = ScrollingLogic (axis offsets packed as x high/y low float bits,
 * reverseIfNeeded, performScroll through its scroll source); ContentScroller = the content-in-view
 * scroller; ScrollingScope = the scroll scope whose logic a step scrolls; ScrollReceiver = a
 * ScrollScope (scrollBy answers what it consumed); DraggableNode = the drag node with its event
 * channel; DragStopEvent = a DragStopped event with its packed velocity.
 */
package scrolling

import androidx.compose.foundation.gestures.Orientation
import kotlinx.coroutines.channels.SendChannel

/** What a scroll is applied to: consumes a packed offset and answers what it consumed. */
fun interface ScrollSource {
    fun consume(offset: Long): Long
}

open class ScrollLogic(
    val orientation: Orientation = Orientation.Vertical,
    val reverseDirection: Boolean = false,
    val scrollSource: ScrollSource = ScrollSource { it },
) {
    fun toOffset(value: Float): Long = packing.FloatPacking.pack(
        if (orientation == Orientation.Horizontal) value else 0f,
        if (orientation == Orientation.Vertical) value else 0f,
    )

    fun toFloat(offset: Long): Float =
        if (orientation == Orientation.Horizontal) units.VelocityPacking.x(offset) else units.VelocityPacking.y(offset)

    fun reverseIfNeeded(offset: Long): Long =
        if (reverseDirection) packing.FloatPacking.pack(-units.VelocityPacking.x(offset), -units.VelocityPacking.y(offset)) else offset

    companion object {
        /** Scrolls [offset] through [source]; answers the consumed part. */
        @JvmStatic
        fun performScroll(logic: ScrollLogic, source: ScrollSource, offset: Long, source2: Int): Long = source.consume(offset)
    }
}

open class ContentScroller(val reverseDirection: Boolean, val scrollLogic: ScrollLogic)

open class ScrollingScope(val logic: ScrollLogic)

interface ScrollReceiver {
    fun scrollBy(pixels: Float): Float
}

open class ScrollSession

open class DraggableNode(var dragEvents: SendChannel<Any?>? = null)

class DragStopEvent(val velocity: Long)

object DragStoppedFactory {
    @JvmField
    val instance: Any = DragStoppedFactory
}
