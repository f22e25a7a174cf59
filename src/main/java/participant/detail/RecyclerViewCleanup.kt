package participant.detail

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/**
 * Drops the adapter of [recyclerView] when the fragment's view binding is cleared, so the adapter
 * (kept by the fragment) no longer holds the destroyed views.
 */
fun Fragment.cleanUpRecyclerView(recyclerView: RecyclerView) {
    recyclerView.adapter = null
}
