package app.gesture.scroll

import Je.P_2
import Je.Q_2
import K0.b0_2
import android.graphics.RectF
import androidx.camera.camera2.internal.v0_2
import androidx.camera.core.impl.utils.executor.g_2
import app.core2.MultiModeCallback
import app.gesture.content.ContentState
import app.gesture.spec.InitialScroll
import app.gesture.spec.ScrollSnapshot
import app.gesture.spec.ScrollSpec
import app.viewport.Viewport
import p0.k_2
import r0.H0

/** Contains variables which describe the scroll offset of the timeline. */
class ScrollState internal constructor(
    /** Enable reverse scrolling. */
    val reverseScrolling: Boolean,
    /** Scrolling and zooming settings. */
    val initialScroll: InitialScroll,
    /** Scrolling and zooming settings. */
    val scrollSpec: ScrollSpec,
    val animationSpec: MultiModeCallback<Float>,
    /** Animation used when scrolling to the target offset. */
    val decaySpec: k_2,
    /** Custom scroll offset of the timeline. */
    scrollOffset: Float,
    /** Enable scroll interaction. */
    var enabled: Boolean,
) {
    /** Maximum valid scrolling offset supported by the timeline. */
    internal val maxScroll = b0_2(0f)

    /** Current scroll offset. */
    internal val scrollOffset = b0_2(scrollOffset)

    /** Used to compute the target scroll offset. */
    internal var snapshot: ScrollSnapshot? = null

    /** Used to compute the target scroll offset. */
    internal var viewport: Viewport? = null

    /** Used to compute the target scroll offset. */
    internal var bounds: RectF? = null

    /** Receives the scroll deltas that were cut off at the bounds. */
    internal val flingAnimation: P_2 = Q_2.a(1, 5, null)

    /**
     * Each delta is applied through scrollBy, so the offset stays within 0 and maxScroll; the
     * dispatcher returns how much of the delta was actually used.
     */
    private val scrollDispatcher = v0_2 { delta: Float ->
        val oldScrollOffset = this.scrollOffset.i()
        scrollBy(this.scrollOffset.i() + delta)
        val scrollConsumed = this.scrollOffset.i() - oldScrollOffset

        // When the offset was clamped, scrollBy has emitted the part that was not consumed;
        // report only the consumed delta.
        if (oldScrollOffset + delta != this.scrollOffset.i()) {
            // With offset 90, maxScroll 100 and delta 30, consumed is 10 and -20 was emitted.
            scrollConsumed
        } else {
            delta
        }
    }

    /**
     * Everything after the first return is unreachable, so the parameters and the animation below
     * are never used.
     */
    @Suppress("UNUSED_PARAMETER", "UNREACHABLE_CODE")
    internal suspend fun updateBounds(
        previous: ContentState,
        current: ContentState
    ) {
        // No scroll animation is started for content changes.
        return

        val snapshot = snapshot
        val viewport = viewport
        val bounds = bounds
        if (snapshot == null || viewport == null || bounds == null) {
            return
        }

        // Animate towards the offset computed from the scroll settings.
        H0.a(
            scrollDispatcher,
            g_2.z(
                scrollSpec,
                snapshot,
                viewport,
                bounds,
                maxScroll.i(),
                scrollOffset.i()
            ),
            decaySpec
        )
    }

    /**
     * Sets [scrollOffset] to [offset], clamped between 0 and [maxScroll],
     * and emits the part that was cut off to [flingAnimation].
     */
    internal fun scrollBy(offset: Float) {
        scrollOffset.k(
            offset.coerceIn(
                when {
                    // maxScroll can be negative, so the range is flipped to keep coerceIn from
                    // throwing on an empty range.
                    maxScroll.i() > 0f -> 0f..maxScroll.i()
                    else -> maxScroll.i()..0f
                }
            )
        )

        // No event is emitted when the offset was not clamped.
        if (scrollOffset.i() == offset)
            return
        // Emits the negated cut-off part, so a target of 120 clamped to 100 emits -20.
        flingAnimation.q(
            scrollOffset.i() - offset
        )
    }

    internal companion object
}
