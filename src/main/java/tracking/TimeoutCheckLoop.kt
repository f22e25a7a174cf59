package tracking

import kotlinx.coroutines.delay
import java.util.Date
import java.util.concurrent.TimeUnit

class TimeoutCheckLoop(private val viewModel: TrackingMapViewModel) {

    suspend fun run() {
        while (true) {
            // Flags a timeout once 15 seconds have passed since the start time
            val currentTime = Date().time
            // Elapsed time since startTime is compared in milliseconds; at 15000 ms or more the
            // timeout is reported, the event selection cleared and dropped.
            if ((currentTime - viewModel.startTime) >= TimeUnit.SECONDS.toMillis(15)) {
                viewModel.poiEvents.k(true)
                viewModel.eventSelection?.h(null)
                viewModel.eventSelection = null
            }
            // The loop never ends by itself; it stops only when its coroutine is cancelled, which
            // delay honours.
            delay(1000) // Delays the next iteration of the loop by 1 second without blocking the main thread
        }
    }
}
