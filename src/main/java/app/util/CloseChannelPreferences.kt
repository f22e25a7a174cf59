package app.util

import android.content.Context
import android.content.SharedPreferences

/** The chat SDK's own preferences (open chat id, app user token). */
fun Context.preferences(): SharedPreferences =
    applicationContext.getSharedPreferences("com.garvizo.close", Context.MODE_PRIVATE)

/** The chat SDK's preferences file, as the SDK facade reads its stored app user token. */
object Preferences {
    fun get(context: Context): SharedPreferences = context.preferences()
}
