// Short name under which the timeline's observers (app.timeline.FragmentObserver) reach the
// app-wide Coil image loader (served, io.coil-kt:coil): the app's images.ImageLoaders.
package app.image

typealias ImageLoaders = images.ImageLoaders
