/*
 * Converts AuthToken to and from a JSON object with two required string fields, token and
 * refresh_token. toJson writes both in a fixed order. fromJson collects them in any order, skips
 * unknown keys and builds the token only after the object closes.
 */
package nu.veldezo.sportid.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthTokenJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AuthToken>() {
    /**
     * selectName returns an index into this list, so its order must match the when branches in
     * fromJson: 0 is token and 1 is refresh_token.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "refresh_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(AuthToken)") }

    override fun toJson(writer: JsonWriter, value_: AuthToken?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        this.stringAdapter.toJson(writer, value_.token)
        writer.name("refresh_token")
        this.stringAdapter.toJson(writer, value_.refresh_token)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): AuthToken {
        var token: String? = null
        var refreshToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"token":"a","x":1} sets token, skips x with index -1, then fails with
            // missingProperty for refresh_token; a repeated key keeps its last value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null fails here with unexpectedNull, which is a separate error
                // from an absent key.
                0 ->
                    token =
                        this.stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("token", "token", reader)

                1 ->
                    refreshToken =
                        this.stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("refresh_token", "refresh_token", reader)
            }
        }
        reader.endObject()
        @Suppress("UNNECESSARY_NOT_NULL_ASSERTION")
        return AuthToken(
            token ?: throw Util.missingProperty("token", "token", reader),
            refreshToken ?: throw Util.missingProperty("refresh_token", "refresh_token", reader),
        )
    }
}
