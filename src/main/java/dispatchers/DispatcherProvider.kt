package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The coroutine dispatchers a view model runs its work on (a test may hand in others). */
open class DispatcherProvider {
    open val main: CoroutineDispatcher get() = Dispatchers.Main
    open val io: CoroutineDispatcher get() = Dispatchers.IO
    open val default: CoroutineDispatcher get() = Dispatchers.Default
}
