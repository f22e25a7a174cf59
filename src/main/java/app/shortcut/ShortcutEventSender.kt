package app.shortcut

/**
 * The view models' analytics sender (built with the event logger and a kind, as
 * app.profile.RoleSelectionTracker is): the same class under the name the participants, shortcut
 * and sponsor view models use.
 */
typealias ShortcutEventSender = app.profile.RoleSelectionTracker
