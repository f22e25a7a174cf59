/*
 * Implements many small zero-argument callbacks in one class, with the constructor's id choosing
 * which branch of invoke runs and target and argument carrying that branch's inputs. Most branches
 * resolve a ViewModel factory by preferring the one from a lazily created owner and falling back
 * to a specific fragment's own factory. Other branches go through navigation back-stack entries
 * and report on them, disable the current app user before running a follow-up callback, or move a
 * draggable or bottom-sheet state to a value. One branch walks a chain of UI nodes so that every
 * node flagged with bit 8 writes into a shared configuration object.
 */
package callbacks

import Ge.B_2
import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.flow.MutableStateFlow

import androidx.navigation.NavBackStackEntry
import M2.p_2

import app.chat.sync.AppUserManager

import android.util.Log

import androidx.compose.material.r_2
import androidx.compose.material3.SheetValue
import androidx.compose.material3.W_2
import androidx.compose.material3.q0_2
import androidx.compose.ui.node.C_2
import androidx.compose.ui.node.I_2
import androidx.compose.ui.node.J_2
import androidx.compose.ui.node.t0_2
import androidx.compose.ui.node.u0_2
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory

import choice.BooleanState

import app.layout.DimensionHolder
import dimension.DimensionObserver

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import nu.veldezo.event_core.feature.country_list.CountryListFragment
import nu.veldezo.event_core.feature.email_validation.EmailValidationFragment
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterBottomSheetFragment
import nu.veldezo.event_core.feature.events_list.EventsListFragment
import nu.veldezo.event_core.feature.events_overview.EventsOverviewFragment
import nu.veldezo.event_core.feature.events_search.SearchEventsFragment
import nu.veldezo.event_core.feature.profile.qr.ProfileQrBottomSheetFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupLiveTrackingFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupShareProfileFragment
import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberBottomSheetFragment
import nu.veldezo.event_core.feature.program.ProgramBottomSheetFragment
import nu.veldezo.event_core.feature.qr.ScanQrFragment
import nu.veldezo.event_core.feature.race_finish.RaceFinishDialogFragment
import nu.veldezo.event_core.feature.race_list.RaceListBottomSheetFragment
import nu.veldezo.event_core.feature.ranking.RankingListFragment
import nu.veldezo.event_core.feature.ranking.SearchRankingFragment
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterFragment
import app.model.AppUser

/**
 * Several small callbacks in one class; [id] selects the body that runs on [invoke].
 */
