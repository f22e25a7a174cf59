/*
 * Reads and writes EventProfileQrCodeResponse as a JSON object with a required participant and an
 * optional qr_code. fromJson collects the values in locals while walking the object and builds the
 * response after the closing brace, so the keys can appear in any order. toJson always writes
 * participant first, then qr_code.
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import nu.veldezo.event_core.data.model.Participant

class EventProfileQrCodeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EventProfileQrCodeResponse>() {

    private val options = JsonReader.Options.of("participant", "qr_code")

    private val participantAdapter = moshi.adapter<Participant>(Participant::class.java, emptySet(), "participant")
    private val qrCodeAdapter = moshi.adapter<String>(String::class.java, emptySet(), "qrCode")

    override fun fromJson(reader: JsonReader): EventProfileQrCodeResponse {

        var participant: Participant? = null
        var qrCode: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> participant = participantAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "participant", "participant", reader
                )
                // Unlike participant, qr_code accepts a JSON null and has no missing check
                // afterwards, so both a null value and an absent key yield a null qrCode.
                1 -> qrCode = qrCodeAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing participant can only be detected here, after endObject, because keys may come
        // in any order.
        return EventProfileQrCodeResponse(
            participant = participant ?: throw missingProperty("participant", "participant", reader),
            qrCode = qrCode
        )
    }

    override fun toJson(writer: JsonWriter, value: EventProfileQrCodeResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("participant")
        participantAdapter.toJson(writer, value.participant)
        writer.name("qr_code")
        qrCodeAdapter.toJson(writer, value.qrCode)
        writer.endObject()
    }

    /**
     * The capacity of 48 is exactly the length of the result: 21 characters of prefix, 26 for the
     * type name and one for the closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("EventProfileQrCodeResponse")
            .append(')')
    }
}
