/*
 * Runs one search between startLoading and stopLoading, waiting 500 ms first when not paging so a
 * newer query can cancel it, then replaces the list with the first page.
 */
package app.participants

import app.network.await
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class RefreshParticipantsJob(val f: ParticipantsViewModel, val isPaging: Boolean, val search: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        f.startLoading()
        // If not paging wait a little before searching
        if (!isPaging) delay(500)

        // Fetch the paged result
        val page = f.repository.searchParticipants(search, null).await()
        if (page != null) {
            // Emptying first turns appendPage into a replace.
            f.participants.value = emptyList()
            f.appendPage(page)
        }

        f.stopLoading()
    }
}
