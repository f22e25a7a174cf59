/*
 * Stand-in names: Coil 3's hardware bitmap helpers (Coil 3 is not served) under the short names
 * app.dispatch6.ActionHolder's image request kind (7) uses: d_2 = the hardware bitmap service
 * (b = allowed for a size on the main thread, a = allowed off it), g_2 = the one for API 26/27
 * (never allowed there), e_2.a = hardware bitmaps turned off, k_2.a = the configs a transformation
 * keeps.
 */
package b4

import android.graphics.Bitmap

interface d_2 {
    fun b(size: Z3.f_2): Boolean

    fun a(): Boolean
}

class g_2 : d_2 {
    override fun b(size: Z3.f_2): Boolean = false

    override fun a(): Boolean = false
}

object e_2 {
    @JvmField
    var a: Boolean = false
}

object k_2 {
    @JvmField
    val a: Set<Bitmap.Config?> = setOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
}
