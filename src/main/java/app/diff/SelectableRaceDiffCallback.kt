package app.diff

import androidx.recyclerview.widget.DiffUtil
import app.display.SelectableRace

/** The race filter's diff: one race is the same row (by id); its contents change with the selection. */
class SelectableRaceDiffCallback : DiffUtil.ItemCallback<SelectableRace>() {
    override fun areItemsTheSame(oldItem: SelectableRace, newItem: SelectableRace): Boolean =
        oldItem.race.id == newItem.race.id

    override fun areContentsTheSame(oldItem: SelectableRace, newItem: SelectableRace): Boolean = oldItem == newItem
}
