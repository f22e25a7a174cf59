/*
 * Sends values from many unrelated flows into one FlowCollector. The kind given at construction
 * picks a branch in emit, and that branch casts target to the receiver it expects, so pairing a
 * kind with the wrong target fails with ClassCastException on the first value. The branches toggle
 * newsletter banners, persist GPS pings, reset or rebuild state flows, redraw race timelines,
 * choose which loaded event to scroll to, switch map camera modes and forward values as they are.
 * Any kind without its own branch completes a pending request's deferred.
 */
package app.timeline

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import event.compare.ParticipantDataHolder
import app.display.EventOverviewItem
import app.display.NewsletterSignupItem
import app.display.ParticipantData
import app.event.tracking.RouteMapObserver
import app.location.LocationHelper
import app.overlay.OverlayDrawNode
import app.request.ResultProvider
import app.request.ResultRequest
import app.sync.GpsPingRepository
import app.ui.banner.BannerController
import events.overview.EventOverviewViewModel
import minofen.EventsFilterMapViewModel
import io.github.jan.supabase.logging.LogLevel
import io.github.jan.supabase.realtime.Realtime.Status
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import nu.veldezo.event_core.data.db.model.GpsPingEntity
import nu.veldezo.event_core.data.model.DefaultEventsPreset
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventsOverview
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.supabase.GpsPingSupabase
import nu.veldezo.event_core.feature.explore.ExploreFragment
import nu.veldezo.event_core.feature.route.RouteMapFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.event_core.feature.tracking.MapViewMode
import tracking.TrackingMapViewModel
import Gb.c_2
import Mb.i_2
import Mb.k_2
import Mb.m_2
import Zb.U_2
import Zb.y_2
import t1.m0_2
import V0.t_2
import androidx.lifecycle.V_2

/**
 * Keeps no state besides kind and target, which are fixed for the collector's life and read again
 * on each emitted value.
 */
class TimelineCollector(val kind: Int, val target: Any?) : FlowCollector<Any?> {

    /**
     * Converts each received ping into a GpsPingEntity field by field, then stores the whole batch
     * before updating any participant.
     */
    private suspend fun saveGpsPings(value: List<GpsPingSupabase>) {
        val this0 = target as GpsPingRepository
        val gpsPings = value
        val gpsPingsTransform = ArrayList<GpsPingEntity>(gpsPings.size);
        for (gpsPing in gpsPings) {
            val gpsPingEntity = GpsPingEntity(gpsPing.id, gpsPing.userId, gpsPing.participant, gpsPing.latitude, gpsPing.longitude, gpsPing.speed, gpsPing.timestamp, gpsPing.distanceFromStart)
            gpsPingsTransform.add(gpsPingEntity)
        }

        // The insert runs first so the pings are stored before any participant row is updated with
        // them.
        this0.gpsPingDao.insert(gpsPingsTransform)
        // Updates run in list order. If two pings in one batch belong to the same participant, the
        // later one is the last written as that participant's latest ping.
        for (i in gpsPingsTransform) {
            this0.participantDao.updateLatestGpsPing(i, i.participant.id)
        }

    }

    /**
     * Answers a ResultRequest by completing its deferred with the value from the provider's
     * loader. Whoever awaits that deferred resumes in both cases: with the value, or with the
     * thrown error.
     */
    private suspend fun handleSession(session: ResultRequest) {
        val ublock = session
        val deferred = ublock.deferred
        try {
            val tmp0_scaled_by_device_pixel_ratio = ((target as OverlayDrawNode).provider.value as ResultProvider).loader.h()
            deferred.complete(tmp0_scaled_by_device_pixel_ratio)
        } catch (e: Throwable) {
            // Catching Throwable keeps any failure, including a failed cast, from escaping emit.
            // It also keeps the awaiting caller from waiting forever.
            deferred.completeExceptionally(e)
        }
    }

