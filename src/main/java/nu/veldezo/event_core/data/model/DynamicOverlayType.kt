/*
 * Maps the JSON names "tracx" and "juichmoment" to enum constants, each carrying the overlay data
 * it uses.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import app.display.SelfieJuichmomentOverlay
import app.display.SelfieOverlay2

enum class DynamicOverlayType(val data: DynamicOverlayData) {
    @Json(name = "tracx")
    TRACX(SelfieOverlay2.instance),
    @Json(name = "juichmoment")
    JUICHMOMENT(SelfieJuichmomentOverlay.JUICHMOMENT),
}
