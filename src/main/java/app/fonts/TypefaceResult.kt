package app.fonts

import android.graphics.Typeface

/** A font request's answer: result 0 with the loaded typeface, or a failure code. */
class TypefaceResult(@JvmField val typeface: Typeface, @JvmField val result: Int)
