/*
 * Renders the Compose content for several fragments and bottom sheets through one two-argument
 * function object. Its constructor-captured arg1 and arg2 are cast to the types the selected
 * lambdaId expects. For a composable id, invoke receives the Composer as p1 and a Number of
 * changed flags as p2, and first decides whether the body may be skipped. It then caches callbacks
 * in the composer's remembered slots and passes them, with the screen's data, to the target
 * composable. Remembered slots are read by position, so each branch must open and close its
 * replace groups in the same order on every composition.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.content

import android.content.Context
import android.graphics.Color
import androidx.compose.material.C_2
import androidx.compose.material.D_2
import androidx.compose.material.L0_2
import androidx.compose.material.X_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.node.i_2
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.platform.LocalContext
import app.actions.FragmentAction
import app.callbacks.FragmentCallback
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import app.colors.ThemeColors
import app.display.AddIconStyle
import app.display.HighlightTicker as ChartItem
import app.display.ChartMarker
import app.display.FavouriteIconStyle
import app.display.IconStyle
import app.display.ParticipantStats as ParticipantProgress
import app.display.PrivateIconStyle
import app.display.RaceTicker
import app.display.TrackedItem
import com.patrykandpatrick.vico.core.common.data.ExtraStore
import app.dispatch3.ElevationSection as ElevationSectionContent
import app.feature.RaceStatsRow
import app.lambda.ComposableLambdas
import app.layout.BoxLayout
import app.livedata.LiveDataStates
import app.map.TrackingMapContent
import app.modifiers.IconModifiers
import app.participants.BlinkToggleJob
import app.participants.ParticipantComposeViewHolder as ParticipantCardCallbacks
import app.participants.ParticipantCardContent
import app.participants.ParticipantPollingJob
import app.prefs.AppPreferences
import app.routemap.RouteMapCallback
import app.runtime.RuntimeEffects
import app.text.EventIdMatcher
import app.theme.AppTheme
import app.ticker.TickerBanner
import util.DateFormatter
import tracking.MapOptionsHandler
import app.transition.TransitionState
import app.transition.TransitionTarget
import app.tracx.RouteStatsBar
import app.ui.Alignments
import app.ui.EmptyModifier
import app.ui.ModifierMaterializer
import participant.detail.ElevationChartUpdater
import app.weather.ForecastDataCollector
import app.weather.WeatherForecastBottomSheetState
import app.weather.WeatherForecastContent2
import app.weather2.WeatherAlertUiState
import com.google.android.gms.internal.measurement.U1_2
import com.google.android.gms.internal.measurement.s1_2
import com.google.android.gms.internal.play_billing.v1_2
import com.google.common.reflect.d_2
import event.compare.ParticipantRow
import event.compare.RankedParticipants
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.UnitSpeed
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import nu.veldezo.event_core.feature.participant_detail.after.ParticipantDetailAfterFragment
import nu.veldezo.event_core.feature.participant_detail.before.ParticipantDetailBeforeFragment
import nu.veldezo.event_core.feature.participant_detail.during.ParticipantDetailDuringFragment
import nu.veldezo.event_core.feature.plus.compare.category.CompareToCategoryFragment
import nu.veldezo.event_core.feature.plus.compare.event.CompareToEventFragment
import nu.veldezo.event_core.feature.plus.compare.tracx.CompareToTracxFragment
import nu.veldezo.event_core.feature.route.RouteMapFragment
import nu.veldezo.event_core.feature.timetable.TimetableFragment
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
import nu.veldezo.event_core.feature.weather.WeatherForecastBottomSheet
import nu.veldezo.event_core.feature.weather.WeatherForecastOption
import nu.veldezo.event_core.feature.weather.WeatherForecastSport
import nu.veldezo.event_core.feature.weather.weather_alert.WeatherAlertDetailBottomSheet
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Compose content for several screens in one class; [lambdaId] picks the body.
 * Id 11 is a predicate over two transition states instead of content.
 */
@Suppress("UNCHECKED_CAST")
class ContentRenderer(val lambdaId: Int, val arg1: Any?, val arg2: Any?) : (Any?, Any?) -> Any? {

