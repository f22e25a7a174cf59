/*
 * Adapter observer that acts once. On the first data change it unregisters itself and installs a
 * pre-draw listener, passing on the callback and both shared position refs.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

class AttachPreDrawRunnable(
    private val recyclerHelper: VisibleItemHelper,
    private val callback: (Int) -> Unit,
    private val previousFirstVisibleItem: Ref.IntRef,
    private val previousVisibleItem: Ref.IntRef
) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        try {
            recyclerHelper.adapter.unregisterAdapterDataObserver(this)
        } catch (illegalStateException: IllegalStateException) {
            // Thrown when this observer is not registered; ignore it
        }
        // The work is deferred to the next pre-draw pass so that positions are read after the
        // changed data has been laid out.
        recyclerHelper.recyclerView.viewTreeObserver.addOnPreDrawListener(
            VisibleRangePreDrawListener(recyclerHelper, callback, previousFirstVisibleItem, previousVisibleItem)
        )
    }
}
