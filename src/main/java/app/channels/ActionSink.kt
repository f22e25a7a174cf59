package app.channels

import app.actions.ChangeAction

/** Where actions are sent to. */
interface ActionSink {
    fun send(action: ChangeAction)
}
