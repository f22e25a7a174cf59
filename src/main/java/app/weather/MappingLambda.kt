/*
 * Holds stateless top-level function values that turn nullable UI state into display values, flags
 * or selection wrappers, along with no-op callbacks and cleanup extensions for view bindings. Most
 * of them accept null and fall back to an empty string, an empty list or false, so callers need no
 * null checks. The cleanup lambdas set RecyclerView adapters to null, and for rankings also remove
 * the scroll listener, so the views no longer hold them. The two preset selectors differ: one
 * decides by what the current filter contains, the other needs the preset to be the selected one
 * and its filter to equal the current filter.
 */
package app.weather

import com.patrykandpatrick.vico.core.cartesian.CartesianDrawingContext
import app.databinding.EventsListBinding
import app.databinding.GlobalProfileBinding
import app.databinding.ProgramBottomSheetBinding
import app.databinding.RaceListBinding
import app.databinding.RankingBinding
import app.display.EventFilter
import app.display.SelectableRanking
import app.event.EventUpdate
import app.network.JsonProvider
import app.profile.ProfileUiState
import app.search.SearchState
import app.search.SearchStateActive
import minofen.SelectableEventFilterPreset
import logging.AppLogger
import app.util.formatLocalized
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.serialization.kotlinx.json.json
import nu.veldezo.event_core.data.model.Article
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventFilterPreset
import nu.veldezo.event_core.data.model.LocationFilterPreset
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.Ranking
import nu.veldezo.event_core.data.model.RankingFilter
import nu.veldezo.event_core.data.model.SportFilterPreset
import nu.veldezo.event_core.data.model.UpcomingFilterPreset
import java.time.ZonedDateTime
import java.time.format.FormatStyle

/** Current time of day in hours, with the minutes as fraction. */
val currentHourOfDay: (CartesianDrawingContext) -> Float = {
    val time = ZonedDateTime.now()
    time.hour + time.minute / 60f
}

/**
 * Both a null article and a null title give an empty string.
 */
val articleTitle = { article: Article? -> article?.title ?: "" }

val ignoreUpdate: (EventUpdate) -> Unit = {}

val ignoreProfileFlag: (Boolean) -> Unit = {}

val clearGlobalProfileBinding: GlobalProfileBinding.() -> Unit = {
    recyclerView.adapter = null
}

/**
 * An is check is false for null, so this acts as a non-null test.
 */
val isProfileUiState = { state: ProfileUiState? -> state is ProfileUiState }

/**
 * A null avatar means none has been picked yet.
 */
val avatarTitleRes = { avatar: String? ->
    if (avatar == null) R.string.profile_setup_avatar_title else R.string.profile_setup_avatar_title_selected
}

/**
 * Returns a null resource id once an avatar is set, so callers must handle null.
 */
val avatarDescriptionRes = { avatar: String? ->
    if (avatar == null) R.string.profile_setup_avatar_description else null
}

val avatarButtonRes = { avatar: String? ->
    if (avatar == null) R.string.profile_setup_avatar_skip else R.string.profile_setup_avatar_change
}

val hasProfileRole = { role: ProfileRole? -> role != null }

val configureContentNegotiation: ContentNegotiationConfig.() -> Unit = {
    json(JsonProvider.json)
}

/**
 * A null event gives an empty list.
 */
val eventSports = { event: Event? -> event?.allSports ?: emptyList() }

/**
 * Destructures the pair. For example, (null, active state) gives true and ("", inactive state)
 * gives false.
 */
val hasQueryOrActiveSearch = { (query, state): Pair<String?, SearchState?> ->
    !query.isNullOrEmpty() || state is SearchStateActive
}

/** Marks each preset as selected when the current filter matches it. */
val presetsSelectedByFilterMatch =
    { (selectedPreset, presets, filter): Triple<EventFilterPreset?, List<EventFilterPreset>?, EventFilter?> ->
        presets?.map { preset ->
            val selected = when (preset) {
                is SportFilterPreset -> filter?.sport?.contains(preset.sport) ?: false
                is LocationFilterPreset -> filter?.country?.alpha2 == preset.countryCode
                is UpcomingFilterPreset ->
                    selectedPreset == preset ||
                        (filter?.date != null && filter.state?.contains(RaceState.BEFORE) == true)
                else -> selectedPreset == preset
            }
            // An upcoming preset counts as selected either when it equals selectedPreset or when a
            // date is set and the state list contains BEFORE. A null preset list gives an empty
            // result.
            SelectableEventFilterPreset(preset, selected)
        } ?: emptyList()
    }

val clearProgramBinding: ProgramBottomSheetBinding.() -> Unit = {
    programRecyclerView.adapter = null
}

val formatShortTime = { time: ZonedDateTime -> time.formatLocalized(FormatStyle.SHORT) }

/**
 * Only logs the flag and registers nothing.
 */
val logPushEnabled: (Boolean) -> Unit = { isPushEnabled ->
    AppLogger.log("register push - isPushEnabled:$isPushEnabled")
}

val clearEventsListBinding: EventsListBinding.() -> Unit = {
    eventsRecyclerView.adapter = null
    presetsRecyclerView.adapter = null
}

/** Marks the selected preset, which only counts when its filter equals the current one. */
val presetsSelectedByPreset =
    { (selectedPreset, presets, filter): Triple<EventFilterPreset?, List<EventFilterPreset>?, EventFilter?> ->
        presets?.map { preset ->
            SelectableEventFilterPreset(
                preset,
                preset == selectedPreset && preset.getFilter() == (filter ?: EventFilter()),
            )
        } ?: emptyList()
    }

val clearRaceListBinding: RaceListBinding.() -> Unit = {
    raceRecyclerView.adapter = null
}

/**
 * The scroll listener is removed along with both adapters.
 */
val clearRankingBinding: RankingBinding.() -> Unit = {
    filterRecyclerView.adapter = null
    rankingRecyclerView.setOnScrollChangeListener(null)
    rankingRecyclerView.adapter = null
}

/**
 * A null selectedId selects nothing. For example, ids [1, 2] with selection 2 give [false, true],
 * and null rankings give an empty list.
 */
val rankingsWithSelection = { (rankings, selectedId): Pair<List<Ranking>?, Long?> ->
    (rankings ?: emptyList()).map { ranking ->
        SelectableRanking(ranking, selectedId != null && ranking.id == selectedId)
    }
}

/**
 * True only when a filter exists and has at least one parameter.
 */
val hasRankingFilterOptions = { filter: RankingFilter? -> filter != null && filter.parameters.isNotEmpty() }

/**
 * The getter builds a new lambda on each access. It is true only when both ids are non-null, so
 * (5, null) gives false.
 */
val PairToBoolean:(Pair<Long?,Long?>)->Boolean
    get() =
        { row ->
            val appEventId = row.first
            val remoteEventId = row.second

            (appEventId != null &&
                    remoteEventId != null)
        }
