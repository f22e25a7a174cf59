package app.preferences

import android.app.Application
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.squareup.moshi.Moshi

/**
 * The app's default preferences and the Moshi that writes the JSON values kept in them (such as
 * the SportID token under "token").
 */
object AppPreferences {

    /** The application whose preferences are used; when unset, the running process's application. */
    @JvmStatic
    var application: Application? = null

    /** The app's token storage (U1_2.g, set by EventApplication); the default preferences before that. */
    @Suppress("DEPRECATION")
    val defaultPreferences: SharedPreferences
        get() = com.google.android.gms.internal.measurement.U1_2.g
            ?: PreferenceManager.getDefaultSharedPreferences(application ?: currentApplication())

    private val ownMoshi: Moshi by lazy { Moshi.Builder().build() }

    /** The app's Moshi (U1_2.i, set by EventApplication); a plain one before that. */
    val moshi: Moshi
        get() = com.google.android.gms.internal.measurement.U1_2.i ?: ownMoshi

    private fun currentApplication(): Application =
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
}

/** Writes one key/value pair, choosing the setter by the value's type; null removes the key. */
fun SharedPreferences.Editor.put(pair: Pair<String, Any?>): SharedPreferences.Editor {
    val (key, value) = pair
    when (value) {
        null -> remove(key)
        is String -> putString(key, value)
        is Boolean -> putBoolean(key, value)
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is Float -> putFloat(key, value)
        else -> putString(key, value.toString())
    }
    return this
}
