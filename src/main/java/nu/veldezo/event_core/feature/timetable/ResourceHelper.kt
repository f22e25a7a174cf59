package nu.veldezo.event_core.feature.timetable

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import appcontext.AppContextHolder

/** Strings and colours from the app's resources, for the timetable screen's labels. */
object ResourceHelper {
    fun getString(@StringRes resId: Int, vararg args: Any?): String = AppContextHolder.context.getString(resId, *args)

    fun getColor(@ColorRes resId: Int): Int = ContextCompat.getColor(AppContextHolder.context, resId)
}
