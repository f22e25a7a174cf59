package livetracking

/**
 * Posted on the follow timer's handler after a map gesture; kind 0 resumes following.
 */
class FollowTimerRunnable(private val timer: FollowTimer, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> timer.isPaused = false
        }
    }
}
