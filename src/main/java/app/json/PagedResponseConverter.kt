package app.json

import com.squareup.moshi.Moshi
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Converter
import java.lang.reflect.Type

/**
 * Converts paged responses into [type], moving the pagination of "meta" next to the items.
 * Kind 0 also keeps the linked participant of the meta as "ranking_meta".
 */
class PagedResponseConverter : Converter<ResponseBody, Any?> {
    val kind: Int
    val moshi: Moshi
    val type: Type

    /**
     * The argument order selects the kind: (moshi, type) gives kind 0, the ranking variant.
     */
    constructor(moshi: Moshi, type: Type) {
        kind = 0
        this.moshi = moshi
        this.type = type
    }

    /**
     * (type, moshi) gives kind 1, the plain paged variant.
     */
    constructor(type: Type, moshi: Moshi) {
        kind = 1
        this.type = type
        this.moshi = moshi
    }

    override fun convert(body: ResponseBody): Any? {
        val json = JSONObject(body.string())

        // The response must have "meta" and at least one other key, the items, wherever JSONObject
        // reports them; otherwise it yields null.
        val names = json.names()?.takeIf { it.length() > 1 && json.has("meta") } ?: return null
        val itemsKey = (0 until names.length()).map(names::getString).first { it != "meta" }

        return if (kind == 0) {
            val newJson = JSONObject()
            val newItemJson = JSONObject()
            // A "meta" that is not an object leaves out pagination and linked participant data,
            // though an empty "ranking_meta" is still added.
            val meta = json["meta"]
            if (meta is JSONObject) {
                newItemJson.put(
                    "pagination",
                    meta.getJSONObject("pagination")
                )

                // Null linked participant fields are left out, so the model sees them as absent.
                if (!meta.isNull("linked_participant"))
                    newJson.put("linked_participant", meta["linked_participant"])

                if (!meta.isNull("linked_participant_link"))
                    newJson.put("linked_participant_link", meta.getString("linked_participant_link"))
            }

            newItemJson.put("ranking_meta", newJson)

            // The items array is taken from the top-level key beside "meta", whatever its name, for
            // example "rankings" in {"meta":…,"rankings":[…]}.
            newItemJson.put(
                "items",
                json.getJSONArray(itemsKey)
            )

            moshi
                .adapter<Any>(type, emptySet())
                .lenient()
                .fromJson(newItemJson.toString())
        } else {
            val newJson = JSONObject()

            val meta = json["meta"]
            if (meta is JSONObject) {
                newJson.put(
                    "pagination",
                    json
                        .getJSONObject("meta")
                        .getJSONObject("pagination")
                )
            }

            newJson.put(
                "items",
                json.getJSONArray(itemsKey)
            )

            // This branch parses strictly, unlike kind 0, which is lenient.
            moshi
                .adapter<Any>(type, emptySet())
                .fromJson(newJson.toString())
        }
    }
}
