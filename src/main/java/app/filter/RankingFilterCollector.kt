/*
 * Inserts the given ranking filter through the view model's repository DAO when invoked as a
 * suspend function.
 */
package app.filter

import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.data.model.RankingFilter

class RankingFilterCollector(
    private val viewModel: FilterViewModel,
    private val filter: RankingFilter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.rankingFilterDao.insert(filter)
    }
}
