package participant.detail

import android.location.Location
import app.display.ParticipantPosition
import app.sync.GpsPing
import nu.veldezo.event_core.data.model.LivePassing

/**
 * Combines the latest values of the participant's live passings, its GPS pings and the signed-in
 * flag (in that order) into its map position: the distance of its latest ping, else of its latest
 * passing, heading from the ping before the latest one; null while neither is known. [arity] is the
 * number of combined values plus the continuation, the second argument the unused continuation slot.
 */
class PositionsCombiner(
    val arity: Int,
    completion: Any?,
) : suspend (Array<Any?>) -> ParticipantPosition? {
    override suspend fun invoke(values: Array<Any?>): ParticipantPosition? {
        @Suppress("UNCHECKED_CAST")
        val passings = values[0] as List<LivePassing>? ?: emptyList()
        @Suppress("UNCHECKED_CAST")
        val pings = values[1] as List<GpsPing>? ?: emptyList()
        val passing = passings.lastOrNull()
        val ping = pings.lastOrNull()
        val participant = ping?.participant ?: passing?.participant ?: return null
        val participantId = participant.id
        val distance = ping?.distanceFromStart ?: passing?.distance_from_start ?: 0.0
        var rotation = 0f
        if (pings.size >= 2) {
            val previous = pings[pings.size - 2]
            val results = FloatArray(2)
            Location.distanceBetween(previous.latitude, previous.longitude, ping!!.latitude, ping.longitude, results)
            rotation = results[1]
        }
        return ParticipantPosition(
            participantId,
            null,
            participant.profile?.imageUrl,
            participant.getInitials(),
            distance,
            true,
            rotation,
        )
    }
}
