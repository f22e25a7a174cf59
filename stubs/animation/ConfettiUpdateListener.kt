/* Stand-in for a confetti library's animator listener (not served): each frame of the animator moves the emitter's particles (app.coroutine.ViewActionHandler kind 5). */
package animation

import android.animation.ValueAnimator

class ConfettiUpdateListener(@JvmField val kind: Int, @JvmField val emitter: confetti.ConfettiEmitter) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        emitter.onFrame(animation.currentPlayTime)
    }
}
