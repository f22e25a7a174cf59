/*
 * Converts ListUpdate.ParticipantFinished to and from a JSON object holding title, a nested
 * participant object and published_from. The participant value goes through whatever Moshi adapter
 * is registered for Participant, so its inner format is defined there. fromJson accepts the three
 * keys in any order and rejects an explicit null as each key arrives. After the closing brace, it
 * rejects any key that never appeared. toJson writes the three keys back in a fixed order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.time.ZonedDateTime

/** [JsonAdapter] for [ListUpdate.ParticipantFinished]. */
class ListUpdate_ParticipantFinishedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ListUpdate.ParticipantFinished>() {

    /**
     * The when branches in fromJson rely on these positions: 0 is title, 1 is participant and 2 is
     * published_from.
     */
    val options: JsonReader.Options = JsonReader.Options.of("title", "participant", "published_from")

    val titleAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "title")

    val participantAdapter: JsonAdapter<Participant> = moshi.adapter<Participant>(
        Participant::class.java, emptySet(),
        "participant"
    )

    val publishedFromAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter<ZonedDateTime?>(ZonedDateTime::class.java, emptySet(), "published_from")

    override fun fromJson(reader: JsonReader): ListUpdate.ParticipantFinished {
        var title: String? = null
        var participant: Participant? = null
        var publishedFrom: ZonedDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = titleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)

                // The participant adapter consumes the whole nested object, so the loop resumes at
                // the next key of this object.
                1 -> participant = participantAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "participant",
                        "participant", reader
                    )

                2 -> publishedFrom = publishedFromAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("published_from", "published_from", reader)

                -1 -> {
                    // selectName leaves an unknown name unread. Skipping the name and then its
                    // value, including any nested structure, keeps the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The elvis checks run in argument order, so when title and participant are both absent,
        // the error names title.
        return ListUpdate.ParticipantFinished(
            title = title
                ?: throw Util.missingProperty("title", "title", reader),
            participant = participant
                ?: throw Util.missingProperty("participant", "participant", reader),
            publishedFrom = publishedFrom
                ?: throw Util.missingProperty(
                    "published_from", "published_from",
                    reader
                )
        )
    }

    @Suppress("NullableProblems")
    override fun toJson(writer: JsonWriter, value_: ListUpdate.ParticipantFinished?) {
        if (value_ == null) {
            // Nullable values must go through a nullSafe wrapper, because this adapter only writes
            // complete objects.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("participant")
        participantAdapter.toJson(writer, value_.participant)
        writer.name("published_from")
        publishedFromAdapter.toJson(writer, value_.publishedFrom)
        writer.endObject()
    }

    /**
     * 52 is the exact output length: 21 + 30 + 1.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(")
        append("ListUpdate.ParticipantFinished")
        append(')')
    }
}
