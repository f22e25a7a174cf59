package compat

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat

/** Colour state lists from resources, as AndroidX ContextCompat resolves them. */
object ColorResources {
    @JvmStatic
    fun getColorStateList(context: Context, id: Int): ColorStateList? = ContextCompat.getColorStateList(context, id)
}
