/*
 * Stand-in names (P9): kotlinx.coroutines under the names the merged chat lambda (chat2.ImageCallback)
 * uses. SharedScope.INSTANCE = GlobalScope, TaskDispatchers.io = Dispatchers.IO, CancellableTask = Job.
 */
package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job

typealias CancellableTask = Job

object SharedScope {
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    @JvmField
    val INSTANCE: CoroutineScope = GlobalScope
}

object TaskDispatchers {
    @JvmField
    val io: CoroutineDispatcher = Dispatchers.IO
}
