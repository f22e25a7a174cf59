/*
 * Fetches the first page of results for a query and appends it to the view model's list; a null
 * page changes nothing.
 */
package app.participants

import app.network.await
import kotlinx.coroutines.CoroutineScope

class LoadParticipantsPageJob(val f: ParticipantsViewModel, val query: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val page = f.repository.searchParticipants(query, null).await()
        if (page != null) {
            f.appendPage(page)
        }
    }
}
