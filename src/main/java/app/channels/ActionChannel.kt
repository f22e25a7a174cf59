package app.channels

import app.actions.ChangeAction
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * An unbounded channel of actions: [send] never suspends or drops, and [actions] hands them on
 * in the order sent, each to one collector.
 */
class ActionChannel : ActionSink {
    private val channel = Channel<ChangeAction>(Channel.UNLIMITED)

    val actions: Flow<ChangeAction> = channel.receiveAsFlow()

    override fun send(action: ChangeAction) {
        channel.trySend(action)
    }
}
