package app.prefs

import android.content.Context
import android.content.SharedPreferences

/** The app's default shared preferences, where the chat SDK keeps its stored values (deep-link query, tokens). */
object BundleFactory {
    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
}
