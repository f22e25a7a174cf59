/*
 * One-shot pre-draw listener. Once prepare allows it and both range ends are non-negative, it
 * removes itself, seeds the refs and passes each visible position in U0..V0 to the callback. It
 * always returns true, so the frame still draws.
 */
package app.ui

import android.view.ViewTreeObserver
import kotlin.jvm.internal.Ref

class VisibleRangePreDrawListener(
    private val recyclerHelper: VisibleItemHelper,
    private val callback: (Int) -> Unit,
    private val previousFirstVisibleItem: Ref.IntRef,
    private val previousVisibleItem: Ref.IntRef
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // A null prepare counts as ready; only false defers the work to a later pre-draw.
        if (recyclerHelper.prepare?.invoke() != false) {
            var firstVisibleItem = recyclerHelper.layoutManager.U0()
            val lastVisibleItem = recyclerHelper.layoutManager.V0()
            if (firstVisibleItem >= 0 && lastVisibleItem >= 0) {
                // Stop nagging us
                recyclerHelper.recyclerView.viewTreeObserver.removeOnPreDrawListener(this)

                // The range start is stored even if isVisible rejects it.
                previousFirstVisibleItem.element = firstVisibleItem

                while (firstVisibleItem <= lastVisibleItem) {
                    if (recyclerHelper.isVisible(firstVisibleItem)) {
                        // Example: range 3..5 with 4 not visible calls back with 3 and then 5,
                        // leaving previousVisibleItem at 5.
                        if (firstVisibleItem != lastVisibleItem) {
                            previousVisibleItem.element = firstVisibleItem
                            callback(firstVisibleItem)
                        } else if (recyclerHelper.isVisible(firstVisibleItem)) {
                            previousVisibleItem.element = firstVisibleItem
                            callback(firstVisibleItem)
                        }
                    }
                    firstVisibleItem++
                }
            }
        }

        return true
    }
}
