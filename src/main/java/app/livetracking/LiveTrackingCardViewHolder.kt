package app.livetracking

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A live tracking card in a list; its badge button opens live tracking (CallbackDispatcher kind 20). */
class LiveTrackingCardViewHolder(view: View) : RecyclerView.ViewHolder(view)
