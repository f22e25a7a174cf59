/* Stand-in: see Effects.kt. */
package removal

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.DisposableEffectResult

class CallbackRemover(private val kind: Int, private val callback: Any?) : DisposableEffectResult {
    override fun dispose() {
        (callback as? OnBackPressedCallback)?.remove()
    }
}
