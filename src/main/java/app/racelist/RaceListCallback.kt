/*
 * Routes the race list sheet's events to its view model, the fragment result and the adapter. A
 * date tap edits the view model's selectedDates, and that feeds new grouped items back. A race tap
 * sends the race id to the parent fragment manager under request_selected_race and pops the sheet.
 * New grouped items are flattened into header and race rows for the adapter.
 */
package app.racelist

import androidx.core.os.bundleOf
import java.time.LocalDate
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.race_list.RaceListBottomSheetFragment

/**
 * Callbacks of the race list sheet: 0 toggles a date, 1 returns the chosen race, any other type shows new list items.
 */
class RaceListCallback(private val raceListBottomSheetFragment: RaceListBottomSheetFragment, private val type: Int) : (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        when (type) {
            0 -> {
                val localDate = obj as LocalDate
                val selectedDates = raceListBottomSheetFragment.viewModel.selectedDates
                // A new list is assigned rather than the old one reused, so the StateFlow sees a
                // changed value and emits it.
                val listR1 = selectedDates.value.toMutableList()
                if (listR1.contains(localDate)) {
                    listR1.remove(localDate)
                } else {
                    listR1.add(localDate)
                }
                selectedDates.value = listR1
            }
            1 -> {
                val race = obj as Race
                val bundle = bundleOf("key_selected_race" to race.id)
                raceListBottomSheetFragment.parentFragmentManager.setFragmentResult("request_selected_race", bundle)
                raceListBottomSheetFragment.navController.popBackStack()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val list = obj as List<SelectableItem<Any>>
                val raceListAdapter = raceListBottomSheetFragment.adapter
                // A date header is followed by its races only while the date is expanded
                raceListAdapter.submitList(buildList {
                    for (selectableItem in list) {
                        val raceDate = selectableItem.item as RaceDate
                        val selected = selectableItem.isSelected
                        val date = raceDate.date
                        // A null date adds no header row; because such a group arrives selected,
                        // its races still follow as a flat list.
                        if (date != null) {
                            add(SelectableItem(date, selected))
                        }
                        if (selected) {
                            addAll(raceDate.races)
                        }
                    }
                })
            }
        }
    }
}
