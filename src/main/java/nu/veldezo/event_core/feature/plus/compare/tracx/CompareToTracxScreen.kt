package nu.veldezo.event_core.feature.plus.compare.tracx

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import nu.veldezo.event_core.feature.plus.compare.CompareRankingList

/** The compare-to-Tracx screen of [fragment]: its view model's ranking in the shared compare colours. */
@Composable
internal fun CompareToTracxScreen(fragment: CompareToTracxFragment) {
    val ranking by fragment.viewModel.ranking.collectAsState()
    val selected by fragment.viewModel.participantData.collectAsState()
    CompareRankingList(ranking, selected, fragment.plusViewModel.state.colors)
}
