package livetracking

import android.os.Handler
import android.os.Looper

/**
 * The tracking map's follow timer: a map gesture pauses the camera's following of the selected
 * athlete (isPaused, pausedAt) and a [FollowTimerRunnable] posted on [handler] resumes it.
 */
class FollowTimer {
    var isPaused: Boolean = false
    var pausedAt: Long = 0L
    val handler: Handler = Handler(Looper.getMainLooper())
}
