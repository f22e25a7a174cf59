/* Stand-in for a media player's container extractor role (ExoPlayer/Media3 is not served) whose optional implementations app.dispatch.ListenerDispatcher looks up by class name. */
package app.dispatch

interface ContainerExtractor
