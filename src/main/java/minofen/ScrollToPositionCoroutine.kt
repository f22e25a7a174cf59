package minofen

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.delay
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment

internal suspend fun scrollToPosition(fragment: EventsFilterMapFragment) {
    // loadingState holds the index of the requested event, or -1 when it is absent; null means no
    // list has been indexed yet.
    val position = fragment.mapViewModel.loadingState.value ?: return
    // Index 0 is already visible without scrolling, and -1 means the event is not in the list.
    if (position <= 0) return
    // Short pause before scrolling the list to the stored position
    delay(1000)
    (fragment.binding.contentBinding.eventsRecyclerView as RecyclerView).layoutManager?.scrollToPosition(position)
}
