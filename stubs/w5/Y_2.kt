/*
 * Stand-in name: the fragment-ktx result helpers under the short (minified) name the route map
 * calls: u(fragment, key, listener) = Fragment.setFragmentResultListener (the served
 * androidx.fragment.app.setFragmentResultListener).
 */
package w5

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener

object Y_2 {
    @JvmStatic
    fun u(fragment: Fragment, requestKey: String, listener: (String, Bundle) -> Unit) =
        fragment.setFragmentResultListener(requestKey, listener)
}
