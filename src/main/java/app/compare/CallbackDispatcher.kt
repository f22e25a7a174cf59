/*
 * Routes many small callbacks through one Function1 class: each instance stores an integer kind
 * plus two captured values, and invoke casts those captures and its single argument to the types
 * that kind expects before running the matching body. The bodies cover map routes on the compare
 * screen, timeline and LiveData updates, channel property registration, Compose state and layout
 * callbacks, view-holder clicks, chart state reset, and Koin startup. Most branches return Unit,
 * but kinds 7, 10 and 17 return a computed value, so what a caller gets back depends on the kind
 * chosen at construction. An instance whose captures don't match its kind throws
 * ClassCastException when a cast meets a value of the wrong class.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.compare

import android.app.Application
import android.content.Context
import android.support.v4.media.session.b_2
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.actions.ChangeAction
import app.callbacks.ChannelPropertyCallbacks
import app.callbacks.DefinitionCallbacks
import app.channels.ActionChannel
import app.channels.ActionSink
import app.chart.ChartEntry
import app.chart.ChartState
import app.chart.ChartStateResult
import app.chart.EmptyChartResult
import app.charthost.ChartHost
import app.chartrender.ChartRenderer
import app.context.AndroidContextDeclarations
import nu.veldezo.event_core.databinding.ItemFilterTextPickerBinding as EditTextRowBinding
import nu.veldezo.event_core.databinding.FragmentProfileSetupNotificationsBinding
import nu.veldezo.event_core.databinding.ItemFilterTextInputBinding as ListItemBinding
import app.dependencies.AppDependencies
import app.dialogs.RouteMapUtils
import app.display.EventUnit
import app.dispose.DisposeCallbacks
import app.effects.EffectController
import app.elements.Element
import app.errors.ChannelErrorCallbacks
import app.filters.FilterRowViewHolder
import app.home.CompactItemViewHolder
import app.home.FeatureButtonViewHolder
import app.ui.holder.LinearItemViewHolder
import app.ui.holder.SettingsItemViewHolder
import app.livedata.SingleEventLiveData
import app.livetracking.LiveTrackingCardViewHolder
import app.livetracking.LiveTrackingRowViewHolder
import app.loading.ModuleLoadActions
import logging.AppLogger as Logging
import maps.internal.proxy.GoogleMapProxy
import app.modules.FeatureModules
import app.notifications.NotificationClickHandler
import app.options.EffectOptions
import app.participant.stats.ParticipantClickListener
import app.prefs.AppPreferences
import app.scheduling.PollingScheduler
import app.theme.AppColors as AppColor
import app.timeline.ComposeCheckHolder
import app.timeline.EventViewModel
import app.timeline.TimelineCallback
import tracking.ParticipantItem
import app.tracking.ParticipantRowItem
import tracking.SubmitCallback
import app.transform.Transformer
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import com.garvizo.close.channel.sdk.Channel
import com.garvizo.close.channel.sdk.CloseChannelController
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import nu.veldezo.event_core.data.model.FilterOption
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.Sponsor
import nu.veldezo.event_core.data.model.Timeline
import nu.veldezo.event_core.feature.participant_detail.after.ParticipantDetailAfterFragment
import nu.veldezo.event_core.feature.plus.compare.CompareFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment
import nu.veldezo.event_core.global.Feature
import nu.veldezo.eventapp.EventApplication
import org.koin.core.KoinApplication
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.logger.Level
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import org.koin.core.time.measureDuration

/**
 * Runs the callback body selected by [kind]; [receiver] and [extra] are the values that body captured.
 */
