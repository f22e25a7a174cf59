/* Stand-in name: the map camera updates (camera.CameraUpdates, the Google Maps CameraUpdateFactory stand-in) under the package the race replay imports. */
package app.mapcamera

typealias CameraUpdates = camera.CameraUpdates
