package app.search

/** The state of a search field. */
sealed interface SearchState

/** The search field is open (the user is searching). */
object SearchStateActive : SearchState

/** The search field is closed. */
object SearchStateInactive : SearchState
