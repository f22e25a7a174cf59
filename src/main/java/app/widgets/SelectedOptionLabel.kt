package app.widgets

/**
 * A dropdown's label under the name the replay graph (app.replay.LineGraphContent) uses: the
 * timeline's ContentLambda, whose kind 2 shows the chosen graph option with its dropdown arrow.
 */
typealias SelectedOptionLabel = app.timeline.ContentLambda
