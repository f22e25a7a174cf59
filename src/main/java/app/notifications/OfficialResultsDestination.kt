package app.notifications

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/** Opens the rankings (a notification that the official results are out). */
class OfficialResultsDestination : NavDirections {
    override val actionId: Int get() = R.id.ranking_list
    override val arguments: Bundle get() = Bundle()
}
