// Stand-ins for Compose-internal modifier nodes as app/onboarding2/ScopedLambda.kt kinds 3-6 use
// them: a node with a click action, one whose action may be absent, a node host whose node list is
// read by index, and a node that keeps the platform environment (context, density, packed size,
// text style) it read from a composition local, with a resolved copy.
package uinodes

import android.content.Context
import androidx.compose.runtime.staticCompositionLocalOf

class ActionNode(val action: () -> Any?)

class OptionalActionNode(val action: (() -> Any?)?)

class NodeHost(val node: List<Any?>)

data class NodeEnvironment(val context: Context, val density: Float, val packedValue: Long, val style: Any?)

data class ResolvedEnvironment(val context: Context, val density: Float, val packedValue: Long, val style: Any?)

object EnvironmentLocals {
    @JvmField
    val current = staticCompositionLocalOf<NodeEnvironment?> { null }
}

open class EnvironmentNode {
    var environment: NodeEnvironment? = null
    var resolvedEnvironment: ResolvedEnvironment? = null

    /** The composition-local values this node reads (f_2.i). */
    val locals = HashMap<androidx.compose.runtime.CompositionLocal<*>, Any?>()
}
