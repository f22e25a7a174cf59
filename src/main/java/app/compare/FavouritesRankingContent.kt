package app.compare

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import event.compare.RankedParticipants
import nu.veldezo.event_core.feature.plus.compare.myfavourites.CompareToMyFavouritesFragment

/**
 * The "compare to my favourites" screen's content (ScreenContentLambda2 kind 4): the favourites
 * content of [ScreenContentLambda] kind 1 for the fragment's [ranking], with the finish-time chart
 * its favourites view model loads.
 */
class FavouritesRankingContent(
    private val fragment: CompareToMyFavouritesFragment,
    private val ranking: RankedParticipants,
    private val participantData: nu.veldezo.event_core.data.model.Participant?,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            ScreenContentLambda(fragment, ranking, fragment.favouritesViewModel.value.chartData.collectAsState().value)()
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
