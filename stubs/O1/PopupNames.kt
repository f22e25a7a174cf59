/*
 * Stand-ins: Compose's popup internals under the short names that app/close/misc/DispatchLambda
 * (kind 16) uses: t_2 = a popup's layout (setPositionProvider, m = place it again), c_2 = the
 * disposable effect's result (nothing to dispose).
 */
package O1

import androidx.compose.runtime.DisposableEffectResult

open class t_2 {
    @JvmField var c: Any? = null
    @JvmField var placements: Int = 0

    fun setPositionProvider(provider: Any?) {
        c = provider
    }

    fun m() {
        placements++
    }
}

class c_2 : DisposableEffectResult {
    override fun dispose() {}
}
