package app.dispose

import androidx.compose.runtime.DisposableEffectResult
import app.effects.EffectController

/** What runs when a disposable effect leaves the composition, by [kind]; kind 1 stops the effect. */
class DisposeCallbacks(val kind: Int, val target: Any?, val context: Any?) : DisposableEffectResult {
    override fun dispose() {
        (target as? EffectController)?.stop()
    }
}
