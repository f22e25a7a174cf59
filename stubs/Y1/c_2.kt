/*
 * Short-named stand-in for AndroidX core's ContextCompat (served, androidx.core) as the screens
 * call it: a = checkSelfPermission, c = getColor.
 */
package Y1

import android.content.Context
import androidx.core.content.ContextCompat

object c_2 {
    @JvmStatic
    fun a(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)

    @JvmStatic
    fun c(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}
