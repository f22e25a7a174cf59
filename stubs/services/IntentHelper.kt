/*
 * Stand-ins as app/callbacks2/CallbackDispatcher.kt uses them: IntentHelper.safeLaunch(intent)
 * starts an activity from the application context, dropping the intent when nothing handles it;
 * LoadPageJob = a page load whose tracker is told when it completes.
 */
package services

import android.content.ActivityNotFoundException
import android.content.Intent
import android.util.Log

object IntentHelper {
    @JvmField var context: android.content.Context? = null

    @JvmStatic
    fun safeLaunch(intent: Intent) {
        val ctx = context ?: return
        try {
            ctx.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            Log.w("IntentHelper", "No activity for $intent", e)
        }
    }
}

open class LoadPageJob(@JvmField val tracker: Tracker) {
    fun interface Tracker {
        fun onComplete(result: Any?)
    }
}
