/*
 * Handles one-shot layout callbacks for the filter map fragment, chosen by the arity code. Code 0
 * pads the map once the view's size is known; any other code focuses the view, shows the keyboard
 * and updates searchFocused.
 */
package minofen

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment

class FilterMapLayoutListener(private val receiver: EventsFilterMapFragment, private val arity: Int) :
    View.OnLayoutChangeListener {

    override fun onLayoutChange(
        p0: View,
        p1: Int,
        p2: Int,
        p3: Int,
        p4: Int,
        p5: Int,
        p6: Int,
        p7: Int,
        p8: Int
    ) {
        when (arity) {
            0 -> {
                // Each branch removes the listener first, so it acts on a single layout pass only.
                p0.removeOnLayoutChangeListener(this)
                val measuredHeight = p0.measuredHeight
                // The padding uses the measured height and the bottom sheet's y position. The map
                // container is revealed only after the padding is set.
                receiver.setMapPadding(measuredHeight, receiver.binding.contentBinding.bottomSheet.y)
                receiver.binding.fragmentContainer.visibility = View.VISIBLE
                return
            }
            else -> {
                p0.removeOnLayoutChangeListener(this)
                p0.requestFocus()

                val imm = receiver.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(p0, InputMethodManager.SHOW_IMPLICIT)

                receiver.mapViewModel.searchFocused.compareAndSet(null, false)
                return
            }
        }
    }
}
