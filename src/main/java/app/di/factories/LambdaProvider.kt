/*
 * Supplies the bodies for one zero-argument callable type whose behaviour is picked by an integer
 * fixed at construction. Calling invoke dispatches on that integer, casts the two captured values
 * to the types that branch expects, and returns the branch's result, or Unit for branches that
 * only act. The branches fall into groups: resolving a default ViewModel factory from a lazily
 * obtained owner, forwarding key or motion events to a handler, syncing node bounds after drag
 * values change, removing a registered listener or observer, passing a screen with a ViewModel
 * class and initializer to helper calls, and building provider or collector objects.
 */
package app.di.factories

import android.view.KeyEvent
import android.view.MotionEvent
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.f0_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import app.auth.AuthViewModel
import com.google.android.gms.internal.measurement.U1_2
import com.google.android.gms.internal.measurement.q1_2
import com.google.android.gms.internal.measurement.s1_2
import defaults.RankingFilterDefaults
import geometry.EventRefreshContinuation
import holders.NodeInnerState
import app.ui.photo.ImageViewModel
import app.viewmodel2.ViewModelInitializer
import kotlin.Lazy
import kotlin.jvm.internal.Lambda
import app.ui.banner.AttachStateListener
import login.LoginViewModelProvider
import nu.veldezo.event_core.feature.participant_detail.before.ParticipantDetailBeforeFragment
import nu.veldezo.event_core.feature.participant_detail.during.ParticipantDetailDuringFragment
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment
import nu.veldezo.event_core.feature.participants.SearchParticipantsFragment
import nu.veldezo.event_core.feature.settings.editprofile.startnumber.SettingsEditProfileStartNumberFragment
import nu.veldezo.event_core.feature.settings.feature.SettingsFeaturesFragment
import nu.veldezo.event_core.feature.settings.pincode.SettingsPinCodeFragment
import nu.veldezo.event_core.feature.settings.units.SettingsUnitsFragment
import nu.veldezo.event_core.feature.shortcut.ShortcutDetailBottomSheetFragment
import nu.veldezo.event_core.feature.shortcut.ShortcutListFragment
import nu.veldezo.sportid.image.ImageActivity
import nu.veldezo.sportid.image.MaterialImageFragment
import nu.veldezo.sportid.image.VeldezoImageFragment
import nu.veldezo.sportid.login.LoginActivity
import nu.veldezo.sportid.login.MaterialLoginFragment
import nu.veldezo.sportid.login.VeldezoLoginFragment
import nu.veldezo.sportid.password.change.ChangePasswordActivity
import nu.veldezo.sportid.password.change.MaterialChangePasswordFragment
import nu.veldezo.sportid.password.change.VeldezoChangePasswordFragment
import nu.veldezo.sportid.password.forgot.ForgotPasswordActivity
import nu.veldezo.sportid.password.forgot.MaterialForgotPasswordFragment
import nu.veldezo.sportid.password.forgot.VeldezoForgotPasswordFragment
import androidx.lifecycle.LifecycleObserver
import paging.LoadPageJob
import paging.ProviderFactory
import platform.DragState
import android.view.View
import platform.InputHandler
import platform.SelectionState
import forgotpassword.ForgotPasswordLambda as ForgotPasswordProvider
import app.onboarding2.ScopedLambda
import scoping.ScopeFactoryParams
import scoping.ScopeHolder
import timeline.TimelineRange
import tracking.TimelineCollector
import tracking.TimelineState
import tracking.TrackingDataSource
import ud.j_2

/**
 * Several zero-argument lambdas merged into one class; [switchIndex] selects
 * which body runs, [receiver] and [argument] are its captured values.
 */
