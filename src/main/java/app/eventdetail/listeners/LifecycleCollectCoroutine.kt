/*
 * Each time the sheet's view lifecycle reaches RESUMED, this sets up the map, then observes
 * routes, replaces the route adapter's contents and fits the map to the routes' bounds.
 */
package app.eventdetail.listeners

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.ensureActive
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment

suspend fun lifecycleCollectCoroutine(fragment: EventDetailBottomSheetFragment) {
    fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        fragment.setupMap()
        ensureActive()

        fragment.viewModel.routesLiveData.observe(fragment.viewLifecycleOwner) { routes ->
            fragment.mapRoutesAdapter.replace(routes ?: listOf())

            if (!fragment.isSheetOpen) {
                val areRoutesReady =
                    fragment.mapAdapter.routes.size == fragment.mapAdapter.items.size
                val bounds =
                    fragment.mapAdapter.findBounds()

                // The map is fitted only when the route count matches the adapter item count, the
                // map fragment is visible and bounds exist. Setting isSheetOpen here stops later
                // emissions from fitting the map again.
                if (areRoutesReady && fragment.mapFragment?.isVisible ?: false && bounds != null) {
                    fragment.isSheetOpen = true
                    fragment.map.setBoundingBox(bounds)
                }
            }
        }
    }
}
