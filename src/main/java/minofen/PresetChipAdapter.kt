/*
 * Shows event filter presets as chips in a RecyclerView and styles each chip by whether its preset
 * is selected. Diffing uses the shared DIFF_CALLBACK. Binding recolours the chip background and
 * text for the item at each position. New holders are made by inflating the chip layout and
 * checking that its required child exists.
 */
package minofen

import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import clicks.ItemClickCallback
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import databinding.TextChipBinding
import app.timeline.ItemDiffCallback
import recycler.BaseViewHolder
import recycler.ListAdapterBase
import app.event.ThemeColors
import ui.resolveAttrColor
import views.ViewFinder

class PresetChipAdapter(val onPresetClick: (preset: SelectableEventFilterPreset) -> Unit) :
    ListAdapterBase<SelectableEventFilterPreset, BaseViewHolder>(
        PresetChipAdapter.Companion.DIFF_CALLBACK as androidx.recyclerview.widget.DiffUtil.ItemCallback<SelectableEventFilterPreset>
    ) {
    companion object {
        val DIFF_CALLBACK = ItemDiffCallback(22)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Holders created by onCreateViewHolder are ChipViewHolder instances; this cast relies on
        // that.
        val holder = holder as ChipViewHolder
        val item = getItem(position)

        with(holder) {
            // Selected chips take the primary tint with background-coloured text. Others use
            // color_on_background_12 with colorOnBackground text.
            binding.container.backgroundTintList = if (item.isSelected) {
                ThemeColors.getPrimaryColorStateList()
            } else {
                ContextCompat.getColorStateList(itemView.context, R.color.color_on_background_12)
            }

            binding.payload.setText(item.preset.title)

            val textColor = if (item.isSelected) {
                resolveAttrColor(R.attr.backgroundColor, itemView)
            } else {
                resolveAttrColor(R.attr.colorOnBackground, itemView)
            }

            binding.payload.setTextColor(textColor)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val onClick = ItemClickCallback(26, this)
        val view = com.google.android.gms.internal.play_billing.v1_2.j(parent, R.layout.text_chip, parent, false)
        // chipName is the one required child. When it is missing, a NullPointerException names its
        // resource, as in FilterMapBindingFactory.
        val chipName = ViewFinder.findChildViewById(R.id.chipName, view) as TextView?
        if (chipName == null) {
            val message = "Missing required view with ID: " + view.resources.getResourceName(R.id.chipName)
            throw NullPointerException(message)
        }
        // This is an unchecked cast, so the chip layout root must be a ConstraintLayout.
        val layout = view as ConstraintLayout
        val binding = TextChipBinding(7, layout, chipName)
        return ChipViewHolder(binding, onClick)
    }
}
