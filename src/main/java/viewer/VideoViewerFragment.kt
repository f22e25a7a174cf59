package viewer

/** The video viewer's fragment under the activity's name for it: app.viewer.VideoViewerFragment. */
typealias VideoViewerFragment = app.viewer.VideoViewerFragment
