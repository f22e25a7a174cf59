package app.actions

/**
 * An action sent through an app.channels.ActionChannel; a collector takes only the actions of the
 * class it asked for (CallbackDispatcher kind 12 drops the others).
 */
open class ChangeAction
