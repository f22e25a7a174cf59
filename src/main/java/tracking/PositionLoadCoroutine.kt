/*
 * Runs a POI cache save for one participant through apiCall and passes the result to
 * handleResponse.
 */
package tracking

import app.network.apiCall
import api.handleResponse
import app.sync.PoiCacheSaveAction

internal class PositionLoadCoroutine(
    private val viewModel: TrackingMapViewModel,
    private val participantId: Long
) {
    suspend operator fun invoke() {
        apiCall(PoiCacheSaveAction(viewModel.raceRepository, participantId)::invoke)
            .handleResponse()
    }
}
