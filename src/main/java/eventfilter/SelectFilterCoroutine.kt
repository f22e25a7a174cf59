package eventfilter

import app.display.EventFilter
import app.events.list.EventFilterViewModel
import app.events.list.loadFilterPage
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Loads the events list anew for the saved [filter] (the events list's filter changed). */
class SelectFilterCoroutine(
    val viewModel: EventFilterViewModel,
    val filter: EventFilter?,
    val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadFilterPage(filter ?: EventFilter())
    }
}
