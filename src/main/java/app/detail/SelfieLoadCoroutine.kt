/*
 * Loads the selfie page's map and, unless the coroutine was cancelled meanwhile, observes the view
 * model's eventState with a kind 0 SelfieObserver bound to the view lifecycle.
 */
package app.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import nu.veldezo.event_core.feature.share_result.ScreenSlideShareResultSelfieFragment

class SelfieLoadCoroutine(private val fragment: ScreenSlideShareResultSelfieFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        this.fragment.loadMap()
        coroutineScope.ensureActive()
        this.fragment.viewModel.eventState.observe(this.fragment.getViewLifecycleOwner(), SelfieObserver(this.fragment, 0))
    }
}
