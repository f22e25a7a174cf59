/*
 * Short-named grab-bag of resource and geometry helpers (geometry.MapGeometry), as the
 * minified code calls it. readRawText = the text of a raw resource (androidx core's resource
 * reading). Other parts add the members they call below.
 */
package geometry

import android.content.Context
import android.content.res.Resources

object MapGeometry {
    /** The UTF-8 text of raw resource [resId], or null when the app has no such resource. */
    @JvmStatic
    fun readRawText(context: Context, resId: Int): String? = try {
        context.resources.openRawResource(resId).bufferedReader(Charsets.UTF_8).use { it.readText() }
    } catch (e: Resources.NotFoundException) {
        null
    }
}
