/*
 * Wraps scrollToItem so callers can jump to an index without animation.
 */
package app.weather

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToPositionSuspend(state: LazyListState, index: Int) {

    state.scrollToItem(index)

}