class LambdaProvider(
    val switchIndex: Int,
    val receiver: Any?,
    val argument: Any?,
) : Lambda<Any?>(0), () -> Any? {
    /**
     * Each branch casts receiver and argument unchecked, so a mismatch between switchIndex and the
     * captured values fails with ClassCastException only when invoked, not at construction. Any
     * index outside 0..28, including negatives, falls to the else branch.
     */
    override fun invoke(): Any? = when (switchIndex) {
        // The owner's default ViewModel factory, falling back to the fragment's own.
        0 -> run {
            // Reading the Lazy value forces its initializer on the first call; later calls reuse
            // the same owner.
            val f = (this.argument as Lazy<ViewModelStoreOwner>).value
            // A safe cast, so an owner without a default factory yields null and the receiver
            // fragment's own factory is used instead. Branches 1, 2, 8, 9, 10, 18, 19, 24 and 25
            // repeat this shape, differing only in the fragment type the receiver is cast to.
            val activity = f as? HasDefaultViewModelProviderFactory
            (activity?.defaultViewModelProviderFactory ?: (this.receiver as SettingsEditProfileStartNumberFragment).defaultViewModelProviderFactory)
        }
        1 -> run {
            val f = (this.argument as Lazy<ViewModelStoreOwner>).value
            val activity = f as? HasDefaultViewModelProviderFactory
            (activity?.defaultViewModelProviderFactory ?: (this.receiver as ParticipantDetailBeforeFragment).defaultViewModelProviderFactory)
        }
        2 -> run {
            val f = (this.argument as Lazy<ViewModelStoreOwner>).value
            val activity = f as? HasDefaultViewModelProviderFactory
            (activity?.defaultViewModelProviderFactory ?: (this.receiver as SettingsFeaturesFragment).defaultViewModelProviderFactory)
        }
        // Branches 3 and 4 pass the handler and the event in opposite positions; keep each call's
        // order as written when editing.
        3 -> InputHandler.handleKeyEvent(this.receiver as InputHandler, this.argument as KeyEvent)
        4 -> InputHandler.handleMotionEvent(this.argument as MotionEvent, this.receiver as InputHandler)
        // Computes how far the tracked start and end values moved since the last invocation. Only
        // if either moved does it refresh node bounds and record the getters for the target node.
        // The last-seen values are stored at the end either way.
        5 -> {
            val state = this.argument as SelectionState
            val drag = this.receiver as DragState
            val startGetter = drag.startGetter
            val endGetter = drag.endGetter
            // A delta is 0 when there is no getter or no previous value, so the first invocation
            // for a getter never triggers a refresh. Example: lastStartValue 10f and a getter now
            // returning 14 gives startPx 4f.
            val startPx = if (startGetter != null && drag.lastStartValue != null) {
                (startGetter.value() as Number).toFloat() - drag.lastStartValue!!
            } else {
                0f
            }
            val endPx = if (endGetter != null && drag.lastEndValue != null) {
                (endGetter.value() as Number).toFloat() - drag.lastEndValue!!
            } else {
                0f
            }
            // Exact comparison with 0f: any nonzero change in either delta, however small,
            // triggers the refresh below.
            if (startPx != 0f || endPx != 0f) {
                // The drag's node id is mapped through the state before use as the key into
                // currentNodes, startRanges and endRanges.
                val targetId = state.toVirtualId(drag.nodeId)
                // Missing primary or secondary entries are skipped silently. An
                // IllegalStateException from computing bounds is swallowed, so one failing node
                // does not abort the rest of the update.
                state.currentNodes().get(state.primaryNodeId)?.let { node ->
                    try {
                        state.primaryNodeInfo?.let { it.info.setBoundsInScreen(state.boundsInScreen(node)) }
                    } catch (e: IllegalStateException) {
                        // ignored
                    }
                }
                state.currentNodes().get(state.secondaryNodeId)?.let { node ->
                    try {
                        state.secondaryNodeInfo?.let { it.info.setBoundsInScreen(state.boundsInScreen(node)) }
                    } catch (e: IllegalStateException) {
                        // ignored
                    }
                }
                // The view is invalidated whenever a delta was nonzero, even if the target lookup
                // below finds nothing.
                state.view.invalidate()
                // Getters are registered under the target id only when the node and its layout
                // node are present; otherwise both range maps are left unchanged.
                state.currentNodes().get(targetId)?.node?.layoutNode?.let { targetNode ->
                    if (startGetter != null) state.startRanges.put(targetId, startGetter)
                    if (endGetter != null) state.endRanges.put(targetId, endGetter)
                    state.notifySubtreeChanged(targetNode)
                }
            }
            // Updated after the comparison so the next call measures its delta from this value.
            // Unlike the Number conversion above, this cast requires the getter to return a Float.
            if (startGetter != null) drag.lastStartValue = startGetter.value() as Float
            if (endGetter != null) drag.lastEndValue = endGetter.value() as Float
            Unit
        }
        // Branches 6 and 7 undo a registration: the listener from the view and the observer from
        // the lifecycle.
        6 -> (this.receiver as View).removeOnAttachStateChangeListener(this.argument as AttachStateListener)
        // Yields Unit like the other action-only branches.
        7 -> {
            (this.receiver as androidx.lifecycle.Lifecycle).removeObserver(this.argument as LifecycleObserver)
            Unit
        }
        8 -> run {
            val f = (this.argument as Lazy<ViewModelStoreOwner>).value
            val activity = f as? HasDefaultViewModelProviderFactory
            (activity?.defaultViewModelProviderFactory ?: (this.receiver as ParticipantDetailDuringFragment).defaultViewModelProviderFactory)
        }
        9 -> run {
            val f = (this.argument as Lazy<ViewModelStoreOwner>).value
            val activity = f as? HasDefaultViewModelProviderFactory
            (activity?.defaultViewModelProviderFactory ?: (this.receiver as SettingsPinCodeFragment).defaultViewModelProviderFactory)
        }
        10 -> run {
            val f = (this.argument as Lazy<ViewModelStoreOwner>).value
            val activity = f as? HasDefaultViewModelProviderFactory
            (activity?.defaultViewModelProviderFactory ?: (this.receiver as SettingsUnitsFragment).defaultViewModelProviderFactory)
        }
        // Branches 11 to 16, 20 to 22 and 26 to 28 pass a screen, a ViewModel class and the
        // captured argument to helper calls. Activities use one call shape, and fragments use the
        // other, which takes two extra null arguments.
        11 -> q1_2.j(this.receiver as ImageActivity, ImageViewModel::class, this.argument as ScopedLambda)
        12 -> s1_2.o(this.receiver as MaterialImageFragment, null, ImageViewModel::class, this.argument as ScopedLambda, null)
        13 -> s1_2.o(this.receiver as VeldezoImageFragment, null, ImageViewModel::class, this.argument as ScopedLambda, null)
        // The login activity expects a LoginViewModelProvider as argument, while the two login
        // fragments below expect a ScopedLambda.
        14 -> q1_2.j(this.receiver as LoginActivity, AuthViewModel::class, this.argument as LoginViewModelProvider)
        15 -> s1_2.o(this.receiver as MaterialLoginFragment, null, AuthViewModel::class, this.argument as ScopedLambda, null)
        16 -> s1_2.o(this.receiver as VeldezoLoginFragment, null, AuthViewModel::class, this.argument as ScopedLambda, null)
        // Bounds from the provider if any, else a rect of the coordinator's size.
        17 -> (this.receiver as (() -> Rect?)?)?.invoke()
            ?: (this.argument as f0_2).takeIf { it.J0().n }?.let { U1_2.I(0L, EventRefreshContinuation.toSize(it.c)) }
        18 -> run {
            val f = (this.argument as Lazy<ViewModelStoreOwner>).value
            val activity = f as? HasDefaultViewModelProviderFactory
            (activity?.defaultViewModelProviderFactory ?: (this.receiver as ShortcutDetailBottomSheetFragment).defaultViewModelProviderFactory)
        }
        19 -> run {
            val f = (this.argument as Lazy<ViewModelStoreOwner>).value
            val activity = f as? HasDefaultViewModelProviderFactory
            (activity?.defaultViewModelProviderFactory ?: (this.receiver as ShortcutListFragment).defaultViewModelProviderFactory)
        }
        // The change-password activity and both of its fragments take a ViewModelInitializer
        // argument.
        20 -> q1_2.j(this.receiver as ChangePasswordActivity, AuthViewModel::class, this.argument as ViewModelInitializer)
        21 -> s1_2.o(this.receiver as MaterialChangePasswordFragment, null, AuthViewModel::class, this.argument as ViewModelInitializer, null)
        22 -> s1_2.o(this.receiver as VeldezoChangePasswordFragment, null, AuthViewModel::class, this.argument as ViewModelInitializer, null)
        // Builds a new ProviderFactory on each invocation from the scope holder, the ranking
        // filter defaults object and the captured parameters.
        23 -> ProviderFactory(this.receiver as ScopeHolder, RankingFilterDefaults, this.argument as ScopeFactoryParams)
        24 -> run {
            val f = (this.argument as Lazy<ViewModelStoreOwner>).value
            val activity = f as? HasDefaultViewModelProviderFactory
            (activity?.defaultViewModelProviderFactory ?: (this.receiver as FindParticipantsFragment).defaultViewModelProviderFactory)
        }
        25 -> run {
            val f = (this.argument as Lazy<ViewModelStoreOwner>).value
            val activity = f as? HasDefaultViewModelProviderFactory
            (activity?.defaultViewModelProviderFactory ?: (this.receiver as SearchParticipantsFragment).defaultViewModelProviderFactory)
        }
        // The forgot-password activity takes a ForgotPasswordProvider, while its two fragments
        // take a ViewModelInitializer.
        26 -> q1_2.j(this.receiver as ForgotPasswordActivity, AuthViewModel::class, this.argument as ForgotPasswordProvider)
        27 -> s1_2.o(this.receiver as MaterialForgotPasswordFragment, null, AuthViewModel::class, this.argument as ViewModelInitializer, null)
        28 -> s1_2.o(this.receiver as VeldezoForgotPasswordFragment, null, AuthViewModel::class, this.argument as ViewModelInitializer, null)
        else -> {
            // Catch-all branch. It reads the timeline state from the holder at invoke time, so
            // each call sees the value held then.
            val state = (this.receiver as NodeInnerState).value as TimelineState
            val tracking = this.argument as TrackingDataSource
            // The tickets value comes from the tracking settings' page job; a different concrete
            // type at either cast throws ClassCastException.
            val tickets = (tracking.settings.ticketsState as LoadPageJob).value as j_2
            val range = TimelineRange(tickets, state)
            // Returns a fresh collector that shares the tracking source and state the range was
            // built from.
            TimelineCollector(tracking, state, range)
        }
    }
}
