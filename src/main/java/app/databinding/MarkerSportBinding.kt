/*
 * Inflates a sport's map marker with no parent, so the root comes back detached, and keeps its one
 * icon view. A missing icon id fails at the as ImageView cast.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/** View binding of marker_sport (a sport's map marker). */
class MarkerSportBinding(private val rootView: FrameLayout, @JvmField val icon: ImageView) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): MarkerSportBinding {
            val root = inflater.inflate(R.layout.marker_sport, null, false) as FrameLayout
            return MarkerSportBinding(root, root.findViewById<View>(R.id.icon) as ImageView)
        }
    }
}
