/*
 * Short name under which the profile setup listens for a fragment result: the fragment-ktx
 * setFragmentResultListener (served, androidx.fragment).
 */
package results

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener

object FragmentResults {
    @JvmStatic
    fun setListener(fragment: Fragment, requestKey: String, listener: (String, Bundle) -> Any?) {
        fragment.setFragmentResultListener(requestKey) { key, result -> listener(key, result) }
    }
}
