package mapstate

/** What a tracking map shows; [HiddenMapUiState] when the map is not shown. */
interface MapUiState
