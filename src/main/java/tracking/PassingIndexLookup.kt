package tracking

import datasource.TrackingDataSource

/**
 * Finds the index of the participant item with the given id
 * and requests a flush at that index.
 */
class PassingIndexLookup(
    private val passingId: Long?,
    private val passings: List<TrackingMapBase>,
    private val target: TrackingDataSource
) {

    suspend fun lookup() {
        // A null id means there is nothing to look up, and no flush is requested.
        val id = passingId ?: return

        // Only participant items are matched, so other item kinds with equal ids are ignored; the
        // first match wins.
        val index = passings.indexOfFirst {
            it is ParticipantItem && it.data.participant.id == id
        }

        if (index >= 0) target.flushFrom(index)
    }
}
