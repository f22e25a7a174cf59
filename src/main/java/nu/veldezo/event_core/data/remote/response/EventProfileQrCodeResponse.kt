package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nu.veldezo.event_core.data.model.Participant

/**
 * Liefert den Teilnehmer + QR-Code-Daten
 */
@JsonClass(generateAdapter = true)
data class EventProfileQrCodeResponse(

    @Json(name = "participant")
    val participant: Participant,

    @Json(name = "qr_code")
    val qrCode: String?,
)
