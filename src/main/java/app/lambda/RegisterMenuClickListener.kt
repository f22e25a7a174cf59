/*
 * Shows the given popup menu when a register field is clicked, after calling b_2.J with the
 * fragment and the view. Both branches do the same, so action does not change the result. A null
 * view throws at view!!.
 */
package app.lambda

import android.view.View
import android.widget.PopupMenu
import nu.veldezo.sportid.register.MaterialRegisterFragment

class RegisterMenuClickListener(
    private val fragment: MaterialRegisterFragment,
    private val menu: PopupMenu,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                android.support.v4.media.session.b_2.J(fragment, view!!)
                menu.show()
            }

            else -> {
                android.support.v4.media.session.b_2.J(fragment, view!!)
                menu.show()
            }
        }
    }
}
