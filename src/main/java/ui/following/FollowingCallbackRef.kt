/*
 * Adapts a three-argument callback for FollowingFragment. Given request code 4 and a list
 * position, it toggles follow on the participant at that position and drops the row from the
 * adapter. The receiver is held untyped and cast to FollowingFragment only when code 4 arrives, so
 * a receiver of another type fails there with ClassCastException.
 */
package ui.following

import content.PermissionContent
import geometry.PackedSize
import hosting.HostRegistry
import hosting.HostView
import metrics.PermissionMeta
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.following.FollowingFragment

// Callable reference used by FollowingFragment
class FollowingCallbackRef(val receiver: Any) : (Any?, Any?, Any?) -> Any? {

    // Always 0, so only the first branch is taken
    val id: Int = 0

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (id) {
            0 -> {
                // p2 and p3 must be Numbers, or the cast throws; p1 is not read in this branch.
                // Any code other than 4 does nothing and still returns Unit.
                val requestCode = (p2 as Number).toInt()
                val result = (p3 as Number).toInt()
                if (requestCode == 4) {
                    val fragment = receiver as FollowingFragment
                    // An item at that position that is not a Participant is skipped by the safe
                    // cast below.
                    val scannedUserId = fragment.followingAdapter.getItem(result)

                    (scannedUserId as? Participant)?.let {
                        fragment.startupViewModel.toggleFollow(
                            fragment.requireContext(),
                            it
                        ) {
                            // The row is removed only inside the lambda passed to toggleFollow,
                            // not directly by this method.
                            fragment.followingAdapter.removeAt(result)
                        }
                    }
                }
                Unit
            }
            else -> {
                if (p1 != null) {
                    throw ClassCastException()
                }
                val activityResult = (p2 as PackedSize)
                val permissions = p3 as (Any?) -> Any?
                val host = receiver as HostView
                val resources = host.context.resources

                val meta =
                    PermissionMeta(resources.displayMetrics.density, resources.configuration.fontScale)
                val content = PermissionContent(meta, activityResult.packedValue, permissions)
                HostRegistry.instance.attach(host, null, content)
            }
        }
    }
}
