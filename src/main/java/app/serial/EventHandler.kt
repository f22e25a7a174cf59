package app.serial

import androidx.core.content.FileProvider
import app.notifications.NotificationAdapter
import appcontext.AppContextHolder
import events.overview.EventsOverviewAdapter
import java.io.File
import util.AppUtils

/**
 * One callback type serves several screens; kind selects the action. Kind 1 is the notifications
 * inbox's empty-state button (the adapter's reload listener), kind 3 is the events
 * overview's "all countries" button (the adapter's country listener), kind 24 gives the photo
 * picker's camera output uri, and the settings and onboarding kinds (14, 19) hand the finished
 * login or profile job on to a refresh of the main activity's event data.
 */
class EventHandler(val kind: Int, val target: Any?) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        1 -> (target as NotificationAdapter).participantClickListener()
        3 -> (target as EventsOverviewAdapter).countryListener()
        24 -> {
            // The file name is fixed, so each capture overwrites the previous one; the authority
            // must match the manifest's FileProvider.
            val context = AppContextHolder.context
            FileProvider.getUriForFile(
                context,
                "${context.packageName}.fileprovider",
                File(context.cacheDir, "photo_temp")
            )
        }
        else -> {
            refresh()
            Unit
        }
    }

    /** The click form of [invoke]. */
    fun handle() {
        invoke()
    }

    /** Reloads the main activity's event data, when a main activity is shown. */
    fun refresh() {
        AppUtils.currentActivity?.eventViewModel?.refresh(false)
    }
}
