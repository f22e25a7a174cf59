package app.chat.sync

import app.callbacks.HomeSpaceCallback
import com.garnoro.close.model.transfer.HomeSpace
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Coroutine body that passes the selected home space on to [callback] (as NotifyHomeSpaceTask does). */
class SelectHomeSpaceTask(
    val userManager: AppUserManager,
    val homeSpace: HomeSpace,
    val callback: HomeSpaceCallback?,
    val continuation: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        callback?.invoke(homeSpace)
        return Unit
    }
}
