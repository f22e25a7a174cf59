package app.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/**
 * A chip of the rankings screen's horizontal row (horizontal_ranking_item: the ranking's name and a
 * trailing space), bound as the label-and-space row binding its holder keeps.
 */
object HorizontalRankingItemBinding {

    @JvmStatic
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SpacerItemBinding {
        val root = inflater.inflate(R.layout.horizontal_ranking_item, parent, false) as LinearLayout
        if (attachToParent) parent?.addView(root)
        return SpacerItemBinding(root, root.findViewById(R.id.name), root.findViewById(R.id.space), 0)
    }
}

/** The chip's name label. */
val SpacerItemBinding.name: TextView get() = labelText

/** The space after the chip, hidden on the last one. */
val SpacerItemBinding.space: Space get() = spacer
