package app.explore

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CancellationException
import logging.AppLogger

/**
 * Base of the explore view model: each load step runs through [getOrNull], so a failing request
 * is logged and skipped and the later steps still run.
 */
abstract class BaseViewModel : ViewModel() {

    /** The result of [block], or null when it throws (cancellation is passed on). */
    suspend fun <T> getOrNull(block: suspend () -> T): T? =
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.logException(e)
            null
        }
}
