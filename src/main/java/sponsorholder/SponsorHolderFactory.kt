/*
 * Inflates the sponsor row, gathers its image, text and divider views into an ImageTextBinding,
 * and wraps the plain listener as a Callback before building the holder.
 */
package sponsorholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ImageTextBinding
import app.home.CompactItemViewHolder
import callback.Callback
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/**
 * Creates the timeline's single-sponsor row (logo, category, divider); [highlighted] is true for
 * sponsors and false for partners.
 */
object SponsorHolderFactory {
    @JvmStatic
    fun create(parent: ViewGroup, highlighted: Boolean, listener: (Any?) -> Unit): CompactItemViewHolder {
        // With attachToRoot false the row takes the parent's layout params but is not added to it;
        // the cast throws unless the layout's root is a ConstraintLayout.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_update_sponsor, parent, false) as ConstraintLayout
        val binding = ImageTextBinding(
            view,
            view.findViewById<ImageView>(R.id.image)!!,
            view.findViewById<TextView>(R.id.text)!!,
            view.findViewById<android.view.View>(R.id.divider)!!,
            0,
        )
        val onClick = object : Callback {
            // The listener's Unit result is returned as the callback's result.
            override fun invoke(item: Any?): Any? = listener(item)
        }
        return CompactItemViewHolder(binding, highlighted, onClick)
    }
}