class CallbackDispatcher(
    @JvmField val kind: Int,
    @JvmField val receiver: Any?,
    @JvmField val extra: Any?,
) : Function1<Any?, Any?> {

    /**
     * Builds a kind 11 dispatcher for the notifications screen: the binding becomes the receiver
     * and the response map the extra, and the fragment argument is not kept.
     */
    constructor(
        fragment: ProfileSetupNotificationsFragment,
        binding: FragmentProfileSetupNotificationsBinding,
        notificationResponseMap: Map<*, *>,
    ) : this(11, binding, notificationResponseMap)

    /**
     * Selects the body by kind; any value outside 0 to 26, negatives included, falls to the else
     * branch, which treats the captures as a linear item view holder and an event unit.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val fragment = receiver as CompareFragment
            val mapProxy = extra as GoogleMapProxy
            // A null race skips drawing and hides the replay card; a non-null race draws its
            // timing loops and route points on the map and shows the card.
            val race = p1 as Race?

            if (race != null) {
                val context = fragment.requireContext()
                // Route points are converted one by one, in order, into LatLng objects from the
                // maps library before drawing; binding.map comes from the compare binding built
                // elsewhere in this package.
                RouteMapUtils.drawTimingRoute(
                    context,
                    mapProxy,
                    race.timingLoops,
                    race.latLngs().map { com.google.android.gms.maps.model.LatLng(it.latitude, it.longitude) },
                    fragment.binding.map
                )
            }
            // Visibility is set on both paths, so a later null race hides a card shown for an
            // earlier one.
            fragment.binding.raceReplayCard.isVisible = race != null

            kotlin.Unit
        }

        1 -> {
            val eventViewModel = receiver as EventViewModel
            val timelineLiveData = extra as MutableLiveData<Timeline>
            // A null timeline is ignored, leaving both the paging and the published value as they
            // were.
            val timeline = p1 as Timeline?

            if (timeline != null) {
                // The paging is copied before the timeline is published, so observers of
                // timelineLiveData already see the matching paging (as app.livedata.SourceUpdater kind 1).
                eventViewModel.pagination = timeline.pagination
                // The LiveData value setter is used here, so this body has to run on the main
                // thread.
                timelineLiveData.value = timeline
            }

            kotlin.Unit
        }

        2 -> {
            val eventViewModel = receiver as EventViewModel
            val profile = extra as Profile?
            val channel = p1 as Channel

            val logTree = Logging.tree
            logTree.log("Close Channel SDK: Added channel:" + channel.name)
            val closeChannelController =
                CloseChannelController.getInstance(eventViewModel.application)

            // Without a profile the id becomes an empty string; the role falls back from the
            // profile's event settings to the stored preference and then to PARTICIPANT, so it is
            // never null.
            val profileId = profile?.id?.toString() ?: ""
            val role = profile?.eventSettings?.role?.name
                ?: AppPreferences.selectedRole?.name
                ?: "PARTICIPANT"
            logTree.log("Close Channel SDK register properties: Role -> $role && Profile -> $profileId")

            // The role is lowercased before storage, so the last fallback is sent as participant;
            // the outcome goes to a kind 3 property callback on success and a kind 10 error
            // callback on failure.
            closeChannelController.storeChannelProperties(
                mapOf(
                    Pair("profile_id", profileId),
                    Pair("role", role.lowercase()),
                ),
                onSuccess = ChannelPropertyCallbacks(3),
                onFailure = ChannelErrorCallbacks(10),
            )

            kotlin.Unit
        }

        3 -> {
            val composeCheckHolder = receiver as ComposeCheckHolder
            val checked = extra as MutableState<Boolean>
            val value = p1 as Boolean

            // The shown check state takes the new value first, and the holder's onCheckedChange
            // then receives the same value.
            checked.value = value
            composeCheckHolder.onCheckedChange(value)

            kotlin.Unit
        }

        4 -> {
            val featureButtonViewHolder = receiver as FeatureButtonViewHolder
            val onFeatureClicked = extra as TimelineCallback
            val button = p1 as AppCompatButton

            b_2.a0(featureButtonViewHolder, button, onFeatureClicked)

            kotlin.Unit
        }

        5 -> {
            val compactItemViewHolder = receiver as CompactItemViewHolder
            val sponsor = extra as Sponsor

            compactItemViewHolder.onClick(sponsor)

            kotlin.Unit
        }

        6 -> {
            val widthState = receiver as MutableIntState
            val offsetState = extra as MutableFloatState
            val coordinates = p1 as LayoutCoordinates

            // Width is in pixels; the x offset is the position of the layout's origin as mapped by
            // the coordinates' localToRoot call.
            widthState.intValue = coordinates.size.width
            offsetState.floatValue = coordinates.localToRoot(Offset.Zero).x

            kotlin.Unit
        }

        // Returns whatever the transformer produces for the element, with the captured extra
        // passed as its second argument.
        7 -> {
            (receiver as Transformer).transform(p1 as Element, extra)
        }

        8 -> {
            val lambda = receiver as Function1<Any?, Any?>
            val participantItem = extra as ParticipantItem
            p1 as Participant

            // The argument is cast but not used; the lambda receives a snapshot of the participant
            // held by the captured row item, which must be a ParticipantRowItem.
            lambda((participantItem as ParticipantRowItem).entry.participant.snapshot())

            kotlin.Unit
        }

        9 -> {
            val scheduler = receiver as PollingScheduler
            val loadParticipantsAndCompareRunnable = extra as SubmitCallback

            // Cancels any pending post of the captured callback on the scheduler's handler; a run
            // already in progress is not affected.
            scheduler.handler.removeCallbacks(loadParticipantsAndCompareRunnable)

            kotlin.Unit
        }

        10 -> {
            val effectController = receiver as EffectController
            val context = extra as Context

            // Starts the controller with the default options, then returns a kind 1 dispose
            // callback over the same controller and context, so the caller gets the matching
            // cleanup object.
            EffectController.start(effectController, EffectOptions.DEFAULT, 12)
            DisposeCallbacks(1, effectController, context)
        }

        11 -> {
            val binding = receiver as FragmentProfileSetupNotificationsBinding
            val notificationResponseMap = extra as Map<*, *>
            p1 as RelativeLayout

            // Binds the live-tracking row with its label and false; a missing or null
            // live_tracking entry counts as enabled. Example: an empty map yields true, while a
            // stored false yields false.
            ProfileSetupNotificationsFragment.bind(
                binding.liveTrackingRow,
                R.string.settings_live_tracking_updates,
                false,
                notificationResponseMap["live_tracking"] as Boolean?
                    ?: true
            )

            kotlin.Unit
        }

        12 -> {
            val actionClass = receiver as KClass<*>
            val sink = extra as ActionSink
            val action = p1 as ChangeAction

            // Only actions of the captured class reach the channel and others are dropped; the
            // sink must be an ActionChannel or the cast fails on the first matching action.
            if (actionClass.isInstance(action)) {
                (sink as ActionChannel).send(action)
            }

            kotlin.Unit
        }

        13 -> {
            val viewHolder = receiver as FilterRowViewHolder
            val item = extra as FilterOption
            val text = p1 as String

            (viewHolder.binding as ListItemBinding).clearIconImageView.isVisible = text.isNotEmpty()

            viewHolder.onValueChanged(item.key, text)

            kotlin.Unit
        }

        14 -> {
            val viewHolder = receiver as FilterRowViewHolder
            val editText = extra as EditText
            val text = p1 as String

            (viewHolder.binding as EditTextRowBinding).iconImageView.isVisible = editText.text.isEmpty()
            viewHolder.binding.clearIconImageView.isVisible = text.isNotEmpty()

            kotlin.Unit
        }

        15 -> {
            (receiver as MutableLiveData<Any?>).value =
                (extra as Function1<Any?, Any?>).invoke(p1)

            kotlin.Unit
        }

        16 -> {
            val liveData = receiver as MutableLiveData<Any?>
            val firstTime = extra as Ref.BooleanRef
            val current = liveData.value

            // Publishes on the first call no matter what, and afterwards only when the argument
            // differs from the current value by equals. Example after the first call: current null
            // and p1 null does nothing; current 3 and p1 3 does nothing; current 3 and p1 4
            // publishes 4; current 3 and p1 null publishes null.
            if (firstTime.element || current == null && p1 != null || current != null && current != p1) {
                firstTime.element = false
                liveData.value = p1
            }

            kotlin.Unit
        }

        17 -> {
            val chartState = receiver as ChartState
            val chartHost = extra as ChartHost
            val entry = p1 as ChartEntry?

            chartState.primary = null
            chartState.secondary = null
            chartState.values = LinkedHashMap()
            chartState.scale = 1.0

            if (entry != null) {
                val renderer = chartHost.renderer as ChartRenderer
                // The scale provider may return any Number, which is widened to Double; the state
                // is stored into the measure context before prepare is called with that context.
                chartState.scale = (renderer.scaleProvider.invoke(entry) as Number).toDouble()
                val measureContext = renderer.measureContext
                measureContext.b = chartState
                renderer.prepare(entry, measureContext)
                ChartStateResult(chartState)
            } else {
                EmptyChartResult
            }
        }

        18 -> {
            val first = receiver as Function1<Any?, Any?>?
            val second = extra as Function1<Any?, Any?>

            // The optional first callback runs before the required one, both with the same
            // argument; a null first is skipped.
            first?.invoke(p1)
            second.invoke(p1)

            kotlin.Unit
        }

        19 -> {
            SingleEventLiveData.notifyObserver(receiver as Observer<Any?>, extra as SingleEventLiveData, p1)

            kotlin.Unit
        }

        20 -> {
            val viewHolder = receiver as LiveTrackingCardViewHolder
            val clickListener = extra as NotificationClickHandler
            val badge = p1 as AppCompatButton

            // Kinds 20 and 21 style the badge the same way for card and row holders: live-tracking
            // label, with the primary color used for both text and background tint.
            badge.setText(R.string.general_live_tracking)
            badge.setTextColor(b_2.d0(AppColor.primary()))
            badge.setBackgroundTintList(b_2.d0(AppColor.primary()))
            b_2.a0(viewHolder, badge, clickListener)

            kotlin.Unit
        }

        21 -> {
            val viewHolder = receiver as LiveTrackingRowViewHolder
            val clickListener = extra as NotificationClickHandler
            val badge = p1 as AppCompatButton

            badge.setText(R.string.general_live_tracking)
            badge.setTextColor(b_2.d0(AppColor.primary()))
            badge.setBackgroundTintList(b_2.d0(AppColor.primary()))
            b_2.a0(viewHolder, badge, clickListener)

            kotlin.Unit
        }

        22 -> {
            val top = receiver as Placeable
            val bottom = extra as Placeable
            val scope = p1 as Placeable.PlacementScope

            with(scope) { top.placeRelative(0, 0) }
            // Bottom is placed at y equal to top's height, stacking it directly under top; both
            // sit at x 0.
            with(scope) { bottom.placeRelative(0, top.height) }

            kotlin.Unit
        }

        23 -> {
            val participantDetailAfterFragment = receiver as ParticipantDetailAfterFragment
            val participant = extra as Participant
            val view = p1 as RelativeLayout

            // Each call replaces the layout's click listener with a new one bound to this fragment
            // and participant.
            view.setOnClickListener(ParticipantClickListener(participantDetailAfterFragment, participant, 1))

            kotlin.Unit
        }

        24 -> {
            val eventApplication = receiver as EventApplication
            val dependencies = extra as AppDependencies
            val koinApplication = p1 as KoinApplication
            val androidContext = eventApplication.applicationContext

            val koin = koinApplication.koin
            val logger = koin.logger
            val level = Level.INFO
            // The level check keeps the message from being logged unless INFO logging is on.
            if (logger.isAt(level)) {
                logger.log(
                    level,
                    "[init] declare Android Context"
                )
            }
            // An Application context and any other context get declaration variants 0 and 1
            // respectively; either way the declarations go into their own module, loaded before
            // the application module is built.
            if (androidContext is Application) {
                val declarations = AndroidContextDeclarations(androidContext, 0)
                val contextModule = Module()
                declarations.invoke(contextModule)
                koin.loadModules(listOf(contextModule), true)
            } else {
                val declarations = AndroidContextDeclarations(androidContext, 1)
                val contextModule = Module()
                declarations.invoke(contextModule)
                koin.loadModules(listOf(contextModule), true)
            }

            val appModule = Module()
            // Registers the captured dependencies as a singleton of type AppDependencies in the
            // root scope with no qualifier, indexed under its primary type so it resolves by
            // class.
            val definition = DefinitionCallbacks(17, dependencies)
            val kind = Kind.Singleton
            val kClass = AppDependencies::class
            val scopeQualifier = koin.scopeRegistry.rootScope.scopeQualifier
            val beanDefinition = BeanDefinition(scopeQualifier, kClass, null, definition, kind)
            appModule.indexPrimaryType(SingleInstanceFactory(beanDefinition))

            // The application module comes first, followed by the feature modules in their list
            // order.
            val modules = arrayOf(appModule, *FeatureModules.all.toTypedArray())
            val moduleList = modules.toList()
            // When INFO is on, a kind 11 module-load action over the application and list is timed
            // with measureDuration, then the instance count and milliseconds are logged; otherwise
            // the list goes straight to loadModules.
            if (logger.isAt(level)) {
                val time = measureDuration(ModuleLoadActions(11, koinApplication, moduleList))
                logger.log(
                    level,
                    "loaded ${
                        koin.instanceRegistry.instances.size
                    } definitions - $time ms"
                )
            } else {
                koin.loadModules(moduleList, true)
            }

            kotlin.Unit
        }

        25 -> {
            val density = receiver as Density
            val maxScrollOffsetState = extra as MutableState<Dp>
            val size = p1 as IntSize

            // Converts the measured pixel height to Dp with the captured density and only ever
            // raises the stored maximum. Example: with 120.dp stored, a height of 100.dp keeps
            // 120.dp, while 150.dp replaces it.
            val maxScrollOffset = with(density) { size.height.toDp() }
            if (maxScrollOffset > maxScrollOffsetState.value) {
                maxScrollOffsetState.value = maxScrollOffset
            }

            kotlin.Unit
        }

        26 -> {
            val settingsItemViewHolder = receiver as SettingsItemViewHolder
            val feature = extra as Feature
            val position = p1 as Int

            // The adapter position is passed first, followed by the captured feature.
            settingsItemViewHolder.callback(position, feature)

            kotlin.Unit
        }

        else -> {
            val linearItemViewHolder = receiver as LinearItemViewHolder
            val unit = extra as EventUnit
            val position = p1 as Int

            // Passes the unit's value, not the unit itself, alongside the position.
            linearItemViewHolder.callback(position, unit.value)

            kotlin.Unit
        }
    }
}
