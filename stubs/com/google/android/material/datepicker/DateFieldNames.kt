/*
 * Stand-in names: Material's date text field formatter and calendar helper (served 1.12, but read
 * here by their minified members) under the short names androidx.camera.core.I_2 (kind 7) uses:
 * u = a date text watcher (a = its field layout, c = the date format; a() = the invalid-input
 * hook), y_2.d = today as a UTC calendar at midnight.
 */
package com.google.android.material.datepicker

import com.google.android.material.textfield.TextInputLayout
import java.text.DateFormat
import java.util.Calendar
import java.util.TimeZone

open class u(@JvmField val a: TextInputLayout, @JvmField val c: DateFormat) {
    open fun a() {}
}

object y_2 {
    @JvmStatic
    fun d(): Calendar {
        val today = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        today.set(Calendar.HOUR_OF_DAY, 0)
        today.set(Calendar.MINUTE, 0)
        today.set(Calendar.SECOND, 0)
        today.set(Calendar.MILLISECOND, 0)
        return today
    }
}
