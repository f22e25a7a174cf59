/*
 * Supplies an IntOffset read from a Compose State each time it is invoked with a Density. The
 * density is ignored, and every kind value returns the same current offset.
 */
package profile

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

class OffsetCalculator(
  val offsetState: State<IntOffset>,
  val kind: Int,
) : (Density) -> IntOffset {
  override fun invoke(density: Density): IntOffset = when (kind) {
    0 -> offsetState.value
    1 -> offsetState.value
    2 -> offsetState.value
    else -> offsetState.value
  }
}
