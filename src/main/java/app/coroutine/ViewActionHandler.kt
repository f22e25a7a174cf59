/*
 * Dispatches a three-argument callback to one of eight behaviours chosen by the integer kind, with
 * each branch casting target and the arguments to the types it expects. Kinds 0 to 2 react to a
 * cancellation by forwarding the Throwable to a handler, clearing the owner of a mutex and
 * unlocking it, or releasing a semaphore permit. Kinds 3 to 5 set up fragment views that are
 * already available: they collapse long text behind an expand button, arrange the events overview
 * header, and start a looping confetti emitter. Kind 6 and any other value push a range item,
 * range set and touch event into a store or into a source's observable state. A kind that does not
 * match its target fails with a ClassCastException at the first cast.
 */
package app.coroutine

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.toBitmap
import animation.ConfettiUpdateListener
import app.eventdetail.listeners.ExpandableTextClickListener
import com.google.android.gms.internal.measurement.s1_2
import com.google.android.material.button.MaterialButton
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import confetti.ConfettiDefaults
import confetti.ConfettiEmitter
import constraints.ConstraintSnapshot
import coroutines.CancellationHandler
import emission.ConfettiSizeProvider
import events.overview.OverviewButtonClickListener
import events.overview.OverviewClickListener
import chart.ChartTouchEvent
import generator.ConfettiGenerator
import holder.RangeHolder
import model.RangeItem
import model.RangeSet
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment
import nu.veldezo.event_core.feature.events_overview.EventsOverviewFragment
import nu.veldezo.event_core.feature.race_finish.RaceFinishDialogFragment
import app.coroutine.RuleSetLoader
import source.RangeSnapshot
import source.RangeSource
import store.RangeStore
import sync.CountingSemaphore
import sync.MutexWaiter
import sync.OwnedMutex
import theme.ThemeColors
import transition.BoundsTransition
import transition.TransitionGroup
import transition.Transitions

/**
 * The kind fixes both the branch taken in invoke and the type that target must have; as a function
 * value, the class can be passed wherever a three-argument callback is expected.
 */
