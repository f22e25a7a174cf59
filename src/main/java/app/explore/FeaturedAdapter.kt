package app.explore

import app.home.FeaturedViewHolder
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.data.model.ListUpdate

class FeaturedAdapter(
    val onItemClick: ExploreActionHandler,
) : ListAdapter<ListUpdate.Featured, RecyclerView.ViewHolder>(FeaturedDiffCallback() as androidx.recyclerview.widget.DiffUtil.ItemCallback<ListUpdate.Featured>) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every holder forwards taps to the same handler, passing the featured item it reports.
        return FeaturedViewHolder.create(parent) { featured: ListUpdate.Featured -> onItemClick.invoke(featured) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FeaturedViewHolder).bindFeatured(getItem(position))
    }

    // The featured switch (MultiActionLambda kind 21) reads the item at a tapped position
    public override fun getItem(position: Int): ListUpdate.Featured = super.getItem(position)
}

// The featured row holder built for this adapter; a tap reports the featured item at the row's
// position.
private fun FeaturedViewHolder.Companion.create(parent: ViewGroup, onClick: (ListUpdate.Featured) -> Unit): FeaturedViewHolder {
    lateinit var holder: FeaturedViewHolder
    holder = featuredholder.FeaturedHolderFactory.create(parent) { position ->
        (holder.bindingAdapter as? FeaturedAdapter)?.let { onClick(it.getItem(position)) }
    }
    return holder
}
