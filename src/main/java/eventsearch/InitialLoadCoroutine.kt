package eventsearch

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Loads the search screen's first page without a query (all events). */
class InitialLoadCoroutine(
    val viewModel: SearchEventsViewModel,
    val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.search(null)
    }
}