class ViewActionHandler(@JvmField val kind: Int, @JvmField val target: Any) :
    (Any?, Any?, Any?) -> Any? {

    // The waiter is not used; the handler only releases the mutex it belongs to.
    constructor(mutex: OwnedMutex, waiter: MutexWaiter) : this(1, mutex)

    /**
     * Every branch returns Unit. Arguments cast to non-nullable types throw if they are null, and
     * arguments a branch does not cast are ignored.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> {
            (target as CancellationHandler).invoke(p1 as Throwable)
            Unit
        }
        1 -> {
            val mutex = target as OwnedMutex
            (p1 as Throwable)
            // These casts check the argument types, so a call with other values throws before the
            // mutex is touched.
            p2 as Unit
            // Clears the owner before unlocking on cancellation.
            OwnedMutex.ownerUpdater.set(mutex, null)
            mutex.unlock(null)
            Unit
        }
        2 -> {
            val semaphore = target as CountingSemaphore
            (p1 as Throwable)
            p2 as Unit
            // One permit is released per call, and the Throwable itself is not inspected.
            semaphore.release()
            Unit
        }
        3 -> {
            val host = target as EventDetailBottomSheetFragment
            val textView = p1 as TextView
            // The line count comes from the laid-out text, so it reflects wrapping; before layout
            // it is 0 and nothing changes.
            val total = textView.getLineCount()
            // Text of three lines or fewer is left alone. With 5 lines, the text is cut to 3 and
            // the listener receives the original 5.
            if (total > 3) {
                textView.setMaxLines(3)
                host.getBinding8().expandButton.setVisibility(View.VISIBLE)
                host.getBinding8().expandButton.setOnClickListener(ExpandableTextClickListener(textView, total, host))
            }
            Unit
        }
        4 -> {
            val fragment = target as EventsOverviewFragment
            val v = p1 as ConstraintLayout
            // Both shapes are read once up front. If either is null, the constraint animation is
            // skipped while the rest of the setup still runs.
            val left = fragment.leftShape
            val right = fragment.rightShape
            v.findViewWithTag<View>("defaultEventsOverview")?.also { default: View ->
                fragment.getConfigBridge()
                default.visibility = View.VISIBLE
            }
            fragment.getConfigBridge()
            if (left != null && right != null) {
                // Animates both shapes towards the parent's start and end edges.
                val leftTransition = BoundsTransition().apply {
                    addTarget(left)
                    duration = 300L
                    interpolator = OvershootInterpolator()
                }
                val rightTransition = BoundsTransition().apply {
                    addTarget(right)
                    // The right shape starts 150 ms after the left, so with 300 ms each the whole
                    // motion spans 450 ms.
                    startDelay = 150L
                    duration = 300L
                    interpolator = OvershootInterpolator()
                }
                val transitionSet = TransitionGroup().apply {
                    add(leftTransition)
                    add(rightTransition)
                }
                // The snapshot copies the layout's current constraints, so only the two new
                // connections differ from what is on screen.
                val constraintSet = ConstraintSnapshot()
                constraintSet.cloneFrom(v)
                constraintSet.connect(left.id, 6, 6)
                constraintSet.connect(right.id, 7, 7)
                // The delayed transition has to begin before the new constraints are applied,
                // because it captures the current bounds now and animates to the bounds of the
                // next layout.
                Transitions.beginDelayed(v, transitionSet)
                constraintSet.applyTo(v)
                v.setConstraintSet(null)
                v.requestLayout()
            }
            // The click listener is attached whether or not the shapes were animated.
            v.findViewById<View>(R.id.button)?.setOnClickListener(OverviewButtonClickListener(fragment, 0))
            fragment.getConfigBridge()
            fragment.getConfigBridge()
            fragment.getConfigBridge()
            fragment.getConfigBridge()
            fragment.getConfigBridge()
            // The tag lookups use safe calls, so a layout without a tagged view simply skips that
            // step.
            v.findViewWithTag<View>("headerTitle")?.apply {
                visibility = View.VISIBLE
            }
            (v.findViewWithTag<View>("imageHeader") as? ImageView)?.apply {
                fragment.getConfigBridge()
                setImageResource(R.drawable.chrono_race_logo)
                // The header image gets its resource but stays hidden.
                visibility = View.GONE
            }
            (v.findViewWithTag<View>("moreButton") as? MaterialButton)?.let { moreButton: MaterialButton ->
                val appName = fragment.requireContext().getString(R.string.app_name)
                fragment.getConfigBridge()
                // The label is built by formatting more_about with the app name.
                moreButton.setText(fragment.requireContext().getString(R.string.more_about, appName))
                moreButton.setOnClickListener(OverviewClickListener(R.string.race_result_events_overview_more_url, 0, fragment))
            }
            Unit
        }
        5 -> {
            val fragment = target as RaceFinishDialogFragment
            val container = p1 as FrameLayout
            // Particle sizes derive from the container width, so the container is expected to be
            // measured already.
            val size = ConfettiSizeProvider(container.getWidth())
            // Each of the eleven drawables is tinted with the theme colour and turned into a
            // bitmap; the !! throws if a drawable cannot be loaded.
            val drawables = listOf(R.drawable.confetti_1, R.drawable.confetti_2, R.drawable.confetti_3, R.drawable.confetti_4, R.drawable.confetti_5, R.drawable.confetti_6, R.drawable.confetti_7, R.drawable.confetti_8, R.drawable.confetti_9, R.drawable.confetti_10, R.drawable.confetti_11).map { id ->
                val drawable = s1_2.n(fragment.requireContext(), id)!!
                drawable.setTint(ThemeColors.tintColor())
                drawable.toBitmap()
            }
            val config = RuleSetLoader(drawables)
            val emitter = ConfettiEmitter(fragment.requireContext(), config, size, container)
            emitter.velocityX = 0.0f
            emitter.velocityXDeviation = 0.2f
            emitter.velocityY = 0.5f
            emitter.velocityYDeviation = 0.1f
            // The shape provider is created once and kept in ConfettiDefaults, so later emitters
            // reuse the same instance.
            if (ConfettiDefaults.defaultShapeProvider == null) {
                ConfettiDefaults.defaultShapeProvider = ConfettiGenerator(3)
            }
            emitter.shapeProvider = ConfettiDefaults.defaultShapeProvider
            emitter.initialRotationDeviation = 360
            emitter.accelerationY = 9.0E-5f
            emitter.rotationalVelocity = 0.0f
            emitter.rotationalVelocityDeviation = 0.36f
            emitter.rotationalAcceleration = 0.0f
            emitter.repeatDelay = 30
            // With Long.MAX_VALUE iterations and an animator of Long.MAX_VALUE duration, emission
            // in effect never ends on its own.
            emitter.maxIterations = Long.MAX_VALUE
            emitter.emittingDelay = 0.03f
            emitter.emitFadeOutAnimationDuration = 33.333336f
            // Stops a running animation and recycles its particles before starting again.
            emitter.animator?.cancel()
            emitter.lastEmittedTime = 0L
            // Removing through the iterator moves every active particle to the recycled pool
            // without a concurrent-modification error.
            val iterator = emitter.activeParticles.iterator()
            while (iterator.hasNext()) {
                val particle = iterator.next()
                emitter.recycledParticles.add(particle)
                iterator.remove()
            }
            val confettiView = emitter.confettiView
            val parent = confettiView.parent
            val parentView = emitter.parentView
            // The view is added only when it has no parent or sits in another one. Adding a view
            // that already has a parent throws, so it is first removed from the other parent.
            if (parent != null) {
                if (parent != parentView) {
                    (parent as ViewGroup).removeView(confettiView)
                    parentView.addView(confettiView)
                }
            } else {
                parentView.addView(confettiView)
            }
            confettiView.terminated = false
            // A first batch is added before the animator starts, using repeatDelay and a time of 0
            // that matches the reset of lastEmittedTime above.
            emitter.addParticles(emitter.repeatDelay, 0L)
            // ofInt(0) yields a value that never changes, so the animator serves only as a frame
            // clock that drives the update listener.
            val animator = ValueAnimator.ofInt(0).setDuration(Long.MAX_VALUE)
            emitter.animator = animator
            animator.addUpdateListener(ConfettiUpdateListener(3, emitter))
            animator.start()
            Unit
        }
        6 -> {
            val holder = target as RangeHolder
            val model = p1 as RangeItem?
            val extraStore = p2 as ChartTouchEvent
            val ranges = p3 as RangeSet
            val store = holder.store as RangeStore
            // A null model skips the store update and only notifies each listener with the new
            // ranges and event.
            if (model != null) {
                // The store's existing state object is changed in place, not replaced, and is then
                // handed to update.
                val state = store.rangeState.apply {
                    this.extraStore = extraStore
                    this.ranges = ranges
                }
                store.update(model, state)
            } else {
                store.listeners.forEach {
                    it.onUpdate(null, ranges, extraStore)
                }
            }
            Unit
        }
        else -> {
            val source = target as RangeSource
            val item = p1 as RangeItem?
            val ranges = p2 as RangeSet
            // The argument order differs from kind 6: here ranges arrive in p2 and the touch event
            // in p3.
            val extraStore = p3 as ChartTouchEvent
            val state = source.state
            // The cast assumes the state already holds a RangeSnapshot. Its item is read before
            // the state is overwritten.
            val current = (state.getValue() as RangeSnapshot).item
            // Remembers the last item whenever a different one is shown.
            if (item?.id != current?.id) {
                source.previousItem = current
            }
            // Showing B after A gives a snapshot with item B and previous A. Showing an item with
            // the same id again, including null after null, leaves the previous item unchanged.
            state.setValue(RangeSnapshot(item, source.previousItem, ranges, extraStore))
            Unit
        }
    }

}
