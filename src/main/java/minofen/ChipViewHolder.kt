package minofen

import android.support.v4.media.session.b_2
import clicks.ItemClickCallback
import databinding.TextChipBinding
import recycler.BaseViewHolder

/** One preset chip of the events map; a click hands the chip's position to [onClick]. */
class ChipViewHolder(val binding: TextChipBinding, onClick: ItemClickCallback) : BaseViewHolder(binding.container) {
    init {
        b_2.b0(this, onClick)
    }
}
