package layout

import app.closefragment.BaseCloseFragment

/**
 * One-argument callback on [target] selected by [kind]; kind 24 hands a failure to the close
 * fragment's failure handler (the observer BaseCloseFragment.subscribeUi installs).
 */
class ContactCallback(val kind: Int, val target: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            24 -> (target as BaseCloseFragment).handleFailure(value)
        }
        return Unit
    }
}
