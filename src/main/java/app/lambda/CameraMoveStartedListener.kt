package app.lambda

/**
 * The full-screen race replay map's camera-move listener (kind 12): ListenerAdapter's camera case,
 * under the name app.fragment.glue.RaceReplayMarkerObserver builds it by. A move the user starts by
 * a gesture (reason 1) clears the selected participant; moves the app starts keep the selection.
 */
typealias CameraMoveStartedListener = ListenerAdapter
