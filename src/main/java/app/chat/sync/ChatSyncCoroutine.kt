/*
 * Loads the contacts map and passes it to the result sink on the main dispatcher. If the loader
 * throws a SecurityException, a refresh through DispatchingLambda runs on the main dispatcher
 * instead. Any other exception propagates to the caller of run.
 */
package app.chat.sync

import app.profile.startnumber2.DispatchingLambda
import app.users.ResultSink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatSyncCoroutine(
    private val contactsLoader: ContactsLoader,
    private val sink: ResultSink,
    private val dispatchingLambda: DispatchingLambda
) {

    suspend fun run() {
        try {

            // Loading runs on whatever dispatcher called run; only the hand-offs switch to Main.
            val map = contactsLoader.loadContacts()

            withContext(
                Dispatchers.Main,
                MapCallbackCoroutine(this@ChatSyncCoroutine.sink, map, (null)) as suspend CoroutineScope.() -> Unit
            )
        } catch (e: SecurityException) {
            withContext(
                Dispatchers.Main,
                RefreshCacheCoroutine(this@ChatSyncCoroutine.dispatchingLambda, (null)) as suspend CoroutineScope.() -> Unit
            )
        }
    }

}
