package appcontext

import android.content.Context

/**
 * The application context, set once when the app starts, for code that has no context of its own.
 */
object AppContextHolder {
    @JvmStatic
    lateinit var context: Context
}
