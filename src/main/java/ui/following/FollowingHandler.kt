/*
 * Routes a one-argument callback for FollowingFragment by the id fixed at construction, so one
 * class serves several observers: refresh state, item taps, item count, list updates,
 * scroll-container visibility and position-based opening. Each branch casts its argument to the
 * type its id expects, and the method always returns Unit.
 */
package ui.following

import androidx.core.view.isVisible
import com.bumptech.glide.c_2
import app.navigation.OpenEventAction
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantEvent
import nu.veldezo.event_core.feature.following.FollowingFragment

// Lambdas used by FollowingFragment
class FollowingHandler(val receiver: FollowingFragment, val id: Int) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        when (id) {
            0 -> {
                val refreshing = (p1 as Boolean)
                receiver.binding.refreshLayout.isRefreshing = refreshing
            }
            1 -> {
                // A Participant opens its followTarget and a ParticipantEvent opens an
                // OpenEventAction built from its id, both through c_2.w; any other value is
                // ignored.
                when (p1) {
                    is Participant -> c_2.w(receiver.navController, p1.followTarget)
                    is ParticipantEvent -> c_2.w(receiver.navController, OpenEventAction(p1.id))
                }
            }
            2 -> {
                receiver.swipeTouchHelper.itemCount = p1 as Int
            }
            3 -> {

                val newFollowing = (p1 as List<Participant>)

                // Whatever the adapter passes to onRemove must be an Int, because the new handler
                // with id 2 casts it and stores it in swipeTouchHelper.itemCount.
                receiver.followingAdapter.submitParticipants(
                    newFollowing,
                    onRemove = FollowingHandler(receiver, 2)
                )
            }
            4 -> {
                val hide = (p1 as Boolean)
                receiver.binding.scrollContainer.isVisible = !hide
            }
            else -> {
                // Every id above 4 ends up here: a Participant at the position is opened through
                // c_2.w and then removed from the adapter; any other item leaves both untouched.
                val position = (p1 as Int)

                val participant =
                    receiver.followingAdapter.getItem(position) as? Participant

                participant?.let {
                    // This is a participant
                    c_2.w(receiver.navController, it.followTarget)

                    receiver.followingAdapter.removeAt(position)
                }
            }
        }
        return Unit
    }
}
