package event.compare

import app.timeline.TimelineCollector

/**
 * Collects the selection flow for the compare screen.
 */
internal suspend fun collectParticipantSelection(owner: CompareToMyFavouritesViewModel) {
    // Suspends for as long as the selection flow keeps emitting.
    owner.selection.collect(TimelineCollector(2, owner))
}
