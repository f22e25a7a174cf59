package Yj

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Tells which rows of [recyclerView] came into view for the first time: while [isActive] answers
 * true (its page is the one shown), each fully visible position is reported once. A list whose
 * rows are replaced ([adapter] changes its data) starts over.
 */
class RecyclerViewPositionTracker(
    private val layoutManager: LinearLayoutManager,
    private val recyclerView: RecyclerView,
    private val adapter: RecyclerView.Adapter<*>,
    private val isActive: () -> Boolean,
) {
    private val seen = HashSet<Int>()

    init {
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                seen.clear()
            }
        })
    }

    /** The positions fully visible now and not reported before (none while inactive). */
    fun newlyVisiblePositions(): List<Int> {
        if (!isActive() || recyclerView.adapter !== adapter) return emptyList()
        val first = layoutManager.findFirstCompletelyVisibleItemPosition()
        val last = layoutManager.findLastCompletelyVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) return emptyList()
        return (first..last).filter { seen.add(it) }
    }
}
