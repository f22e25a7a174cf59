package app.participant

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * The stats grid of the participant detail: one cell per (label, value) stat, [columns] cells to a
 * row (the grid's width shared out evenly).
 */
class ParticipantStatsAdapter(val columns: Int) :
    ListAdapter<Pair<String, String>, ParticipantStatsAdapter.StatHolder>(DIFF_CALLBACK) {

    class StatHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatHolder {
        val width = if (columns > 0 && parent.measuredWidth > 0) parent.measuredWidth / columns else ViewGroup.LayoutParams.WRAP_CONTENT
        return StatHolder(
            TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                gravity = Gravity.CENTER
            },
        )
    }

    override fun onBindViewHolder(holder: StatHolder, position: Int) {
        val (label, value) = getItem(position)
        holder.text.text = "$value\n$label"
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Pair<String, String>>() {
            override fun areItemsTheSame(oldItem: Pair<String, String>, newItem: Pair<String, String>) = oldItem.first == newItem.first
            override fun areContentsTheSame(oldItem: Pair<String, String>, newItem: Pair<String, String>) = oldItem == newItem
        }
    }
}
