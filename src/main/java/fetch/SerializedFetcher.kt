package fetch

import coil.decode.ExifOrientationPolicy
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import request.Options

/**
 * Holds a permit of [lock] while the source is read, and runs the read interruptibly.
 */
class SerializedFetcher(
    private val source: ImageSource,
    private val options: Options,
    private val lock: Semaphore,
    private val exifPolicy: ExifOrientationPolicy,
) {
    /**
     * The permit is held across the whole blocking read, so at most as many reads run at once as
     * the semaphore has permits.
     */
    suspend fun fetch(): FetchResult = lock.withPermit {
        // Runs the blocking read interruptibly, so cancelling the coroutine interrupts the thread
        // instead of waiting for the read.
        runInterruptible {
            source.fetch(options).normalizeOrientation(exifPolicy)
        }
    }
}