class FragmentLambda(
    val id: Int,
    val target: Any?,
    val argument: Any?
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Ignores entry and builds the id 0 callback, so invoke treats state as the target and
     * fragment as the argument.
     */
    constructor(entry: NavBackStackEntry, state: p_2, fragment: Fragment) : this(0, state, fragment)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (id) {
            0 -> {
                val state = target as p_2
                val fragment = argument as Fragment
                // Reads the flow's current value once and loops over that list of entries, calling
                // state.b on each one. Entries added to the flow after this read are not visited.
                for (entry in (state.f.a as MutableStateFlow<*>).value as Iterable<NavBackStackEntry>) {
                    // The verbose message is built only when FragmentManager logging is enabled at
                    // level 2, which is Log.VERBOSE, so normal runs skip the string concatenation.
                    if (FragmentManager.isLoggingEnabled(2)) {
                        Log.v("FragmentNavigator", "Marking transition complete for entry " + entry + " due to fragment " + fragment + " viewmodel being cleared")
                    }
                    state.b(entry)
                }
                return Unit
            }
            1 -> {
                // Reading the Lazy here creates the owner on first use.
                // defaultViewModelProviderFactory is non-null on
                // HasDefaultViewModelProviderFactory, so the elvis fallback applies only when the
                // owner does not implement that interface. Example: an owner that is a Fragment or
                // NavBackStackEntry supplies its own factory, while a plain ViewModelStoreOwner
                // falls through to the target fragment's factory.
                val value = (argument as Lazy<*>).value as ViewModelStoreOwner
                val factoryOwner = if (value is HasDefaultViewModelProviderFactory) value else null
                val defaultViewModelProviderFactory = factoryOwner?.defaultViewModelProviderFactory
                // Branches 2, 3, 6 to 13, 15 to 20 and 23 repeat this resolution unchanged and
                // differ only in the fragment type that target is cast to.
                return defaultViewModelProviderFactory ?: (target as CountryListFragment).defaultViewModelProviderFactory
            }
            2 -> {
                val value = (argument as Lazy<*>).value as ViewModelStoreOwner
                val factoryOwner = if (value is HasDefaultViewModelProviderFactory) value else null
                val defaultViewModelProviderFactory = factoryOwner?.defaultViewModelProviderFactory
                return defaultViewModelProviderFactory ?: (target as ProfileQrBottomSheetFragment).defaultViewModelProviderFactory
            }
            3 -> {
                val value = (argument as Lazy<*>).value as ViewModelStoreOwner
                val factoryOwner = if (value is HasDefaultViewModelProviderFactory) value else null
                val defaultViewModelProviderFactory = factoryOwner?.defaultViewModelProviderFactory
                return defaultViewModelProviderFactory ?: (target as EmailValidationFragment).defaultViewModelProviderFactory
            }
            4 -> {
                // requireActivity throws IllegalStateException if the fragment is not attached, so
                // this branch must run only while the fragment is attached. The lazy value is
                // forced here, and the result of b_2.r is returned unchanged.
                val activity = (target as ProfileSetupFragment).requireActivity()
                return android.support.v4.media.session.b_2.r(activity, ((argument as Lazy<*>).value as NavBackStackEntry).n)
            }
            5 -> {
                val activity = (target as ProfileSetupLiveTrackingFragment).requireActivity()
                return android.support.v4.media.session.b_2.r(activity, ((argument as Lazy<*>).value as NavBackStackEntry).n)
            }
            6 -> {
                val value = (argument as Lazy<*>).value as ViewModelStoreOwner
                val factoryOwner = if (value is HasDefaultViewModelProviderFactory) value else null
                val defaultViewModelProviderFactory = factoryOwner?.defaultViewModelProviderFactory
                return defaultViewModelProviderFactory ?: (target as ProfileSetupShareProfileFragment).defaultViewModelProviderFactory
            }
            7 -> {
                val value = (argument as Lazy<*>).value as ViewModelStoreOwner
                val factoryOwner = if (value is HasDefaultViewModelProviderFactory) value else null
                val defaultViewModelProviderFactory = factoryOwner?.defaultViewModelProviderFactory
                return defaultViewModelProviderFactory ?: (target as EventDetailBottomSheetFragment).defaultViewModelProviderFactory
            }
            8 -> {
                val value = (argument as Lazy<*>).value as ViewModelStoreOwner
                val factoryOwner = if (value is HasDefaultViewModelProviderFactory) value else null
                val defaultViewModelProviderFactory = factoryOwner?.defaultViewModelProviderFactory
                return defaultViewModelProviderFactory ?: (target as ProfileStartNumberBottomSheetFragment).defaultViewModelProviderFactory
            }
            9 -> {
                val value = (argument as Lazy<*>).value as ViewModelStoreOwner
                val factoryOwner = if (value is HasDefaultViewModelProviderFactory) value else null
                val defaultViewModelProviderFactory = factoryOwner?.defaultViewModelProviderFactory
                return defaultViewModelProviderFactory ?: (target as EventsFilterMapFragment).defaultViewModelProviderFactory
            }
            10 -> {
                val value = (argument as Lazy<*>).value as ViewModelStoreOwner
                val factoryOwner = if (value is HasDefaultViewModelProviderFactory) value else null
                val defaultViewModelProviderFactory = factoryOwner?.defaultViewModelProviderFactory
                return defaultViewModelProviderFactory ?: (target as EventFilterBottomSheetFragment).defaultViewModelProviderFactory
            }
            11 -> {
                val value = (argument as Lazy<*>).value as ViewModelStoreOwner
                val factoryOwner = if (value is HasDefaultViewModelProviderFactory) value else null
                val defaultViewModelProviderFactory = factoryOwner?.defaultViewModelProviderFactory
                return defaultViewModelProviderFactory ?: (target as ProgramBottomSheetFragment).defaultViewModelProviderFactory
            }
            12 -> {
                val value = (argument as Lazy<*>).value as ViewModelStoreOwner
                val factoryOwner = if (value is HasDefaultViewModelProviderFactory) value else null
                val defaultViewModelProviderFactory = factoryOwner?.defaultViewModelProviderFactory
                return defaultViewModelProviderFactory ?: (target as EventsListFragment).defaultViewModelProviderFactory
            }
            13 -> {
                val value = (argument as Lazy<*>).value as ViewModelStoreOwner
                val factoryOwner = if (value is HasDefaultViewModelProviderFactory) value else null
                val defaultViewModelProviderFactory = factoryOwner?.defaultViewModelProviderFactory
                return defaultViewModelProviderFactory ?: (target as ScanQrFragment).defaultViewModelProviderFactory
            }
            14 -> {
                // If there is no current user, the disable-and-update step is skipped, but the
                // optional callback below still runs.
                val appUserManager = target as AppUserManager
                val appUser = appUserManager.currentUser
                if (appUser != null) {
                    // The user object is changed in place before being passed to update, so
                    // anything else holding the same AppUser also sees enabled set to false.
                    appUser.enabled = false
                    appUserManager.update(appUser, null)
                }
                // The callback is optional. When one is supplied, it runs only after update has
                // returned.
                val callback = argument as (() -> Any?)?
                if (callback != null) {
                    callback.invoke()
                }
                return Unit
            }
            15 -> {
                val value = (argument as Lazy<*>).value as ViewModelStoreOwner
                val factoryOwner = if (value is HasDefaultViewModelProviderFactory) value else null
                val defaultViewModelProviderFactory = factoryOwner?.defaultViewModelProviderFactory
                return defaultViewModelProviderFactory ?: (target as EventsOverviewFragment).defaultViewModelProviderFactory
            }
            16 -> {
                val value = (argument as Lazy<*>).value as ViewModelStoreOwner
                val factoryOwner = if (value is HasDefaultViewModelProviderFactory) value else null
                val defaultViewModelProviderFactory = factoryOwner?.defaultViewModelProviderFactory
                return defaultViewModelProviderFactory ?: (target as RaceFinishDialogFragment).defaultViewModelProviderFactory
            }
            17 -> {
                val value = (argument as Lazy<*>).value as ViewModelStoreOwner
                val factoryOwner = if (value is HasDefaultViewModelProviderFactory) value else null
                val defaultViewModelProviderFactory = factoryOwner?.defaultViewModelProviderFactory
                return defaultViewModelProviderFactory ?: (target as RaceListBottomSheetFragment).defaultViewModelProviderFactory
            }
            18 -> {
                val value = (argument as Lazy<*>).value as ViewModelStoreOwner
                val factoryOwner = if (value is HasDefaultViewModelProviderFactory) value else null
                val defaultViewModelProviderFactory = factoryOwner?.defaultViewModelProviderFactory
                return defaultViewModelProviderFactory ?: (target as RankingListFragment).defaultViewModelProviderFactory
            }
            19 -> {
                val value = (argument as Lazy<*>).value as ViewModelStoreOwner
                val factoryOwner = if (value is HasDefaultViewModelProviderFactory) value else null
                val defaultViewModelProviderFactory = factoryOwner?.defaultViewModelProviderFactory
                return defaultViewModelProviderFactory ?: (target as SearchRankingFragment).defaultViewModelProviderFactory
            }
            20 -> {
                val value = (argument as Lazy<*>).value as ViewModelStoreOwner
                val factoryOwner = if (value is HasDefaultViewModelProviderFactory) value else null
                val defaultViewModelProviderFactory = factoryOwner?.defaultViewModelProviderFactory
                return defaultViewModelProviderFactory ?: (target as RankingFilterFragment).defaultViewModelProviderFactory
            }
            21 -> {
                val appUser = target as AppUser
                // Both conditions must hold. Example: g returns true but answer is anything other
                // than BooleanState.YES, so the callback receives false. The callback is always
                // invoked, and with exactly one Boolean.
                val allowed = android.support.v4.media.session.b_2.g(appUser.setting) && appUser.answer == BooleanState.YES
                (argument as (Boolean) -> Any?).invoke(allowed)
                return Unit
            }
            22 -> {
                (target as DimensionObserver).onChange.invoke(argument as DimensionHolder)
                return Unit
            }
            23 -> {
                val value = (argument as Lazy<*>).value as ViewModelStoreOwner
                val factoryOwner = if (value is HasDefaultViewModelProviderFactory) value else null
                val defaultViewModelProviderFactory = factoryOwner?.defaultViewModelProviderFactory
                return defaultViewModelProviderFactory ?: (target as SearchEventsFragment).defaultViewModelProviderFactory
            }
            24 -> {
                val state = target as r_2<Any?>
                val dragScope = state.o as androidx.compose.material.p_2
                val anchors = state.f()
                val value = argument
                // Looks up the offset for the requested value among the state's current anchors. A
                // NaN result skips the offset write and the l(null) call, but k(value) below still
                // runs, so the value is recorded even without a matching anchor.
                val offset = anchors.c(value)
                if (!offset.isNaN()) {
                    val owner = dragScope.a
                    owner.g.k(offset)
                    // The owner's h is reset to 0.0f in the same step that g receives the anchor
                    // offset.
                    owner.h.k(0.0f)
                    state.l(null)
                }
                // Runs on both paths, after any offset update, so the value is set last.
                state.k(value)
                return Unit
            }
            25 -> {
                val sheetState = target as q0_2
                // The launch happens only when the sheet's predicate accepts PartiallyExpanded.
                // The branch returns true whether or not it launched.
                if (sheetState.b.c.invoke(SheetValue.PartiallyExpanded) as Boolean) {
                    // Passes the scope and a W_2 built from the sheet state to B_2.B. The two null
                    // arguments and the 3 are passed as they stand.
                    B_2.B(argument as CoroutineScope, null, null, W_2(sheetState, null), 3)
                }
                return true
            }
            26 -> {
                val state = target as r_2<Any?>
                // Same steps as branch 24, except that the dragScope is cast to the material3 type
                // and the anchors come from g() instead of f().
                val dragScope = state.o as androidx.compose.material3.internal.n_2
                val anchors = state.g()
                val value = argument
                val offset = anchors.c(value)
                if (!offset.isNaN()) {
                    val owner = dragScope.a
                    owner.g.k(offset)
                    owner.h.k(0.0f)
                    state.l(null)
                }
                state.k(value)
                return Unit
            }
            27 -> {
                (target as androidx.compose.ui.input.pointer.c_2).d(argument as X0.m_2)
                return Unit
            }
            28 -> {
                val nodes = (target as C_2).D
                val configRef = argument as Ref.ObjectRef<A1.i_2>
                // Walks the node chain and lets every node of kind 8 (and its delegates) write into the shared configuration.
                if (((nodes.f as X0.m_2).d and 8) != 0) {
                    var node: X0.m_2? = nodes.e as u0_2
                    while (node != null) {
                        // Only nodes whose own mask has bit 8 are searched. The walk then handles
                        // the node and, depth first, whichever of its delegates also carry bit 8.
                        if ((node.c and 8) != 0) {
                            var current: X0.m_2? = node
                            var pending: M0.e_2? = null
                            while (current != null) {
                                if (current is t0_2) {
                                    // When F() is true, a fresh config replaces the shared
                                    // reference with d set to true, and later nodes write into
                                    // that new object. When F() is false, configRef.element must
                                    // already hold a config, or the c write below fails.
                                    if (current.F()) {
                                        val config = A1.i_2()
                                        configRef.element = config
                                        config.d = true
                                    }
                                    if (current.n0()) {
                                        configRef.element.c = true
                                    }
                                    current.A(configRef.element)
                                } else if ((current.c and 8) != 0 && current is androidx.compose.ui.node.m_2) {
                                    var delegate: X0.m_2? = current.p
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.c and 8) != 0) {
                                            // Example: delegates A (bit 8), B (no bit) and C (bit
                                            // 8). A makes count 1 and becomes current. C makes
                                            // count 2, so A and then C are added to pending, which
                                            // is created with room for 16, and current is cleared.
                                            if (++count == 1) {
                                                current = delegate
                                            } else {
                                                if (pending == null) {
                                                    pending = M0.e_2(arrayOfNulls<X0.m_2>(16))
                                                }
                                                if (current != null) {
                                                    pending.b(current)
                                                    current = null
                                                }
                                                pending.b(delegate)
                                            }
                                        }
                                        delegate = delegate.f
                                    }
                                    // With exactly one matching delegate, the loop continues
                                    // straight into it and never allocates pending.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // With zero or several matching delegates, current is taken from
                                // f_2.f(pending). This also happens after a t0_2 node has been
                                // handled.
                                current = androidx.compose.ui.node.f_2.f(pending)
                            }
                        }
                        // Moves on through the chain by e until it reaches null.
                        node = node.e
                    }
                }
                return Unit
            }
            else -> {
                // Reached for every id not listed above. If a.d() returns no callback, nothing
                // happens. Otherwise the callback receives a new I_2 that wraps the argument.
                val callback = (target as androidx.compose.ui.node.q0_2).a.d()
                if (callback != null) {
                    val layoutTarget = argument as J_2
                    callback.invoke(I_2(layoutTarget))
                }
                return Unit
            }
        }
    }
}
