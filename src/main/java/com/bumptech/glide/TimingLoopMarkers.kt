package com.bumptech.glide

import com.google.android.gms.maps.model.MarkerOptions
import nu.veldezo.event_core.data.model.TimingLoop

/**
 * The map marker of a timing loop, as the race replay's map draws the race's visible loops: at the
 * loop's place, titled with its name.
 */
object TimingLoopMarkers {
    @JvmStatic
    fun toMarker(timingLoop: TimingLoop): MarkerOptions =
        MarkerOptions().position(timingLoop.latLng).title(timingLoop.name)
}
