// Short-named stand-in for AndroidX's ViewCompat.setOnApplyWindowInsetsListener
// (androidx.core, served) as the profile screens call it (M_2.m): the view's insets go to the
// screens' own listener form (insets.WindowInsetsListener), wrapped.
package n2

import android.view.View
import androidx.core.view.ViewCompat
import insets.WindowInsetsListener
import insets.WindowInsetsWrapper

object M_2 {
    @JvmStatic
    fun m(view: View, listener: WindowInsetsListener) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            listener.onApplyWindowInsets(v, WindowInsetsWrapper(insets)).compat
        }
    }

    /** The plain AndroidX listener form (the GPS step's GpsPermissionListener). */
    @JvmStatic
    fun m(view: View, listener: androidx.core.view.OnApplyWindowInsetsListener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener)
    }
}
