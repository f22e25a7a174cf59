package failures

import com.google.android.gms.tasks.OnFailureListener
import logger.AppLogger

/**
 * A task failure listener, by kind. Kind 7 = the trusted-time client could not be created: logged,
 * the app runs on without it.
 */
class FailureListenerAdapter(@JvmField val kind: Int) : OnFailureListener {

    override fun onFailure(e: Exception) {
        when (kind) {
            7 -> AppLogger.forest.logError(e, "Trusted time client unavailable")
            else -> throw AssertionError(kind)
        }
    }
}
