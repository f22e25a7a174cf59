package tracking

/**
 * The end of the camera's move onto the route ([kind] 0): the highlight tour starts at its first
 * highlight.
 */
class CameraMoveCallback(private val controller: RouteCameraController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        controller.animateToHighlight(0)
    }
}
