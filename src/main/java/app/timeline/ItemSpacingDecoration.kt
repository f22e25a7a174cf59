/*
 * Sets per-item spacing in a RecyclerView by mode number. The second constructor argument is,
 * depending on the mode, the RecyclerView itself or the fragment whose resources and adapter
 * supply the sizes. Modes 0 and 1 put space above every item but the first, and mode 2 puts space
 * above every item. Mode 3 adds bottom space between notifications, but not after a header or
 * before one. Any other mode splits a side gap between even and odd positions.
 */
package app.timeline

import android.graphics.Rect
import android.support.v4.media.session.b_2
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import holders.NotificationHeaderViewHolder as HeaderViewHolder
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment
import nu.veldezo.event_core.feature.notifications.NotificationHeader
import nu.veldezo.event_core.feature.notifications.NotificationsFragment
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterFragment
import nu.veldezo.event_core.feature.shortcut.ShortcutListFragment

/**
 * fragment selects the mode, and spacingInPx is cast to whatever that mode needs. A wrong pairing
 * throws on the first layout pass.
 */
class ItemSpacingDecoration(
    private val fragment: Int,
    private val spacingInPx: Any,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        when (fragment) {
            0 -> {
                super.getItemOffsets(outRect, view, parent, state)
                // Position 0, and NO_POSITION (-1), keep a top offset of 0, so the first item sits
                // flush with the list's top.
                if (parent.getChildLayoutPosition(view) > 0) {
                    outRect.top = (spacingInPx as RecyclerView).resources.getDimensionPixelSize(R.dimen.spacing_general)
                }
            }
            1 -> {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildLayoutPosition(view)
                spacingInPx as EventDetailBottomSheetFragment
                if (position > 0) {
                    outRect.top = spacingInPx.resources.getDimensionPixelSize(R.dimen.spacing_general_small)
                }
            }
            2 -> {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.top = (spacingInPx as RankingFilterFragment).resources.getDimensionPixelSize(R.dimen.spacing_general)
            }
            3 -> {
                spacingInPx as NotificationsFragment

                if (parent.getChildViewHolder(view) is HeaderViewHolder) {
                    outRect.bottom = 0
                    return
                }

                val position = parent.getChildLayoutPosition(view)
                // This looks at the following item. If position 3 is followed by a
                // NotificationHeader at 4, position 3 gets no bottom gap, and the last item gets
                // none because getOrNull returns null.
                val notification = spacingInPx.adapter.currentList.getOrNull(position + 1)
                outRect.bottom = if (notification == null || notification is NotificationHeader) {
                    0
                } else {
                    spacingInPx.resources.getDimensionPixelSize(R.dimen.spacing_general_extra_small)
                }
            }
            else -> {
                val i = parent.getChildLayoutPosition(view)
                spacingInPx as ShortcutListFragment
                // Even positions get the gap on their right and odd ones on their left, so
                // positions 0 and 1 each give up space on their facing sides. NO_POSITION gives -1
                // % 2 = -1, which sets neither side.
                when (i % 2) {
                    0 -> outRect.right =
                        spacingInPx.resources.getDimensionPixelSize(R.dimen.spacing_general_extra_small)

                    1 -> outRect.left = spacingInPx.resources.getDimensionPixelSize(R.dimen.spacing_general_extra_small)
                }
                outRect.bottom = b_2.x(8)
            }
        }
    }
}
