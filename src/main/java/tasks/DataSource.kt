package tasks

import com.garnoro.close.application.BackgroundService
import com.garvizo.close.channel.sdk.CloseChannelController
import java.util.TimerTask

/**
 * The background service's repeating check (every second): once the SDK's screens have been left
 * (the transition timer marked the app as in background), the service stops itself and with it
 * the socket connection.
 */
class DataSource(private val service: BackgroundService) : TimerTask() {
    override fun run() {
        if (CloseChannelController.isInBackground) {
            service.stopSelf()
        }
    }
}
