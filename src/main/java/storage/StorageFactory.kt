package storage

import android.content.Context
import android.content.SharedPreferences

/**
 * Opens the app's private storage for secrets (the sign-in token), apart from the preferences.
 */
object StorageFactory {
    @JvmStatic
    fun create(context: Context): SharedPreferences =
        context.getSharedPreferences("secure_storage", Context.MODE_PRIVATE)
}
