/* Stand-in (the media player's Util is not served) under the short name longlist.ArrayUtils: clamp(value, min, max) as app/lambda/ListenerAdapter calls it (min wins when max < min), SDK_INT as app/compat/MultiAdapter reads it. */
package longlist

import android.os.Build

object ArrayUtils {
    @JvmField val SDK_INT: Int = Build.VERSION.SDK_INT

    @JvmStatic
    fun clamp(value: Long, min: Long, max: Long): Long = maxOf(min, minOf(value, max))
}
