package app.timeline

import android.view.View

/**
 * Runs when the features a view depends on are enabled (androidx.camera.core.c_2.i) and gets that
 * view; [kind] 0 is the timeline's live-tracking banner (value: the timeline), which stays shown.
 */
class FeatureVisibilityLambda(
    private val kind: Int,
    private val value: Any?,
) : (Any?) -> Unit {

    override fun invoke(view: Any?) {
        when (kind) {
            else -> (view as View).visibility = View.VISIBLE
        }
    }
}
