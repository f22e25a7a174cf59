package mapview

/**
 * A map screen's route-sheet callback: the map screens' sheet-callback switch under the name the
 * route map uses (MapSheetCallback(3, fragment) = the route map's kind of tracking.FragmentDispatcher:
 * hiding the sheet clears the selection unless the race detail tab is selected).
 */
typealias MapSheetCallback = tracking.FragmentDispatcher
