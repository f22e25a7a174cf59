package nu.veldezo.event_core.feature.plus.compare.myfavourites

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import compare.CompareSharedViewModel
import nu.veldezo.event_core.feature.plus.compare.CompareRankingList
import selection.CompareSelectionViewModel

/** The compare-to screen: the ranking of [viewModel] in the shared compare colours. */
@Composable
internal fun FavouritesScreen(viewModel: CompareSelectionViewModel, compareViewModel: CompareSharedViewModel) {
    val ranking by viewModel.ranking.collectAsState()
    val selected by viewModel.participantData.collectAsState()
    CompareRankingList(ranking, selected, compareViewModel.state.colors)
}
