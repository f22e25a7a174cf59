/*
 * Stand-ins: Compose focus internals (FocusTargetNode, FocusOwner) as the merged chat lambda
 * (kind 17, a focus search step) uses them: a target, and the controller's root target.
 */
package focus

open class FocusTarget

class FocusController(val rootTarget: FocusTarget)
