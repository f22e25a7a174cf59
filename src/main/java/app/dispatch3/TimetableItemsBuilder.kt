/*
 * Builds timetable data for the view model. Kind 0 starts a background load for a race id and
 * returns the repository lookup. Other kinds turn a race into a start entry, one estimated entry
 * for each split timing loop, and a finish entry when a finish time can be estimated.
 */
package app.dispatch3

import androidx.lifecycle.viewModelScope
import app.coroutine.CoroutineLauncher
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.data.model.Icon
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.TimetableItem
import nu.veldezo.event_core.data.model.TimingLoopType

class TimetableItemsBuilder(private val kind: Int, private val viewModel: JalnoRexViewModel) {

    @Suppress("UNCHECKED_CAST")
    operator fun invoke(p0: Any?): Any? = when (kind) {
        0 -> { val raceId = p0 as Long; CoroutineLauncher.launch(viewModel.viewModelScope, null, null, TimingLoadCoroutine(viewModel, raceId), 3); viewModel.raceRepository.getRaceById(raceId) }
        else -> {
            // A null race gives an empty timetable.
            val race = p0 as Race? ?: return emptyList<TimetableItem>()
            val rId = race.id.toInt()
            // When averageSpeed is zero or negative, the sport's threshold is used instead. If
            // that is also not positive, splits show 00:00:00 and have no arrival time.
            val speed = race.averageSpeed.let { if (it > 0) it else race.sport.speedDifferenceThreshold }
            val items = buildList<TimetableItem> {
                add(TimetableItem(viewModel.context.getString(R.string.start), "", race.start, Icon.START, rId))
                addAll(race.timelines.filter { it.type == TimingLoopType.SPLIT }.map { lt ->
                    val e = if (speed <= 0) 0.0 else lt.distanceFromStart / speed; val arrival = if (speed <= 0) null else race.start.plusSeconds((lt.distanceFromStart / speed).toLong())
                    // For example, a split 10000 from the start at speed 2.5 gives 4000 seconds,
                    // shown as 01:06:40.
                    TimetableItem(lt.name, viewModel.context.getString(R.string.estimated_arrival, "%02d:%02d:%02d".format(e.toLong() / 3600, (e.toLong() % 3600) / 60, e.toLong() % 60)), arrival, Icon.CLOCK, rId)
                })
                // The finish entry is left out when estimateFinishTime returns null.
                race.estimateFinishTime()?.let { add(TimetableItem(viewModel.context.getString(R.string.finish), "", it, Icon.FINISH, rId)) }
            }
            items
        }
    }
}
