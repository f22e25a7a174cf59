package app.passing2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.NotificationItemBinding

/**
 * A participant row of the race replay's participant list (item_replay_participant): its
 * [binding], and [participantId], the replayed participant, whose row is outlined. A tap
 * reports the row's position to [onClick].
 */
class ParticipantViewHolder(
    val binding: NotificationItemBinding,
    val participantId: Long,
    onClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    init {
        itemView.setOnClickListener { onClick(bindingAdapterPosition) }
    }
}
