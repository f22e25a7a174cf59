// Grab-bag short name y1_2 (library-internal helpers under one obfuscated name); members are
// added by the parts that call them.
package com.google.android.gms.internal.measurement

import httprequest.RequestBuilder

class y1_2 {
    companion object {
        /** header(name, value) on a request builder. */
        @JvmStatic
        fun m(builder: RequestBuilder, name: String, value: String) {
            builder.headers.append(name, value)
        }
        /** The platform drag event a Compose drop event carries (dragevents.DropEvent). */
        @JvmStatic
        fun l(event: dragevents.DropEvent): Any? = event.dragEvent
        /** A graph's start destination, through nested graphs (NavGraph.findStartDestination). */
        @JvmStatic
        fun i(graph: androidx.navigation.NavGraph): androidx.navigation.NavDestination =
            with(androidx.navigation.NavGraph) { graph.findStartDestination() }
        /** The race's highlights for the camera tour: its points of interest on the course. */
        @JvmStatic
        fun c(context: android.content.Context, race: nu.veldezo.event_core.data.model.Race, pois: List<nu.veldezo.event_core.data.model.Poi>): List<domain.RouteHighlightPoi> =
            pois.filter { (it.distance_on_track ?: 0.0) > 0.0 }
                .map { domain.RouteHighlightPoi(it, com.google.android.gms.maps.model.LatLng(it.latitude, it.longitude)) }
    }
}
