/*
 * Inflates the featured-update layout and wraps its image, title, subtitle and time views in a
 * ListItemBinding. It returns a FeaturedViewHolder that carries the caller's listener.
 */
package featuredholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.databinding.ListItemBinding
import app.home.FeaturedViewHolder
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/** Creates the timeline's featured-update row (image, title, subtitle, publish date). */
object FeaturedHolderFactory {
    /**
     * JvmStatic lets Java callers call create on the class directly.
     */
    @JvmStatic
    fun create(parent: ViewGroup, listener: (Int) -> Unit): FeaturedViewHolder {
        // The parent supplies layout params only; the row is not attached here.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_update_featured, parent, false) as ViewGroup
        val binding = ListItemBinding(
            view,
            view.findViewById<View>(R.id.image),
            view.findViewById<TextView>(R.id.title),
            view.findViewById<TextView>(R.id.subtitle),
            view.findViewById<TextView>(R.id.time),
            0,
        )
        return FeaturedViewHolder(binding, listener)
    }
}
