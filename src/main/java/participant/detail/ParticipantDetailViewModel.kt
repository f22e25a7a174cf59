package participant.detail

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.navigation.NavDirections
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.s0_2
import androidx.lifecycle.viewModelScope
import androidx.room.RoomSQLiteQuery
import analytics.ParticipantEventParams
import api.InAppPaymentsApi
import base.BaseViewModel
import database.LivePassingQueryCallable
import flowcombine.CombinedFlow
import flowtransform.TransformLambda
import flowtransform.TransformedFlow
import gps.GpsPingTransform
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import livedata.EventLiveData
import map.MapController
import mappers.SelectorFunction
import model.MapMarker
import app.display.ParticipantPosition
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.tracking.MapViewMode
import app.profile.RoleSelectionTracker
import app.sync.GpsPingRepository
import app.sync.LivePassingSyncer
import repository.ParticipantLiveDataBlock
import repository.ParticipantRepository
import app.sync.ProfileRepository
import repository.RaceRepository

/** This ViewModel serves as the data source for the [ParticipantDetailBottomSheetFragment]. */
class ParticipantDetailViewModel(
    handle: SavedStateHandle,
    application: Application,
    val profileRepository: ProfileRepository,
    val participantsRepository: ParticipantRepository,
    val roleSelectionTracker: RoleSelectionTracker,
    inAppPaymentsApi: InAppPaymentsApi,
    val livePassingRepository: LivePassingSyncer,
    val raceRepository: RaceRepository,
    gpsPingRepository: GpsPingRepository,
    val mapController: MapController,
) : BaseViewModel(application) {

    var blinkJob: Job? = null
    var saveImageJob: Job? = null
    var pollJob: Job? = null

    val args = ParticipantDetailBottomSheetFragmentArgs.fromSavedStateHandle(handle)

    val participantId = args.participantId

    val profile = profileRepository.observeProfile()

    val participant = liveData(
        EmptyCoroutineContext,
        block = ParticipantLiveDataBlock(participantId, participantsRepository, null)
    ).distinctUntilChanged()

    // The participant under the name the before screen's countdown (CountdownTimer) reads
    val participantFlow get() = participant

    /**
     * distinctUntilChanged keeps the state from re-emitting when the participant is re-delivered
     * unchanged.
     */
    val participantState = s0_2.t<_, Any?>(participant, ParticipantDetailTransform(this, 0)).distinctUntilChanged()

    val participantLabel = s0_2.t<_, String?>(participant, ParticipantDetailTransform(this, 1))

    val _pollingState = MutableLiveData<Any?>()
    val pollingState = _pollingState

    val profileAndParticipant = s0_2.t<_, nu.veldezo.event_core.data.model.Profile?>(participant, ParticipantDetailTransform(this, 2))

    /**
     * Pairs the participant with the derived value so observers receive both together.
     */
    val participantAndProfile = Ni.d_2.m(participant, profileAndParticipant)

    // Live passings of this participant, refreshed whenever the live_passing table changes
    val lastLocationPassingFlow = run {
        val livePassingDao = livePassingRepository.livePassingDao
        // The trailing argument is the number of bind slots and must match the single placeholder.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM live_passing WHERE participant_id = ? ", 1)
        query.bindLong(1, participantId)
        // Passing false makes the query run outside a transaction; only changes to live_passing
        // trigger a re-query.
        livePassingDao.db.invalidationTracker.createLiveData(
            arrayOf("live_passing"),
            false,
            LivePassingQueryCallable(livePassingDao, query, 1)
        )
    }

    /**
     * Starts as null, so mapMarkers sees a null position until the first positions are pushed.
     */
    val _mapPositionsFlow = MutableStateFlow<Any?>(null)
    val mapPositionsFlow = _mapPositionsFlow.asStateFlow()

    val mapMarkers = s0_2.n<_, List<MapMarker>>(
        Ni.d_2.n(lastLocationPassingFlow, participant, profileAndParticipant, mapPositionsFlow.asLiveData()),
        ParticipantDetailTransform(this, 3)
    )

    val followState = Ni.d_2.m(
        participant,
        s0_2.n<_, Boolean>(Ni.d_2.m(profile, participant), ParticipantDetailTransform(this, 4))
    )

    val followStatus = s0_2.n(profile, SelectorFunction(26))

    val _loadingTelegram = EventLiveData(3)
    val loadingTelegram = _loadingTelegram

    val _errorTelegram = EventLiveData(3)
    val errorTelegram = _errorTelegram

    val _contactSaved = EventLiveData(3)
    val contactSaved = _contactSaved

    val _requestSent = EventLiveData(3)
    val requestSent = _requestSent

    val internalEvent = EventLiveData(3)

    val _toast = EventLiveData(3)
    val toast = _toast

    val _loggedIn = MutableStateFlow(false)

    val combineFlow = run {
        // transformLatest cancels the ping lookup for an older participant as soon as a new one is
        // emitted.
        val gpsPings = participant.asFlow().transformLatest(GpsPingTransform(null, gpsPingRepository, this))
        val livePassings = lastLocationPassingFlow.asFlow()
        val combiner = PositionsCombiner(4, null)
        // Emits only after all three sources have produced a value; _loggedIn starts at false so
        // it never blocks.
        val combined = CombinedFlow(arrayOf(livePassings, gpsPings, _loggedIn), combiner)
        TransformedFlow(combined, 5)
    }

    val vibeSongInfo = s0_2.n<_, Any?>(participant, ParticipantDetailTransform(this, 5))

    val button = combine(
        profileAndParticipant.asFlow(),
        participant.asFlow(),
        TransformLambda(this, null, 12)
    )

    init {
        // Runs before any task starts, so the map is already in chase mode when the first
        // positions arrive.
        mapController.viewMode = MapViewMode.CHASE
        viewModelScope.launch(block = ParticipantUpdateTask(this, null))
        viewModelScope.launch(block = LivePassingLoadTask(this, participantId, null))
        // Guards against starting a second poll loop; the job is cancelled with viewModelScope
        // when the ViewModel is cleared.
        if (pollJob == null) {
            pollJob = viewModelScope.launch(block = PollTask(this, null))
        }
    }

    /**
     * Always returns exactly one marker, for the given participant, rotated by the position's
     * heading.
     */
    suspend fun createMarkers(participant: Participant, position: ParticipantPosition): List<MapMarker> {
        val rotation = position.rotation
        val drawable = com.bumptech.glide.c_2.s(participant, application!!, theme.ThemeColors.button())
        val participantId = participant.participantId
        val fullName = participant.fullName
        // A participant without a profile gives a null image URL.
        val imageUrl = participant.profile?.imageUrl
        return listOf(MapMarker(participantId, drawable, imageUrl, fullName, rotation, true))
    }

    // Members the detail screens read (bottom sheet, before, after), fed from what the view model holds.
    /** The screen's analytics sender. */
    val analytics: RoleSelectionTracker get() = roleSelectionTracker

    /** Whether the profile follows this participant (the follow button's selected state). */
    val isFollowing: LiveData<Boolean> = participant.map { it?.isFollowing ?: false }

    /** The map preview shows once positions of the participant have been pushed. */
    val showMap: LiveData<Boolean> = mapPositionsFlow.asLiveData().map { it != null }

    /** The participant's progress now (null while the participant is not loaded). */
    val progress: LiveData<app.display.ParticipantStats?> = participant.map { it?.progress() }

    val _openProfileEvent = MutableLiveData<NavDirections>()
    /** Directions to open, e.g. the participant's profile. */
    val openProfileEvent: LiveData<NavDirections> = _openProfileEvent

    val _errorEvent = MutableLiveData<String>()
    /** A message to show when loading or an action failed. */
    val errorEvent: LiveData<String> = _errorEvent

    val _followedEvent = MutableLiveData<Unit>()
    /** Fires when a follow has completed. */
    val followedEvent: LiveData<Unit> = _followedEvent

    val _closeEvent = MutableLiveData<Unit>()
    /** Fires when the sheet should close. */
    val closeEvent: LiveData<Unit> = _closeEvent

    /** Loads the participant [participantId] from the server and stores it (the observers update). */
    suspend fun loadParticipant(participantId: Long) {
        try {
            val loaded = participantsRepository.lookup(participantId)
            participantsRepository.insertParticipant(loaded)
            // A multisport (mellarel) race's participant has his legs counted by the server
            if (loaded.race?.sport?.isMellaRel == true) {
                legs.postValue(participantsRepository.participantApi.getParticipantStats(participantId, app.config.Config.eventId()))
            }
            // His splits per sport (none while the server has none for him)
            app.api.safeApiCall { participantsRepository.participantApi.getSplits(participantId, app.config.Config.eventId()) }.data?.let(sportSplits::postValue)
        } catch (e: Exception) {
            _errorEvent.postValue(e.message ?: e.toString())
        }
    }

    /**
     * A tap on the map preview (and the header's live tracking) opens the tracking map on this
     * participant, as the first commit's ParticipantDetailObserver kind 0 does on its version of the
     * sheet: the show-on-map event, then the global tracking directions with his id and race.
     */
    fun onMapClicked() {
        roleSelectionTracker.track(
            app.analytics.AnalyticsEvent("participant_detail_click_show_on_map", ParticipantEventParams(participantId))
        )
        _openProfileEvent.value = K8.MainNavGraphDirections.f(4, participantId, participant.value?.raceId ?: -1L)
    }

    // The participant's personal shortcuts (personal_url), which the detail screens list
    val raceJourney: androidx.lifecycle.LiveData<List<nu.veldezo.event_core.data.model.ListShortcut>?> =
        androidx.lifecycle.MediatorLiveData<List<nu.veldezo.event_core.data.model.ListShortcut>?>().apply {
            addSource(participant) { value = (it as? nu.veldezo.event_core.data.model.Participant)?.personalUrl }
        }

    // The detail sheet's follow and Plus subscribe buttons
    /** Raised while a follow of this participant is in flight (the follow button's progress). */
    val participantFollowing = androidx.lifecycle.Y_2<Boolean>(false)

    val paymentsApi = inAppPaymentsApi

    val _subscribing = MutableLiveData(false)
    /** True while the subscribe button's check is in flight. */
    val subscribing: LiveData<Boolean> = _subscribing

    val _isSubscribed = MutableLiveData(false)
    /** Whether the account has Plus for this participant's event, as the server answers. */
    val isSubscribed: LiveData<Boolean> = _isSubscribed

    fun trackSubscribeClick(participantId: Long) {
        roleSelectionTracker.track(
            app.analytics.AnalyticsEvent(
                "participant_detail_click_subscribe",
                ParticipantEventParams(participantId),
            )
        )
    }

    /**
     * Asks the server for the account's Plus purchases: with this participant's event among them
     * the button shows subscribed and the Plus hub opens, otherwise the subscribe screen opens for
     * the participant.
     */
    fun subscribe(participantId: Long) {
        _subscribing.value = true
        viewModelScope.launch {
            try {
                // A tap before the participant is loaded waits for him (the button shows subscribing)
                val current = participant.asFlow().filterNotNull().first()
                val purchased = paymentsApi.getSubscriptions().purchasedEvents
                if (current.eventId in purchased) {
                    _isSubscribed.value = true
                    // With Plus for the event the button opens the Plus hub (compare) for the participant
                    _openProfileEvent.value = ActionToTracxPlus(participantId, current.raceId)
                } else {
                    _openProfileEvent.value = ActionToTracxPlusSubscribe(participantId, current.raceId)
                }
            } catch (e: Exception) {
                _errorEvent.value = e.message ?: e.toString()
            } finally {
                _subscribing.value = false
            }
        }
    }

    /**
     * The share button of the before/after screens: opens the event's share-result screen (its
     * selfie overlay's destination) for the participant (nothing while it is not loaded).
     */
    fun sharePressed() {
        val current = participant.value ?: return
        roleSelectionTracker.track(
            app.analytics.AnalyticsEvent(
                "participant_detail_click_share_result",
                ParticipantEventParams(current.id),
            )
        )
        _openProfileEvent.value = theme.ThemeColors.getDynamicOverlayData().getNavDirections(current)
    }

    // What the during/after screens read
    /** The participant's splits per sport, as the server counts them (splits/SplitsAdapter lists them). */
    val sportSplits = MutableLiveData<List<nu.veldezo.event_core.data.model.SportSplits>>()

    /** The participant's passed splits, in passing order (empty while none are fetched). */
    val allSplits: LiveData<List<DetailSplit>> =
        app.common.combine2(sportSplits, participant).map { (fetched, current) ->
            DetailSplit.listOf(fetched.orEmpty().flatMap { it.splits }, current?.raceDistance ?: 0.0)
        }

    /** The split passed last; nothing until there is one. */
    val mostRecentSplit: LiveData<DetailSplit> = androidx.lifecycle.MediatorLiveData<DetailSplit>().apply {
        addSource(allSplits) { splits -> splits.lastOrNull()?.let { value = it } }
    }

    /** The participant with its passed splits. */
    val participantAndJourney: LiveData<ParticipantJourney> =
        app.common.combine2(participant, allSplits).map { (current, splits) -> ParticipantJourney(current, splits ?: emptyList()) }

    /** The legs of the participant's multisport race (none for other races). */
    val legs = MutableLiveData<List<nu.veldezo.event_core.data.model.MellaRelStatsItem>>(emptyList())

    /** The stats grid of the loaded participant: distance covered, speed and position; his legs. */
    val stats: LiveData<DetailStats> = androidx.lifecycle.MediatorLiveData<DetailStats>().apply {
        addSource(legs) { newLegs -> value?.let { value = it.copy(legs = newLegs) } }
        addSource(participant) { current ->
            current ?: return@addSource
            val progress = current.progress()
            value = DetailStats(
                listOfNotNull(
                    "km" to String.format(java.util.Locale.ROOT, "%.1f", progress.distance),
                    "km/h" to String.format(java.util.Locale.ROOT, "%.1f", current.speed * 3.6),
                    current.currentPosition?.let { "#" to it.toString() },
                ),
                legs.value.orEmpty(),
                current.state.raceState,
            )
        }
    }

    /**
     * The participant with his progress now, as the during screen's stats grid reads it
     * (app/participantdetail/ParticipantStatsBinder kind 0); he is not waiting at a timeline point.
     */
    val passingInfo: LiveData<tracking.ParticipantPassingInfo?> =
        participant.map { current -> current?.let { tracking.ParticipantPassingInfo(it, it.progress(), false, 0.0) } }

    /** Whether the result can be rated (this version's results carry no rating file, so never). */
    val canBeRated: LiveData<Boolean> = MutableLiveData(false)

    /** True while the rating file downloads. */
    val downloadingRatingFile: LiveData<Boolean> = MutableLiveData(false)

    /** The rate button shows only when [canBeRated]; with no rating file there is nothing to open. */
    fun rateResultPressed() {
    }

    /** The error messages of the detail screens (the after screen shows them in a dialog). */
    val error: LiveData<String> get() = errorEvent

    val alert = MutableLiveData<DetailAlert>()

    /** The screen's analytics, as the Java click listeners read it. */
    @JvmField
    val analyticsTracker: RoleSelectionTracker = roleSelectionTracker
    /**
     * The compare button of a finished participant (app.settings.SettingsClickListener kind 6):
     * a signed-in user's request to compare is posted here; anyone else is asked to sign in
     * ([loginRequested] fires).
     */
    val actionRequested = RequestEvent()
    val loginRequested = MutableLiveData<Unit>()

    /** A request posted from any thread, under the name the click listener calls. */
    class RequestEvent : MutableLiveData<Boolean>() {
        fun post(value: Boolean) = postValue(value)
    }
}
