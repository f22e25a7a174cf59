package app.functions

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.timeline.EventViewModel
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Timeline
import nu.veldezo.event_core.feature.timeline.UpdateHeaderType

/**
 * The switchMap functions of the view models; [kind] picks which. Kind 5: the rows of the event's
 * timeline list, from the timeline with the race-update filter applied.
 */
class SwitchFunction(
    val kind: Int,
    val owner: Any,
) : (Any?) -> LiveData<List<Any>> {
    override fun invoke(value: Any?): LiveData<List<Any>> {
        val viewModel = owner as EventViewModel
        return viewModel.timelineWithRaceUpdates.map { rows(it as Timeline?, viewModel) }
    }

    /**
     * The rows as the timeline screen lists them: with shortcuts [INFO, shortcuts], then the
     * UPDATES header and the updates (a PARTNERS header before the first partners update) or
     * "updates_empty", and "load_next" when the view model has a next page.
     */
    private fun rows(timeline: Timeline?, viewModel: EventViewModel): List<Any> {
        if (timeline == null) return emptyList()
        val list = ArrayList<Any>()
        if (timeline.shortcuts.isNotEmpty()) {
            list.add(UpdateHeaderType.INFO)
            list.add(timeline.shortcuts)
        }
        list.add(UpdateHeaderType.UPDATES)
        if (timeline.updates.isNotEmpty()) {
            val items = timeline.updates.toMutableList<Any>()
            val partnersIndex = items.indexOfFirst { it is ListUpdate.Partners }
            if (partnersIndex > -1) {
                items.add(partnersIndex, UpdateHeaderType.PARTNERS)
            }
            list.addAll(items)
        } else {
            list.add("updates_empty")
        }
        if (viewModel.pagination?.links?.next != null) {
            list.add("load_next")
        }
        return list
    }
}
