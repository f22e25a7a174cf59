/* Stand-in for the do-nothing writeGenericType callback app/util3/ListUtils.kt passes for type parameters. */
package functions

import kotlin.reflect.jvm.internal.impl.load.kotlin.u
import kotlin.reflect.jvm.internal.impl.types.w_2

object NoOpCallbacks {
    @JvmField
    val doNothing: (w_2, Any, u) -> Unit = { _, _, _ -> }
}
