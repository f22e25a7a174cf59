package app.coroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the app runs its background work on. */
object CoroutineDispatchers {
    /** For blocking disk and network work. */
    @JvmField
    val background: CoroutineDispatcher = Dispatchers.IO

    /** For CPU work. */
    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.Default
}
