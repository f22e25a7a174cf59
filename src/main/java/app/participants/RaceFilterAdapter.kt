/*
 * Shows selectable races as a filter list, with ListAdapter diffing updates through
 * SelectableRaceDiffCallback. Each row shows the race name, or a fixed all-participants label for
 * the entry with id -1. Selected rows get the accent color. A click passes the race at the clicked
 * position to onItemClick.
 */
package app.participants

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HorizontalRaceItemBinding
import app.diff.SelectableRaceDiffCallback
import app.display.SelectableRace
import app.theme.ThemeColors
import app.theme.getThemeAttrColor
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

class RaceFilterAdapter(
    val onItemClick: (Any?) -> Unit,
) : ListAdapter<SelectableRace, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // The click lambda looks up the item in the adapter's list when the click happens, not
        // when the holder is created.
        return RaceFilterViewHolder(
            binding =
                HorizontalRaceItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
        ) { position ->
            onItemClick(getItem(position).race)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val item = getItem(position)

        // Holders of any other type are left unbound. onCreateViewHolder only creates
        // RaceFilterViewHolder.
        if (holder is RaceFilterViewHolder) {
            // For example, with three races only position 2 counts as the end and hides its
            // trailing space.
            val isItemAtEnd = currentList.lastIndex == position

            with(holder.binding) {
                // Id -1 marks the all-races entry, which is labelled from a string resource
                // instead of a race name.
                when (item.race.id) {
                    -1L -> {
                        name
                            .setText(
                                root.resources.getText(
                                    R.string.ranking_all_participants_item
                                )
                            )
                    }

                    else -> name.text = item.race.name
                }

                // A selected row uses the accent color. Others use the theme's subtitleTextColor,
                // resolved from the row's root view.
                name.setTextColor(
                    when (item.selected) {
                        true -> ThemeColors.accent()
                        false -> getThemeAttrColor(R.attr.subtitleTextColor, root)
                    }
                )

                // Hide the trailing space after the last item
                space.isVisible = !isItemAtEnd
            }
        }
    }

    companion object {
        /**
         * Every adapter instance shares this single diff callback.
         */
        val DIFF_CALLBACK = SelectableRaceDiffCallback()
    }
}
