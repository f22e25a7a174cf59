/*
 * Stand-in names: Compose material3 internals as the merged chat lambda (kind 14, settling a
 * bottom sheet) uses them: q0_2 = the sheet state (its settled offset), Q_2 = the settle step
 * launched for it (a suspend block of the scope), P_2 = the completion handler that runs the
 * caller's action once the settle job ends.
 */
package androidx.compose.material3

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

open class q0_2 {
    var settledVelocity: Float = 0f
    // b.g.i() = the sheet's measured width (app/close/misc/DispatchLambda scales the sheet by it)
    @JvmField val b: Layout = Layout()

    class Layout {
        @JvmField val g: Width = Width()
    }

    class Width {
        @JvmField var value: Float = Float.NaN

        fun i(): Float = value
    }
}

class Q_2(private val sheetState: q0_2, private val velocity: Float, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.settledVelocity = velocity
    }
}

class P_2(private val sheetState: q0_2, private val onDone: () -> Any?, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        onDone()
    }
}
