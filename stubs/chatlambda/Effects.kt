/*
 * Stand-ins: Compose DisposableEffect results that the merged chat lambda returns.
 * DisposeAction(kind, liveData, observer) stops [observer] observing [liveData];
 * CallbackRemover(kind, callback) removes a back-press callback.
 */
package effects

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class DisposeAction(private val kind: Int, private val liveData: LiveData<*>, private val observer: Any?) : DisposableEffectResult {
    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        (liveData as LiveData<Any?>).removeObserver(observer as Observer<Any?>)
    }
}