    /**
     * Each branch casts value to the type its producing flow emits. A mismatched value throws
     * ClassCastException here.
     */
    override suspend fun emit(value: Any?) {
        when(kind) {
            0 -> {
            val it = value as Boolean
            val `$this$forEach$iv` = (target as TimelineFragment).lazyBannerController
            val `element$iv` = it

            // true shows the subscribed message and banner, and false hides the banner. Kind 9
            // does the same for ExploreFragment.
            if (`element$iv`) {
                (`$this$forEach$iv`.value as BannerController).showMessageRes(R.string.you_are_now_subscribed_to_the_newsletter)

                (`$this$forEach$iv`.value as BannerController).showBanner()
            } else {
                (`$this$forEach$iv`.value as BannerController).hideBanner()
            }
            }
            1 -> {
                saveGpsPings(value as List<GpsPingSupabase>)
            }
            2 -> {
                val it = value as List<*>
                val `$this$update$iv` = (target as ParticipantDataHolder).participantData
                // This is a compare-and-set retry loop. If another writer changes participantData
                // between the read and the swap, the loop reads again, so the store always ends as
                // null.
                do {
                    val prevValue = `$this$update$iv`.value
                    val f0 = prevValue as ParticipantData?
                    val newValue = null

                } while (!`$this$update$iv`.compareAndSet(prevValue, newValue))
            }
            3 -> {
                // A null race leaves the map as it is. A non-null race clears the map before
                // drawing, so timelines from an earlier race do not pile up.
                val race = value as Race?

                race?.let {
                    (target as TrackingMapViewModel).mapController.clear()
                    (target as TrackingMapViewModel).mapController.showTimelines(it.getLazyTimelines(), it.timeGap)
                }
            }
            4-> {
                val events = value as List<Event>

                // Does nothing while a load is running, when there is no next page link, or when a
                // preset other than DefaultEventsPreset is active.
                if (
                    (target as EventsFilterMapViewModel).isLoading ||
                    ((target as EventsFilterMapViewModel).pagination?.links?.next) == null ||
                    (target as EventsFilterMapViewModel).presetLiveData.value != DefaultEventsPreset
                ) {
                    return
                }
                val now = ZonedDateTime.now()
                // Each event's start is moved to the local zone and matched on calendar date only.
                val index = events.indexOfFirst {
                    it.dateFrom?.withZoneSameInstant(now.zone)?.toLocalDate() == now.toLocalDate()
                }

                // When an event falls on today's date, its index is posted and isLoading is set.
                // Later emissions stop at the guard above while isLoading stays true.
                if (index != -1) {
                    // Found the event on the current date
                    fk.a_2.a.c("Found the event on the current date")
                    (target as EventsFilterMapViewModel).isLoading = true
                    (target as EventsFilterMapViewModel).loadingStateLiveData.k(index)
                } else {
                    // This finds the first event that starts before now. The next search finds the
                    // first that starts after now.
                    val beforeEventIndex = events.indexOfFirst {
                        it.dateFrom.compareTo(now) < 0
                    }

                    val afterEventIndex = events.indexOfFirst {
                        it.dateFrom.compareTo(now) > 0
                    }

                    // Example: dates [1 May, 1 Jul] with now on 10 Jun give before=0 and after=1,
                    // so index 0 is posted. A list with only future events leaves before at -1, so
                    // the next page is loaded instead.
                    if (beforeEventIndex != -1 && afterEventIndex != -1) {
                        // Found events before and after the current date
                        fk.a_2.a.c("Found events before and after current date")
                        (target as EventsFilterMapViewModel).isLoading = true
                        (target as EventsFilterMapViewModel).loadingStateLiveData.k(beforeEventIndex)
                    } else {
                        // Event not found in the current set of events, reload the next page
                        (target as EventsFilterMapViewModel).reloadNextPage()
                    }
                }
            }
            5 -> {
                val (events, profile) = value as Pair<nu.veldezo.event_core.data.model.EventsOverview?, nu.veldezo.event_core.data.model.Profile?>

                // Example: a profile whose eventSettings exist and where both newsletter flags are
                // false gives [EventOverviewItem, NewsletterSignupItem]. If either flag is true,
                // or eventSettings or the profile is null, no signup item is added.
                val items = profile?.eventSettings?.let { settings ->
                    if (!profile.newsletter && !settings.newsletter) {
                        listOf(NewsletterSignupItem)
                    } else {
                        emptyList()
                    }
                } ?: emptyList()

                (target as EventOverviewViewModel).itemsState.value =
                    events?.let { listOf(EventOverviewItem(it)) + items } ?: items
            }
            6 -> {
                val it = value as m_2
                val `this$0` = target as U_2

                // Values arrive all the time, but this branch acts only while the status flow
                // reads CONNECTED. In any other status every value is dropped.
                if ((`this$0`.j.a as StateFlow<*>).value == Status.CONNECTED) {
                    when (it) {
                        is i_2 -> `this$0`.o(it.a.a)
                        is k_2 -> {
                            val logger = y_2.b
                            val level = LogLevel.WARNING
                            // The warning is logged only when WARNING is at or above the level
                            // held in c_2.b. The branch then calls j on the target whether or not
                            // anything was logged.
                            if (level >= c_2.b) {
                                logger.P(level, null, "No auth session found, disconnecting from realtime websocket")
                            }
                            `this$0`.j()
                        }
                    }
                }}
            7 -> {
                val it = value as t0.h_2
                val `this$0` = target as t_2
                // Three subtypes are passed to add whole. The other four are removed using their a
                // field.
                when (it) {
                    is t0.f_2 -> `this$0`.add(it)
                    is t0.g_2 -> `this$0`.remove(it.a)
                    is t0.d_2 -> `this$0`.add(it)
                    is t0.e_2 -> `this$0`.remove(it.a)
                    is t0.k_2 -> `this$0`.add(it)
                    is t0.l_2 -> `this$0`.remove(it.a)
                    is t0.j_2 -> `this$0`.remove(it.a)
                }
            }
            // Forwards the value to the target without casting or checking it.
            8 -> {
                (target as V_2).a(value)}
            9 ->{
                // Same banner logic as kind 0, read through ExploreFragment's lazyDateFormat.
                if (value as Boolean) {
                    (target as ExploreFragment).lazyDateFormat.let {
                        (it.value as BannerController).showMessageRes(R.string.you_are_now_subscribed_to_the_newsletter)
                        (it.value as BannerController).showBanner()
                    }
                } else {
                    ((target as ExploreFragment).lazyDateFormat.value as BannerController).hideBanner()
                }
            }
            10 -> {
                val mode = value as MapViewMode
                val fragment = target as RouteMapFragment
                when (mode) {
                    // TOP_DOWN has an effect only when a race is already loaded. It then fits the
                    // camera to that race's timelines.
                    MapViewMode.TOP_DOWN -> {
                        fragment.getViewModel().race.value?.let {
                            fragment.zoomToBounds(it.getLazyTimelines())
                        }
                    }
                    MapViewMode.CHASE -> {
                        fragment.startTracking()
                    }
                    // LEAD and HELICOPTER follow the same steps and differ only in the number
                    // given to RouteMapObserver. Without location permission, both ask for it and
                    // start no updates.
                    MapViewMode.LEAD -> {
                        if (!fragment.hasLocationPermission(false)) {
                            fragment.requestLocationPermission()
                        } else {
                            fragment.startLocationUpdates()
                            LocationHelper.check(fragment.requireContext(), RouteMapObserver(fragment, 5))
                        }
                    }
                    MapViewMode.HELICOPTER -> {
                        if (!fragment.hasLocationPermission(false)) {
                            fragment.requestLocationPermission()
                        } else {
                            fragment.startLocationUpdates()
                            LocationHelper.check(fragment.requireContext(), RouteMapObserver(fragment, 3))
                        }
                    }
                }
            }
            11 ->  {
                // Accepts any Number, such as Int or Double, and converts it to Float before
                // passing it on.
                val intensity = (value as Number).toFloat()
                (target as m0_2).a.k(intensity)
            }
            else -> handleSession(value as ResultRequest)
        }
    }
}
