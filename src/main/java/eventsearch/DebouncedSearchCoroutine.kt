package eventsearch

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * A search started while typing: waits [DEBOUNCE_MILLIS] first, so a following keystroke (which
 * cancels this job) starts the search over, then searches for [query].
 */
class DebouncedSearchCoroutine(
    val viewModel: SearchEventsViewModel,
    val query: String,
    val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(DEBOUNCE_MILLIS)
        viewModel.search(query)
    }

    companion object {
        const val DEBOUNCE_MILLIS = 300L
    }
}
