/*
 * Shows one ListUpdate.Featured entry in a list row. bindFeatured first clears the previous image,
 * then loads the new image URL with Coil. It then fills three text views with the title, the
 * subtitle and the formatted publish date. clear() overrides ContainerViewHolder and is also
 * called at the start of every bind.
 */
package app.home

import android.support.v4.media.session.b_2
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemBinding
import app.format.DateFormatter
import app.ui.content2.ContainerViewHolder
import coil.dispose
import coil.load
import nu.veldezo.event_core.data.model.ListUpdate

class FeaturedViewHolder(
    val binding: ListItemBinding,
    listener: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root), ContainerViewHolder {

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    init {
        b_2.b0(this, listener)
    }

    override fun clear() {
        with(binding.iconView as ImageView) {
            dispose()
            setImageDrawable(null)
        }
    }

    fun bindFeatured(featuredData: ListUpdate.Featured) {
        // Runs before the new load so that a Coil request from the previous binding is cancelled
        // first and cannot land in the rebound row.
        clear()

        (binding.iconView as ImageView).load(featuredData.imageUrl)
        with(binding.toggleView as TextView) {
            text = featuredData.title
        }
        with(binding.titleView as TextView) {
            text = featuredData.subtitle
        }
        with(binding.dividerView as TextView) {
            // DateFormatter gets the root view's context along with publishedFrom.
            text = DateFormatter.format(featuredData.publishedFrom, binding.root.context)
        }
    }
}
