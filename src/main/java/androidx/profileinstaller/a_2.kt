/*
 * Holds state for two unrelated jobs in one class. With the scroll constructor, wheel deltas queue
 * in the channel f. b() feeds each delta to the velocity trackers in h, drains and merges anything
 * already queued through f(), and runs the animated scroll through h() while flag a is set. It
 * then launches a stop block with a fling velocity on the nested-scroll coroutine scope, and c()
 * waits a bounded time for the next delta and swaps it in as the new target. With the profile
 * constructor, d() opens asset streams, e() queues indexed tasks on the executor, and d holds a
 * byte array chosen by API level.
 */
package androidx.profileinstaller

import animation.AnimationStates
import functions.IndexedLambda
import geometry.Packing
import gestures.ScrollStoppedReference
import scrolling.AnimateScrollBlock
import scrolling.DrainDeltasBlock
import scrolling.ReceiveDeltaBlock
import scrolling.ScrollDeltas
import scrolling.ScrollLogic
import scrolling.ScrollNode
import scrolling.ScrollScopeImpl
import scrolling.ScrollWithLogicBlock
import scrolling.StopScrollBlock
import scrolling.WheelScrollDelta
import tasks.IndexedRunnable
import tracking.TrackerPair
import units.DensityInfo

import android.content.res.AssetManager
import android.os.Build

import androidx.compose.foundation.gestures.Orientation

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.util.concurrent.Executor

import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.builtins.jvm.l_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Holds state for two unrelated jobs: wheel scrolling (first constructor)
 * and writing a profile through an executor (second constructor).
 */
class a_2 {
    /**
     * Set true when h() starts the animated scroll and false after it returns normally; the
     * profile constructor sets it false explicitly.
     */
    @JvmField
    var a: Boolean = false

    /**
     * A ScrollLogic under the scroll constructor and an Executor under the profile constructor.
     * a() casts it to the first and e() to the second, so each works only on an instance built by
     * the matching constructor.
     */
    @JvmField
    val b: Any

    /**
     * Holds the l_2 value under the scroll constructor or the c_2 value under the profile
     * constructor; d() reaches c_2 through it when an asset open fails.
     */
    @JvmField
    val c: Any

    /**
     * Set only by the profile constructor, to the string it receives; the scroll constructor
     * leaves it null.
     */
    @JvmField
    var g: Any? = null

    /**
     * The pending wheel-delta channel under the scroll constructor, which f() drains, or the File
     * given to the profile constructor.
     */
    @JvmField
    val f: Any

    /**
     * The scroll-stopped reference that b() unwraps to reach the scroll node, or the API-level
     * byte array picked by the profile constructor, which may be null.
     */
    @JvmField
    val d: Serializable?

    @JvmField
    var e: Any? = null

    /**
     * The velocity tracker pair that g() feeds and b() reads after each animation; it stays null
     * under the profile constructor, so g() cannot run on such an instance.
     */
    @JvmField
    var h: Any? = null

    /**
     * Scroll constructor; with capacity Int.MAX_VALUE the channel never suspends senders, so
     * bursts of wheel events queue up until they are drained or received.
     */
    constructor(b: ScrollLogic, c: l_2, d: ScrollStoppedReference, e: DensityInfo) {
        this.b = b
        this.c = c
        this.d = d
        this.e = e
        f = Channel<WheelScrollDelta>(Int.MAX_VALUE)
        h = TrackerPair(18)
    }

