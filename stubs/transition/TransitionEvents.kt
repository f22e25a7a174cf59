/*
 * Stand-ins for a transition's listener notification (androidx.transition's internal notifier) as
 * androidx.camera.camera2.internal.X_2 (kinds 24-28) dispatches them: Transition, TransitionListener
 * (start, end, cancel, pause, resume), TransitionNotifier (dispatchEvent).
 */
package transition

open class Transition

interface TransitionListener {
    fun onStart(transition: Transition)

    fun onEnd(transition: Transition)

    fun onCancel(transition: Transition)

    fun onPause()

    fun onResume()
}

interface TransitionNotifier {
    fun dispatchEvent(listener: TransitionListener, transition: Transition, isReverse: Boolean)
}
