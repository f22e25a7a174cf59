package app.participant

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import com.google.android.flexbox.FlexboxLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.display.ParticipantStatsItem

/**
 * The stats grid of the participant detail: one cell per stat (its value over its description),
 * [columns] cells to a row (the grid's width shared out evenly; the grid's layout manager is a
 * FlexboxLayoutManager, ParticipantStatsLayoutManager, whose rows read its own layout params).
 */
class ParticipantStatsAdapter(val columns: Int) :
    ListAdapter<ParticipantStatsItem, ParticipantStatsAdapter.StatHolder>(DIFF_CALLBACK) {

    class StatHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatHolder {
        val width = if (columns > 0 && parent.measuredWidth > 0) parent.measuredWidth / columns else ViewGroup.LayoutParams.WRAP_CONTENT
        return StatHolder(
            TextView(parent.context).apply {
                layoutParams = FlexboxLayoutManager.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                gravity = Gravity.CENTER
            },
        )
    }

    override fun onBindViewHolder(holder: StatHolder, position: Int) {
        val item = getItem(position)
        holder.text.text = "${item.value}\n${item.description}"
    }

    /** submitList under the short name the stats binders call it by. */
    fun r(list: List<ParticipantStatsItem>, commitCallback: Runnable?) = submitList(list, commitCallback)

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ParticipantStatsItem>() {
            override fun areItemsTheSame(oldItem: ParticipantStatsItem, newItem: ParticipantStatsItem) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: ParticipantStatsItem, newItem: ParticipantStatsItem) = oldItem == newItem
        }
    }
}
