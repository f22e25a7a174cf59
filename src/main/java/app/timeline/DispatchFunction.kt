/*
 * Routes a one-argument callback to a handler chosen by kind, casting both the argument and the
 * bound target to the types that handler expects. Some branches write a new value into a view
 * model's state, some launch a coroutine in the target's viewModelScope, some build a profile
 * setup fragment carrying a last-page flag, and some parse an object from a JsonReader. Branches
 * that only have effects return Unit, while the others return what they built, parsed or resolved.
 * If kind, target and argument do not match, the first cast fails with ClassCastException.
 */
package app.timeline

import Ge.g0_2
import Td.n_2
import app.eventalert.EventAlertDialog
import android.util.JsonReader
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import billing.PurchaseOption
import app.chat2.ChatViewModel
import com.bugsnag.android.L_2
import com.bugsnag.android.r1_2
import com.bumptech.glide.c_2
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import dates.DateFormatter
import app.dialogs.DialogClickListener
import app.weather.ApplySportForecastSuspendLambda
import app.weather.WeatherForecastViewModel
import io.ktor.utils.io.m_2
import java.time.ZonedDateTime
import kotlin.coroutines.Continuation
import kotlin.reflect.jvm.internal.impl.name.g_2
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.OpenEventAction
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Follower
import nu.veldezo.event_core.data.model.OnboardingPart
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment
import nu.veldezo.event_core.feature.events_overview.EventsOverviewFragment
import nu.veldezo.event_core.feature.followers.FollowersFragment
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayLineGraphOptions
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupLiveTrackingFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupPrivacyFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupRoleFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberFragment
import nu.veldezo.event_core.feature.weather.WeatherForecastOption
import nu.veldezo.event_core.feature.weather.WeatherForecastSport
import app.dispatch3.JalnoRexViewModel
import tracking.RaceInfoFetchCoroutine
import raceinfo.RaceInfoFetchCoroutineLocationHolder
import app.event.tracking.RaceInfoLoader
import racemap.JalnoRexViewModelLoadingListener
import app.dispatch3.RaceLocationCoroutine
import app.replay.RaceReplayViewModel
import resolver.StringResolver
import app.event.tasks.StartupViewModel
import app.billing.ui.SubscribeViewModel
import app.explore.TodayForecastUpdate
import app.explore.WeatherViewModel

/**
 * kind fixes both the branch in invoke and the runtime types that target and each argument must
 * have. The pairing is set by whoever constructs the instance and is only checked when invoke
 * runs.
 */
