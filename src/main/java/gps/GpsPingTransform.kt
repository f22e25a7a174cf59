package gps

import app.sync.GpsPing
import app.sync.GpsPingRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import nu.veldezo.event_core.data.model.Participant

/**
 * The transformLatest step from a participant to its GPS pings as the device keeps them (an empty
 * list while no participant is loaded). The first argument is the unused continuation slot; the
 * last one the view model that started it.
 */
class GpsPingTransform(
    completion: Any?,
    val gpsPingRepository: GpsPingRepository,
    val owner: Any?,
) : suspend (FlowCollector<List<GpsPing>>, Participant?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<GpsPing>>, participant: Participant?) {
        if (participant == null) {
            collector.emit(emptyList())
        } else {
            collector.emitAll(gpsPingRepository.findGpsPingsByIds(listOf(participant.id)))
        }
    }
}
