package app.event.tasks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withStateAtLeast
import nu.veldezo.event_core.data.model.StartupState
import nu.veldezo.event_core.feature.main.MainActivity

/**
 * Suspends until the owner's lifecycle reaches targetState, then hands startupState to the
 * activity exactly once; cancelled if the lifecycle is destroyed first.
 */
class LifecycleStartupJob(
    private val lifecycle: LifecycleOwner,
    private val targetState: Lifecycle.State,
    private val activity: MainActivity,
    private val startupState: StartupState,
) {
    suspend fun run() {
        val lifecycleRegistry = lifecycle.lifecycle
        // Runs right away when the lifecycle has already reached the target state, otherwise waits for it
        lifecycleRegistry.withStateAtLeast(targetState) {
            activity.handleStartupState(startupState)
        }
    }
}
