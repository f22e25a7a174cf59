/* Stand-in name: androidx.preference's PreferenceManager (served) under the short name app/chat/sync/AppUserManager.kt calls: l_2.q = the default shared preferences of a context. */
package Ni

import android.content.Context
import android.content.SharedPreferences

object l_2 {
    @JvmStatic
    fun q(context: Context): SharedPreferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context)
}
