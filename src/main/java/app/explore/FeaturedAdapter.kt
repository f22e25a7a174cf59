package app.explore

import app.home.FeaturedViewHolder
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.data.model.ListUpdate

class FeaturedAdapter(
    val onItemClick: ExploreActionHandler,
) : ListAdapter<ListUpdate.Featured, RecyclerView.ViewHolder>(FeaturedDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every holder forwards taps to the same handler, passing the featured item it reports.
        return FeaturedViewHolder.create(parent) { featured -> onItemClick.invoke(featured) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FeaturedViewHolder).bindFeatured(getItem(position))
    }

    // P10: the featured switch (MultiActionLambda kind 21) reads the item at a tapped position
    public override fun getItem(position: Int): ListUpdate.Featured = super.getItem(position)
}
