/*
 * Stand-ins: Compose runtime internals under the short names that app/close/misc/DispatchLambda
 * uses: e_2 = a broadcast frame clock (b = its lock, d = its frame awaiters, f = whether any wait),
 * d_2 = a frame awaiter, v0_2 = a recomposer's shutdown state (b = its lock, d = the close cause,
 * t = its state), u = a state-read recorder (y = record a read), G_2 = a disposable effect's scope.
 */
package K0

import androidx.compose.runtime.Recomposer
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation

class e_2 {
    @JvmField val b: Any = Any()
    @JvmField val d: ArrayList<Any?> = ArrayList()
    @JvmField val f: AtomicInteger = AtomicInteger(0)
}

class d_2(@JvmField val a: (Long) -> Any?, @JvmField val b: Continuation<Any?>?)

class v0_2 {
    @JvmField val b: Any = Any()
    @JvmField var d: Throwable? = null
    @JvmField val t: StateHolder = StateHolder()

    class StateHolder {
        @JvmField var value: Recomposer.State = Recomposer.State.Idle

        fun i(state: Recomposer.State) {
            value = state
        }
    }
}

open class u {
    @JvmField val reads: MutableSet<Any?> = LinkedHashSet()

    fun y(value: Any?) {
        reads.add(value)
    }
}

class G_2
