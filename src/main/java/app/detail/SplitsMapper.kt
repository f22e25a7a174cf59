/*
 * Transformation functions for the share view model, chosen by kind. Kind 0 maps a participant id
 * to the repository's participant stream. Kind 1 maps a participant to its race stream and
 * launches a load. Kind 2 launches a splits refresh for an id and returns that id's splits stream.
 * Any other kind turns a list of SportSplits into table rows: TimingsData entries thinned by an
 * interval that depends on split count and screen height, with a header before each sport when
 * there are several.
 */
package app.detail

import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.format.DateFormatter
import app.mappers.MapperLambda
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.SportSplits

class SplitsMapper(private val viewModel: ShareViewModel, private val kind: Int) : (Any?) -> Any? {

    @Suppress("unchecked_cast")
    override operator fun invoke(arg: Any?): Any? {
        return when (this.kind) {
            0 -> {
                this.viewModel.participantsRepository.observeParticipant(arg as Long)
            }
            1 -> {
                val participant = arg as Participant?
                if (participant != null) {
                    val raceId = participant.raceId
                    // The participant's race id is what the RaceSaveAction load receives.
                    this.viewModel.viewModelScope.launch(block = ParticipantLoadCoroutine(this.viewModel, raceId))
                }
                // With no participant the lookup uses -1 as the race id, so a stream is still
                // returned but no load is launched.
                this.viewModel.raceRepository.getRaceById(participant?.raceId ?: -1L)
            }
            2 -> {
                val num = arg as Long
                // The refresh is launched without waiting for it, and the splits stream is
                // returned at once, mapped through MapperLambda(12).
                this.viewModel.viewModelScope.launch(block = SplitsRefreshCoroutine(this.viewModel, num))
                this.viewModel.participantsRepository.observeSplits(num).map(MapperLambda(12))
            }
            else -> {
                val any = arg as List<SportSplits>
                // An empty list yields no rows at all, not even headers.
                if (any.isEmpty()) {
                    emptyList<Any?>()
                } else {
                    val configuration = this.viewModel.context.resources.configuration
                    // Screens under 600 dp high count as small and get sparser rows; smallScreen
                    // is only ever tested against 0.
                    val smallScreen: Int = if (configuration.screenHeightDp < 600) 1 else 0
                    val items = ArrayList<Any?>()
                    // Only every n-th split is shown; the first and the last one always are
                    if (any.size == 1) {
                        val sportSplits = any.first()
                        val interval: Int
                        if (smallScreen != 0) {
                            val size = sportSplits.splits.size
                            // Small screens: 1 to 3 splits keep every row, 4 to 10 every third, 11
                            // to 20 every fifth, and more every tenth. A size of 0 falls to the
                            // last case but has no rows.
                            interval = if (1 <= size && size < 4) {
                                1
                            } else if (4 <= size && size < 11) {
                                3
                            } else if (11 <= size && size < 21) {
                                5
                            } else {
                                10
                            }
                        } else {
                            val size = sportSplits.splits.size
                            // Taller screens with one sport: up to 10 splits keep every row, 11 to
                            // 15 every second, and more every fifth.
                            interval = if (1 <= size && size < 11) {
                                1
                            } else if (11 <= size && size < 16) {
                                2
                            } else {
                                5
                            }
                        }
                        sportSplits.splits.forEachIndexed { index, split ->
                            val timingsData: TimingsData? = if (index != 0 && index != sportSplits.splits.lastIndex && index % interval != 0) {
                                null
                            } else {
                                // Hours appear only when toHours is non-zero: 1:05:00 gives 1 and
                                // shows hours, while 59:59 gives 0 and does not.
                                val withHours = split.passing.toHours() != 0L
                                val splitName = split.splitName
                                val string = DateFormatter.formatDuration(
                                    split.passing,
                                    withHours,
                                    true,
                                    null,
                                    20
                                )
                                // Each row holds the split name, its formatted passing time and
                                // its pace.
                                TimingsData(splitName, string, split.formatPace())
                            }
                            if (timingsData != null) {
                                items.add(timingsData)
                            }
                        }
                    } else {
                        for (item in any) {
                            // The small-screen scale matches the single-sport one, but taller
                            // screens use a wider one here: up to 10 keep every row, 11 to 30
                            // every third, 31 to 50 every fifth, and more every tenth.
                            val interval: Int = if (smallScreen != 0) {
                                val size = item.splits.size
                                if (1 <= size && size < 4) {
                                    1
                                } else if (4 <= size && size < 11) {
                                    3
                                } else if (11 <= size && size < 21) {
                                    5
                                } else {
                                    10
                                }
                            } else {
                                val size = item.splits.size
                                if (1 <= size && size < 11) {
                                    1
                                } else if (11 <= size && size < 31) {
                                    3
                                } else if (31 <= size && size < 51) {
                                    5
                                } else {
                                    10
                                }
                            }
                            val sport = item.sport
                            val splits = item.splits
                            val iconRes = sport.getIconRes()
                            val duration = item.duration
                            // A sport without a duration gets a header whose total time is null.
                            // When present, the total is formatted with withHours false.
                            val totalTime: String? = if (duration != null) DateFormatter.formatDuration(
                                duration,
                                false,
                                true,
                                null,
                                22
                            ) else null
                            // The header is added before that sport's rows, so the list reads
                            // header, rows, header, rows.
                            items.add(TimingsTableInlineHeader(iconRes, totalTime))
                            // Rows are gathered per sport and then appended right after that
                            // sport's header.
                            val sportItems = ArrayList<TimingsData>()
                            splits.forEachIndexed { index, split ->
                                val timingsData: TimingsData? = if (index != 0 && index != splits.lastIndex && index % interval != 0) {
                                    null
                                } else {
                                    val withHours = split.passing.toHours() != 0L
                                    val splitName = split.splitName
                                    val string = DateFormatter.formatDuration(
                                        split.passing,
                                        withHours,
                                        true,
                                        null,
                                        20
                                    )
                                    TimingsData(splitName, string, split.formatPace())
                                }
                                if (timingsData != null) {
                                    sportItems.add(timingsData)
                                }
                            }
                            items.addAll(sportItems)
                        }
                    }
                    // A read-only copy of the collected rows is returned.
                    items.toList()
                }
            }
        }
    }
}
