/*
 * Packs many unrelated zero-argument callbacks into one class: index picks the branch, and target
 * is the single captured value, cast to whatever that branch expects. A wrong pairing of index and
 * target only fails, with ClassCastException, when invoke runs, not at construction. The branches
 * return target itself, call target as a function, build StoreOwnerHolder values from an activity,
 * or do side-effect work on UI nodes and return true or Unit. Every index not listed, including
 * negative ones, falls to the VeldezoLoginFragment branch.
 */
package app.onboarding2

import androidx.compose.ui.node.C_2
import androidx.compose.ui.node.f_2
import com.google.common.util.concurrent.b_2
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import invalidation.InvalidationQueue
import invalidation.InvalidationState
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.y_2
import layoutstate.LayoutOwner
import layoutstate.LayoutSnapshot
import layoutstate.LayoutSource
import lazyholder.LazyValueHolder
import modifiernodes.BaseNode
import nu.veldezo.event_core.feature.onboarding.role.OnboardingRoleFragment
import nu.veldezo.event_core.feature.settings.editprofile.password.SettingsEditProfilePasswordFragment
import nu.veldezo.event_core.feature.settings.feature.SettingsFeaturesFragment
import nu.veldezo.event_core.feature.settings.units.SettingsUnitsFragment
import nu.veldezo.sportid.image.ImageActivity
import nu.veldezo.sportid.image.MaterialImageFragment
import nu.veldezo.sportid.image.VeldezoImageFragment
import nu.veldezo.sportid.login.MaterialLoginFragment
import nu.veldezo.sportid.login.VeldezoLoginFragment
import statevalue.StateHolder
import viewmodel.ViewModelOwner as StoreOwnerHolder
import uinodes.ActionNode
import uinodes.EnvironmentLocals
import uinodes.EnvironmentNode
import uinodes.NodeEnvironment
import uinodes.NodeHost
import uinodes.OptionalActionNode
import uinodes.ResolvedEnvironment
import valueutil.ValueConverter

/**
 * Zero-argument function whose behaviour is picked by [index]; [target] holds the value it works on.
 */
