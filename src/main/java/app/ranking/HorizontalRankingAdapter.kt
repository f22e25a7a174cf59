/*
 * Lists rankings by name, colouring the selected one and hiding the spacer on the last row. A
 * click hands the item at the clicked position to the listener. DiffUtil matches rows by ranking
 * id and redraws a row when its SelectableRanking values differ.
 */
package app.ranking

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.databinding.HorizontalRankingItemBinding
import app.databinding.name
import app.databinding.space
import app.display.SelectableRanking
import app.theme.ThemeColors
import app.theme.attr
import androidx.appcompat.R

class HorizontalRankingAdapter(val listener: (Any?) -> Unit) :
    ListAdapter<SelectableRanking, RankingFilterViewHolder>(
        HorizontalRankingAdapter.HorizontalRankingDiffCallback
    ) {
    // The rankings screen's form: a click hands on the id of the clicked ranking (the Unit
    // parameter only keeps its JVM signature apart from the primary constructor's)
    constructor(onClickRace: (Long) -> Unit, @Suppress("UNUSED_PARAMETER") unit: Unit = Unit) : this({ item: Any? -> onClickRace((item as SelectableRanking).ranking.id) })

    /**
     * Public so that code outside the adapter can read an item by its position.
     */
    public override fun getItem(position: Int): SelectableRanking = super.getItem(position)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RankingFilterViewHolder {
        // The item is read when the click happens, not when the holder is made, so a recycled
        // holder reports the row it shows now.
        val onClick = { position: Int -> listener(getItem(position)) }
        return RankingFilterViewHolder(
            HorizontalRankingItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onClick
        )
    }

    override fun onBindViewHolder(holder: RankingFilterViewHolder, position: Int) {
        val item = getItem(position)
        // For a list of 4, lastIndex is 3, so only position 3 hides its spacer.
        val isLastItem = currentList.lastIndex == position

        val binding = holder.binding
        binding.name.text = item.ranking.name
        // Unselected names take the theme's subtitleTextColor attribute, resolved against the
        // row's root view.
        binding.name.setTextColor(
            if (item.selected) ThemeColors.selectedColor()
            else attr(R.attr.subtitleTextColor, binding.root)
        )
        binding.space.isGone = isLastItem
    }

    object HorizontalRankingDiffCallback : DiffUtil.ItemCallback<SelectableRanking>() {
        /**
         * Matching by id alone makes a changed name or selection an update in place rather than a
         * remove and insert.
         */
        override fun areItemsTheSame(
            oldItem: SelectableRanking,
            newItem: SelectableRanking
        ): Boolean = oldItem.ranking.id == newItem.ranking.id

        override fun areContentsTheSame(
            oldItem: SelectableRanking,
            newItem: SelectableRanking
        ): Boolean = oldItem == newItem
    }
}
