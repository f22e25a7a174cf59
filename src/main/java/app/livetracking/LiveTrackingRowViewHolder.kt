package app.livetracking

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A live tracking row in a list; its badge button opens live tracking (CallbackDispatcher kind 21). */
class LiveTrackingRowViewHolder(view: View) : RecyclerView.ViewHolder(view)
