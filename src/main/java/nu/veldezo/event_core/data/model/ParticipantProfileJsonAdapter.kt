/*
 * Reads and writes ParticipantProfile's two-key JSON object through Moshi: avatar_url as a
 * nullable string and is_private as a required boolean. fromJson collects both keys and skips
 * unknown ones, then builds the profile. toJson writes both keys back in the same order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ParticipantProfileJsonAdapter(moshi: Moshi) : JsonAdapter<ParticipantProfile>() {
    override fun toString(): String = "GeneratedJsonAdapter(ParticipantProfile)"

    /**
     * Index 0 and 1 here are the branches in fromJson, so the order must stay aligned.
     */
    private val options = JsonReader.Options.of("avatar_url",
          "is_private")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "avatar_url")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(),
        "is_private")

    /**
     * An absent or null avatar_url yields null. is_private throws unexpectedNull on an explicit
     * null, and throws missingProperty after the object ends if it is absent.
     */
    override fun fromJson(reader: JsonReader): ParticipantProfile {
        var avatarUrl: String? = null
        var isPrivate: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their whole values are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> avatarUrl = stringAdapter.fromJson(reader)
                1 -> {
                    isPrivate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_private",
                        "is_private", reader)
                }
            }
        }
        reader.endObject()
        return ParticipantProfile(
            avatar_url = avatarUrl,
            is_private = isPrivate ?: throw Util.missingProperty("is_private", "is_private", reader)
        )
    }

    /**
     * A null profile throws, so nullable uses must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, `value`: ParticipantProfile?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("avatar_url")
        stringAdapter.toJson(writer, `value`.avatar_url)
        writer.name("is_private")
        booleanAdapter.toJson(writer, `value`.is_private)
        writer.endObject()
    }
}
