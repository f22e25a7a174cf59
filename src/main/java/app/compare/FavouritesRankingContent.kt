package app.compare

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.display.ParticipantData
import event.compare.RankedParticipants
import nu.veldezo.event_core.feature.plus.compare.myfavourites.CompareToMyFavouritesFragment
import nu.veldezo.event_core.feature.plus.compare.myfavourites.FavouritesScreen

/**
 * The "compare to my favourites" screen's content (ScreenContentLambda2 kind 4): the favourites
 * screen of the fragment's view models, which hold the ranking and the selected participant.
 */
class FavouritesRankingContent(
    private val fragment: CompareToMyFavouritesFragment,
    private val ranking: RankedParticipants,
    private val participantData: ParticipantData?,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { FavouritesScreen(fragment.viewModel, fragment.compareViewModel) }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
