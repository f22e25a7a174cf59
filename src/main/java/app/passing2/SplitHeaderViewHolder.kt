package app.passing2

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/** The "add participant" row of the race replay's participant list (item_replay_add_participant). */
class SplitHeaderViewHolder(val view: FrameLayout) : RecyclerView.ViewHolder(view)
