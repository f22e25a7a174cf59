/*
 * Wraps the initial jobs between beforeLoad and afterLoad, and joins the launch so afterLoad runs
 * only after LaunchInitialJobs returns.
 */
package app.timeline

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RunAfterPreferenceCheck(
    val viewModel: EventViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.beforeLoad()
        val launch = scope.launch(block = LaunchInitialJobs(viewModel))
        launch.join()
        viewModel.afterLoad()
    }
}
