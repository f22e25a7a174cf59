/*
 * Converts a UserToken to and from a JSON object with the keys api_token and user, handing each
 * value to the Moshi adapter for its type. Reading stores the values in two locals in whatever
 * order the keys arrive, and builds the token only after the object closes. Writing emits both
 * keys in a fixed order.
 */
package nu.veldezo.sportid.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [UserToken].
 */
internal class UserTokenJsonAdapter(moshi: Moshi) : JsonAdapter<UserToken>() {
    /**
     * Index 0 is api_token and index 1 is user. selectName returns these indexes, so the branches
     * in fromJson must keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("api_token", "user")
    private val apiTokenAdapter: JsonAdapter<AuthToken?> =
        moshi.adapter<AuthToken?>(AuthToken::class.java, emptySet<Annotation>(), "api_token")
    private val userAdapter: JsonAdapter<User> = moshi.adapter<User>(User::class.java, emptySet<Annotation>(), "user")

    override fun fromJson(reader: JsonReader): UserToken {
        reader.beginObject()
        var apiToken: AuthToken? = null
        var user: User? = null
        while (reader.hasNext()) {
            // If a key repeats, the later value replaces the earlier one. The user value must be
            // present and non-null, or the read throws. api_token may be absent or null, and then
            // it stays null.
            when (reader.selectName(this.options)) {
                0 -> apiToken = apiTokenAdapter.fromJson(reader)
                1 ->
                    user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "user", "user",
                        reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserToken(
            apiToken = apiToken,
            user = user ?: throw Util.missingProperty("user", "user", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UserToken?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("api_token")
        apiTokenAdapter.toJson(writer, value.apiToken)
        writer.name("user")
        userAdapter.toJson(writer, value.user)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(UserToken)") }
}
