/*
 * Shows sponsors in a RecyclerView in one of two fixed modes chosen by the constructor. Mode 0
 * shows each Sponsor as a card with its image; any other mode shows each SponsorCategory with a
 * title, a description and a nested grid of its items. onCreateViewHolder inflates and binds the
 * layout for the mode, and onBindViewHolder fills it from the list submitted through ListAdapter.
 * ListAdapter diffs that list with the callback the constructor picked.
 */
package app.participants2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import coil.dispose
import coil.load
import com.bumptech.glide.e_2
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.data.model.Sponsor
import nu.veldezo.event_core.data.model.SponsorCategory
import app.databinding.LoaderItemBinding
import app.databinding.MultiLayoutBinding
import overlay.OverlayCallback
import splits.ItemCallbackFactory

/**
 * The viewType property decides layout and binding for every row, not the per-item view type that
 * RecyclerView passes, so one instance never mixes sponsors and categories.
 */
class SponsorAdapter private constructor(
    val listener: (Any?) -> Any?,
    config: ItemCallbackFactory,
    val viewType: Int
) : ListAdapter<Any, RecyclerView.ViewHolder>(config) {

    /**
     * Sponsor mode: mode 0 with the sponsor diff callback.
     */
    constructor(listener: SponsorCallback) : this(
        listener,
        SPONSOR_DIFF_CALLBACK,
        0
    )

    /**
     * Category mode: mode 1 with the category diff callback.
     */
    constructor(listener: SponsorListCallback) : this(
        listener,
        CATEGORY_DIFF_CALLBACK,
        1
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                holder as CardViewHolder
                val item = getItem(position) as Sponsor
                // Cancelling the old request and clearing the drawable before loading keeps a
                // recycled card from showing, or later receiving, the previous sponsor's image.
                val binding = holder.binding
                (binding.payload as ImageView).dispose()
                (binding.payload as ImageView).setImageDrawable(null)
                (binding.payload as ImageView).load(item.imageUrl)
            }

            else -> {
                holder as NestedGridViewHolder
                val item = getItem(position) as SponsorCategory
                val description = item.description
                val title = item.title
                val binding = holder.binding
                val layoutManager = holder.layoutManager
                val items = item.items
                // Two columns when the category has more than one item, otherwise one;
                // GridSpacingDecoration reads this count from the holder for its offsets.
                layoutManager.spanCount = if (items.size > 1) 2 else 1
                (binding.layoutView as TextView).visibility =
                    if (!title.isNullOrEmpty()) 0 else 8
                // The title view was just made visible (0) only for a non-empty title and gone (8)
                // otherwise; the text is set either way.
                binding.layoutView.setText(title)
                val adapter = holder.adapter
                adapter.submitList(items)
                (binding.thirdView as TextView).visibility =
                    if (!description.isNullOrEmpty()) 0 else 8
                // The description is passed on only when it is non-null, while an empty one still
                // leaves the view gone.
                if (description != null) {
                    e_2.r(binding.thirdView, description)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Switches on this.viewType, not the parameter, so the layout matches the cast made in
        // onBindViewHolder.
        when (this.viewType) {
            0 -> {
                val callback = OverlayCallback(28, this)
                val inflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView adds the row view itself.
                val view = inflater.inflate(R.layout.item_sponsor, parent, false)
                val imageView = ViewBindings.findChildViewById<ImageView>(
                    view,
                    R.id.image
                )
                // A layout without the required child fails here with a NullPointerException
                // naming the missing ID, instead of failing later during binding.
                if (imageView == null) {
                    throw NullPointerException(
                        "Missing required view with ID: "
                                + view.resources.getResourceName(R.id.image)
                    )
                }
                val binding = LoaderItemBinding(
                    3,
                    view as CardView,
                    imageView
                )
                return CardViewHolder(binding, callback)
            }

            else -> {
                val callback = OverlayCallback(29, this)
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.item_sponsor_category, parent, false)
                val description = ViewBindings.findChildViewById<TextView>(
                    view,
                    R.id.description
                )
                if (description == null) {
                    throw NullPointerException(
                        "Missing required view with ID: "
                                + view.resources.getResourceName(R.id.description)
                    )
                }
                val recycler = ViewBindings.findChildViewById<RecyclerView>(
                    view,
                    R.id.recycler
                )
                if (recycler == null) {
                    throw NullPointerException(
                        "Missing required view with ID: "
                                + view.resources.getResourceName(R.id.recycler)
                    )
                }
                val title = ViewBindings.findChildViewById<TextView>(
                    view,
                    R.id.title
                )
                if (title == null) {
                    throw NullPointerException(
                        "Missing required view with ID: "
                                + view.resources.getResourceName(R.id.title)
                    )
                }
                val binding = MultiLayoutBinding(
                    view as ConstraintLayout,
                    description,
                    recycler,
                    title,
                    11
                )
                return NestedGridViewHolder(binding, callback)
            }
        }
    }

    /**
     * The diff callbacks live in the companion, so every adapter instance of a mode shares the
     * same one.
     */
    companion object {
        val SPONSOR_DIFF_CALLBACK = ItemCallbackFactory(5)
        val CATEGORY_DIFF_CALLBACK = ItemCallbackFactory(6)
    }

}
