/*
 * Shows a list of races in a RecyclerView, one row per race. ListAdapter diffs each submitted list
 * with the callback passed in. onCreateViewHolder inflates list_item_race into a RaceHolder, and
 * onBindViewHolder fills its three views from the race at that position.
 */
package app.eventdetail.listeners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.data.model.Race
import recycler.BaseViewHolder

/**
 * The races section of the event detail sheet: each race with a route, by its sport's icon and
 * its name.
 */
class RaceSportAdapter(diffCallback: DiffUtil.ItemCallback<Race>) :
    ListAdapter<Race, RaceSportAdapter.RaceHolder>(diffCallback) {

    companion object {
        @JvmField
        val ITEM_CALLBACK = object : DiffUtil.ItemCallback<Race>() {
            // Rows match by race id, so an edited race is redrawn in place rather than removed and
            // inserted.
            override fun areItemsTheSame(oldItem: Race, newItem: Race) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Race, newItem: Race) = oldItem == newItem
        }
    }

    /**
     * Looks its views up once per holder, not on every bind.
     */
    class RaceHolder(view: View) : BaseViewHolder(view) {
        val icon = view.findViewById<View>(R.id.icon) as ImageView
        val name = view.findViewById<View>(R.id.name_and_distance) as TextView
        val info = view.findViewById<View>(R.id.info) as TextView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RaceHolder =
        RaceHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_race, parent, false))

    override fun onBindViewHolder(holder: RaceHolder, position: Int) {
        val race = getItem(position)
        // The icon and the info text both come from the race's sport, so the info line shows the
        // sport's name.
        holder.icon.setImageResource(race.sport.iconRes)
        holder.name.text = race.name
        holder.info.setText(race.sport.nameRes)
    }
}
