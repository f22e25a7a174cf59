package app.handler

import android.view.View
import app.closefragment.BaseCloseFragment

/**
 * Click listener of the chat viewers; [kind] 18 is a viewer's close button: the viewer screen
 * ([target], a BaseCloseFragment) closes its page.
 */
class ClickHandler(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            18 -> (target as BaseCloseFragment).closeCurrentPage()
            else -> throw IllegalStateException("ClickHandler: no click of kind $kind")
        }
    }
}
