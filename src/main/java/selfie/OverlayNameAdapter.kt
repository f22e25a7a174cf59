/*
 * Lists overlay names in a row of tabs, dimming every name except the one at selectedPosition. The
 * overlays list is owned here but refilled from outside, and each created row gets its own click
 * handler built with this adapter. onCreateViewHolder inflates the row and checks its four
 * children in order, throwing on the first one missing. onBindViewHolder sets the text, the
 * opacity and three spacers chosen by the row's place in the list.
 */
package selfie

import app.program.ui.MultiActionLambda
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.gms.internal.play_billing.v1_2
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import app.databinding.ListItemBinding
import nu.veldezo.event_core.data.model.SelfieOverlay
import recycler.AdapterBase
import recycler.BaseViewHolder
import viewbinding.ViewBindings

class OverlayNameAdapter(
    val listener: SelfieCallback,
) : AdapterBase<BaseViewHolder>() {
    /**
     * Refilled in place by SelfieCallback kind 3, which clears it, adds the new overlays and calls
     * notifyDataSetChanged.
     */
    val overlays = ArrayList<SelfieOverlay>()
    /**
     * Never changed in this adapter; code that moves it must rebind the old and new rows so their
     * opacity updates.
     */
    var selectedPosition = 0

    override fun getItemCount(): Int {
        return overlays.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        // A new click handler is built for each row that is created.
        val onClick = MultiActionLambda(25, this)
        val view = v1_2.j(parent, R.layout.item_overlay_name, parent, false)
        // Each lookup records its own ID here before it runs, so the exception names the first
        // child that is missing.
        var missingId = R.id.name
        val nameView = ViewBindings.findChildViewById(R.id.name, view) as TextView?
        if (nameView != null) {
            missingId = R.id.spaceEnd
            val spaceEnd = ViewBindings.findChildViewById(R.id.spaceEnd, view) as Space?
            if (spaceEnd != null) {
                missingId = R.id.spaceFirst
                val spaceFirst = ViewBindings.findChildViewById(R.id.spaceFirst, view) as Space?
                if (spaceFirst != null) {
                    missingId = R.id.spaceLast
                    val spaceLast = ViewBindings.findChildViewById(R.id.spaceLast, view) as Space?
                    if (spaceLast != null) {
                        val root = view as LinearLayout
                        val binding = ListItemBinding(root, nameView, spaceEnd, spaceFirst, spaceLast, 7)
                        return OverlayNameViewHolder(binding, onClick)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val overlay = overlays[position]
        val active = position == selectedPosition
        // With a single overlay, position 0 is both the first and the last row.
        val last = position == overlays.lastIndex

        // One spacer shows only on the first row, one on every row but the last, one only on the
        // last; with three overlays, row 0 shows the first two, row 1 only the middle one and row
        // 2 only the last.
        with(holder as OverlayNameViewHolder) {
            (binding.titleView as TextView).text = overlay.name
            // The selected name is fully opaque and every other name is drawn at 0.4.
            binding.titleView.alpha = if (active) 1f else 0.4f
            (binding.toggleView as Space).isVisible = bindingAdapterPosition == 0
            (binding.iconView as Space).isVisible = !last
            (binding.dividerView as Space).isVisible = last
        }
    }

    // The selfie switch (MultiActionLambda kind 25) tells the picked position to the listener
    val onSelect get() = listener
}
