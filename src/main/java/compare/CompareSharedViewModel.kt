package compare

/**
 * The compare screens' view model shared across the activity (their `activityViewModels()`): the
 * same activity-scoped app.compare.StateHolder MainActivity creates, whose state holds the compared
 * participants and their colours.
 */
typealias CompareSharedViewModel = app.compare.StateHolder
