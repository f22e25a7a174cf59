package holders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.NotificationItemBinding
import app.databinding.TextPairBinding

/*
 * The rows of the notifications inbox (app.notifications.NotificationAdapter): one holder per
 * notification kind, each keeping its binding; a tap on a row hands the row's adapter position to
 * the click handler the adapter gives it.
 */

/** A section header row ("Recent", "Earlier"). */
class NotificationHeaderViewHolder(val binding: TextPairBinding) : RecyclerView.ViewHolder(binding.root)

/** Base of the notification rows: the row's click goes to [onClick] with its position. */
abstract class NotificationRowViewHolder(
    val binding: NotificationItemBinding,
    onClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.setOnClickListener {
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                onClick(position)
            }
        }
    }
}

class GeneralViewHolder(binding: NotificationItemBinding, onClick: (Int) -> Unit) : NotificationRowViewHolder(binding, onClick)

class OfficialResultsViewHolder(binding: NotificationItemBinding, onClick: (Int) -> Unit) : NotificationRowViewHolder(binding, onClick)

class ParticipantStartedViewHolder(binding: NotificationItemBinding, onClick: (Int) -> Unit) : NotificationRowViewHolder(binding, onClick)

class ParticipantPassedViewHolder(binding: NotificationItemBinding, onClick: (Int) -> Unit) : NotificationRowViewHolder(binding, onClick)

class ParticipantFinishedViewHolder(binding: NotificationItemBinding, onClick: (Int) -> Unit) : NotificationRowViewHolder(binding, onClick)

class ArticleViewHolder(binding: NotificationItemBinding, onClick: (Int) -> Unit) : NotificationRowViewHolder(binding, onClick)
