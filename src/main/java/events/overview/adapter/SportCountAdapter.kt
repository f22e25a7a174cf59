/*
 * Each SportCount is shown as a card inflated from one layout. The holder kind is chosen once per
 * holder from the parent's layout manager. Both kinds share a hand-built CardItemBinding, so
 * binding fills the same name, icon and pluralised count either way. Each holder also gets a
 * MultiActionLambda over this adapter: kind 9 for the fixed holder, 8 for the scrolling one.
 */
package events.overview.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardItemBinding
import app.program.ui.MultiActionLambda
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import event.holder.FixedSportCountViewHolder
import event.holder.SportCountViewHolder
import nu.veldezo.event_core.components.RatioLayoutManager
import nu.veldezo.event_core.data.model.SportCount

/**
 * The sports of the events overview, each with its number of events; a click hands the sport to
 * [onSportClick]. In a list laid out at a fixed ratio (three or fewer sports) the rows are the
 * fixed kind, otherwise the scrolling kind.
 */
class SportCountAdapter(val onSportClick: MultiActionLambda) :
    ListAdapter<SportCount, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SportCount>() {
            // Items match by key, so a sport whose count changes is rebound in place instead of
            // removed and inserted.
            override fun areItemsTheSame(oldItem: SportCount, newItem: SportCount) = oldItem.key == newItem.key

            override fun areContentsTheSame(oldItem: SportCount, newItem: SportCount) = oldItem == newItem
        }
    }

    /**
     * Widening the protected override to public lets code holding the adapter read an item by
     * position.
     */
    public override fun getItem(position: Int): SportCount = super.getItem(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing the parent gives the row its layout params; RecyclerView attaches the row
        // itself, hence false.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sport_count, parent, false)
        val binding = CardItemBinding(
            view as CardView,
            view.findViewById<View>(R.id.sportCountName) as TextView,
            view.findViewById<View>(R.id.sportCountIcon) as ImageView,
            view.findViewById<View>(R.id.sportCountBadge) as CardView,
            view.findViewById<View>(R.id.sportCountAmount) as TextView,
            0,
        )
        // viewType is ignored, so every holder in one list is the same kind. A parent that is not
        // a RecyclerView, or uses another layout manager, gets the scrolling holder.
        return if ((parent as? RecyclerView)?.layoutManager is RatioLayoutManager) {
            FixedSportCountViewHolder(binding, MultiActionLambda(9, this))
        } else {
            SportCountViewHolder(binding, MultiActionLambda(8, this))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // A holder of any other type is left unbound.
        val binding = when (holder) {
            is FixedSportCountViewHolder -> holder.binding
            is SportCountViewHolder -> holder.binding
            else -> return
        }
        val context = binding.cardView.context
        binding.titleText.setText(item.key.nameRes)
        binding.iconImage.setImageResource(item.key.iconRes)
        // The count both picks the plural form and fills the number into it, so 1 and 5 get
        // different wordings.
        binding.subtitleText.text = context.resources.getQuantityString(R.plurals.general_events_amount, item.count, item.count)
    }
}
