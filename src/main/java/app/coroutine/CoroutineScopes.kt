package app.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** The app-wide coroutine scopes. */
object CoroutineScopes {
    /** Lives as long as the process; work started here is not tied to any screen. */
    @JvmField
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    val global: CoroutineScope = GlobalScope

    /** A process-wide scope whose children fail independently. */
    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** Same as [CoroutineLauncher.launch]. */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int
    ): Job = CoroutineLauncher.launch(scope, context, start, block, mask)
}
