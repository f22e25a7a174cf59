/*
 * Stand-ins for the view transitions app.coroutine.ViewActionHandler (kind 4, the events overview's
 * header) animates with, handing on to androidx.transition (served): BoundsTransition (targets,
 * duration, start delay, interpolator: a ChangeBounds), TransitionGroup (add: a TransitionSet),
 * Transitions.beginDelayed (TransitionManager.beginDelayedTransition).
 */
package transition

import android.animation.TimeInterpolator
import android.view.View
import android.view.ViewGroup
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

class BoundsTransition {
    private val targets = ArrayList<View>()

    var duration: Long = -1L

    var startDelay: Long = -1L

    var interpolator: TimeInterpolator? = null

    fun addTarget(view: View): BoundsTransition {
        targets.add(view)
        return this
    }

    /**
     * Each call builds a new ChangeBounds. A negative duration or start delay is not passed on, so
     * the ChangeBounds keeps its own default.
     */
    fun toTransition(): ChangeBounds {
        val transition = ChangeBounds()
        targets.forEach { transition.addTarget(it) }
        if (duration >= 0) transition.duration = duration
        if (startDelay >= 0) transition.startDelay = startDelay
        interpolator?.let { transition.interpolator = it }
        return transition
    }
}

class TransitionGroup {
    private val transitions = ArrayList<BoundsTransition>()

    fun add(transition: BoundsTransition): TransitionGroup {
        transitions.add(transition)
        return this
    }

    fun toTransitionSet(): TransitionSet {
        val set = TransitionSet()
        transitions.forEach { set.addTransition(it.toTransition()) }
        return set
    }
}

object Transitions {
    @JvmStatic
    fun beginDelayed(root: ViewGroup, group: TransitionGroup) {
        TransitionManager.beginDelayedTransition(root, group.toTransitionSet())
    }
}
