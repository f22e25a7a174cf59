package overlay

import android.app.Activity

/**
 * The SportID forgot-password screen's success callback (kind 26, observed on the view model's
 * resetPasswordSuccess): the screen closes with an OK result, as the login screen does on its
 * success.
 */
class OverlayHandler(val kind: Int, val target: Any) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val activity = target as Activity
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
        return Unit
    }
}
