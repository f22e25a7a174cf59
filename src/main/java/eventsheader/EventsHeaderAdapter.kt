package eventsheader

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.google.android.material.color.MaterialColors
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import minofen.SelectableEventFilterPreset
import recycler.BaseViewHolder

/**
 * The filter preset chips above the events list; the selected preset's chip is filled with the
 * primary colour. A click hands the chip's item to [onItemClick].
 */
class EventsHeaderAdapter(val onItemClick: (SelectableEventFilterPreset) -> Unit) :
    ListAdapter<SelectableEventFilterPreset, EventsHeaderAdapter.ChipHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SelectableEventFilterPreset>() {
            override fun areItemsTheSame(oldItem: SelectableEventFilterPreset, newItem: SelectableEventFilterPreset) =
                oldItem.preset == newItem.preset

            override fun areContentsTheSame(oldItem: SelectableEventFilterPreset, newItem: SelectableEventFilterPreset) =
                oldItem == newItem
        }
    }

    class ChipHolder(val name: TextView, root: ViewGroup) : BaseViewHolder(root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.text_chip, parent, false) as ViewGroup
        val holder = ChipHolder(root.findViewById<View>(R.id.chipName) as TextView, root)
        root.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
                onItemClick(getItem(position))
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: ChipHolder, position: Int) {
        val item = getItem(position)
        val name = holder.name
        name.setText(item.preset.title)
        name.isSelected = item.isSelected
        val primary = MaterialColors.getColor(name, androidx.appcompat.R.attr.colorPrimary, 0xFF1565C0.toInt())
        val onBackground = MaterialColors.getColor(name, com.google.android.material.R.attr.colorOnBackground, 0xFF000000.toInt())
        val background = MaterialColors.getColor(name, android.R.attr.colorBackground, 0xFFFFFFFF.toInt())
        // Every bind sets both colours, so a recycled chip keeps no earlier selection look.
        name.backgroundTintList = android.content.res.ColorStateList.valueOf(
            if (item.isSelected) primary else (onBackground and 0x00FFFFFF) or 0x1F000000,
        )
        name.setTextColor(if (item.isSelected) background else onBackground)
    }
}
