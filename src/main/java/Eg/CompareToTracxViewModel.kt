package Eg

/**
 * The compare-to-Tracx screen's view model under the name its fragment imports: the compare-to
 * screens' selection view model (the race's ranking against the selected participant).
 */
typealias CompareToTracxViewModel = selection.CompareSelectionViewModel
