/*
 * Handles the filter sheet's two buttons, told apart by pos. A pos of 0 opens a confirmation
 * dialog and resets the filters only when OK is pressed. Any other value applies the current
 * filter immediately.
 */
package eventfilter

import android.view.View
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import dialogs.DialogBuilder
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterBottomSheetFragment

class EventFilterClickListener(
    private val eventFilterBottomSheetFragment: EventFilterBottomSheetFragment,
    private val pos: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (pos) {
            0 -> {
                DialogBuilder(eventFilterBottomSheetFragment.requireContext()).apply {
                    setIcon(R.drawable.ic_reset, null)
                    setTitle(R.string.ranking_filters_reset_title)
                    setMessage(R.string.ranking_filters_reset_message)
                    // The reset runs only from the positive button; the negative button is given
                    // no action here.
                    setPositiveButton(R.string.general_ok) { _, _ ->
                        eventFilterBottomSheetFragment.viewModel.resetFilters()
                    }
                    setNegativeButton(R.string.general_cancel)
                    show()
                }
            }
            else -> {
                eventFilterBottomSheetFragment.viewModel.applyFilter()
            }
        }
    }
}
