package followers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.data.model.Follower

/**
 * The followers list: one row a follower (avatar, name, event) with a remove button. Binding a row
 * near the end asks for the next page.
 */
class FollowersAdapter(
    /** True when no custom theme is active: the rows keep the default avatar background. */
    private val defaultColors: Boolean,
    /** Called with a follower the user wants to remove (its row's remove button). */
    val onFollowerClick: (Follower) -> Unit,
    private val onLoadMore: () -> Unit,
) : ListAdapter<Follower, FollowersAdapter.FollowerViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowerViewHolder =
        FollowerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_follower, parent, false))

    override fun onBindViewHolder(holder: FollowerViewHolder, position: Int) {
        val follower = getItem(position)
        holder.name.text = follower.fullName
        holder.eventName.text = follower.eventName.orEmpty()
        holder.eventName.isVisible = !follower.eventName.isNullOrEmpty()
        if (!defaultColors) holder.avatar.background = null
        holder.avatar.load(follower.avatarUrl)
        holder.remove.setOnClickListener { onFollowerClick(follower) }
        if (position >= itemCount - LOAD_MORE_DISTANCE) {
            onLoadMore()
        }
    }

    public override fun getItem(position: Int): Follower = super.getItem(position)

    class FollowerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.findViewById<ImageView>(R.id.avatar)!!
        val name: TextView = view.findViewById<TextView>(R.id.name)!!
        val eventName: TextView = view.findViewById<TextView>(R.id.eventName)!!
        val remove: ImageButton = view.findViewById<ImageButton>(R.id.removeButton)!!
    }

    companion object {
        /** Rows from the end at which the next page is asked for. */
        const val LOAD_MORE_DISTANCE = 5

        val DIFF = object : DiffUtil.ItemCallback<Follower>() {
            override fun areItemsTheSame(oldItem: Follower, newItem: Follower) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Follower, newItem: Follower) = oldItem == newItem
        }
    }
}
