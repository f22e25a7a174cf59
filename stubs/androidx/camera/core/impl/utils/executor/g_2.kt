/*
 * Short (minified) name of one of the app's grab-bag helper classes, as the screens call it:
 * K = the fragment's NavController (androidx.navigation, served), looked up on first use;
 * N = open a web address from a fragment (a browser intent; an empty or missing address does
 * nothing). Only the members whose role the callers show are here; add yours in the companion.
 */
package androidx.camera.core.impl.utils.executor

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

abstract class g_2 {
    companion object {
        @JvmStatic
        fun K(fragment: Fragment): Lazy<NavController> = lazy { fragment.findNavController() }

        @JvmStatic
        fun N(fragment: Fragment, url: String?) {
            if (url.isNullOrBlank()) return
            try {
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                // No app can open the address; nothing happens.
            }
        }
    }
}
