/*
 * Fetches a race by id through safeApiCall and passes the wrapped response to handleResponse,
 * returning nothing.
 */
package app.dispatch3

import api.handleResponse
import api.safeApiCall

class TimingLoadCoroutine(private val viewModel: JalnoRexViewModel, private val raceId: Long) {

    suspend fun load() {
        val response = safeApiCall { viewModel.raceRepository.getRaceById(raceId) }
        response.handleResponse()
    }
}
