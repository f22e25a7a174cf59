package mapstate

/** The map is hidden (its weather and preview overlays are not shown either). */
object HiddenMapUiState : MapUiState
