package rankinglist

import app.ranking.RankingViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body MultiActionFunction (kind 10) launches when a race is picked on the rankings
 * screen: the pick of race [raceId] is tracked (the view model shows it right after).
 */
class RankingRaceSelection(
    @JvmField val viewModel: RankingViewModel,
    @JvmField val raceId: Long,
    @JvmField val completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Any?>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        viewModel.trackRaceClick(raceId)
        return Unit
    }
}
