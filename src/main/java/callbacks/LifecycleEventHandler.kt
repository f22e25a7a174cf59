/*
 * Implements several lifecycle observers in one class, with id choosing which branch of
 * onStateChanged reacts to each event. One branch passes a navigation back-stack entry to the
 * navigator state on resume or destroy. Another cancels a job on destruction and otherwise pauses
 * or resumes a queue as the lifecycle moves below or back to a stored state. The remaining
 * branches act only on ON_CREATE or ON_DESTROY.
 */
package callbacks

import kotlinx.coroutines.Job

import kotlinx.coroutines.flow.MutableStateFlow

import M2.X_2
import androidx.navigation.NavBackStackEntry
import O2.f_2

import android.util.Log

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.D_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import g.A_2

import n2.r_2
import n2.s_2

/**
 * Several lifecycle observers in one class; [id] selects the body that reacts to an event.
 */
class LifecycleEventHandler(
    val id: Int,
    val target: Any?,
    val argument: Any?
) : LifecycleEventObserver {

    override fun onStateChanged(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event) {
        when (id) {
            0 -> {
                val navigator: X_2 = target as f_2
                val entry = argument as NavBackStackEntry
                // ON_RESUME acts only if the entry is still in the list held in the state's flow.
                // ON_DESTROY acts whether or not the entry is in that list.
                if (event == Lifecycle.Event.ON_RESUME && ((navigator.b().e.a as MutableStateFlow<*>).value as List<*>).contains(entry)) {
                    if (FragmentManager.isLoggingEnabled(2)) {
                        Log.v("FragmentNavigator", "Marking transition complete for entry " + entry + " due to fragment " + lifecycleOwner + " view lifecycle reaching RESUMED")
                    }
                    navigator.b().b(entry)
                }
                if (event == Lifecycle.Event.ON_DESTROY) {
                    if (FragmentManager.isLoggingEnabled(2)) {
                        Log.v("FragmentNavigator", "Marking transition complete for entry " + entry + " due to fragment " + lifecycleOwner + " view lifecycle reaching DESTROYED")
                    }
                    navigator.b().b(entry)
                }
            }
            1 -> {
                val controller = target as D_2
                val job = argument as Job
                // This check uses the owner's current state, not the event, and on DESTROYED it
                // cancels the job before calling controller.a().
                if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    job.cancel(null)
                    controller.a()
                } else {
                    val currentState = lifecycleOwner.lifecycle.currentState
                    val lastState = controller.b
                    val queue = controller.c
                    // Example: the stored state is STARTED and the owner drops to CREATED, so
                    // queue.a becomes true. When the owner later reaches STARTED or above, the
                    // flag is cleared and queue.a() runs, unless queue.b is set, in which case the
                    // branch throws.
                    if (currentState.compareTo(lastState) < 0) {
                        queue.a = true
                    } else if (queue.a) {
                        if (queue.b) {
                            throw IllegalStateException("Cannot resume a finished dispatcher")
                        }
                        queue.a = false
                        queue.a()
                    }
                }
            }
            2 -> {
                val dispatcher = target as A_2
                val activity = argument as androidx.activity.ComponentActivity
                // Runs only on ON_CREATE. dispatcher.e is set from the activity before d is called
                // with dispatcher.g.
                if (event == Lifecycle.Event.ON_CREATE) {
                    dispatcher.e = O1.l_2.a(activity)
                    dispatcher.d(dispatcher.g)
                }
            }
            else -> {
                val registry = target as r_2
                val owner = argument as s_2
                // Ignores all events except ON_DESTROY, on which it calls registry.b with the
                // owner from argument.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    registry.b(owner)
                }
            }
        }
    }
}
