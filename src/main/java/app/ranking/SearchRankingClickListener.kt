/*
 * Handles one click kind per instance: type 0 passes the back button's window token to a helper
 * and then navigates up, while any other type smoothly scrolls the results list to row 0.
 */
package app.ranking

import android.view.View
import nu.veldezo.event_core.feature.ranking.SearchRankingFragment

class SearchRankingClickListener(
    private val fragment: SearchRankingFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(it: View) {
        val binding = fragment.binding
        when (type) {
            0 -> {
                val windowToken = binding.backButton.windowToken
                androidx.camera.core.impl.utils.executor.g_2.F(fragment, windowToken)
                fragment.lazyScope.value.navigateUp()
                return
            }
            else -> {
                // Scroll smoothly back to the top of the list
                val scroller = com.google.android.material.datepicker.w_2(fragment.requireContext(), 3)
                scroller.targetPosition = 0
                // Without a layout manager the safe call skips the scroll.
                binding.recyclerView.layoutManager?.startSmoothScroll(scroller)
                return
            }
        }
    }
}
