/*
 * After a five-second pause, asks the activity's update manager to complete an update for this
 * app's package. It does not wait for the result: the completion work is posted to the server's
 * handler, and invoke returns once it is queued.
 */
package app.event.tasks

import android.util.Log
import app.diagnostics.Logger
import app.helpers.AppUpdateService
import app.helpers.CompleteUpdateTask
import app.helpers.EventAppHelpers
import app.util3.CompletionSource
import com.google.android.play.core.install.InstallException
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import nu.veldezo.event_core.feature.main.MainActivity

class AppUpdateCompleter(
    val activity: MainActivity
) {

    suspend operator fun invoke() {
        delay(5.toDuration(DurationUnit.SECONDS))
        val manager = activity.appUpdateManager
        val service = manager.service
        val packageName = manager.context.packageName
        val server = service.server
        // With no server bound, error code -9 goes to the PlayCore log tag, but only when that tag
        // is loggable at error level. A failed task is then built for the same code.
        if (server == null) {
            val logger = AppUpdateService.logger
            val args = arrayOf<Any>(-9)
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore", Logger.format(logger.tag, "onError(%d)", args))
            }
            EventAppHelpers.failedTask(InstallException(-9))
        } else {
            AppUpdateService.logger.info("completeUpdate(%s)", packageName)
            val source = CompletionSource()
            // The same CompletionSource is passed in both source slots. The inner task is then
            // wrapped in a second task that runs on the server's handler thread.
            val request = CompleteUpdateTask(service, source, source, packageName, 1)
            server.handler().post(CompleteUpdateTask(server, source, source, request, 2))
        }
    }
}
