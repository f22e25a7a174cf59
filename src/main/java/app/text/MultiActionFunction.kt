/*
 * Combines unrelated two-argument callbacks into one Function2. The kind value chooses the branch,
 * and target holds the object that branch acts on, such as a fragment, adapter, header builder or
 * chart layer. Each branch casts target, p1 and p2 to the types it expects, so a kind must be
 * paired with matching arguments or a ClassCastException follows. Some branches return a value: a
 * search pair, a label, a fold count or the target itself. The rest perform side effects, such as
 * updating view-model state, logging analytics or launching coroutines on a view model's scope,
 * and end with Unit.
 */
package app.text

import analytics.ContentModel
import analyticsparams.SwitchParams
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import callbacks.SelectionCallback
import chart.ChartScope
import chartlayers.ChartLayer
import chartlayers.MarkerTarget
import collectionutil.SingleItems
import app.analytics.AnalyticsEvent
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import androidx.compose.runtime.Composer
import com.google.common.reflect.ComposeCalls
import kotlin.coroutines.CoroutineContext
import coroutines.Builders
import kotlinx.coroutines.Job
import coroutines.JobContextKey
import coroutines.JobState
import coroutinescope.ScopedCoroutine
import directions.ParticipantDirections
import event.holder.EventViewHolder
import events.overview.EventsOverviewAdapter
import eventsfilter.RaceStateFilter
import flowcollect.CheckedCollector
import io.ktor.util.StringValuesBuilder
import httpengine.EngineHeaders
import java.text.DecimalFormat
import models.OptionType
import navigation.NavigationHelper
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.FilterScreenType
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.SettingsSwitchAction
import nu.veldezo.event_core.data.model.Timeline
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment
import nu.veldezo.event_core.feature.pincode.FollowPinCodeFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupFragment
import nu.veldezo.event_core.feature.ranking.RankingListFragment
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterFragment
import nu.veldezo.event_core.feature.settings.SettingsFragment
import nu.veldezo.event_core.global.Feature
import app.prefs.AppPreferences
import provided.ProvidedDependency
import app.filter.FilterAdapter
import rankinglist.RankingRaceSelection
import io.ktor.client.request.HttpRequestBuilder
import selection.SelectionAdapter
import settings.DisablePrivateAccountTask
import settings.UpdateGeneralUpdatesTask
import settings.UpdateLiveTrackingUpdatesTask
import settings.UpdateNewsletterTask
import ui.ContentScreen

/**
 * Two-argument callback whose behaviour is selected by [kind]; [target] is the
 * object the selected behaviour works on.
 */