class ScopedLambda(
    val index: Int,
    val target: Any?,
) : Lambda<Any?>(0), () -> Any? {
    /**
     * Casting to () -> Any? checks only that target is a Function0, so the declared result type is
     * never verified.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (index) {
            // Returns the fragment itself; indexes 17 and 22 do the same for other fragment types.
            0 -> target as OnboardingRoleFragment
            // Indexes 1, 7, 8, 11, 12, 16, 18, 20, 21 and 23 all forward to target as a function
            // and return whatever it returns.
            1 -> (target as () -> Any?)()
            2 -> b_2.i(target as SettingsEditProfilePasswordFragment)
                .getBackStackEntry(R.id.editProfile)
            // Runs the node's action and then always returns true.
            3 -> {
                (target as ActionNode).action()
                true
            }
            // Like index 3, but the action may be null; true is returned whether or not anything
            // ran.
            4 -> {
                val action = (target as OptionalActionNode).action
                if (action != null) {
                    action()
                }
                true
            }
            5 -> (target as NodeHost).node.get(7)
            6 -> {
                // The looked-up environment is stored on the node even when it is null, and
                // resolvedEnvironment is set from the same value, so both fields always change
                // together.
                val node = target as EnvironmentNode
                val environment = f_2.i(node, EnvironmentLocals.current) as NodeEnvironment?
                node.environment = environment
                val resolved: ResolvedEnvironment?
                if (environment != null) {
                    val context = environment.context
                    val density = environment.density
                    val packedValue = environment.packedValue
                    val style = environment.style
                    resolved = ResolvedEnvironment(context, density, packedValue, style)
                } else {
                    resolved = null
                }
                node.resolvedEnvironment = resolved
                Unit
            }
            7 -> (target as () -> Any?)()
            8 -> (target as () -> Any?)()
            // Calls target first, then passes its result to ValueConverter.convert.
            9 -> ValueConverter.convert((target as () -> Any?)())
            10 -> (target as StateHolder).value
            11 -> (target as () -> Any?)()
            12 -> (target as () -> Any?)()
            13 -> {
                val queue = target as InvalidationQueue
                val nodeStates = queue.pendingNodeStates
                val nodes = queue.pendingNodes
                val ownerStates = queue.pendingOwnerStates
                var i = 0
                // The scheduled flag is cleared at the start, before any pending entry is
                // processed.
                queue.isScheduled = false
                // Nodes are gathered into one HashSet, so each one gets H0 once however many
                // pending entries lead to it.
                val set = HashSet<BaseNode>()
                val owners = queue.pendingOwners
                val ownerArray = owners.a
                val ownerCount = owners.c
                // Owners and ownerStates are parallel: entry j of one pairs with entry j of the
                // other, and only the owner count bounds the loop, so ownerStates must be at least
                // as long.
                for (j in 0 until ownerCount) {
                    val owner = ownerArray[j] as C_2
                    val state = ownerStates.a[j] as InvalidationState
                    val node = owner.D.f as BaseNode
                    // Detached nodes are skipped and contribute nothing to the set.
                    if (node.isAttached) {
                        InvalidationQueue.collect(node, state, set)
                    }
                }
                owners.h()
                ownerStates.h()
                val nodeArray = nodes.a
                val nodeCount = nodes.c
                // Same pairing for loose nodes: nodeStates entry i belongs to nodes entry i,
                // bounded by the node count.
                while (i < nodeCount) {
                    val node: BaseNode = nodeArray[i] as BaseNode
                    val state = nodeStates.a[i] as InvalidationState
                    if (node.isAttached) {
                        InvalidationQueue.collect(node, state, set)
                    }
                    i++
                }
                nodes.h()
                nodeStates.h()
                // H0 runs only after both lists have been walked, and HashSet iteration order is
                // unspecified, so nodes are not handled in queue order.
                for (node in set) {
                    node.H0()
                }
                Unit
            }
            14 -> {
                (target as LayoutOwner).refresh()
                Unit
            }
            // Only constraints and config are copied into the new LayoutSnapshot; nothing else
            // from the source is kept.
            15 -> {
                val source = target as LayoutSource
                val constraints = source.constraints
                val config = source.config
                LayoutSnapshot(constraints, config)
            }
            16 -> (target as () -> Any?)()
            17 -> target as SettingsFeaturesFragment
            18 -> (target as () -> Any?)()
            // Calls target's a as a function and returns Unit instead of its result.
            19 -> {
                ((target as y_2).a as () -> Any?)()
                Unit
            }
            20 -> (target as () -> Any?)()
            21 -> (target as () -> Any?)()
            22 -> target as SettingsUnitsFragment
            23 -> (target as () -> Any?)()
            // The activity supplies its own viewModelStore and is also passed as the second
            // argument.
            24 -> {
                val activity = target as ImageActivity
                val viewModelStore = activity.viewModelStore
                StoreOwnerHolder(viewModelStore, activity)
            }
            25 -> {
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity; both calls return the same activity, and indexes 26, 28 and the
                // else branch repeat this for other fragments.
                val fragment = target as MaterialImageFragment
                val activity = fragment.requireActivity()
                val storeOwner = fragment.requireActivity()
                val viewModelStore = activity.viewModelStore
                StoreOwnerHolder(viewModelStore, storeOwner)
            }
            26 -> {
                val fragment = target as VeldezoImageFragment
                val activity = fragment.requireActivity()
                val storeOwner = fragment.requireActivity()
                val viewModelStore = activity.viewModelStore
                StoreOwnerHolder(viewModelStore, storeOwner)
            }
            27 -> (target as LazyValueHolder).lazyValue.value
            28 -> {
                val fragment = target as MaterialLoginFragment
                val activity = fragment.requireActivity()
                val storeOwner = fragment.requireActivity()
                val viewModelStore = activity.viewModelStore
                StoreOwnerHolder(viewModelStore, storeOwner)
            }
            else -> {
                val fragment = target as VeldezoLoginFragment
                val activity = fragment.requireActivity()
                val storeOwner = fragment.requireActivity()
                val viewModelStore = activity.viewModelStore
                StoreOwnerHolder(viewModelStore, storeOwner)
            }
        }
    }
}