    companion object {
        /**
         * Flips the scalar delta if the logic needs reversal, turns it into an axis offset and
         * dispatches it through the scope's logic with the scope's scroll source. It then converts
         * the consumed offset back to a scalar under the same reversal rule, so the caller gets
         * the consumed amount in its own sign convention.
         */
        @JvmStatic
        fun a(helper: a_2, scope: ScrollScopeImpl, delta: Float): Float {
            val logic = helper.b as ScrollLogic
            val offset = logic.toOffset(logic.reverseIfNeeded(delta))
            val scopeLogic = scope.logic
            return logic.reverseResultIfNeeded(
                logic.toFloat(ScrollLogic.dispatchScroll(scopeLogic, scopeLogic.scrollSource, offset, 1))
            )
        }

        /**
         * Handles one wheel delta end to end: it tracks it, merges the backlog, animates to the
         * merged target and then hands a fling velocity to the stop block. threshold and
         * maxVelocityFactor go to the animation block, and maxVelocityFactor also caps the
         * fallback speed.
         */
        @JvmStatic
        suspend fun b(
            helper: a_2,
            logic: ScrollLogic,
            delta: WheelScrollDelta,
            threshold: Float,
            maxVelocityFactor: Float
        ) {
            val latest = Ref.ObjectRef<WheelScrollDelta>()
            latest.element = delta
            helper.g(delta)
            // Merge every delta that is already waiting in the channel
            val pending = f(helper.f as Channel<WheelScrollDelta>)
            // Queued deltas are folded into latest, so one animation covers the whole burst, and
            // the merged sum is also fed to the trackers.
            if (pending != null) {
                helper.g(pending)
                latest.element = latest.element.plus(pending)
            }
            val target = Ref.FloatRef()
            target.element = logic.reverseResultIfNeeded(logic.toFloat(latest.element.offset))
            // A near-zero merged target ends here without animating and without launching the stop
            // block, so no fling follows.
            if (ScrollDeltas.isNearZero(target.element)) {
                return
            }
            val animationState = Ref.ObjectRef<Any?>()
            animationState.element = AnimationStates.create(0.0f, 0.0f, 30)
            val block = AnimateScrollBlock(target, animationState, latest, threshold, helper, maxVelocityFactor, logic, null)
            // Suspends until the animated scroll finishes, so the velocity read next includes any
            // samples recorded while it ran.
            helper.h(logic, block)
            val tracker = helper.h as TrackerPair
            var velocity = Packing.pack(
                tracker.xTracker.calculateVelocity(Float.MAX_VALUE),
                tracker.yTracker.calculateVelocity(Float.MAX_VALUE)
            )
            // No tracked velocity: derive one from the scrolled distance along the scroll axis
            if (velocity == 0L) {
                // Example: a target of 250 with maxVelocityFactor 2 gives speed min(2.5, 2) = 2,
                // so directed is 2000 or -2000 depending on sign and reversal. That value goes in
                // the x slot for horizontal logic and in the y slot otherwise.
                val speed = Math.min(Math.abs(target.element) / 100, maxVelocityFactor)
                val directed = logic.reverseIfNeeded(Math.signum(target.element)) * speed * 1000
                velocity = if (directed == 0.0f) {
                    0L
                } else if (logic.orientation == Orientation.Horizontal) {
                    Packing.pack(directed, 0.0f)
                } else {
                    Packing.pack(0.0f, directed)
                }
            }
            val reference: kotlin.jvm.internal.a_2 = helper.d as ScrollStoppedReference
            val node = reference.a as ScrollNode
            // Without a dispatcher attached to a nested-scroll modifier this throws
            // IllegalStateException; the stop block is launched rather than awaited, so b()
            // returns without waiting for it.
            val scope = (node.dispatcher.scopeProvider as () -> Any?)() as CoroutineScope?
                ?: throw IllegalStateException("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
            scope.launch(block = StopScrollBlock(node, velocity, null))
        }

        /**
         * A negative timeout returns false without waiting, and a timeout also gives false. A
         * received delta replaces latest rather than adding to it, keeps the previous immediate
         * flag, and resets the target and the animation state before being tracked. The result is
         * true only when the new target is not near zero.
         */
        @JvmStatic
        suspend fun c(
            helper: a_2,
            latest: Ref.ObjectRef<WheelScrollDelta>,
            target: Ref.FloatRef,
            logic: ScrollLogic,
            animationState: Ref.ObjectRef<Any?>,
            timeoutMillis: Long
        ): Boolean {
            if (timeoutMillis < 0L) {
                return false
            }
            val next = withTimeoutOrNull(timeoutMillis, ReceiveDeltaBlock(helper, null))
            val z: Boolean
            if (next != null) {
                val immediate = latest.element.immediate
                val offset = next.offset
                val time = next.timeMillis
                latest.element = WheelScrollDelta(offset, time, immediate)
                target.element = logic.reverseResultIfNeeded(logic.toFloat(offset))
                animationState.element = AnimationStates.create(0.0f, 0.0f, 30)
                helper.g(next)
                z = !ScrollDeltas.isNearZero(target.element)
            } else {
                z = false
            }
            return z
        }

        /**
         * Sums every delta the drain sequence yields from left to right, so A, B, C give (A + B) +
         * C; it returns null when nothing is queued, which lets b() skip the merge.
         */
        @JvmStatic
        fun f(channel: Channel<WheelScrollDelta>): WheelScrollDelta? {
            val poll = IndexedLambda(9, channel)
            var sum: WheelScrollDelta? = null
            val deltas = iterator(DrainDeltasBlock(poll, null))
            while (deltas.hasNext()) {
                var next = deltas.next()
                if (sum != null) {
                    next = sum.plus(next)
                }
                sum = next
            }
            return sum
        }
    }

    /**
     * Opens an asset through its file descriptor and returns null on FileNotFoundException, first
     * calling o() on c when the message mentions compression; other IOExceptions propagate to the
     * caller.
     */
    @Throws(IOException::class)
    fun d(manager: AssetManager, s: String): FileInputStream? {
        try {
            return manager.openFd(s).createInputStream()
        } catch (e: FileNotFoundException) {
            val message = e.message
            if (message != null && message.contains("compressed")) {
                (c as c_2).o()
            }
            return null
        }
    }

    /**
     * Runs the indexed task asynchronously on executor b, which requires an instance built by the
     * profile constructor.
     */
    fun e(i: Int, serializable: Serializable?) {
        (b as Executor).execute(IndexedRunnable(i, 4, this, serializable))
    }

    /**
     * Adds one sample per axis at the delta's timestamp, which requires h to hold the TrackerPair
     * that only the scroll constructor creates.
     */
    fun g(delta: WheelScrollDelta) {
        val tracker = h as TrackerPair
        val time = delta.timeMillis
        val offset = delta.offset
        // The offset packs x in the high 32 bits and y in the low 32 bits
        tracker.xTracker.addDataPoint(Float.fromBits((offset shr 32).toInt()), time)
        tracker.yTracker.addDataPoint(Float.fromBits((offset and 0xffffffffL).toInt()), time)
    }

    /**
     * Runs the animated scroll in a child coroutine scope and suspends until it and its children
     * finish; a is cleared only when that call returns normally.
     */
    suspend fun h(logic: ScrollLogic, block: AnimateScrollBlock) {
        a = true
        coroutineScope(ScrollWithLogicBlock(logic, block, null))
        a = false
    }

    /**
     * Profile constructor; it leaves e and h null, and because d is fixed here the byte array
     * never changes for an instance.
     */
    constructor(manager: AssetManager, b: Executor, c: c_2, g: String, f: File) {
        a = false
        this.b = b
        this.c = c
        this.g = g
        this.f = f
        // Picks the byte version for this API level; 31 and above share one, 28 to 30 share
        // another, 24 and 25 share one, and below 24 it stays null.
        val i = Build.VERSION.SDK_INT
        val version: ByteArray?
        if (i >= Build.VERSION_CODES.S) {
            version = d_2.d
        } else {
            version = when (i) {
                Build.VERSION_CODES.N, Build.VERSION_CODES.N_MR1 -> d_2.h
                Build.VERSION_CODES.O -> d_2.g
                Build.VERSION_CODES.O_MR1 -> d_2.f
                Build.VERSION_CODES.P, Build.VERSION_CODES.Q, Build.VERSION_CODES.R -> d_2.e
                else -> null
            }
        }
        d = version
    }
}
