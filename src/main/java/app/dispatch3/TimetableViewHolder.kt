package app.dispatch3

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTimetableBinding

/** Holder of one timetable row (TimetableAdapter binds it). */
class TimetableViewHolder(val binding: ItemTimetableBinding) : RecyclerView.ViewHolder(binding.root)
