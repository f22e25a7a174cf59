/*
 * Describes navigation from the timeline to the Zenme Vex bottom sheet. It carries an image URL
 * and a selfie id as Bundle arguments.
 */
package app.timeline

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

data class TimelineToZenmeVex(val imageUrl: String, val selfieId: Long) : NavDirections {
    override val arguments: Bundle get() {
        // A new Bundle is built on each read. The keys must match the argument names the
        // destination reads.
        val bundle = Bundle()
        bundle.putString("imageUrl", imageUrl)
        bundle.putLong("selfieId", selfieId)
        return bundle
    }

    override val actionId: Int get() {
        return R.id.action_timeline_to_zenmeVexBottomSheetFragment
    }

    override fun toString(): String {
        return "ActionTimelineToZenmeVexBottomSheetFragment(imageUrl=" + imageUrl + ", selfieId=" + selfieId + ")"
    }
}
