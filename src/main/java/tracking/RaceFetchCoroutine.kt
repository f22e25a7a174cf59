package tracking

import android.support.v4.media.session.b_2
import kotlinx.coroutines.flow.update
import sheet.SheetState

/**
 * Loads the elevation of the race with [raceId] and puts its points into the sheet state.
 */
private suspend fun TrackingMapViewModel.fetchRaceElevation(raceId: Long) {
  // The elevation result is unpacked with b_2.B before the sheet state is updated.
  val points = b_2.B(raceElevationFetch(elevationRepository, raceId))
  // update applies copy atomically, so other sheet fields are kept.
  sheetStateTrigger.update { sheet: SheetState -> sheet.copy(elevationPoints = points) }
}
