/*
 * Turns Retrofit response bodies into event models and serializes values for the Supabase client,
 * all through one Moshi instance. For responses, convert reads the whole body as text, reshapes it
 * with org.json according to kind, and then parses the result leniently with a Moshi adapter for
 * the target model. Kind is fixed at construction, so each instance handles one response shape;
 * encode and decode ignore it.
 */
package app.json

import io.github.jan.supabase.SupabaseSerializer
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapter
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.EventsOverview
import nu.veldezo.event_core.data.model.Shortcut
import nu.veldezo.event_core.data.model.Timeline
import nu.veldezo.event_core.data.remote.request.ElevationDataRequest
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Converter
import kotlin.reflect.KType

/**
 * Parses event responses selected by [kind] with [moshi] and
 * encodes/decodes values for the Supabase client.
 */
@OptIn(ExperimentalStdlibApi::class)
class JsonConverter(val moshi: Moshi, val kind: Int) : Converter<ResponseBody, Any?>, SupabaseSerializer {
    /**
     * ZonedDateTime values use the adapter looked up by Java class; every other value uses the
     * adapter found from the full KType, so generic arguments such as List<String> are kept.
     */
    override fun <T : Any> encode(type: KType, request: T): String {
        if (type.classifier == ZonedDateTime::class) {
            val adapter = moshi.adapter(ZonedDateTime::class.java)
            return adapter.toJson(request as ZonedDateTime)
        }
        return moshi.adapter<T>(type).toJson(request)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> decode(type: KType, value: String): T {
        if (type.classifier == ZonedDateTime::class) {
            val adapter = moshi.adapter(ZonedDateTime::class.java)
            return adapter.fromJson(value) as T
        }

        // A JSON null decoded for any type other than ZonedDateTime makes the adapter return null,
        // which becomes an IllegalStateException that names the input.
        return moshi.adapter<T>(type).fromJson(value)
            ?: throw IllegalStateException("Failed to decode $value")
    }

    override fun convert(body: ResponseBody): Any? {
        return when (kind) {
            0 -> {
                val json = JSONObject(body.string())
                // isNull is true for a missing key as well as a JSON null, so absent sections are
                // skipped. Each present section gets a category naming its own key: {"today":{…}}
                // becomes {"today":{…,"category":"today"}}. A section that is not an object makes
                // getJSONObject throw JSONException.
                if (!json.isNull("today")) {
                    json
                        .getJSONObject("today")
                        .put("category", "today")
                }

                if (!json.isNull("upcoming")) {
                    json
                        .getJSONObject("upcoming")
                        .put("category", "upcoming")
                }

                if (!json.isNull("finished")) {
                    json
                        .getJSONObject("finished")
                        .put("category", "finished")
                }

                moshi
                    .adapter(EventsOverview::class.java)
                    .lenient()
                    .fromJson(json.toString())
            }

            1 -> {
                val array = JSONArray(body.string())
                val newArray = JSONArray()

                // Flatten "fields" values on each item
                for (index in 0 until array.length()) {
                    val item = array.getJSONObject(index)
                    // Every item must hold an object under fields, or JSONException is thrown. Its
                    // entries overwrite same-named item keys, so
                    // {"id":1,"fields":{"id":2,"title":"A"}} becomes {"id":2,"title":"A"}. An
                    // empty fields object has no names and is simply removed.
                    val fields = item.getJSONObject("fields")
                    val keys = fields.names()
                    if (keys != null) {
                        for (keyIndex in 0 until keys.length()) {
                            val key = keys.getString(keyIndex)
                            item.put(key, fields.get(key))
                        }
                    }
                    item.remove("fields")
                    newArray.put(item)
                }

                moshi
                    .adapter<List<Shortcut>>(
                        Types.newParameterizedType(
                            List::class.java,
                            Shortcut::class.java
                        )
                    )
                    .lenient()
                    .fromJson(newArray.toString())
            }

            2 -> {
                val json = JSONObject(body.string())
                // This is the same flattening as kind 1, but for a single object; a missing fields
                // key throws before any parsing.
                val fields = json.getJSONObject("fields")
                val keys = fields.names()
                if (keys != null) {
                    for (keyIndex in 0 until keys.length()) {
                        val key = keys.getString(keyIndex)
                        json.put(key, fields.get(key))
                    }
                }
                json.remove("fields")

                moshi
                    .adapter(Shortcut::class.java)
                    .lenient()
                    .fromJson(json.toString())
            }

            else -> {
                val json = JSONObject(body.string())
                // names() is null for an empty object, so both {} and a one-key body such as
                // {"meta":{…}} yield null instead of a Timeline.
                if (json.names()?.takeIf { it.length() > 1 } == null) {
                    null
                } else {
                    val newJson = JSONObject()

                    // Pagination is copied whenever a "meta" key is present, wherever it appears
                    // among the names that JSONObject reports.
                    if (json.has("meta")) {
                        val meta = json["meta"]
                        // A meta that is not an object is skipped, but a meta object without
                        // pagination throws from getJSONObject.
                        if (meta is JSONObject) {
                            newJson.put(
                                "pagination",
                                meta.getJSONObject("pagination")
                            )
                        }
                    }

                    // header, shortcuts and updates are required arrays, and a missing one throws
                    // JSONException; every other top-level key is dropped.
                    newJson.put("header", json.getJSONArray("header"))
                    newJson.put("shortcuts", json.getJSONArray("shortcuts"))
                    newJson.put("updates", json.getJSONArray("updates"))

                    moshi
                        .adapter(Timeline::class.java)
                        .lenient()
                        .fromJson(newJson.toString())
                }
            }
        }
    }
}
