/*
 * Routes many unrelated callbacks through one object whose integer kind, fixed at construction,
 * picks the behaviour, while target supplies the object that behaviour acts on. Each interface
 * method switches on kind and casts target, and sometimes its argument, to the type that branch
 * expects. A kind paired with a target of another type fails with ClassCastException only when the
 * callback fires, not at construction. Kind and target are never reassigned, so all state that
 * changes lives in the target, the argument or the database.
 */
package app.callbacks2

import android.content.Intent
import android.os.Bundle
import android.os.RemoteException
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.q0_2
import com.google.android.exoplayer2.PlaybackException
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
import details.DetailState
import errors.ErrorState
import events.EventData
import events.EventListener
import app.explore.SwitchLambda
import geometry.Offset
import java.util.concurrent.ScheduledFuture
import jobs.LogEventContinuation
import logs.LogEvent
import maps.internal.proxy.ListenerStub
import maps.internal.proxy.OnMapClickListener
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import nu.veldezo.event_core.feature.pincode.FollowPinCodeFragment
import nu.veldezo.event_core.feature.settings.editprofile.role.SettingsEditProfileRoleFragment
import nu.veldezo.event_core.feature.settings.editprofile.startnumber.SettingsEditProfileStartNumberFragment
import nu.veldezo.event_core.feature.settings.feature.SettingsFeaturesFragment
import nu.veldezo.event_core.feature.settings.pincode.SettingsPinCodeFragment
import nu.veldezo.event_core.feature.settings.units.SettingsUnitsFragment
import nu.veldezo.event_core.feature.share_result.ScreenSlideShareResultEventFragment
import nu.veldezo.event_core.feature.share_result.ScreenSlideShareResultSelfieFragment
import nu.veldezo.event_core.feature.share_result.ShareResultFragment
import nu.veldezo.event_core.feature.shortcut.ShortcutListFragment
import parcels.ParcelHelper
import participants.RaceStateMappings
import playback.FocusDelegate
import playback.ItemWrapper
import playback.PageState
import playback.StateSink
import results.ResultListener
import runners.TaskRunner
import services.IntentHelper
import services.LoadPageJob
import shared.EventCollector
import shared.EventDao
import storage.LogDatabase
import tasks.CompletionListener
import tasks.MapController
import app.timeline.CameraProviderTask

