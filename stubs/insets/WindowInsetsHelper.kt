// Stand-in name for AndroidX's ViewCompat.setOnApplyWindowInsetsListener (androidx.core, served),
// under the name the settings and edit-profile screens call.
package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat

object WindowInsetsHelper {
    @JvmStatic
    fun setOnApplyWindowInsetsListener(view: View, listener: OnApplyWindowInsetsListener?) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener)
    }
}
