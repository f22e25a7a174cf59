/*
 * Converts RankingMeta objects to and from JSON objects with the keys linked_participant and
 * linked_participant_link. Both properties are nullable, so a missing key, a JSON null or an
 * unknown key never causes a throw. Each of these leaves the value null, and fromJson builds the
 * object directly without any required-property checks. toJson writes both keys in a fixed order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RankingMetaJsonAdapter(moshi: Moshi) : JsonAdapter<RankingMeta>() {

    private val options: JsonReader.Options = JsonReader.Options.of("linked_participant", "linked_participant_link")
    /**
     * The adapter is declared nullable, so a JSON null passes through as null instead of being
     * rejected with unexpectedNull.
     */
    private val linkedParticipantAdapter: JsonAdapter<Participant?> = moshi.adapter(
        Participant::class.java, emptySet(), "linked_participant"
    )
    private val linkedParticipantLinkAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "linked_participant_link"
    )

    override fun fromJson(reader: JsonReader): RankingMeta {
        var linkedParticipant: Participant? = null
        var linkedParticipantLink: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key repeats, the later value overwrites the earlier one.
                0 -> linkedParticipant = linkedParticipantAdapter.fromJson(reader)

                1 -> linkedParticipantLink = linkedParticipantLinkAdapter.fromJson(reader)

                -1 -> {
                    // Unknown keys are dropped along with their values, so extra server fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty JSON object {} produces a RankingMeta with both fields null.
        return RankingMeta(
            linked_participant = linkedParticipant, linked_participant_link = linkedParticipantLink
        )
    }

    override fun toJson(writer: JsonWriter, value_: RankingMeta?) {
        // Only the RankingMeta itself must be non-null; its null fields are still passed on to
        // their adapters.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("linked_participant")
        linkedParticipantAdapter.toJson(writer, value_.linked_participant)
        writer.name("linked_participant_link")
        linkedParticipantLinkAdapter.toJson(writer, value_.linked_participant_link)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(RankingMeta)") }
}
