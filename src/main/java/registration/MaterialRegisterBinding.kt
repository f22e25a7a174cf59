package registration

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * View binding of the sign-in service's registration form (the Material design): the root and
 * the text under the form whose links (terms, privacy) are clickable.
 */
class MaterialRegisterBinding(
    private val rootView: View,
    @JvmField val linkText: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
