/*
 * Stand-in for a grab-bag helper the code imports under the image library's package
 * (com.bumptech.glide.AppUtils): view visibility toggles of the chat's message rows and the hex
 * formatting of a UUID's bytes.
 */
package com.bumptech.glide

import android.view.View

object AppUtils {
    /** Shows [view] (VISIBLE). */
    @JvmStatic
    fun show2(view: View) {
        view.visibility = View.VISIBLE
    }

    /** Hides [view] (GONE). */
    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    /**
     * Writes bytes [startIndex, endIndex) of [value] (byte 0 the most significant) as two lowercase
     * hex digits each into [dst] from [dstOffset].
     */
    @JvmStatic
    fun formatBytesInto(value: Long, dst: ByteArray, dstOffset: Int, startIndex: Int, endIndex: Int) {
        val digits = "0123456789abcdef"
        var offset = dstOffset
        for (i in startIndex until endIndex) {
            val byte = ((value shr ((7 - i) * 8)) and 0xFF).toInt()
            dst[offset++] = digits[byte shr 4].code.toByte()
            dst[offset++] = digits[byte and 0x0F].code.toByte()
        }
    }
}