class DispatchFunction(
    private val kind: Int,
    private val target: Any,
) : Function1<Any, Any?> {

    /**
     * The else branch casts a suspend function reference to a plain function type, and that cast
     * cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any): Any? {
        when (kind) {
            0 -> {
                val element = value as OnboardingPart
                val location = target as StartupViewModel

                // postValue hands the part over without setting it immediately, so this branch can
                // be reached from a thread other than the main one.
                location.participantState.postValue(element)
                return Unit
            }

            1 -> {
                // The bound handler for this index has an empty body.
                value as Int

                // The discarded cast still runs, so a non-Int argument throws here even though
                // nothing else happens.
                return Unit
            }

            2 -> {
                val option = value as Int
                val location = target as RaceReplayViewModel
                // The Int is used as an ordinal into entries: 0 selects the first declared option,
                // and any value outside 0 until entries.size throws IndexOutOfBoundsException.
                location.graphOptionsState.value = RaceReplayLineGraphOptions.entries[option]

                return Unit
            }

            3 -> {
                val value = value as Long
                val event_id = value
                val sharedViewModel = target as JalnoRexViewModelLoadingListener

                // If no race has been loaded yet, the id is dropped: nothing is launched and
                // nothing retries later.
                val race = sharedViewModel.liveData.value
                if (race != null) {
                    // The coroutine receives the race read above, so a race that changes after
                    // this line does not affect a launch already made.
                    sharedViewModel.viewModelScope.launch(
                        block = RaceLocationCoroutine(sharedViewModel, race, event_id, null)
                    )
                }
                return Unit
            }

            4 -> {
                val value = value as Throwable

                (target as g0_2).l(value)
                return Unit
            }

            5 -> {
                val event_id = value as Long
                val sharedViewModel = target as JalnoRexViewModel
                // This uses the same guard as kind 3 but on a different view model and coroutine;
                // a null race means no fetch is started.
                val race = sharedViewModel.liveData.value
                if (race != null) {
                    sharedViewModel.viewModelScope.launch(
                        block = RaceInfoFetchCoroutine(sharedViewModel, race, event_id, null)
                    )
                }
                return Unit
            }

            6 -> {
                val key = value as String
                // The resolver's result is returned to the caller instead of Unit.
                return (target as StringResolver).resolve(key)
            }

            7 -> {
                val sport = value as WeatherForecastSport
                val sharedViewModel = (target as WeatherForecastViewModel)
                // Unlike kinds 3, 5 and 24, this launch has no guard and runs for every sport
                // passed in.
                sharedViewModel.viewModelScope.launch(
                    block = ApplySportForecastSuspendLambda(
                        sharedViewModel,
                        sport,
                        null
                    )
                )
                return Unit
            }

            8 -> {
                val option = value as WeatherForecastOption
                val location = target as WeatherForecastViewModel

                // forecastFlow is read once. A null forecasts list becomes an empty list, so the
                // option is still stored even when there is no data to chart.
                val current_state = location.forecastFlow.value.forecasts
                val chartEntries = WeatherForecastViewModel.toChartEntries(
                    current_state ?: emptyList(),
                    option,
                )

                // update re-runs the lambda if another writer changed the state in between, so
                // dotIndex and forecastOption are written together from one snapshot.
                location.forecastState.update {
                    it.copy(
                        dotIndex = chartEntries,
                        forecastOption = option,
                    )
                }
                return Unit
            }

            9 -> {
                val time = value as ZonedDateTime
                val location = target as WeatherForecastViewModel

                // 'Z' is quoted in the pattern, so it is emitted as a literal letter rather than
                // formatted from the zone that time carries.
                val selectedDate = DateFormatter.format("yyyy-MM-dd'T'HH:mm:ss'Z'", time)
                location.forecastState.update {
                    it.copy(
                        selectedDate = selectedDate,
                    )
                }
                return Unit
            }

            10 -> {
                val value = value as PurchaseOption
                val location = target as SubscribeViewModel

                // Only selectedPurchaseOption changes; every other field of the UI state is copied
                // over unchanged.
                location.mutableUiState.update {
                    it.copy(selectedPurchaseOption = value)
                }
                return Unit
            }

            11 -> {
                val isLastPage = value as Boolean
                // Kinds 11 to 18 each build a new fragment whose only argument is
                // extra_is_last_page. Kinds 11 and 18 both build ProfileSetupImageFragment.
                return ProfileSetupImageFragment().apply {
                    arguments = bundleOf("extra_is_last_page" to isLastPage)
                }
            }

            12 -> {
                val isLastPage = value as Boolean
                return ProfileSetupNotificationsFragment().apply {
                    arguments = bundleOf("extra_is_last_page" to isLastPage)
                }
            }

            13 -> {
                val isLastPage = value as Boolean
                return ProfileSetupRoleFragment().apply {
                    arguments = bundleOf("extra_is_last_page" to isLastPage)
                }
            }

            14 -> {
                val isLastPage = value as Boolean
                return ProfileSetupStartNumberFragment().apply {
                    arguments = bundleOf("extra_is_last_page" to isLastPage)
                }
            }

            15 -> {
                val isLastPage = value as Boolean
                return ProfileSetupLiveTrackingFragment().apply {
                    arguments = bundleOf("extra_is_last_page" to isLastPage)
                }
            }

            16 -> {
                val isLastPage = value as Boolean
                return ProfileSetupGpsFragment().apply {
                    arguments = bundleOf("extra_is_last_page" to isLastPage)
                }
            }

            17 -> {
                val isLastPage = value as Boolean
                return ProfileSetupPrivacyFragment().apply {
                    arguments = bundleOf("extra_is_last_page" to isLastPage)
                }
            }

            18 -> {
                val isLastPage = value as Boolean
                return ProfileSetupImageFragment().apply {
                    arguments = bundleOf("extra_is_last_page" to isLastPage)
                }
            }

            19 -> {
                val event = value as Event
                val location = target as EventsFilterMapFragment

                c_2.w(location.viewModel.value, OpenEventAction(event.id))
                return Unit
            }

            20 -> {
                val javaClass = value as g_2
                return (target as n_2).N(javaClass)
            }

            21 -> {
                val fqName = value as g_2
                return (target as n_2).O(fqName)
            }

            22 -> {
                val event = value as Event
                val sharedViewModel = target as EventsOverviewFragment

                // requireContext throws IllegalStateException if the fragment is not attached when
                // the callback runs.
                sharedViewModel.sharedViewModel.value.toggleFavourite(
                    sharedViewModel.requireContext(),
                    event,
                )
                return Unit
            }

            23 -> {
                val value = value as WeatherForecastSport
                val sharedViewModel = target as WeatherViewModel
                // This launch also has no null guard; the sport goes straight into
                // TodayForecastUpdate.
                sharedViewModel.viewModelScope.launch(
                    block = TodayForecastUpdate(sharedViewModel, value, null)
                )
                return Unit
            }

            24 -> {
                val value = value as Long
                val sharedViewModel1 = target as RaceInfoFetchCoroutineLocationHolder
                // This is a third copy of the guard from kinds 3 and 5, here reading raceLiveData:
                // without a race, the id is ignored.
                val race = sharedViewModel1.raceLiveData.value
                if (race != null) {
                    sharedViewModel1.viewModelScope.launch(
                        block = RaceInfoLoader(sharedViewModel1, race, value, null)
                    )
                }
                return Unit
            }

            25 -> {
                val s = value as JsonReader
                s.beginObject()
                // Only the first name in the object is examined. For {"id":"a1"} the result is
                // "a1", while {"name":"x","id":"a1"} and {} both give null, because the first name
                // is not id or there is none.
                val nextString = if (s.hasNext() && s.nextName() == "id") {
                    s.nextString()
                } else null
                return L_2(nextString)
            }

            26 -> {
                val s = value as JsonReader
                s.beginObject()
                var name: String? = null
                var email: String? = null
                var id: String? = null
                // Every value is read with nextString, so a JSON null, object or array throws,
                // while a number comes back as its text. A name other than the three listed has
                // its value read and discarded, and a repeated name keeps its last value.
                while (s.hasNext()) {
                    val eventSlug = s.nextName()
                    val value = s.nextString()
                    when (eventSlug) {
                        "name" -> name = value
                        "email" -> email = value
                        "id" -> id = value
                    }
                }
                // endObject consumes the closing brace after the loop has emptied the object. The
                // constructor takes id, email, name, an order that differs from the order the
                // fields are read in.
                return r1_2(id, email, name).also {
                    s.endObject()
                }
            }

            27 -> {
                val follower = value as Follower
                val fragment = target as FollowersFragment

                val context = fragment.requireContext()
                val dialog = EventAlertDialog(context)
                // ifEmpty calls the lambda only for an empty name, so the anonymous label is
                // looked up only when it is needed.
                val title = follower.fullName.ifEmpty {
                    fragment.getString(R.string.general_anonymous_user)
                }
                dialog.setTitle(fragment.getString(R.string.remove_follower_dialog_title, title))
                dialog.setMessage(R.string.remove_follower_dialog_message)
                // The positive button's listener is bound to this fragment and follower; this
                // branch itself only shows the dialog.
                dialog.setPositiveButton(
                    R.string.general_remove,
                    DialogClickListener(1, fragment, follower),
                )
                // The negative button gets no listener and only closes the dialog.
                dialog.setNegativeButton(R.string.cancel)
                dialog.show()
                return Unit
            }

            28 -> {
                val value = value as Boolean
                val sharedViewModel = target as ChatViewModel

                sharedViewModel.loadingState.value = value
                return Unit
            }

            else -> {
                // Every kind not listed above lands here, including negative ones. A suspend
                // function takes its Continuation as a trailing argument, so the reference can be
                // called as a plain function. The call returns either h's result or the coroutine
                // suspension marker.
                val function: suspend () -> Any? = (target as m_2)::h
                return (function as (Continuation<Any?>) -> Any?).invoke(value as Continuation<Any?>)
            }
        }
    }
}