// Implements several callback interfaces; [kind] selects the behaviour and [target] is the captured object.
class CallbackDispatcher(@JvmField val kind: Int, @JvmField val target: Any) :
    q0_2,
    CompletionListener,
    ResultListener,
    OnMapClickListener,
    TaskRunner,
    EventListener,
    OnApplyWindowInsetsListener {

    // The collector argument is not used.
    constructor(collector: EventCollector, target: Any, kind: Int) : this(kind, target)

    /**
     * The controller argument is ignored. Kind 4 launches the captured intent and kind 5 completes
     * the job's tracker with null. Every other kind cancels a ScheduledFuture with
     * mayInterruptIfRunning set to false, so a run already in progress finishes.
     */
    override fun onComplete(controller: MapController) {
        when (kind) {
            4 -> IntentHelper.safeLaunch(target as Intent)
            5 -> (target as LoadPageJob).tracker.onComplete(null)
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }

    /**
     * Every branch reads the same inset mask and turns it into margins on one view of the target
     * fragment. Kinds 11 and 23, and the fallback, also set the bottom margin. The other branches
     * leave the bottom margin as it was.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            10 -> {
                val f = target as SettingsFeaturesFragment
                // For example, left 0, top 63 and right 0 give margins of 0, 63 and 0, and the
                // existing bottom margin is kept.
                setMargins(f.binding.content, insets.getInsets(519))
            }
            11 -> {
                val f = target as SettingsPinCodeFragment
                setMarginsWithBottom(f.binding.content, insets.getInsets(519))
            }
            12 -> {
                val f = target as SettingsUnitsFragment
                setMargins(f.binding.content, insets.getInsets(519))
            }
            3 -> {
                val f = target as SettingsEditProfileRoleFragment
                setMargins(f.binding.content, insets.getInsets(519))
            }
            7 -> {
                val f = target as SettingsEditProfileStartNumberFragment
                setMargins(f.binding.container, insets.getInsets(519))
            }
            23 -> {
                val f = target as ShareResultFragment
                setMarginsWithBottom(f.binding.content, insets.getInsets(519))
            }
            24 -> {
                val f = target as ShortcutListFragment
                setMargins(f.binding.list, insets.getInsets(519))
            }
            else -> {
                // Any kind not listed above, including an unexpected one, lands here and must
                // carry a FollowPinCodeFragment.
                val f = target as FollowPinCodeFragment
                setMarginsWithBottom(f.binding.content, insets.getInsets(519))
            }
        }
        // The same insets are returned unconsumed, so other insets handling still receives them.
        return insets
    }

    /**
     * The view's layoutParams must be MarginLayoutParams, or the cast throws. Assigning the params
     * back through setLayoutParams requests a new layout, so the change shows up.
     */
    private fun setMargins(view: View, insets: Insets) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.leftMargin = insets.left
        params.rightMargin = insets.right
        params.topMargin = insets.top
        view.layoutParams = params
    }

    /**
     * Works the same as setMargins, but also copies the bottom inset.
     */
    private fun setMarginsWithBottom(view: View, insets: Insets) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.leftMargin = insets.left
        params.rightMargin = insets.right
        params.topMargin = insets.top
        params.bottomMargin = insets.bottom
        view.layoutParams = params
    }

    /**
     * Always returns null. Kind 0 does database housekeeping and every other kind resends stored
     * events.
     */
    @Suppress("UNCHECKED_CAST")
    override fun execute2(): Any? {
        when (kind) {
            0 -> {
                val store = (target as EventUploader).metricsStore as LogDatabase
                val database = store.getDatabase()
                // Both statements run inside one transaction.
                database.beginTransaction()
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    // The clock value is concatenated into the SQL text. For example, a now() of
                    // 1000 gives "...last_metrics_upload_ms=1000".
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.now())
                        .execute()
                    database.setTransactionSuccessful()
                } finally {
                    // In the finally block, endTransaction commits only if
                    // setTransactionSuccessful was reached. If either statement throws, both are
                    // rolled back, so the upload time is never stamped while dropped rows remain.
                    database.endTransaction()
                }
            }
            else -> {
                val newProvider = target as SaveEventsContinuation
                // The events are read inside a transaction. The send loop below runs after that
                // transaction has returned.
                val events = (newProvider.store as LogDatabase).runInTransaction(LogEventContinuation(16)) as Iterable<LogEvent>
                for (event in events) {
                    newProvider.sender.send(event, 1, false)
                }
            }
        }
        return null
    }

    /**
     * Here p1 is the receiver and target is the value handed to it. Kinds 13 to 18 forward the
     * value to a StateSink method, kind 19 stores a playback error on the EventDao, and any other
     * kind adds an offset to the EventDao's running totals.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            13 -> {
                (p1 as StateSink).onPageStateChanged(target as PageState)
            }
            14 -> {
                (p1 as StateSink).onListChanged(target as List<*>)
            }
            15 -> {
                (p1 as StateSink).onDetailStateChanged(target as DetailState)
            }
            // Kind 16 unwraps the item's page state, so it reaches the same sink method as kind
            // 13.
            16 -> {
                (p1 as StateSink).onPageStateChanged((target as ItemWrapper).item.pageState)
            }
            17 -> {
                (p1 as StateSink).onErrorStateChanged(target as ErrorState)
            }
            18 -> {
                (p1 as StateSink).onFocusChanged(target as FocusDelegate)
            }
            19 -> {
                (p1 as EventDao).playbackError = target as PlaybackException
            }
            else -> {
                val offset = target as Offset
                val dao = p1 as EventDao
                // The totals accumulate across calls. For example, totals of 10 and 5 plus an
                // offset with dx 3 and dy -2 become 13 and 3.
                dao.totalX += offset.dx
                dao.totalY += offset.dy
            }
        }
    }

    /**
     * The bundle and requestKey are ignored. Kind 21 only enables sharing. Every other kind
     * registers a camera callback, but only when both the participant and the map are non-null;
     * otherwise nothing happens.
     */
    override fun a(bundle: Bundle, requestKey: String) {
        when (kind) {
            21 -> {
                (target as ScreenSlideShareResultEventFragment).viewModel.isShareEnabled.value = true
            }
            else -> {
                val f = target as ScreenSlideShareResultSelfieFragment
                val participant = f.viewModel.participant.value

                participant?.let { p ->
                    f.map?.let { map ->
                        val callback = CameraProviderTask(28, f, p)
                        // Hands the callback to the map delegate as transaction 38.
                        try {
                            val delegate = map.delegate
                            val stub = ListenerStub(callback)
                            // The parcel carries the wrapped callback followed by a null binder,
                            // in that order.
                            val parcel = delegate.obtainParcel()
                            ParcelHelper.writeBinder(parcel, stub)
                            parcel.writeStrongBinder(null)
                            delegate.transactVoid(parcel, 38)
                        } catch (e: RemoteException) {
                            // A RemoteException is rethrown as the unchecked
                            // RuntimeRemoteException, so callers of this listener don't have to
                            // declare it.
                            throw RuntimeRemoteException(e)
                        }
                    }
                }
            }
        }
    }

    /**
     * The clicked position is ignored, and nothing happens while the participant is null.
     */
    override fun onMapClick(p0: LatLng) {
        val f = target as ParticipantDetailBottomSheetFragment
        val p3 = f.viewModel
        val participant = p3.participant.value

        if (participant != null) {
            // A missing race or state maps to -1, which passes the check below, so such a
            // participant is still stored in args.
            val state = participant.race?.state
            // The click is ignored for the race state that the compiled mapping assigns to 2.
            val mapped = if (state == null) -1 else RaceStateMappings.`$SwitchMap$nu$veldezo$event_core$data$model$RaceState`[state.ordinal]
            if (mapped != 2) {
                p3.args.set(participant)
            }
        }
    }

    override fun onEvent(event: Any?) {
        val f = target as SwitchLambda
        // Kind is not consulted here. Every dispatcher used as an EventListener must carry a
        // SwitchLambda, and each event must be EventData.
        f.invoke(event as EventData)
    }
}
