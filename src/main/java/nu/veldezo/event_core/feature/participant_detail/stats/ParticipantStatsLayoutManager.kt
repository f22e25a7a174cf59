package nu.veldezo.event_core.feature.participant_detail.stats

import android.content.Context
import android.view.View
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * Layout manager to set [isWrapBefore] for the first item in each row.
 * @param spanCount the number of items in each row
 */
class ParticipantStatsLayoutManager(context: Context, val spanCount: Int) :
    FlexboxLayoutManager(context) {

    /**
     * Marks the first item of every row so rows break after spanCount items; with spanCount 3,
     * positions 0, 3 and 6 start new rows.
     */
    override fun getFlexItemAt(position: Int): View {
        val view = super.getFlexItemAt(position)

        (view.layoutParams as LayoutParams).apply {
            // spanCount must be non-zero, otherwise the modulo throws.
            isWrapBefore = position % spanCount == 0
        }

        return view
    }

}
