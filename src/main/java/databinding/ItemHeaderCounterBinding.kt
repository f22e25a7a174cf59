package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.PlaybackControlsBinding
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/**
 * Inflates the timeline header's countdown (item_header_counter) into the shared binding's layout-0
 * form: fastButton = the bottom space, counter = the date, seekbarMax/seekbarMin/playPauseButton/
 * seekbar = days/hours/minutes/seconds, slowButton = the title.
 */
object ItemHeaderCounterBinding {
    @JvmStatic
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PlaybackControlsBinding {
        val root = inflater.inflate(R.layout.item_header_counter, parent, false) as ConstraintLayout
        if (attachToParent) parent?.addView(root)
        return PlaybackControlsBinding(
            root,
            root.findViewById<Space>(R.id.bottomSpace)!!,
            root.findViewById<TextView>(R.id.date)!!,
            root.findViewById<TextView>(R.id.days)!!,
            root.findViewById<TextView>(R.id.hours)!!,
            root.findViewById<TextView>(R.id.minutes)!!,
            root.findViewById<TextView>(R.id.seconds)!!,
            root.findViewById<TextView>(R.id.title)!!,
        )
    }
}
