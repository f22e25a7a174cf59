package actions

import android.view.View
import androidx.navigation.findNavController
import com.bumptech.glide.c_2
import nu.veldezo.event_core.data.model.ListUpdate
import tracking.TrackingDirections

/**
 * Click action of a view in a list row, built from the row's item; [kind] chooses the branch.
 * Kind 10: the finished-athlete update opens the athlete on the live tracking map.
 */
class ItemActionDispatcher(
    val kind: Int,
    val item: Any?,
) : (Any?) -> Any? {
    override fun invoke(view: Any?): Any? {
        when (kind) {
            10 -> {
                val participant = (item as ListUpdate.ParticipantFinished).participant
                c_2.w(
                    (view as View).findNavController(),
                    TrackingDirections.forParticipant(4, participant.id, participant.raceId)
                )
            }
        }
        return Unit
    }
}
