package app.ui.content

import app.display.ParticipantPosition
import app.dispatch3.ElevationUiState
import app.dispatch3.ElevationViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import participant.detail.ParticipantDetailViewModel

/*
 * The participant detail sheet's elevation section as ContentRenderer's kind 13 reads it: the
 * sheet's elevation view model (the race's profile and the participant's elevation info) and the
 * participant's positions (the "segments" the chart marks and the info is worked out from).
 */

/** The sheet's elevation view model (created on first use). */
val ParticipantDetailBottomSheetFragment.viewModelState: Lazy<ElevationViewModel> get() = mapViewModel

/** The sheet's participant view model. */
fun ParticipantDetailBottomSheetFragment.viewModel(): ParticipantDetailViewModel = viewModel

/** The race's elevation profile. */
val ElevationViewModel.elevation: StateFlow<ElevationUiState> get() = state

/** The participant's positions, combined from its passings and GPS pings. */
@Suppress("UNCHECKED_CAST")
val ParticipantDetailViewModel.segments: Flow<List<ParticipantPosition>> get() = combineFlow as Flow<List<ParticipantPosition>>