    /**
     * Shortcut list for the before-race participant detail: arg1 must be a List<ListShortcut> and
     * arg2 a ParticipantDetailBeforeFragment. The click handler is a bound reference to the
     * fragment's openPersonalUrl. It is cached in a remembered slot and rebuilt only when
     * changedInstance reports a different fragment, so U1_2.F receives the same function instance
     * across recompositions of one fragment.
     */
    private fun renderBeforeShortcuts(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // Only the low two bits of p2 are tested. With p2 = 6, 6 and 3 = 2, so the body is skipped
        // when the composer is skipping. With p2 = 1 or 3 the test fails and the content is
        // emitted. On the skip path, skipToGroupEnd is the only call made.
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val shortcuts = arg1 as List<ListShortcut>
            val fragment = arg2 as ParticipantDetailBeforeFragment
            composer.startReplaceGroup(5004770)
            val fragmentChanged = composer.changedInstance(fragment)
            var onAction = composer.rememberedValue()
            // Composer.Empty marks a slot that has not been written yet. A first composition, or a
            // new fragment instance, stores a fresh reference.
            if (fragmentChanged || onAction === Composer.Empty) {
                onAction = fragment::openPersonalUrl
                composer.updateRememberedValue(onAction)
            }
            composer.endReplaceGroup()
            U1_2.F(null, shortcuts, onAction as (ListShortcut) -> Unit, composer, 0)
        }
        return Unit
    }

    /**
     * Mirrors renderBeforeShortcuts with arg2 cast to ParticipantDetailDuringFragment. Any other
     * type in arg2 fails that cast with a ClassCastException.
     */
    private fun renderDuringShortcuts(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val shortcuts = arg1 as List<ListShortcut>
            val fragment = arg2 as ParticipantDetailDuringFragment
            composer.startReplaceGroup(5004770)
            val fragmentChanged = composer.changedInstance(fragment)
            var onAction = composer.rememberedValue()
            if (fragmentChanged || onAction === Composer.Empty) {
                onAction = fragment::openPersonalUrl
                composer.updateRememberedValue(onAction)
            }
            composer.endReplaceGroup()
            U1_2.F(null, shortcuts, onAction as (ListShortcut) -> Unit, composer, 0)
        }
        return Unit
    }

    /**
     * Dispatches on lambdaId. For every id except 11, p1 is the Composer and p2 a Number of
     * changed flags; for id 11 both are TransitionState values. Ids 15 and 16 return the helper's
     * result, id 11 returns a Boolean, and all other branches fall through to the final Unit. An
     * id that no branch matches, such as 17 or -1, lands in the else branch, which treats arg1 as
     * a Participant.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (lambdaId) {
            0 -> {
                val fragment = arg1 as CompareToCategoryFragment
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) { composer.skipToGroupEnd(); return Unit }
                // The close handler is a bound fragment::close reference, cached across
                // recompositions and replaced only for a new fragment instance. The remember must
                // stay inside this replace group so its slot lines up on every pass.
                composer.startReplaceGroup(5004770)
                val fragmentChanged = composer.changedInstance(fragment)
                var onClose = composer.rememberedValue()
                if (fragmentChanged || onClose === Composer.Empty) {
                    onClose = fragment::close
                    composer.updateRememberedValue(onClose)
                }
                composer.endReplaceGroup()
                val ranked = arg2 as RankedParticipants
                // Builds one ParticipantRow per ranked row. The row whose participant id equals
                // the fragment's currently viewed participant gets the compare state's
                // primaryColor. Every other row takes its colour from the colors map by id, or
                // Color.BLACK when the map has no entry. With rows 7 and 9 while participant 7 is
                // shown, row 7 is primary and row 9 uses colors[9] or black. When participantData
                // holds null, the comparison is against null, so the rows fall back to the map.
                val items = ranked.rows.map { r ->
                    val p = r.participant
                    val color = if (p.id == fragment.viewModel.participantData.value?.id) fragment.compareViewModel.state.primaryColor
                    else fragment.compareViewModel.state.colors[r.participant.id] ?: Color.BLACK
                    ParticipantRow(color, r.positions, p)
                }
                EventIdMatcher.render(onClose as () -> Unit, items, composer, 0)
            }
            1 -> {
                // Same row colouring and close handling as id 0, driven by CompareToEventFragment,
                // with the rows passed to a different composable.
                val fragment = arg1 as CompareToEventFragment
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) { composer.skipToGroupEnd(); return Unit }
                composer.startReplaceGroup(5004770)
                val fragmentChanged = composer.changedInstance(fragment)
                var onClose = composer.rememberedValue()
                if (fragmentChanged || onClose === Composer.Empty) {
                    onClose = fragment::close
                    composer.updateRememberedValue(onClose)
                }
                composer.endReplaceGroup()
                val ranked = arg2 as RankedParticipants
                val items = ranked.rows.map { r ->
                    val p = r.participant
                    val color = if (p.id == fragment.viewModel.participantData.value?.id) fragment.compareViewModel.state.primaryColor
                    else fragment.compareViewModel.state.colors[r.participant.id] ?: Color.BLACK
                    ParticipantRow(color, r.positions, p)
                }
                com.bumptech.glide.e_2.a(onClose as () -> Unit, items, composer, 0)
            }
            2 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val fragment = arg2 as TimetableFragment
                val raceMarker = arg1 as ChartMarker?
                if ((changed and 3) == 2 && composer.skipping) { composer.skipToGroupEnd(); return Unit }
                // Chooses the banner by the marker's runtime type. Each branch opens a replace
                // group with its own key, so switching from a highlight to a race ticker discards
                // the other branch's remembered slots instead of reusing them. A null marker emits
                // an empty group. Any other ChartMarker subtype closes its group and then throws
                // NoWhenBranchMatchedException.
                when (raceMarker) {
                    is ChartItem -> {
                        composer.startReplaceGroup(859428783)
                        val highlight = raceMarker.highlight
                        val duration = raceMarker.duration
                        // The presenter is fetched on each composition, but removeTicker is
                        // rebound only when changedInstance sees a different presenter object.
                        val presenter = fragment.delegatedPresenter()
                        composer.startReplaceGroup(5004770)
                        val presenterChanged = composer.changedInstance(presenter)
                        var onRemove = composer.rememberedValue()
                        if (presenterChanged || onRemove === Composer.Empty) {
                            onRemove = presenter::removeTicker
                            composer.updateRememberedValue(onRemove)
                        }
                        composer.endReplaceGroup()
                        // The timetable passes 0.75f here with flags 3072 and 0. The tracking and
                        // route map screens pass 0.0f with other trailing flags.
                        TickerBanner.showHighlight(highlight, duration, onRemove as () -> Unit, 0.75f, composer, 3072, 0)
                        composer.endReplaceGroup()
                    }
                    is RaceTicker -> {
                        composer.startReplaceGroup(859831008)
                        val raceName = raceMarker.raceName
                        val city = raceMarker.city
                        val distance = raceMarker.distance
                        val duration = raceMarker.duration
                        val presenter = fragment.delegatedPresenter()
                        composer.startReplaceGroup(5004770)
                        val presenterChanged = composer.changedInstance(presenter)
                        var onRemove = composer.rememberedValue()
                        if (presenterChanged || onRemove === Composer.Empty) {
                            onRemove = presenter::removeTicker
                            composer.updateRememberedValue(onRemove)
                        }
                        composer.endReplaceGroup()
                        TickerBanner.showRace(raceName, city, distance, duration, 0.75f, onRemove as () -> Unit, composer, 24576, 0)
                        composer.endReplaceGroup()
                    }
                    null -> {
                        composer.startReplaceGroup(860306858)
                        composer.endReplaceGroup()
                    }
                    else -> {
                        composer.startReplaceGroup(2105931737)
                        composer.endReplaceGroup()
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            3 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val context = arg2 as Context
                val race = arg1 as Race
                if ((changed and 3) == 2 && composer.skipping) { composer.skipToGroupEnd(); return Unit }
                // Turns race data into display strings for RaceStatsRow; every value is converted
                // to text before the call.
                val distanceText = race.formatDistance(context)
                val stats = race.statistics
                // The average speed is treated as km/h. Under KILOMETERS_PER_HOUR it is truncated,
                // so 42.9 becomes 42. Under MILES_PER_HOUR it is first divided by 1.60934, so 42.2
                // becomes 26.22 and then 26. The unit label comes from the preference's string
                // resource. The when is used as a value, so a new UnitSpeed constant would need
                // its own branch here.
                val avgSpeedText = race.averageSpeed.let { kmh -> context.getString(AppPreferences.speedUnit.unitResId).let { unit -> when (AppPreferences.speedUnit) { UnitSpeed.KILOMETERS_PER_HOUR -> "${kmh.toInt()} $unit"; UnitSpeed.MILES_PER_HOUR -> "${(kmh / 1.60934).toInt()} $unit" } } }
                // A race without an estimated finish time shows "-"; otherwise the estimate is
                // formatted as hours and minutes.
                val finishTime = race.estimateFinishTime()?.let { DateFormatter.format("HH:mm", it) } ?: "-"
                // Missing male or female counts show as 0 rather than as empty text.
                val maleCount = stats.maleParticipantsCount ?: 0
                val femaleCount = stats.femaleParticipantsCount ?: 0
                RaceStatsRow.render(distanceText, avgSpeedText, finishTime, maleCount.toString(), femaleCount.toString(), composer, 0)
            }
            4 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val fragment = arg2 as TrackingMapFragment
                val rowMarker = arg1 as ChartMarker?
                if ((changed and 3) == 2 && composer.skipping) { composer.skipToGroupEnd(); return Unit }
                // Same type dispatch as the timetable ticker, except the presenter comes from
                // TrackingMapFragment.presenter(). Each banner gets 0.0f with trailing flags 8 or
                // 16, and the group keys differ from those of ids 2 and 9.
                when (rowMarker) {
                    is ChartItem -> {
                        composer.startReplaceGroup(-1797022494)
                        val highlight = rowMarker.highlight
                        val duration = rowMarker.duration
                        val presenter = fragment.presenter()
                        composer.startReplaceGroup(5004770)
                        val presenterChanged = composer.changedInstance(presenter)
                        var onRemove = composer.rememberedValue()
                        if (presenterChanged || onRemove === Composer.Empty) {
                            onRemove = presenter::removeTicker
                            composer.updateRememberedValue(onRemove)
                        }
                        composer.endReplaceGroup()
                        TickerBanner.showHighlight(highlight, duration, onRemove as () -> Unit, 0.0f, composer, 0, 8)
                        composer.endReplaceGroup()
                    }
                    is RaceTicker -> {
                        composer.startReplaceGroup(-1796666893)
                        val raceName = rowMarker.raceName
                        val city = rowMarker.city
                        val distance = rowMarker.distance
                        val duration = rowMarker.duration
                        val presenter = fragment.presenter()
                        composer.startReplaceGroup(5004770)
                        val presenterChanged = composer.changedInstance(presenter)
                        var onRemove = composer.rememberedValue()
                        if (presenterChanged || onRemove === Composer.Empty) {
                            onRemove = presenter::removeTicker
                            composer.updateRememberedValue(onRemove)
                        }
                        composer.endReplaceGroup()
                        TickerBanner.showRace(raceName, city, distance, duration, 0.0f, onRemove as () -> Unit, composer, 0, 16)
                        composer.endReplaceGroup()
                    }
                    null -> {
                        composer.startReplaceGroup(-1796236210)
                        composer.endReplaceGroup()
                    }
                    else -> {
                        composer.startReplaceGroup(-473612265)
                        composer.endReplaceGroup()
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            5 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val onAction = arg2 as () -> Unit
                val fragment = arg1 as TrackingMapFragment
                if ((changed and 3) == 2 && composer.skipping) { composer.skipToGroupEnd(); return Unit }
                val mapMode = d_2.P(fragment.presenter().modeState, composer).value
                val mapType = fragment.mapType
                val trackedItems = fragment.trackedItems
                // highlighted is true only when the info flow's current value is a TrackedItem;
                // null or any other value gives false.
                val highlighted = fragment.presenter().infoFlow.currentValue() is TrackedItem
                // The fragment's mapVisible flag is passed as the eventTrackingMap argument; the
                // route map branch passes false in that position.
                val eventTrackingMap = fragment.mapVisible
                composer.startReplaceGroup(-1633490746)
                // Each of the three map option handlers is rebuilt when either the fragment or
                // onAction changes. The trailing index 0, 1 or 2 selects what MapOptionsHandler
                // applies: the view mode, the map type or a feature.
                val mapReadyChanged = composer.changedInstance(fragment) or composer.changed(onAction)
                var onMapReady = composer.rememberedValue()
                if (mapReadyChanged || onMapReady === Composer.Empty) {
                    onMapReady = MapOptionsHandler(fragment, onAction, 0)
                    composer.updateRememberedValue(onMapReady)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1633490746)
                val cameraIdleChanged = composer.changedInstance(fragment) or composer.changed(onAction)
                var onCameraIdle = composer.rememberedValue()
                if (cameraIdleChanged || onCameraIdle === Composer.Empty) {
                    onCameraIdle = MapOptionsHandler(fragment, onAction, 1)
                    composer.updateRememberedValue(onCameraIdle)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1633490746)
                val markerClickChanged = composer.changedInstance(fragment) or composer.changed(onAction)
                var onMarkerClick = composer.rememberedValue()
                if (markerClickChanged || onMarkerClick === Composer.Empty) {
                    onMarkerClick = MapOptionsHandler(fragment, onAction, 2)
                    composer.updateRememberedValue(onMarkerClick)
                }
                composer.endReplaceGroup()
                // The three handler groups share one key, so they are told apart only by position.
                // Reading them in a different order would hand the wrong cached handler to each
                // map callback.
                TrackingMapContent.show(mapMode, mapType, trackedItems, highlighted, eventTrackingMap, onMapReady as (Any?) -> Unit, onCameraIdle as (Any?) -> Unit, onMarkerClick as (Any?) -> Unit, composer, 0, 0)
            }
            6 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) { composer.skipToGroupEnd(); return Unit }
                // The fill modifier is built before the casts; the box below is emitted whether or
                // not forecast entries exist.
                val fillElement = EmptyModifier.fillMaxSize()
                val state = arg1 as WeatherForecastBottomSheetState
                val fragment = arg2 as WeatherForecastBottomSheet
                val collector = fragment.viewModel
                val secondaryViewModel = fragment.secondaryViewModel
                // Full-size box holding either a progress indicator or the forecast
                val measurePolicy = BoxLayout.measurePolicy(Alignments.TOP_START, false)
                // The key hash, composition locals and materialized modifier are captured before
                // the node opens, then written into it after startReusableNode.
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val boxModifier = ModifierMaterializer.materialize(composer, fillElement)
                val nodeFactory = i_2.b
                composer.startReusableNode()
                // A fresh node is created only while inserting. On recomposition the existing node
                // is reused and only its values are set again.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                RuntimeEffects.setNodeValue(composer, measurePolicy, i_2.g)
                RuntimeEffects.setNodeValue(composer, localMap, i_2.f)
                val setKeyHash = i_2.j
                // The key hash step through v1_2.w runs only on first insertion or when the
                // remembered value differs from the current key hash.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    v1_2.w(keyHash, composer, keyHash, setKeyHash)
                }
                RuntimeEffects.setNodeValue(composer, boxModifier, i_2.d)
                // An empty entries list shows a centered progress indicator instead of the
                // forecast. Leaving the non-empty branch discards the remembered chart producer
                // and key together with their replace group.
                if (state.entries.isEmpty()) {
                    composer.startReplaceGroup(-1568756391)
                    val center = Alignments.CENTER
                    L0_2.b(androidx.compose.foundation.layout.b_2.a.a(EmptyModifier, center), ThemeColors.progressColor(composer), 0.0f, 0L, 0, composer, 0, 28)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1568394931)
                    // The chart model producer and extras key are remembered without keys, so they
                    // survive recompositions for as long as this group stays in the composition.
                    // The same two instances go to the effect block and to the forecast content.
                    composer.startReplaceGroup(1849434622)
                    var rememberedCollector = composer.rememberedValue()
                    if (rememberedCollector === Composer.Empty) {
                        rememberedCollector = CartesianChartModelProducer()
                        composer.updateRememberedValue(rememberedCollector)
                    }
                    val dataCollector = rememberedCollector as CartesianChartModelProducer
                    var rememberedExtras = v1_2.l(composer, false, 1849434622)
                    if (rememberedExtras === Composer.Empty) {
                        rememberedExtras = ExtraStore.Key<Any>()
                        composer.updateRememberedValue(rememberedExtras)
                    }
                    val chartExtras = rememberedExtras as ExtraStore.Key<Any>
                    composer.endReplaceGroup()
                    val entries = state.entries
                    val option = state.option
                    composer.startReplaceGroup(-1746271574)
                    // The effect block is rebuilt when the state object, the producer or the key
                    // instance changes. entries and option are passed along with it to the effect
                    // call.
                    val effectKeysChanged = composer.changedInstance(state) or composer.changedInstance(dataCollector) or composer.changedInstance(chartExtras)
                    var chartEffect = composer.rememberedValue()
                    if (effectKeysChanged || chartEffect === Composer.Empty) {
                        chartEffect = ForecastDataCollector(state, dataCollector, chartExtras, null)
                        composer.updateRememberedValue(chartEffect)
                    }
                    composer.endReplaceGroup()
                    RuntimeEffects.launchedEffect2(entries, option, chartEffect as suspend CoroutineScope.() -> Unit, composer)
                    val day = state.day
                    // An empty state day falls back to the secondary view model's day. The chosen
                    // text must be an ISO offset date-time; otherwise ZonedDateTime.parse throws
                    // DateTimeParseException during composition.
                    val defaultZonedDateTime = ZonedDateTime.parse(if (day.isEmpty()) secondaryViewModel.value.day else day, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                    val label = state.label
                    val forecastEntries = state.entries
                    val count = state.count
                    // collector.value is read separately for each callback, and each bound
                    // reference is cached against the instance read at that point. A new view
                    // model instance therefore rebinds the sport, hourly and day handlers on the
                    // next composition.
                    val sportViewModel = collector.value
                    composer.startReplaceGroup(5004770)
                    val sportViewModelChanged = composer.changedInstance(sportViewModel)
                    var onSportSelected = composer.rememberedValue()
                    if (sportViewModelChanged || onSportSelected === Composer.Empty) {
                        onSportSelected = sportViewModel::updateSelectedPerformanceForecastSport
                        composer.updateRememberedValue(onSportSelected)
                    }
                    composer.endReplaceGroup()
                    val hourlyViewModel = collector.value
                    composer.startReplaceGroup(5004770)
                    val hourlyViewModelChanged = composer.changedInstance(hourlyViewModel)
                    var onHourlySelected = composer.rememberedValue()
                    if (hourlyViewModelChanged || onHourlySelected === Composer.Empty) {
                        onHourlySelected = hourlyViewModel::updateHourlyForecastSelection
                        composer.updateRememberedValue(onHourlySelected)
                    }
                    composer.endReplaceGroup()
                    val sport = state.sport
                    val selectedOption = state.option
                    val hourly = state.hourly
                    val info = state.info
                    val extra = state.extra
                    val temperatureUnit = AppPreferences.temperatureUnit
                    val dayViewModel = collector.value
                    composer.startReplaceGroup(5004770)
                    val dayViewModelChanged = composer.changedInstance(dayViewModel)
                    var onDaySelected = composer.rememberedValue()
                    if (dayViewModelChanged || onDaySelected === Composer.Empty) {
                        onDaySelected = dayViewModel::updateSelectedDay
                        composer.updateRememberedValue(onDaySelected)
                    }
                    composer.endReplaceGroup()
                    val showPerformanceForecast = secondaryViewModel.value.showPerformanceForecast
                    val alerts = state.alerts
                    composer.startReplaceGroup(5004770)
                    val fragmentChanged = composer.changedInstance(fragment)
                    var onSheetAction = composer.rememberedValue()
                    if (fragmentChanged || onSheetAction === Composer.Empty) {
                        // FragmentAction and FragmentCallback each receive the fragment and a
                        // fixed integer. Both are rebuilt only when a new fragment instance
                        // arrives, and they must keep this order so their slots match.
                        onSheetAction = FragmentAction(6, fragment)
                        composer.updateRememberedValue(onSheetAction)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(5004770)
                    val fragmentChangedAgain = composer.changedInstance(fragment)
                    var onSheetCallback = composer.rememberedValue()
                    if (fragmentChangedAgain || onSheetCallback === Composer.Empty) {
                        onSheetCallback = FragmentCallback(13, fragment)
                        composer.updateRememberedValue(onSheetCallback)
                    }
                    composer.endReplaceGroup()
                    // A null hourly list is passed as empty. The content lambda is invoked at once
                    // with the composer and 0 flags, so the forecast is composed inside the box
                    // node opened above, before endNode.
                    val forecastContent: @androidx.compose.runtime.Composable () -> Unit = { WeatherForecastContent2(showPerformanceForecast, defaultZonedDateTime, extra, onDaySelected as (ZonedDateTime) -> Unit, alerts, onSheetCallback as (Any?) -> Unit, count, onSportSelected as (WeatherForecastSport) -> Unit, sport, hourly.orEmpty(), onSheetAction as () -> Unit, dataCollector, selectedOption, chartExtras, forecastEntries, temperatureUnit, onHourlySelected as (Any?) -> Unit, label, info)() }
                    (forecastContent as (Composer, Int) -> Unit)(composer, 0)
                    composer.endReplaceGroup()
                }
                // endNode() closes the reusable node started above, not a plain replace
                // group.
                composer.endNode()
            }
            7 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val fragment = arg2 as WeatherAlertDetailBottomSheet
                if ((changed and 3) == 2 && composer.skipping) { composer.skipToGroupEnd(); return Unit }
                // Only the alerts list is taken from the UI state. The alert handler and the close
                // action are cached one after the other, each keyed on the fragment.
                val weatherAlerts = (arg1 as WeatherAlertUiState).weatherAlerts
                composer.startReplaceGroup(5004770)
                val fragmentChanged = composer.changedInstance(fragment)
                var onAlertAction = composer.rememberedValue()
                if (fragmentChanged || onAlertAction === Composer.Empty) {
                    onAlertAction = FragmentCallback(15, fragment)
                    composer.updateRememberedValue(onAlertAction)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(5004770)
                val fragmentChangedAgain = composer.changedInstance(fragment)
                var onClose = composer.rememberedValue()
                if (fragmentChangedAgain || onClose === Composer.Empty) {
                    onClose = FragmentAction(9, fragment)
                    composer.updateRememberedValue(onClose)
                }
                composer.endReplaceGroup()
                s1_2.f(weatherAlerts, onAlertAction as (Any?) -> Unit, onClose as () -> Unit, composer, 0)
            }
            8 -> {
                val fragment = arg1 as CompareToTracxFragment
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) { composer.skipToGroupEnd(); return Unit }
                composer.startReplaceGroup(5004770)
                val fragmentChanged = composer.changedInstance(fragment)
                var onClose = composer.rememberedValue()
                if (fragmentChanged || onClose === Composer.Empty) {
                    onClose = fragment::close
                    composer.updateRememberedValue(onClose)
                }
                composer.endReplaceGroup()
                val ranked = arg2 as RankedParticipants
                val items = ranked.rows.map { r ->
                    val p = r.participant
                    // Same colouring as ids 0 and 1, but the primary colour and the colour map
                    // come from plusViewModel rather than compareViewModel.
                    val color = if (p.id == fragment.viewModel.participantData.value?.id) fragment.plusViewModel.state.primaryColor
                    else fragment.plusViewModel.state.colors[r.participant.id] ?: Color.BLACK
                    ParticipantRow(color, r.positions, p)
                }
                RouteStatsBar.render(onClose as () -> Unit, items, composer, 0)
            }
            9 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val fragment = arg2 as RouteMapFragment
                val raceMarker = arg1 as ChartMarker?
                if ((changed and 3) == 2 && composer.skipping) { composer.skipToGroupEnd(); return Unit }
                // Ticker dispatch for RouteMapFragment with the same banner arguments as the
                // tracking map. A null marker emits nothing, and an unknown subtype throws after
                // closing its group.
                when (raceMarker) {
                    is ChartItem -> {
                        composer.startReplaceGroup(-1240465806)
                        val highlight = raceMarker.highlight
                        val duration = raceMarker.duration
                        val presenter = fragment.presenter()
                        composer.startReplaceGroup(5004770)
                        val presenterChanged = composer.changedInstance(presenter)
                        var onRemove = composer.rememberedValue()
                        if (presenterChanged || onRemove === Composer.Empty) {
                            onRemove = presenter::removeTicker
                            composer.updateRememberedValue(onRemove)
                        }
                        composer.endReplaceGroup()
                        TickerBanner.showHighlight(highlight, duration, onRemove as () -> Unit, 0.0f, composer, 0, 8)
                        composer.endReplaceGroup()
                    }
                    is RaceTicker -> {
                        composer.startReplaceGroup(-1240110205)
                        val raceName = raceMarker.raceName
                        val city = raceMarker.city
                        val distance = raceMarker.distance
                        val duration = raceMarker.duration
                        val presenter = fragment.presenter()
                        composer.startReplaceGroup(5004770)
                        val presenterChanged = composer.changedInstance(presenter)
                        var onRemove = composer.rememberedValue()
                        if (presenterChanged || onRemove === Composer.Empty) {
                            onRemove = presenter::removeTicker
                            composer.updateRememberedValue(onRemove)
                        }
                        composer.endReplaceGroup()
                        TickerBanner.showRace(raceName, city, distance, duration, 0.0f, onRemove as () -> Unit, composer, 0, 16)
                        composer.endReplaceGroup()
                    }
                    null -> {
                        composer.startReplaceGroup(-1239679522)
                        composer.endReplaceGroup()
                    }
                    else -> {
                        composer.startReplaceGroup(-2118226809)
                        composer.endReplaceGroup()
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            10 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val onAction = arg2 as () -> Unit
                val routeMapFragment = arg1 as RouteMapFragment
                if ((changed and 3) == 2 && composer.skipping) { composer.skipToGroupEnd(); return Unit }
                val mapMode = d_2.P(routeMapFragment.presenter().mapModeState, composer).value
                // Unlike the tracking map, highlighted comes from the presenter's highlight state
                // observed through LiveDataStates. Null or any non-TrackedItem value gives false.
                val highlightState = LiveDataStates.observeAsState(routeMapFragment.presenter().highlightState, composer).value
                val mapType = routeMapFragment.mapType
                val trackedItems = routeMapFragment.trackedItems
                val highlighted = highlightState is TrackedItem
                composer.startReplaceGroup(-1633490746)
                val mapReadyChanged = composer.changedInstance(routeMapFragment) or composer.changed(onAction)
                var onMapReady = composer.rememberedValue()
                if (mapReadyChanged || onMapReady === Composer.Empty) {
                    onMapReady = RouteMapCallback(routeMapFragment, onAction, 0)
                    composer.updateRememberedValue(onMapReady)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1633490746)
                val cameraIdleChanged = composer.changedInstance(routeMapFragment) or composer.changed(onAction)
                var onCameraIdle = composer.rememberedValue()
                if (cameraIdleChanged || onCameraIdle === Composer.Empty) {
                    onCameraIdle = RouteMapCallback(routeMapFragment, onAction, 1)
                    composer.updateRememberedValue(onCameraIdle)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1633490746)
                val markerClickChanged = composer.changedInstance(routeMapFragment) or composer.changed(onAction)
                var onMarkerClick = composer.rememberedValue()
                if (markerClickChanged || onMarkerClick === Composer.Empty) {
                    onMarkerClick = RouteMapCallback(routeMapFragment, onAction, 2)
                    composer.updateRememberedValue(onMarkerClick)
                }
                composer.endReplaceGroup()
                // false is passed as the event tracking flag, and the trailing 16 differs from the
                // tracking map's 0.
                TrackingMapContent.show(mapMode, mapType, trackedItems, highlighted, false, onMapReady as (Any?) -> Unit, onCameraIdle as (Any?) -> Unit, onMarkerClick as (Any?) -> Unit, composer, 0, 16)
            }
            13 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val fragment = arg1 as ParticipantDetailBottomSheetFragment
                // viewModelState is read before the skip check, but its elevation and info values
                // are read only after it.
                val viewModelState = fragment.viewModelState
                if ((changed and 3) == 2 && composer.skipping) { composer.skipToGroupEnd(); return Unit }
                val elevation = d_2.P(viewModelState.value.elevation, composer).value
                val segments = d_2.N(fragment.viewModel().segments, emptyList<Any?>(), composer).value
                val info = d_2.P(viewModelState.value.info, composer).value
                // Nothing is emitted while the elevation profile has no points. The updater, the
                // effect and the themed section appear only once points exist. arg2 is cast to
                // RaceState only then, so a wrong arg2 type fails only with a non-empty profile.
                if (!elevation.elevationPoints.isEmpty()) {
                    composer.startReplaceGroup(-1633490746)
                    // The updater is rebuilt for a new fragment or a new segments list instance,
                    // and the effect call receives segments as its key.
                    val keysChanged = composer.changedInstance(fragment) or composer.changedInstance(segments)
                    var elevationChartUpdater = composer.rememberedValue()
                    if (keysChanged || elevationChartUpdater === Composer.Empty) {
                        elevationChartUpdater = ElevationChartUpdater(fragment, segments, null)
                        composer.updateRememberedValue(elevationChartUpdater)
                    }
                    composer.endReplaceGroup()
                    RuntimeEffects.launchedEffect(composer, segments, elevationChartUpdater as suspend CoroutineScope.() -> Unit)
                    val raceState = arg2 as RaceState
                    AppTheme.apply(null, false, ComposableLambdas.rememberLambda(1815735447, ElevationSectionContent(elevation, segments, raceState, info), composer), composer, 384, 3)
                }
            }
            14 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) { composer.skipToGroupEnd(); return Unit }
                val shortcuts = arg1 as List<ListShortcut>
                val fragment = arg2 as ParticipantDetailAfterFragment
                // Same shortcut wiring as ids 15 and 16, for the after-race fragment. Storing the
                // reference before assigning onAction gives the same result as the helpers.
                composer.startReplaceGroup(5004770)
                val fragmentChanged = composer.changedInstance(fragment)
                var onAction = composer.rememberedValue()
                if (fragmentChanged || onAction === Composer.Empty) {
                    val reference = fragment::openPersonalUrl
                    composer.updateRememberedValue(reference)
                    onAction = reference
                }
                composer.endReplaceGroup()
                U1_2.F(null, shortcuts, onAction as (ListShortcut) -> Unit, composer, 0)
            }
            11 -> {
                // Matches the (initial, target) pair against the captured states
                val expectedInitial = arg1 as TransitionTarget
                val expectedTarget = arg2 as TransitionTarget
                val initial = p1 as TransitionState
                val target = p2 as TransitionState
                return initial == expectedInitial && target == expectedTarget
            }
            12 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) { composer.skipToGroupEnd(); return Unit }
                val rotation = arg1 as Float?
                val iconModifier = IconModifiers.rotate(EmptyModifier, rotation ?: 0.0f)
                val icon = s1_2.l()
                val tint = arg2 as androidx.compose.ui.graphics.Color?
                composer.startReplaceGroup(521708920)
                // Without an explicit tint, the colour is the value consumed for D_2.a, with its
                // alpha replaced by the Float consumed for C_2.a. An explicit tint is used as its
                // packed value. Both reads stay inside one replace group, so switching between
                // null and non-null keeps the slot layout stable.
                val tintValue = if (tint == null) androidx.compose.ui.graphics.Color.copyWithAlpha(composer.consume(D_2.a).packed, (composer.consume(C_2.a) as Number).toFloat(), 14)
                else tint.packed
                composer.endReplaceGroup()
                X_2.b(icon, iconModifier, tintValue, composer, 48, 0)
            }
            15 -> return renderBeforeShortcuts(p1, p2)
            16 -> return renderDuringShortcuts(p1, p2)
            else -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // Every lambdaId not matched above renders a participant card here, so arg1 must
                // be a Participant and arg2 the card callbacks.
                val participant = arg1 as Participant
                if ((changed and 3) == 2 && composer.skipping) { composer.skipToGroupEnd(); return Unit }
                val localContext = LocalContext
                val context = composer.consume(localContext)
                val progress = participant.progress()
                val participantState = participant.state
                // The progress holder is remembered with no key. It is filled from the first
                // composition's progress, and later compositions do not overwrite it. The same ref
                // object is handed to the card content and the polling job.
                composer.startReplaceGroup(1849434622)
                var rememberedProgress = composer.rememberedValue()
                if (rememberedProgress === Composer.Empty) {
                    rememberedProgress = Ref.ObjectRef<ParticipantProgress>().also { it.element = progress }
                    composer.updateRememberedValue(rememberedProgress)
                }
                val progressRef = rememberedProgress as Ref.ObjectRef<ParticipantProgress>
                composer.endReplaceGroup()
                // Integer division: 1830 seconds give 30 minutes, and 1860 seconds give 31.
                val elapsedMinutes = progress.elapsedTimeSec / 60
                composer.startReplaceGroup(1849434622)
                var rememberedBlink = composer.rememberedValue()
                if (rememberedBlink === Composer.Empty) {
                    // This sets only the initial blink state: true when more than 30 minutes have
                    // elapsed and the race state is DURING. At 30 minutes it starts false, at 31
                    // true. Because it is remembered without keys, later changes in elapsed time
                    // do not reset it here.
                    rememberedBlink = RuntimeEffects.mutableStateOf(elapsedMinutes > 30L && participantState.raceState == RaceState.DURING)
                    composer.updateRememberedValue(rememberedBlink)
                }
                val blinkState = rememberedBlink as MutableState<Boolean>
                composer.endReplaceGroup()
                // Favourite takes precedence over privacy. A participant with no profile, or with
                // a public one, gets the add style.
                val iconStyle: IconStyle = if (participant.isFavourite) {
                    FavouriteIconStyle.instance
                } else {
                    val profile = participant.profile
                    if (profile != null && profile.isPrivate) PrivateIconStyle.instance else AddIconStyle.instance
                }
                val callbacks = arg2 as ParticipantCardCallbacks
                AppTheme.apply(null, false, ComposableLambdas.rememberLambda(-1668275727, @androidx.compose.runtime.Composable { ParticipantCardContent(participant, progressRef, context, iconStyle, callbacks, elapsedMinutes, blinkState) }, composer), composer, 384, 3)
                // Polling and blinking run only while the race state is DURING. The polling effect
                // is given Unit as its key, not the participant.
                if (participantState.raceState == RaceState.DURING) {
                    RuntimeEffects.launchedEffect(composer, Unit, ParticipantPollingJob(progressRef, participant, null))
                    val blinking = blinkState.value
                    val lastPosition = participant.lastPosition()
                    composer.startReplaceGroup(-1633490746)
                    val participantChanged = composer.changedInstance(participant)
                    // The blink job is rebuilt for a new participant instance and shares the same
                    // blinkState. The current blink value and last position are passed as keys to
                    // the effect call.
                    var blinkToggleJob = composer.rememberedValue()
                    if (participantChanged || blinkToggleJob === Composer.Empty) {
                        blinkToggleJob = BlinkToggleJob(participant, blinkState, null)
                        composer.updateRememberedValue(blinkToggleJob)
                    }
                    composer.endReplaceGroup()
                    RuntimeEffects.launchedEffect2(blinking, lastPosition, blinkToggleJob as suspend CoroutineScope.() -> Unit, composer)
                }
            }
        }
        return Unit
    }
}
