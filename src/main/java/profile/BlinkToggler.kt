package profile

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class BlinkToggler(val toggleState: MutableState<Boolean>) {
  // Flips the state once per second while the scope is active
  suspend fun blink(coroutineScope: CoroutineScope) {
    // Returns without toggling if the scope is already inactive.
    if (!coroutineScope.isActive) return

    // Waits a full second before the first flip, so the state holds its starting value for that
    // long.
    delay(1_000)
    do {
      toggleState.value = !toggleState.value
      // Checks the scope after each flip, so the loop stops at most one flip after cancellation.
      if (!coroutineScope.isActive) return
      delay(1_000)
    } while (true)
  }
}