class MultiActionFunction(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Fixes kind at 3 with the model as target; the Int argument only distinguishes this overload
     * from the primary constructor.
     */
    constructor(model: ContentModel, unused: Int) : this(3, model)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val delimiters = target as CharArray
                val str = p1 as CharSequence
                val startIndex = p2 as Int
                val indexOfAny = str.indexOfAny(delimiters, startIndex, false)
                // Every match is a single character, so the length half of the pair is always 1.
                // For example, "a,b" with [','] from 0 gives (1, 1).
                return if (indexOfAny >= 0) indexOfAny to 1 else null
            }
            1 -> {
                val fragment = target as TimelineFragment
                val str = p1 as String
                val bundle = p2 as Bundle
                // A missing key yields the default -1, which means there is nothing to remove.
                val selfieParticipantId = bundle.getLong("extra_selfie_id", -1)
                if (selfieParticipantId != -1L) {
                    val eventsViewModel = fragment.viewModel
                    val timeline = eventsViewModel.timeline.value as Timeline?
                    if (timeline != null) {
                        // Works on a mutable copy and publishes a new Timeline only when a Selfie
                        // update with that id is found. Only the first match is removed.
                        val updates = timeline.updates.toMutableList()
                        var index = -1
                        for ((updatePosition, update) in updates.withIndex()) {
                            if (update is ListUpdate.Selfie && update.id == selfieParticipantId) {
                                index = updatePosition
                                break
                            }
                        }
                        if (index != -1) {
                            updates.removeAt(index)
                            eventsViewModel.mutableTimeline.setValue(Timeline.withUpdates(timeline, updates))
                        }
                    }
                }
            }
            2 -> {
                val valuesBuilder = target as StringValuesBuilder
                val str = p1 as String
                val list = p2 as List<String>
                valuesBuilder.appendAll(str, list)
            }
            3 -> {
                val model = target as ContentModel
                val composer = p1 as Composer
                ContentScreen.show(model, composer, ComposeCalls.updateChangedFlags(1))
            }
            4 -> {
                val rankingsBySplitIndex = target as ArrayList<*>
                val targets = p2 as List<*>
                // The marker's x is read as a split number counting from 1. It must lie in
                // 1..size: values below size index size-1 entries back, and size itself gets the
                // fixed finish label.
                val splitIndex = (targets[0] as MarkerTarget).x.toInt()
                if (splitIndex == rankingsBySplitIndex.size) {
                    return "\ud83c\udfc1"
                } else {
                    val rankingForSplitIndex = (rankingsBySplitIndex[splitIndex - 1] as Number).toDouble()
                    // Divides by 1000 and formats with at most one decimal. For example, 12345
                    // becomes "12.3 km" and 5000 becomes "5 km".
                    return "${DecimalFormat("0.#").format(rankingForSplitIndex / 1000.0)} km"
                }
            }
            5 -> {
                // Counts context elements and rejects emissions coming from another coroutine
                val collector = target as CheckedCollector
                var count = p1 as Int
                // Runs as a fold step over the emitting context, with p1 as the running count and
                // p2 as the next element.
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val collectElement = collector.collectContext.get(key)
                if (key === JobContextKey.instance) {
                    val collectJob = collectElement as Job?
                    var emissionParentJob = element as Job?
                    var transitiveParent: Job? = null
                    // Climbs the emitting job's parent chain through ScopedCoroutine links. It
                    // stops at the collecting job, or at the first job that is not a
                    // ScopedCoroutine. A chain that ends without either leaves transitiveParent
                    // null.
                    while (emissionParentJob != null) {
                        if (emissionParentJob === collectJob || emissionParentJob !is ScopedCoroutine<*>) {
                            transitiveParent = emissionParentJob
                            break
                        }
                        val parentLink = JobState.parentHandleUpdater.get(emissionParentJob)
                        emissionParentJob = parentLink?.parent
                    }
                    // If the climb did not end on the collecting job, the emission came from
                    // another coroutine, so the fold aborts with an exception instead of returning
                    // a count.
                    if (transitiveParent !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                transitiveParent + ", expected child of " + collectJob +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // The Job key counts only when the collecting context has a job.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    // Any other element that differs from the collector's own sets the count to
                    // Int.MIN_VALUE. The few increments that later steps can add keep it negative.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                return count
            }
            6 -> {
                val fragment = target as ProfileSetupFragment
                val str = p1 as String
                val bundle = p2 as Bundle
                val viewModel = fragment.viewModel
                val value = fragment.viewModel.currentPage.d()
                val adapter = fragment.pagerAdapter
                // Reports the last page when the current page equals the adapter's final index. If
                // there is no adapter, the page is compared with null instead.
                viewModel.setOnLastPage(value == if (adapter != null) adapter.pages.count() - 1 else null)
            }
            7 -> {
                val fragment = target as EventsFilterMapFragment
                val str = p1 as String
                val bundle = p2 as Bundle
                val pendingMarker = fragment.pendingMarker
                // Replays a marker selection that was stored on the fragment, passing false as the
                // third argument.
                if (pendingMarker != null) {
                    val marker = pendingMarker.first
                    val event = pendingMarker.second
                    fragment.selectMarker(marker, event, false)
                }
            }
            8 -> {
                val filter = target as RaceStateFilter
                val view = p1 as View
                val isHovering = p2 as Boolean
                // A true p2 sends a single-item set holding RaceState.AFTER; false sends null.
                filter.onStatesChanged.invoke(if (isHovering) SingleItems.of(RaceState.AFTER) else null)
            }
            9 -> {
                val adapter = target as EventsOverviewAdapter
                val race = p1 as EventViewHolder
                val event = p2 as Event
                // Saves the nested list's layout state under the holder's e() key before the click
                // callback runs.
                adapter.scrollStates[race.e()] = race.racesList.layoutManager?.onSaveInstanceState()
                adapter.onItemClick.invoke(event)
            }
            10 -> {
                val fragment = target as RankingListFragment
                val str = p1 as String
                val bundle = p2 as Bundle
                // The value read from the Bundle, -1 when the key is absent, is stored under
                // "last_viewed_ranking_race". Preferences are then invalidated, a
                // RankingRaceSelection coroutine is launched, and selectRace is called with the
                // same id.
                val eventId = bundle.getLong("key_selected_race", -1)
                val editor = AppPreferences.defaultPreferences.edit()
                android.support.v4.media.session.b_2.W(editor, "last_viewed_ranking_race" to eventId)
                editor.apply()
                AppPreferences.invalidate(null)
                val viewModel = fragment.viewModel
                Builders.launch(viewModel.viewModelScope, null, null, RankingRaceSelection(viewModel, eventId, null), 3)
                fragment.viewModel.selectRace(eventId)
            }
            11 -> {
                val fragment = target as RankingFilterFragment
                val str = p1 as String
                val str2 = p2 as String?
                val viewModel = fragment.viewModel
                val map = viewModel.filters
                // Copies the current filter map, or starts from an empty one. A non-null p2 sets
                // the key and null removes it. For example, {"gender": "M"} with ("gender", null)
                // becomes {}.
                val data = map.d()?.toMutableMap() ?: LinkedHashMap()
                if (str2 != null) data[str] = str2 else data.remove(str)
                map.k(data)
            }
            12 -> {
                val adapter = target as FilterAdapter
                val str = p1 as String
                val filterScreenType = p2 as FilterScreenType
                val filter = adapter.listener
                val chips = adapter.currentList
                // The value is null when no current chip has a filter with this key.
                val value = chips.firstOrNull { it.filter.key == str }?.value
                filter.onFilterClick(str, value, filterScreenType)
            }
            13 -> {
                val fragment = target as SettingsFragment
                val actionType = p1 as SettingsSwitchAction
                val value = p2 as Boolean
                // Every switch action logs an analytics event with the new value, and all except
                // enabling the private account launch a view-model task. The newsletter branch
                // logs through the fragment's analytics after launching, while the others log
                // through the view model's analytics before launching.
                when (actionType) {
                    SettingsSwitchAction.NEWSLETTER -> {
                        val viewModel = fragment.viewModel
                        Builders.launch(viewModel.viewModelScope, null, null, UpdateNewsletterTask(viewModel, value, null), 3)
                        fragment.analytics.tracker.logEvent(AnalyticsEvent("settings_click_newsletter", SwitchParams(value)))
                    }
                    SettingsSwitchAction.GENERAL_UPDATES -> {
                        val viewModel = fragment.viewModel
                        viewModel.analytics.tracker.logEvent(AnalyticsEvent("settings_click_general_updates", SwitchParams(value)))
                        Builders.launch(viewModel.viewModelScope, null, null, UpdateGeneralUpdatesTask(viewModel, value, null), 3)
                    }
                    SettingsSwitchAction.LIVE_TRACKING_UPDATES -> {
                        val viewModel = fragment.viewModel
                        viewModel.analytics.tracker.logEvent(AnalyticsEvent("settings_click_live_tracking_updates", SwitchParams(value)))
                        Builders.launch(viewModel.viewModelScope, null, null, UpdateLiveTrackingUpdatesTask(viewModel, value, null), 3)
                    }
                    SettingsSwitchAction.PRIVATE_ACCOUNT -> {
                        // Enabling the private account only navigates to the pin-code screen; no
                        // task runs here.
                        if (value) {
                            NavigationHelper.navigateTo(R.id.action_settingsFragment_to_settingsPinCodeFragment, fragment.navController)
                        } else {
                            val viewModel = fragment.viewModel
                            viewModel.analytics.tracker.logEvent(AnalyticsEvent("settings_click_private_account", SwitchParams(false)))
                            Builders.launch(viewModel.viewModelScope, null, null, DisablePrivateAccountTask(viewModel, null), 3)
                        }
                    }
                }
            }
            14 -> {
                val consumer = target as (String, String) -> Unit
                val str = p1 as String
                val list = p2 as List<String>
                // These two headers are dropped before reaching the consumer.
                if ("Content-Length" == str || "Content-Type" == str) {
                    return Unit
                }
                // Headers listed in separatedHeaders produce one consumer call per value. Other
                // headers are joined into one value, with "; " for Cookie and "," otherwise. For
                // example, Accept with ["a", "b"] gives "a,b".
                if (str in EngineHeaders.separatedHeaders) {
                    for (value in list) {
                        consumer.invoke(str, value)
                    }
                } else {
                    val separator = if ("Cookie" == str) "; " else ","
                    consumer.invoke(str, list.joinToString(separator))
                }
            }
            15 -> {
                val layer = target as ChartLayer
                val scope = p1 as ChartScope
                // Adds the target layer to the scope, passing 4f as the second argument.
                scope.addLayer(layer, 4f)
            }
            16 -> {
                val adapter = target as SelectionAdapter
                val which = p1 as Int
                val logType = p2 as Feature
                (adapter.onSelect as SelectionCallback).invoke(logType)
                adapter.selectPosition(which)
            }
            17 -> {
                // Returns the captured target unchanged and ignores both arguments.
                return target as ProvidedDependency?
            }
            18 -> {
                val requestBuilder = target as HttpRequestBuilder
                val str = p1 as String
                val list = p2 as List<String>
                // Appends every value of p2 under the name p1 to the request's headers.
                requestBuilder.headers.appendAll(str, list)
            }
            19 -> {
                val adapter = target as SelectionAdapter
                val which = p1 as Int
                val logType = p2 as OptionType
                (adapter.onSelect as SelectionCallback).invoke(logType)
                adapter.selectPosition(which)
            }
            else -> {
                val fragment = target as FollowPinCodeFragment
                val str = p1 as String
                val bundle = p2 as Bundle
                val participantId = bundle.getLong("extra_participant_id", -1)
                // Only a present participant id pops the current back-stack entry and then calls w
                // with ParticipantDirections for that id.
                if (participantId != -1L) {
                    val navigation = fragment.navigation
                    navigation.value.popBackStack()
                    com.bumptech.glide.c_2.w(navigation.value, ParticipantDirections(participantId))
                }
            }
        }
        // Branches that do not return earlier end here with Unit.
        return Unit
    }
}
