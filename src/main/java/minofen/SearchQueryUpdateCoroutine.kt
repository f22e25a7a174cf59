/*
 * Saves the current filter with a new query after a 500 ms pause; each new query cancels the
 * pending job, so quick typing saves only the last query.
 */
package minofen

import androidx.lifecycle.viewModelScope
import app.display.EventFilter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun searchQueryUpdate(viewModel: EventsFilterMapViewModel, query: String) {
    // Debounce the query before applying it
    delay(500)

    val filter = (viewModel.filterSource.value ?: EventFilter()).copy(query = query)
    viewModel.viewModelScope.launch {
        viewModel.eventFilterRepository.saveEventFilter(filter)
    }
}
